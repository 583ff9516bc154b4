// Stand-in: Compose animation-core's AnimationVector copy (copy(), AnimationVectors.kt) under its renamed name; members
// the first-commit copies call.
package unnamed

object VectorOps {
    /** A new vector with the same components; a value that is no vector is returned as it is. */
    @JvmStatic fun copy(vector: Any?): Any? = if (vector is AnimationVector1D) AnimationVector1D(vector.value) else vector
}
