package unnamed

/** The splash screen's keep-on-screen condition: holds while the content is not yet bound. */
class KeepOnScreenCondition(private val state: BoundState, private val kind: Byte) {
    fun shouldKeepOnScreen(): Boolean = !state.isBound
}
