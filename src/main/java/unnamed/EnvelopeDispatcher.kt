/*
 * Forwards an envelope to the network client: mode zero wraps it as a request in ResponseWrapper,
 * any other mode sends it cast as a response.
 */
package unnamed

class EnvelopeDispatcher(private val client: NetworkClient, private val mode: Byte) {
        suspend operator fun invoke(envelope: Any) {
            if (mode == 0.toByte()) {
                client.dispatch(ResponseWrapper(envelope as RequestEnvelope))
            } else {
                client.dispatch(envelope as ResponseEnvelope)
            }
        }
    }
