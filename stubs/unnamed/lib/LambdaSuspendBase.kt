// Stand-in: Kotlin stdlib internal under its renamed name (RestrictedSuspendLambda of arity 2: a sequence builder's
// block; SuspendLambdaBase under the one-argument constructor the copies call); Kotlin, since a Kotlin copy
// (BitScanContinuation) extends it.
package unnamed

abstract class LambdaSuspendBase(completion: CoroutineContinuation?) : SuspendLambdaBase(2, completion)
