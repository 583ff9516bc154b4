package unnamed

/** Joins for EpisodeListLoader and VodDataLoader. */
typealias ObservableValue<T> = MutableState<T>
typealias ServerConfig = Channel
typealias ResponseEnvelope = kotlinx.coroutines.flow.FlowCollector<Any?>
typealias ContentObserverHolder = android.database.ContentObserver
typealias ChangeChannel = kotlinx.coroutines.channels.Channel<Unit>

/** R8-merged comparators; 19 orders season keys numerically (EpisodeListLoader), non-numeric keys last by text. */
class PairFilter(private val kind: Int) : Comparator<String> {
    override fun compare(a: String, b: String): Int = when (kind) {
        19 -> compareValuesBy(a, b, { it.toIntOrNull() ?: Int.MAX_VALUE }, { it })
        else -> throw UnsupportedOperationException("PairFilter kind $kind")
    }
}
