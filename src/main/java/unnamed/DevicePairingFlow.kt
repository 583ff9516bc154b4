package unnamed

import kotlinx.coroutines.delay
import tv.dalritix.app.data.PairNewResponse
import tv.dalritix.app.data.PairPollRequest

/**
 * The "enter a code on your phone" sign-in flow.
 *
 * 1. Ask the server for a pairing code and publish it to [pairResponse].
 * 2. Poll at the server's interval (at least 2 s) until the code expires
 *    (at least 60 s after it was issued) or the user acts on their phone.
 * 3. When the user approves, exchange the token for a [Channel] via [api];
 *    report an error if none comes back.
 */
class DevicePairingFlow(
    /** Error text shown to the user; cleared when a run starts. */
    private val errorMessage: MutableState<String?>,
    /** The pairing code payload; cleared when a run starts. */
    private val pairResponse: MutableState<PairNewResponse?>,
    /** Progress text for the current step of the flow. */
    private val statusMessage: MutableState<String?>,
    /** Source of the pairing API and of the device exchange. */
    private val api: StreamRepository,
) {
    suspend fun run() {
        // Cleared first so a new run never shows the previous code or error.
        errorMessage.value = null
        pairResponse.value = null
        statusMessage.value = "Getting your code…"

        val np = try {
            api.buildAuthApi(System.getProperty("dalritix.pairing.base", "http://api.example")).newPairCode()
        } catch (e: Throwable) {
            null
        }

        if (np == null) {
            errorMessage.value = "Couldn't reach ExampleTV. Check the connection and try again."
            return
        }

        pairResponse.value = np
        statusMessage.value = "Waiting for you to approve on your phone…"

        // Interval 5 gives 5000 ms; 0 or 1 is raised to 2000 ms.
        val intervalMs = np.interval.coerceAtLeast(2) * 1000L
        // Fixed once from the local clock; expiresIn 30 still allows 60 s of polling.
        val deadline = System.currentTimeMillis() + np.expiresIn.coerceAtLeast(60) * 1000L

        var pd: Channel? = null
        while (true) {
            if (System.currentTimeMillis() >= deadline) {
                errorMessage.value = "That code expired. Get a new one."
                return
            }

            // The wait comes after the deadline check, so one poll can still land just past the
            // deadline.
            delay(intervalMs)

            val pr = try {
                api.buildAuthApi(System.getProperty("dalritix.pairing.base", "http://api.example")).pollPair(PairPollRequest(np.deviceCode))
            } catch (e: Throwable) {
                null
            }

            // A thrown or null poll counts as no answer and polling goes on.
            if (pr != null) {
                when {
                    pr.status == "approved" -> {
                        statusMessage.value = "Signing in…"
                        val pt = pr.token
                        if (pt != null) {
                            pd = try {
                                api.pairDevice(System.getProperty("dalritix.pairing.base", "http://api.example"), pt)
                            } catch (e: Throwable) {
                                errorMessage.value = "Couldn't finish signing in. Check the connection and try again."
                                return
                            }
                        }
                        // Leaves the loop even without a token; pd then
                        // stays null.
                        break
                    }
                    pr.status == "expired_token" -> {
                        errorMessage.value = "That code expired. Get a new one."
                        return
                    }
                    else -> {
                        // any other status: keep polling
                    }
                }
            }
        }

        // Success writes nothing, so statusMessage keeps "Signing in…".
        if (pd == null) {
            errorMessage.value = "Approved, but no device was found on this account."
            return
        }
    }
}
