package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import tv.dalritix.app.data.PairNewResponse

/** The button labels of the sign-in screens (ScreenContent cases 15, 18 and 19). */
@JvmField val codeSignInLabel = ComposableLambda(-1516400015, false, ScreenContent(15))
@JvmField val newCodeLabel = ComposableLambda(-1516400018, false, ScreenContent(18))
@JvmField val passwordSignInLabel = ComposableLambda(-1516400019, false, ScreenContent(19))

/** Bumps the retry counter, which restarts the pairing flow. */
class RetryAction(private val counter: MutableIntState) : () -> Unit {
    override fun invoke() {
        counter.intValue++
    }
}

/**
 * Sign-in with a code on the TV: runs DevicePairingFlow (again on each retry) and shows its code, QR,
 * status and error through PairingScreenLambda; cancel goes back to the password sign-in.
 */
fun PairingScreen(repository: StreamRepository, onBack: () -> Unit) {
    val error = remember { mutableStateOf<String?>(null) }
    val response = remember { mutableStateOf<PairNewResponse?>(null) }
    val status = remember { mutableStateOf<String?>("") }
    val retries = remember { mutableIntStateOf(0) }
    LaunchedEffect(retries.intValue) { DevicePairingFlow(error, response, status, repository).run() }
    Column { PairingScreenLambda(onBack, error, retries, response, status).invoke(this, currentComposer, 0) }
}
