// Stand-in: the lowered continuation of the snap fling's settle-and-report method (FloatTween.settleAndReport) under
// its renamed name; members the first-commit copies call.
package unnamed

class FlingContinuation(@JvmField val tween: FloatTween, completion: CoroutineContinuation?) : MethodContinuation(completion) {
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return tween.settleAndReport(ScrollScopeBase.NONE, 0f, CoroutineKit.NO_OP, this)
    }
}
