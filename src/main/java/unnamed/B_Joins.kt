package unnamed

/** Joins for EpisodeListLoader and VodDataLoader. */
typealias ObservableValue<T> = MutableState<T>
typealias ServerConfig = Channel
typealias ResponseEnvelope = kotlinx.coroutines.flow.FlowCollector<Any?>
typealias ContentObserverHolder = android.database.ContentObserver
typealias ChangeChannel = kotlinx.coroutines.channels.Channel<Unit>

/** R8-merged comparators; 19 orders season keys by number, then by name (EpisodeListLoader), as the series detail does. */
class PairFilter(private val kind: Int) : Comparator<String> {
    override fun compare(a: String, b: String): Int = when (kind) {
        19 -> compareValuesBy(a, b, { it.toIntOrNull() }, { it })
        else -> throw UnsupportedOperationException("PairFilter kind $kind")
    }
}
