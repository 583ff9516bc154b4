// Stand-in: Compose pointer-input internal under its renamed name (the session scope a SessionFlowCollector is
// handed); Kotlin, since only a Kotlin copy (SessionFlowCollector) takes it.
package unnamed

interface SessionScope
