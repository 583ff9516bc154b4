// Stand-in for Compose UI's pointer-input timeout exceptions (awaitPointerEventScope's withTimeout /
// withTimeoutOrNull): the pending waiter fails with the first, the timer job is cancelled with the second.
package androidx.compose.ui.input.pointer

import kotlinx.coroutines.CancellationException

class PointerEventTimeoutCancellationException(time: Long) :
    CancellationException("Timed out waiting for $time ms")

object CancelTimeoutCancellationException : CancellationException()
