// Stand-in: Compose UI internal under its renamed name (NodeCoordinator, whose coordinates are itself); members the
// first-commit copies call. Kotlin, since only Kotlin copies (PointerTimeoutScope) use it.
package unnamed

interface LayoutCoordinates {
    val coordinates: LayoutCoordinates get() = this

    /** The minimum touch target size (DpSize, packed as two floats). */
    fun sizeDp(): Long
}
