// Stand-in for Compose's MutationInterruptedException: the cancellation a displaced mutator gets.
package androidx.compose.animation.core

class MutationInterruptedException(message: String) : java.util.concurrent.CancellationException(message)
