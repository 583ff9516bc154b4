// Stand-in: Compose UI Owner (the text input session owner of a layout node) under its renamed name; members the
// first-commit copies call. Kotlin, since a Kotlin copy (TextInputSessions) names it.
package unnamed

interface PlatformTextInput
