package unnamed

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import tv.dalritix.app.DalritixApp

/**
 * The root composable: applies the app theme, reads the saved account, releases the splash once it
 * has been read, and shows the sign-in screen while no account is saved, else the start screen (Home or
 * the shell, StartScreen), whose sign-out forgets the account, with the update dialog over it.
 */
class MainScreenContent(
    private val app: DalritixApp,
    private val postSplash: BoundState,
    private val activity: ComponentActivity,
    private val kind: Byte,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        ThemeDefaults.appTheme(ComposableLambda(-1, true, { _: Composer, _: Int -> screen() }), composer, 0)
    }

    private fun screen() {
        val account by app.getPrefs().selectedProvider.collectAsState(NOT_READ)
        LaunchedEffect(account !== NOT_READ) {
            if (account !== NOT_READ) postSplash.isBound = true
        }
        when {
            account === NOT_READ -> Unit
            account == null -> key("signin") { SignInScreen(app.getRepo()) }
            else -> key("home") {
                val scope = rememberCoroutineScope()
                val theme = remember { ThemeConfig(activity) }
                val signOut = remember { FlowSource { scope.launch { app.getPrefs().signOut() } } }
                StartScreen(account as Channel, theme, signOut)
                UpdateDialog(activity)
            }
        }
    }

    private companion object {
        val NOT_READ = Any()
    }
}
