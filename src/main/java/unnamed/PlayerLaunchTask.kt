/*
 * Edits the app container's preference DataStore once per run, passing it a StoreUpdate for the
 * video id with a shape byte chosen by the variant.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import tv.dalritix.app.feature.player.PlayerActivity

class PlayerLaunchTask(
    private val activity: PlayerActivity,
    private val videoId: String,
    private val variant: Byte,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation argument is dropped; only the activity, video id and variant are kept.
     */
    constructor(activity: PlayerActivity, videoId: String, completion: Continuation<*>?, variant: Byte) : this(activity, videoId, variant)

    /**
     * The scope is ignored, so both invoke forms run the same body.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    /**
     * Coroutine body: runs a [StoreUpdate] for [videoId] against the app
     * container's store; shape 3 when [variant] is 0, shape 5 otherwise.
     */
    suspend operator fun invoke() {
        val container = AppLocator.get().container()
        // Variant 0 selects shape 3; every other byte value, negatives included, selects shape 5.
        when (variant.toInt()) {
            0 -> DataStoreKt.getDataStore(container.app).edit(StoreUpdate(videoId, null, 3.toByte()))
            else -> DataStoreKt.getDataStore(container.app).edit(StoreUpdate(videoId, null, 5.toByte()))
        }
    }
}
