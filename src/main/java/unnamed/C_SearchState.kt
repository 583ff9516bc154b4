package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

/** The search screen's kept state: the query that the results were asked for, and the list's first item to focus. */
class SearchState {
    @JvmField val queryState: MutableState<Any?> = StateFactory.mutableStateOf("")
    @JvmField val firstItem = FocusRequester()

    /** Composed before the list: focuses its first item once, when first composed. */
    fun a(changed: Int, composer: Composer) = CollectionsUtil.launchedEffect(SuspendTaskLambda(firstItem, null, 0), composer, this)
}
