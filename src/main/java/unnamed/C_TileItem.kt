package unnamed

/** A poster tile of the movie and series grids. */
data class TileItem(val id: Long, val title: String, val imageUrl: String?)

typealias PosterItem = TileItem
typealias SeriesTile = TileItem
