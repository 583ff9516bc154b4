package unnamed

// SearchResultFilter's names: the versions lookup's item kind and the state it publishes to.
typealias SearchRequest = SearchKind
typealias SyncStateHolder<T> = androidx.compose.runtime.MutableState<T>
