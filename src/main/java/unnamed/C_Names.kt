/*
 * Each alias is only another name, so a value typed as Navigator, AccountInfo or SessionContext is
 * a Channel and goes wherever a Channel is expected. The rest map short names onto shared types
 * and onto Compose's ImageVector, CoroutineScope, KeyboardOptions and KeyboardActions.
 */
package unnamed

// The screens' other names for the saved account, the catalogue repository and the player opener.
typealias SessionContext = Channel
typealias Navigator = Channel
typealias AccountInfo = Channel
/**
 * ContentRepository, ContentClient and ActionSet are all StreamRepository, so a screen typed with
 * any of them takes the same repository instance.
 */
typealias ContentRepository = StreamRepository
typealias ContentClient = StreamRepository
typealias ActionSet = StreamRepository
typealias PlayCallback = ThemeConfig
typealias ContentOpener = ThemeConfig
typealias ItemCallback = ThemeConfig
typealias FavoriteEntry = DataRequest
typealias RestartLambda = ComposableCallbacks
typealias v33 = SearchState
typealias IconImage = androidx.compose.ui.graphics.vector.ImageVector
typealias rr0 = SearchResultsBuilder
typealias ScopeHandle = kotlinx.coroutines.CoroutineScope
typealias qh1 = androidx.compose.foundation.text.KeyboardOptions
typealias ph1 = androidx.compose.foundation.text.KeyboardActions
