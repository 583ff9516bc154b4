// Stand-in: the lowered continuation of the snap fling's approach method (FloatTween.approach) under its renamed name;
// members the first-commit copies call.
package unnamed

class ApproachContinuation(@JvmField val tween: FloatTween, completion: CoroutineContinuation?) : MethodContinuation(completion) {
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return tween.approach(ScrollScopeBase.NONE, 0f, 0f, ApproachListener {}, this)
    }
}
