// Stand-in: Compose NodeCoordinator under its renamed name (G = wrapped, v1 = updateLayerBlock). Kotlin, since
// cf1.Q names it.
package unnamed

open class tc2 {
    @JvmField var G: tc2? = null
    @JvmField var layerBlock: ((Any?) -> Any?)? = null

    fun v1(block: (Any?) -> Any?, forceUpdate: Boolean) {
        layerBlock = block
    }
}
