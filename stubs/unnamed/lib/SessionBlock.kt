// Stand-in: Compose UI (a platform text input session block, suspend PlatformTextInputSessionScope.() -> Nothing) under
// its renamed name. Kotlin-only callers (TextInputSessions), so a typealias.
package unnamed

typealias SessionBlock = suspend (Any?) -> Any?
