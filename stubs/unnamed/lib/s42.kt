// Stand-in: Compose Modifier.Node under its renamed name; members the first-commit copies call (l = node,
// y = isAttached, and the coordinator requireCoordinator hands out). Kotlin, since cf1.Q names it.
package unnamed

open class s42 {
    @JvmField var l: s42 = this
    @JvmField var y: Boolean = false
    @JvmField var coordinator: tc2? = null
}
