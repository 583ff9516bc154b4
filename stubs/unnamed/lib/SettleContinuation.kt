// Stand-in: the lowered continuation of the snap fling's settle method (FloatTween.settleWithCallback) under its
// renamed name; members the first-commit copies call.
package unnamed

class SettleContinuation(@JvmField val tween: FloatTween, completion: CoroutineContinuation?) : MethodContinuation(completion) {
    /** The listener, kept here because the parameter is gone when the method resumes. */
    lateinit var callback: ValueListener

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return tween.settleWithCallback(ScrollScopeBase.NONE, 0f, callback, this)
    }
}
