// Stand-in for Compose UI's PointerInputEventHandler (the block of Modifier.pointerInput): nothing sends pointer
// events here; taps reach the node as clicks (see PointerInputs).
package androidx.compose.ui.input.pointer

fun interface PointerInputEventHandler {
    /** (PointerInputScope, continuation) of the suspending block. */
    fun invoke(scope: Any?, continuation: Any?): Any?
}
