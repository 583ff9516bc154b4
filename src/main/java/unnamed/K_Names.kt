package unnamed

// The other names that ComposablesKt's screens give the account, the repository, the player opener,
// Compose state and function types.
typealias ScreenHost = Channel
typealias ServerAccount = Channel
typealias Session = Channel
typealias Playlist = Channel
typealias CatalogViewModel = StreamRepository
typealias CatalogRepository = StreamRepository
typealias PlaybackHandler = ThemeConfig
typealias EpisodePlayer = ThemeConfig
typealias Action = () -> Any?
typealias ValueHandler = (Any?) -> Any?
typealias ValueCallback = (Any?) -> Any?
typealias EffectBlock = SuspendBlock
typealias MutableStateRef = MutableState<Any?>
typealias StateValue = State<Any?>
typealias FocusTarget = androidx.compose.ui.focus.FocusRequester
typealias BoxAlignment = androidx.compose.ui.Alignment
typealias ModifierChain = androidx.compose.ui.Modifier
typealias UiScope = kotlinx.coroutines.CoroutineScope
typealias StyleValue = ComposableLambda

/** LocalDensity: the screens measure in dp, so one dp is one pixel here. */
val LocalDensity = androidx.compose.runtime.ProvidableCompositionLocal<Density> {
    object : Density { override fun getDensity() = 1f; override fun getFontScale() = 1f }
}

// The image-cache pair that renderCornerMask keeps (CollectionsUtil.cachedProvider / appState).
typealias ProviderEntry = ScaledCanvas
typealias AppState = DrawState
