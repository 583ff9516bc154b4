package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

/** The home shell's tabs, in rail order, each with its rail icon and label. */
enum class ContentType(val icon: ImageVector, val label: String) {
    LIVE(AppIcons.live, "Live TV"),
    GUIDE(ImageVector("Rounded.ViewList"), "Guide"),
    MOVIES(AppIcons.movie, "Movies"),
    SERIES(AppIcons.series, "Series"),
    FAVORITES(ImageVector("Rounded.Favorite"), "Favorites"),
    SEARCH(AppIcons.search, "Search"),
    SETTINGS(ImageVector("Rounded.Settings"), "Settings"),
}
