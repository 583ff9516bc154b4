package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import tv.dalritix.app.feature.player.PlayerActivity

// The player's Kotlin callers' names for the app container, settings and repository members.
typealias AppComponents = AppServices
typealias MediaKind = ItemKind
typealias ListHolder = kotlin.jvm.internal.Ref.ObjectRef<Any?>

fun AppServices.stateRepository(): AppStateRepository = app.getPrefs()

val AppStateRepository.filterEnabled: Flow<Boolean> get() = lockAdult
val AppStateRepository.filterText: Flow<String?> get() = parentalPin

/** The ids of the favourite live channels, as the player's channel overlay marks them. */
val AppStateRepository.playerEvents: Flow<Set<String>>
    get() = favorites.map { list -> list.filter { it.kind == ContentKind.LIVE }.mapTo(HashSet()) { it.id } }

/** Set by PlayerActivityLoop mode 0: a player screen is playing. */
object PlaybackFlags {
    @Volatile @JvmField var active = false
}

fun AppStateRepository.setPlaybackActive(active: Boolean) {
    PlaybackFlags.active = active
}

suspend fun StreamRepository.loadItems(channel: Channel, kind: ItemKind, itemId: Long, title: String) = findVersions(channel, kind, itemId, title)
suspend fun StreamRepository.hiddenCategoryIds(channel: Channel) = getLiveCategoryIds(channel)

object CoroutineRunner2 {
    suspend fun firstValue(flow: Flow<*>): Any? = flow.first()
}

object FilterBypass {
    @JvmStatic fun isActive() = ParentalLock.isUnlocked()
}

/** Collects into the player screen's state; kind 5: the favourite channel ids. */
class ActivityEventCollector(private val activity: PlayerActivity, private val kind: Byte) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        activity.favoriteIds.value = value
    }
}
