/*
 * Runs one of two suspendable jobs, chosen by a mode fixed by the constructor used. Mode 0, built
 * from MutableValue holders, sets loadingState to true, runs a RefreshTask through
 * Helpers.runScope, then sets loadingState back to false whether the task completes or throws an
 * Exception. Mode 1 removes the history entry keyed by "ep:" and the episode id from a
 * HistoryStore, then clears tag actions for that key and starts playback through
 * Helpers.playEpisode. In both modes started is set before the suspending call, so a resumed run
 * skips to the closing steps.
 */
@file:Suppress("VIRTUAL_MEMBER_HIDDEN")
package unnamed

import android.content.Context
import tv.dalritix.app.data.Episode

class EpisodeRefreshJob : SuspendLambdaBase, BinaryFunction {

    /**
     * Set just before the job's single suspending call; true on entry means the run is a
     * resumption.
     */
    var started = false
    /**
     * 1 from the first constructor and 0 from the second; create and invokeSuspend branch on it.
     */
    val mode: Byte
    /**
     * These Any? fields hold direct values in mode 1 and MutableValue holders in mode 0, and the
     * casts in create and in the run methods depend on the mode matching what was stored.
     */
    val repository: Any?
    val episode: Any?
    val context: Any?
    val items: Any?
    val callback: Any?
    val urls: StreamUrls?
    val account: ServerAccount?
    val settings: ReadableValue?
    val mapA: Any?
    val mapB: Any?
    val loadingState: MutableValue

    constructor(
        store: HistoryStore?,
        episode: Episode?,
        context: Context?,
        items: List<*>?,
        callback: PlayCallback?,
        urls: StreamUrls?,
        account: ServerAccount?,
        settings: ReadableValue?,
        mapA: Map<*, *>?,
        mapB: Map<*, *>?,
        loadingState: MutableValue,
        completion: CoroutineContinuation?
    ) : super(2, completion) {
        mode = 1
        repository = store
        this.episode = episode
        this.context = context
        this.items = items
        this.callback = callback
        this.urls = urls
        this.account = account
        this.settings = settings
        this.mapA = mapA
        this.mapB = mapB
        this.loadingState = loadingState
    }

    constructor(
        loadingState: MutableValue,
        urls: StreamUrls?,
        account: ServerAccount?,
        repository: MutableValue?,
        episode: MutableValue?,
        context: MutableValue?,
        items: MutableValue?,
        callback: MutableValue?,
        settings: MutableValue?,
        mapA: MutableValue?,
        mapB: MutableValue?,
        completion: CoroutineContinuation?
    ) : super(2, completion) {
        mode = 0
        this.loadingState = loadingState
        this.urls = urls
        this.account = account
        this.repository = repository
        this.episode = episode
        this.context = context
        this.items = items
        this.callback = callback
        this.settings = settings
        this.mapA = mapA
        this.mapB = mapB
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        val mode = this.mode
        val done = UnitResult.INSTANCE
        val scope = o as TaskScope
        val completion = o1 as CoroutineContinuation?
        return when (mode.toInt()) {
            // Both modes build a fresh job from the current fields through create and start it
            // with Unit; the TaskScope passed in is not kept.
            0 -> (create(completion, scope) as EpisodeRefreshJob).invokeSuspend(done)
            else -> (create(completion, scope) as EpisodeRefreshJob).invokeSuspend(done)
        }
    }

    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        return when (mode.toInt()) {
            0 -> EpisodeRefreshJob(
                loadingState, urls, account,
                repository as MutableValue?, episode as MutableValue?, context as MutableValue?,
                items as MutableValue?, callback as MutableValue?, settings as MutableValue?,
                mapA as MutableValue?, mapB as MutableValue?, completion
            )
            else -> EpisodeRefreshJob(
                repository as HistoryStore?, episode as Episode?, context as Context?,
                items as List<*>?, callback as PlayCallback?, urls, account, settings,
                mapA as Map<*, *>?, mapB as Map<*, *>?, loadingState, completion
            )
        }
    }

    override fun invokeSuspend(input: Any?): Any? = when (mode.toInt()) {
        0 -> invokeSuspendZero(input)
        else -> invokeSuspendOne(input)
    }

    private fun invokeSuspendZero(input: Any?): Any? {
        val started = this.started
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        if (started) {
            if (!started) {
                StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            try {
                // A failure reported on resumption is caught in the same way, so loadingState is
                // still reset to false.
                ResultChecks.throwOnFailure(input)
            } catch (e: Exception) {
                // a failed refresh only ends the loading state
            }
        } else {
            ResultChecks.throwOnFailure(input)
            // Set before the task is built, so loading shows for the whole refresh, including any
            // suspension.
            loadingState.setValue(true)
            try {
                val task = RefreshTask(
                    urls, account,
                    repository as MutableValue?, episode as MutableValue?, context as MutableValue?,
                    items as MutableValue?, callback as MutableValue?, settings as MutableValue?,
                    mapA as MutableValue?, mapB as MutableValue?, null
                )
                // Marked started before runScope, so a resumption takes the first branch rather
                // than starting a second refresh.
                this.started = true
                if (Helpers.runScope(task, this) === suspended) {
                    return suspended
                }
            } catch (e: Exception) {
                // a failed refresh only ends the loading state
            }
        }
        // Reached on completion, on a caught failure or on resumption, but not while suspended, so
        // the flag stays true until the job resumes.
        loadingState.setValue(false)
        return UnitResult.INSTANCE
    }

    private fun invokeSuspendOne(input: Any?): Any? {
        // The cast fails when the job was built without an episode, before any other step runs.
        val episode = this.episode as Episode
        val started = this.started
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        if (started) {
            if (!started) {
                StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(input)
        } else {
            ResultChecks.throwOnFailure(input)
            val store = repository as HistoryStore
            val key = TextJoin.concat("ep:", episode.id)
            this.started = true
            // If the removal suspends, the resumed run only checks the result and then continues
            // with the clearing and playback below.
            if (store.removeEntry(key, this) === suspended) {
                return suspended
            }
        }
        // Reached only after the removal finished without failure, because throwOnFailure throws
        // first otherwise.
        TagActions.clear(context as Context?, "ep:" + episode.id)
        Helpers.playEpisode(
            context as Context?, items as List<*>?, callback as PlayCallback?, account, settings,
            mapA as Map<*, *>?, mapB as Map<*, *>?, loadingState, episode
        )
        return UnitResult.INSTANCE
    }

}
