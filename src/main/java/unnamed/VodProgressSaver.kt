/*
 * Saves playback progress for a VOD stream, then starts playback in the PlayerActivity. It reads
 * the first active account from the history store and returns without playback when there is none.
 * Otherwise it builds the stream URL and stores a ProgressRecord when both positions are positive.
 * It then removes the history entry named by referrer when that is set and differs from title, and
 * finally plays a one-item queue. step records which suspending call is pending, and streamUrl is
 * saved before each one so a resumption rejoins at the matching phase.
 */
package unnamed

import tv.dalritix.app.data.VodStream
import tv.dalritix.app.feature.player.PlayerActivity

class VodProgressSaver(
    val activity: PlayerActivity,
    val stream: VodStream,
    val startPosition: Long,
    val endPosition: Long,
    val title: String?,
    val referrer: String?,
    completion: CoroutineContinuation?
) : SuspendLambdaBase(2, completion), BinaryFunction {

    var streamUrl: String? = null
    /**
     * 0 before the first run; 1, 2 or 3 while waiting on the account, the save or the removal.
     */
    var step: Byte = 0

    override fun invoke(o: Any?, o1: Any?): Any? {
        val scope = o as TaskScope
        return (create(o1 as CoroutineContinuation?, scope) as VodProgressSaver).invokeSuspend(UnitResult.INSTANCE)
    }

    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        return VodProgressSaver(activity, stream, startPosition, endPosition, title, referrer, completion)
    }

    override fun invokeSuspend(input: Any?): Any? {
        val title = this.title
        val done = UnitResult.INSTANCE
        val referrer = this.referrer
        val stream = this.stream
        val activity = this.activity
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        var streamUrl: String? = null
        var loaded: Any? = null
        // 1: account loaded, 2: progress saved, 3: previous entry removed, 4: nothing left before playback
        var phase: Int
        when (step.toInt()) {
            0 -> {
                ResultChecks.throwOnFailure(input)
                val accounts = AppStateRepository.get().historyStore().activeAccount
                step = 1
                loaded = FlowKit.firstValue(accounts, this)
                if (loaded === suspended) {
                    return suspended
                }
                phase = 1
            }
            1 -> {
                ResultChecks.throwOnFailure(input)
                // On resumption after step 1, the input itself is the loaded account.
                loaded = input
                phase = 1
            }
            2 -> {
                streamUrl = this.streamUrl
                ResultChecks.throwOnFailure(input)
                phase = 2
            }
            3 -> {
                streamUrl = this.streamUrl
                ResultChecks.throwOnFailure(input)
                phase = 3
            }
            else -> {
                StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        if (phase == 1) {
            // A missing account ends the job with nothing saved and no playback.
            val account = loaded as ServerAccount? ?: return done
            AppStateRepository.get().prepare()
            streamUrl = StreamUrls.buildVodUrl(account, stream)
            // A start or end position of 0 skips the save, but playback still starts.
            if (startPosition > 0L && endPosition > 0L) {
                val store = AppStateRepository.get().historyStore()
                val record = ProgressRecord(
                    title, stream.name, streamUrl, activity.contentType,
                    startPosition, endPosition, System.currentTimeMillis()
                )
                // Saved before suspending because the local value is lost; steps 2 and 3 read it
                // back.
                this.streamUrl = streamUrl
                step = 2
                if (ContextRunner.runOn(StoreDispatchers.forDatabase(store.database), RecordSaveTask(store, record, null, 2.toByte()), this) === suspended) {
                    return suspended
                }
            }
            phase = 2
        }
        if (phase == 2) {
            // A missing referrer, or one equal to title, skips both the removal and the follow-up
            // launch.
            if (referrer == null || referrer == title) {
                phase = 4
            } else {
                val store = AppStateRepository.get().historyStore()
                this.streamUrl = streamUrl
                step = 3
                if (store.removeEntry(referrer, this) === suspended) {
                    return suspended
                }
                phase = 3
            }
        }
        if (phase == 3) {
            // Runs only after the removal finished, and is launched on the app scope without
            // waiting for it.
            CoroutineKit.launch(AppStateRepository.get().appScope, null, ActivityTask(activity, referrer, null, 5.toByte()), 3)
        }
        // Reached from every path except the missing account, with streamUrl either just built or
        // restored from the field.
        activity.startPlayback(
            PlaybackRequest(Helpers.listOfOne(QueueItem(streamUrl, stream.name, title)), 0, activity.contentType, false),
            false
        )
        return done
    }

}
