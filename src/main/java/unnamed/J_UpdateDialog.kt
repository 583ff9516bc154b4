package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.widget.Toast
import androidx.compose.material3.AndroidAlertDialog_androidKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.core.content.FileProvider
import java.io.File
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

// The app-update dialog's pieces that ComposableCallbacks (kinds 2, 8 and 9) reads, and the check that shows it.

/** An available update: its version, release notes and the package's URL. */
class Description(@JvmField val version: String, @JvmField val notes: String, @JvmField val url: String)

/** The context the dialog's primary action runs in. */
class ActionContext(@JvmField val context: Context)

/** What the primary action acts on: the offered update. */
data class ActionPayload(@JvmField val update: Description)

/** Runs the primary action with its context, the dialog's state and the payload. */
fun interface ActionHandler {
    fun handle(context: ActionContext, state: MutableState<Any?>, payload: ActionPayload)
}

/** A dialog button's click: 1 hands context, state and payload to the handler; 3 tells the callback the update was not taken. */
class ClickAction(private val first: Any?, private val second: Any?, private val third: Any?, private val fourth: Any?,
                  private val code: Byte) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (code.toInt()) {
            1 -> (third as ActionHandler).handle(first as ActionContext, second as MutableState<Any?>, fourth as ActionPayload)
            else -> (first as (Any?) -> Any?)(false)
        }
    }
}

/** A dialog button's label (RowScope content), rendered like ScreenContent's label cases. */
class ButtonLabel(private val text: String, private val color: Long) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
            TextComponents.renderText(text, null, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262138)
        } else {
            composer.skipToGroupEnd()
        }
    }
}

object ButtonLabels {
    @JvmField val PRIMARY = ComposableLambda(-1416400001, false, ButtonLabel("Update now", Palette.accent))
}

object UiConstants {
    @JvmField val CENTER = unnamed.stubjava.BoxPosition("Center")
    @JvmField val TOP_START = unnamed.stubjava.BoxPosition("TopStart")
    /** Alignment.CenterHorizontally, merged by R8 with Arrangement.Center (ArrangementSpec 8). */
    @JvmField val CENTER_HORIZONTALLY: HorizontalPlacement = ArrangementSpec(8)
    @JvmField val SET_MEASURE_POLICY = LayoutConstants.setPolicy
    @JvmField val SET_LOCALS = LayoutConstants.setLocals
    @JvmField val SET_KEY_HASH = LayoutConstants.setKeyHash
    @JvmField val SET_MODIFIER = LayoutConstants.setModifier
    /** BoxScope: align places nothing (nothing is laid out), so the chain is unchanged. */
    @JvmField val BOX_SCOPE: UiConstants = this
    fun <T : androidx.compose.ui.Modifier> align(alignment: androidx.compose.ui.Alignment): T = SizeModifiers.view(androidx.compose.ui.Modifier)
    @JvmField val SECONDARY_LABEL = ComposableLambda(-1416400002, false, ButtonLabel("Later", Palette.muted))
}

/**
 * "Update now": where the app may not install packages, [handle]'s state (the body's hint) turns on and the setting
 * opens; else the package downloads (the body shows its progress) and goes to the package installer.
 */
class UpdateInstaller(private val scope: CoroutineScope, private val downloading: MutableState<Any?>,
                      private val progress: MutableIntState) : ActionHandler {
    override fun handle(context: ActionContext, state: MutableState<Any?>, payload: ActionPayload) {
        val app = context.context
        state.value = Build.VERSION.SDK_INT >= 26 && !app.packageManager.canRequestPackageInstalls()
        if (state.value == true) {
            app.startActivity(Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + app.packageName)))
            return
        }
        progress.intValue = 0
        downloading.value = true
        scope.launch {
            val file = File(app.cacheDir, "update.apk")
            val saved = runCatching { withContext(Dispatchers.IO) { download(payload.update.url, file) } }.isSuccess
            downloading.value = false
            if (saved) app.startActivity(Intent(Intent.ACTION_VIEW)
                .setDataAndType(FileProvider.getUriForFile(app, app.packageName + ".files", file), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
            else {
                file.delete()
                Toast.makeText(app, "The update could not be downloaded", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun download(url: String, file: File) {
        val connection = URL(url).openConnection()
        val length = connection.contentLengthLong
        connection.getInputStream().use { input ->
            file.outputStream().use { output ->
                val buffer = ByteArray(8192)
                var done = 0L
                while (true) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    output.write(buffer, 0, n)
                    done += n
                    if (length > 0) progress.intValue = (done * 100 / length).toInt()
                }
            }
        }
    }
}

/** The back end's latest release: `dalritix.update.url` (by default the back end's api/update) gives version, notes and url. */
private fun latestRelease(): Description {
    val json = JSONObject(URL(System.getProperty("dalritix.update.url", "https://api.example/api/update")).readText())
    return Description(json.getString("version"), json.optString("notes"), json.getString("url"))
}

/** True when [version] is above [current], compared number by number. */
private fun isNewer(version: String, current: String): Boolean {
    val a = version.split('.').map { it.toIntOrNull() ?: 0 }
    val b = current.split('.').map { it.toIntOrNull() ?: 0 }
    return ((0 until maxOf(a.size, b.size)).map { a.getOrElse(it) { 0 } - b.getOrElse(it) { 0 } }.firstOrNull { it != 0 } ?: 0) > 0
}

/**
 * The update dialog over the current screen. Each change of Counters.counter ("Check for updates") reads the latest
 * release; one above the app's versionName shows the first commit's body (ComposableCallbacks 9) with "Update now" (2)
 * and the other button (8), which closes it.
 */
fun UpdateDialog(activity: Context) {
    val checks = Counters.counter.value
    // The count the screen came up with asks for nothing.
    val first = remember { checks }
    val shown = remember { StateFactory.mutableStateOf<Any?>(false) }
    val release = remember { StateFactory.mutableStateOf<Description?>(null) }
    val downloading = remember { StateFactory.mutableStateOf<Any?>(false) }
    val progress = remember { mutableIntStateOf(0) }
    val needsPermission = remember { StateFactory.mutableStateOf<Any?>(false) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(checks) {
        if (checks == first) return@LaunchedEffect
        val latest = runCatching { withContext(Dispatchers.IO) { latestRelease() } }.getOrNull() ?: return@LaunchedEffect
        if (isNewer(latest.version, activity.packageManager.getPackageInfo(activity.packageName, 0).versionName.orEmpty())) {
            release.value = latest
            shown.value = true
        }
    }
    val update = release.value
    if (shown.value != true || update == null) return
    val close = StateSetter(shown, 1)
    AndroidAlertDialog_androidKt.AlertDialog({ close(false) },
        ComposableLambda(-1416400003, true, ComposableCallbacks(ActionContext(activity), needsPermission,
            UpdateInstaller(scope, downloading, progress), ActionPayload(update), 2)),
        null, ComposableLambda(-1416400004, true, ComposableCallbacks(close, downloading, progress, needsPermission as Any, 8)),
        null, null, ComposableLambda(-1416400005, true, ComposableCallbacks(update, downloading, progress, needsPermission as Any, 9)),
        Palette.background, 0L, 0L, 0L, null, currentComposer, 0, 0)
}
