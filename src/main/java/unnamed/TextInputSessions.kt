/*
 * Starts a platform text input session for a modifier node. It proceeds only when the node is
 * attached and propagateRelocationRequest on sessionLocal returns null. Otherwise it hands off to
 * the interception handler or fails.
 */
package unnamed

object TextInputSessions {
    val sessionLocal = AdaptedColorProvider(LocalDefaultsFactory(23.toByte()), 1.toByte())

    suspend fun establishTextInputSession(inputNode: TextInputModifierNode, session: SessionBlock): Nothing {
        if (inputNode.node.isAttached) {
            val owner = ComposeUtils.getNodeOwner(inputNode)
            val locals = ComposeUtils.getNodeCoordinator(inputNode).localMap as LocalValueMap
            if (locals.propagateRelocationRequest(sessionLocal) == null)
                startTextInputSession(owner, session)
            else
                InputSessionGuard.handleIntercepted()
        } else {
            CoroutineErrors.fail("establishTextInputSession called from an unattached node")
        }
    }

    /**
     * The cast requires the owner to be PlatformTextInputImpl; any other type throws
     * ClassCastException.
     */
    suspend fun startTextInputSession(owner: PlatformTextInput, session: suspend (Any?) -> Any?): Nothing =
        (owner as PlatformTextInputImpl).startInput(session)
}
