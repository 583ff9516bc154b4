// Stand-in: Compose UI PlatformTextInputModifierNode (a Modifier.Node) under its renamed name; members the
// first-commit copies call. Kotlin, since a Kotlin copy (TextInputSessions) takes one.
package unnamed

open class TextInputModifierNode : ChainNode()
