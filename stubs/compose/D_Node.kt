// Stand-in for Compose UI's DelegatingNode (a modifier node delegating to others).
package androidx.compose.ui.node

open class DelegatingNode
