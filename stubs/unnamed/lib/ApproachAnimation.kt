// Stand-in: Compose foundation's ApproachAnimation (what DecayApproach and TweenApproach both are); members the
// first-commit copies call.
package unnamed

interface ApproachAnimation {
    /**
     * Scrolls scope towards offset starting at velocity, telling listener each distance scrolled; in the lowered form,
     * the AnimationOutcome (offset left, state) or COROUTINE_SUSPENDED.
     */
    fun animate(scope: ScrollScopeBase, offset: Float, velocity: Float, listener: ApproachListener, completion: MethodContinuation): Any?
}
