/*
 * Kinds of content items: live channels, movies and series, also named SearchKind.
 */
package unnamed

enum class ItemKind { LIVE, MOVIE, SERIES }

typealias SearchKind = ItemKind
