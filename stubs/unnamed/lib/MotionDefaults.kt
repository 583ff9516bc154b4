// Stand-in: Compose foundation's DefaultScrollMotionDurationScale (the context element a fling runs in) under its
// renamed name; members the first-commit copies call.
package unnamed

object MotionDefaults {
    @JvmField val scale: ContextElement = ContextElement.DEFAULT
}
