// Stand-in: kotlin.coroutines' Continuation under its renamed name (a suspend call's completion). An interface rather
// than a typealias, since Java copies (SuspendStateMachine) name it too.
package unnamed

interface ContinuationHandle : kotlin.coroutines.Continuation<Any?>
