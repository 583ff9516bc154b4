package unnamed

import androidx.compose.runtime.MutableState

/** One chip of a chip row: its key and label. */
class ChipEntry(@JvmField val key: String, @JvmField val label: String)

/** A chip click: remembers the chosen key in the selection state and reports it with the channel. */
class ChipSelectAction(
    private val entries: List<*>,
    private val onSelect: Function2<Any?, Any?, Any?>,
    private val repository: StreamRepository,
    private val channel: Channel,
    private val selection: MutableState<Any?>,
) : (String) -> Unit {
    override fun invoke(key: String) {
        selection.value = key
        onSelect(channel, key)
    }
}
