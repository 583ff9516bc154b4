/*
 * Starts the player activity by class name, with a playlist and its start index in extras, and
 * always marks it as not live.
 */
package unnamed

import android.content.Context
import android.content.Intent

/** PlayerActivity.startPlaylist: starts the player on a playlist with the extras its parseLaunchRequest reads. */
object PlayerLauncher {
    @JvmStatic
    fun launchPlaylist(context: Context, urls: List<String>, titles: List<String>, keys: List<String>, startIndex: Int, poster: String?) {
        // Each list is copied into an ArrayList because putStringArrayListExtra takes only that
        // type; poster may be null.
        context.startActivity(
            Intent().setClassName(context, "tv.dalritix.app.feature.player.PlayerActivity")
                .putStringArrayListExtra("urls", ArrayList(urls))
                .putStringArrayListExtra("titles", ArrayList(titles))
                .putStringArrayListExtra("keys", ArrayList(keys))
                .putExtra("start_index", startIndex)
                .putExtra("poster", poster)
                .putExtra("is_live", false),
        )
    }
}
