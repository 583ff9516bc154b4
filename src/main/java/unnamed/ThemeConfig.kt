/*
 * Starts the player screen with an explicit intent that names its class as a string, so the
 * activity is resolved only at run time.
 */
package unnamed

import android.content.Context
import android.content.Intent

/** Opens the player: starts PlayerActivity with the extras its parseLaunchRequest reads. */
class ThemeConfig(private val context: Context) {
    /**
     * A null resumeKey or artwork is still put, as a null extra.
     */
    fun play(url: String, title: String, isLive: Boolean, resumeKey: String?, artwork: String?) {
        context.startActivity(
            Intent().setClassName(context, "tv.dalritix.app.feature.player.PlayerActivity")
                .putExtra("url", url)
                .putExtra("title", title)
                .putExtra("is_live", isLive)
                .putExtra("resume_key", resumeKey)
                .putExtra("poster", artwork),
        )
    }
}
