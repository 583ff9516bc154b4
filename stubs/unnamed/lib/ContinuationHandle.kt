// Stand-in: kotlin.coroutines' Continuation under its renamed name (a suspend call's completion).
package unnamed

typealias ContinuationHandle = kotlin.coroutines.Continuation<Any?>
