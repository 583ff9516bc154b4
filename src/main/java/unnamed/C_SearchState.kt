package unnamed

import androidx.compose.runtime.MutableState

/** The search screen's kept state: the query that the results were asked for. */
class SearchState {
    @JvmField val queryState: MutableState<Any?> = StateFactory.mutableStateOf("")
}
