/*
 * One suspend lambda class with four bodies that reuse the constructor fields, cast per case, as
 * their inputs. Cases 0 and 1 register a mutator for the caller's job, run a block under the
 * holder's mutex, and clear the slot in finally before unlocking. Case 1 also cancels whichever
 * mutator held the slot. Case 2 folds an HTTP response into a cache snapshot and builds a
 * ResultHolder from the snapshot or from the body. Case 3 loads movies for the selected provider,
 * drops hidden categories when filtering is on, and publishes them only if the activity's query
 * still matches.
 */
package unnamed

import androidx.compose.animation.core.MutationInterruptedException
import tv.dalritix.app.DalritixApp
import tv.dalritix.app.data.SearchItem
import tv.dalritix.app.feature.player.PlayerActivity
import java.io.Serializable
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation

/**
 * Several suspend blocks sharing one class; [caseIndex] selects the block that runs.
 */
class SearchSuspendAction : suspend (Any?) -> Any? {
    /**
     * Values 0, 1 and 2 pick their cases; any other value, negatives included, runs case 3.
     */
    val caseIndex: Byte
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    constructor(third: Any?, fourth: suspend () -> Any?, caseIndex: Byte) {
        // Used by cases 0 and 1: third holds the holder and fourth the block, while first and
        // second stay null.
        this.caseIndex = caseIndex
        this.first = null
        this.second = null
        this.third = third
        this.fourth = fourth
    }

    /**
     * Cases 2 and 3 fill all four slots; case 3, for example, expects first = activity, second = a
     * Long id, third = the category and fourth = the query.
     */
    constructor(first: Any?, second: Any?, third: Serializable, fourth: Any?, caseIndex: Byte) {
        this.caseIndex = caseIndex
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    constructor(first: Any?, second: Any?, third: Serializable, fourth: Any?, completion: Continuation<*>?, caseIndex: Byte) :
        this(first, second, third, fourth, caseIndex)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(value: Any?): Any? = when (caseIndex.toInt()) {
        0 -> this.mutateWithHolder(value as ScopeHandle, third as MutexHolder, fourth as suspend () -> Any?)
        1 -> this.mutateWithJobHolder(value as ScopeHandle, third as MutatorJobHolder, fourth as suspend () -> Any?)
        2 -> this.fetchFromResponse(
            value as HttpResponseData,
            first as ListHolder, second as SearchRepository, third as ListHolder
        )

        else -> this.searchActivity(first as PlayerActivity, second as Long, third as String, fourth as String)
    }

    // -- Case 0 : run the block while holding the mutex ------------------------------

    private suspend fun mutateWithHolder(
        scope: ScopeHandle,
        holder: MutexHolder,
        block: suspend () -> Any?
    ): Any? {
        val priority = PriorityLevel.Default
        // The !! throws if the scope's context has no job entry.
        val job = scope.context().get(ContextKeys.jobKey)!! as JobHandle
        val mutator = MutatorJob(priority, job)
        holder.installMutator(mutator)

        // acquire lock
        val mutex = holder.mutex
        // Suspends until the mutex is free, so only one block runs per holder at a time.
        mutex.lock()

        try {
            return block()
        } finally {
            try {
                // clear the slot unless another mutator has replaced this one
                val ref = holder.currentMutator
                // The empty loop exits once the CAS clears the slot or the slot holds some other
                // mutator, so a mutator that replaced this one is left in place.
                while (!ref.compareAndSet(mutator, null) && ref.get() === mutator) {
                }
            } finally {
                // release lock
                mutex.unlock(null)
            }
        }
    }

    // -- Case 1 : take over the slot, interrupting the current mutator ----------------

    private suspend fun mutateWithJobHolder(
        scope: ScopeHandle,
        holder: MutatorJobHolder,
        block: suspend () -> Any?
    ): Any? {
        val job = scope.context().get(ContextKeys.jobKey)!! as JobHandle
        val mutator = MutatorHolder(job)

        val ref = holder.currentMutator
        // The outer loop re-reads the slot whenever the inner CAS loop sees it change.
        acquire@ while (true) {
            val current = ref.get() as MutatorHolder?
            if (current != null) {
                val priority = AnimationPriorityLevel.Default
                if (priority.compareTo(priority) < 0) {
                    throw CancellationException("Current mutation had a higher priority")
                }
            }
            // Retries the CAS while the slot still holds current; if another writer swapped it,
            // the outer loop takes a fresh reading.
            do {
                if (ref.compareAndSet(current, mutator)) {
                    if (current != null) {
                        // The displaced mutator's job is cancelled only after this mutator owns
                        // the slot.
                        current.job.cancel(MutationInterruptedException("Mutation interrupted"))
                    }
                    break@acquire
                }
            } while (ref.get() === current)
        }

        val mutex = holder.mutex
        // The slot is claimed before locking; if the interrupted mutator still holds the mutex,
        // this suspends until it unlocks.
        mutex.lock()

        try {
            return block()
        } finally {
            try {
                // release the slot unless another mutator has replaced this one
                val ref2 = holder.currentMutator
                while (!ref2.compareAndSet(mutator, null) && ref2.get() === mutator) {
                }
            } finally {
                mutex.unlock(null)
            }
        }
    }

    // -- Case 2 : build a result from the cache or from the response body ---------------

    private suspend fun fetchFromResponse(
        response: HttpResponseData,
        snapshotRef: ListHolder,
        fetcher: SearchRepository,
        responseRef: ListHolder
    ): ResultHolder? {
        val source = NetworkSource.NETWORK

        // The holders let the caller see both the updated snapshot and, below, the cached
        // response.
        snapshotRef.element = fetcher.writeToCache(
            snapshotRef.element as CacheSnapshot?,
            responseRef.element as HttpResponseData?,
            response
        )
        SearchRepository.checkResponse(response)

        val snapshot = snapshotRef.element
        // With a snapshot, the result comes from the cache, and the MIME type is taken from the
        // cached media type or from null when there is none.
        if (snapshot != null) {
            responseRef.element = fetcher.cachedResponse(snapshot as CacheSnapshot)

            val snapshotSource = fetcher.snapshotSource(snapshotRef.element!! as CacheSnapshot)
            val address = fetcher.address
            var contentType: String? = null
            val cached = responseRef.element as HttpResponseData?
            if (cached != null) {
                val mediaType = cached.mediaType
                if (mediaType != null) {
                    contentType = mediaType.text()
                }
            }
            val mimeType = SearchRepository.mimeTypeOf(address, contentType)

            return ResultHolder(snapshotSource, mimeType, source)
        }

        // Without a snapshot the whole body is read, and a missing body throws.
        val body = response.body ?: throw IllegalStateException("body == null")
        val buffer = BodyReader.readAll(body)
        // An empty body yields null rather than an empty result.
        if (buffer.size > 0L) {
            val fileStore = fetcher.fileStore()
            val bufferSource = BufferSource(buffer, fileStore, null)
            val mimeType = SearchRepository.mimeTypeOf(fetcher.address, response.mediaType?.text())
            return ResultHolder(bufferSource, mimeType, source)
        }
        return null
    }

    // -- Case 3 : load movies and publish them, minus hidden categories ----------------

    @Suppress("UNCHECKED_CAST")
    private suspend fun searchActivity(
        activity: PlayerActivity,
        id: Long,
        category: String,
        query: String
    ): Any {
        PlayerActivity.activityRef
        DalritixApp.instance

        // get active provider
        val provider = CoroutineRunner2.firstValue(AppContainer.get().settings().selectedProvider) as Channel?
        if (provider == null) return Unit

        PlayerActivity.activityRef
        DalritixApp.instance
        val repo = AppContainer.get().repository()
        val response = repo.loadItems(provider, MediaKind.MOVIE, id, category) as List<*>?
        val movies: List<*> = response ?: emptyList<Any?>()

        // load filter preferences
        PlayerActivity.activityRef
        DalritixApp.instance
        val filterEnabled = CoroutineRunner2.firstValue(AppContainer.get().settings().filterEnabled) as Boolean
        // Empty when filtering is off, the filter text is null or blank, or FilterBypass is
        // active; only otherwise is the repository asked for hidden category ids.
        val hiddenCategories: Set<Any?> = if (filterEnabled) {
            PlayerActivity.activityRef
            DalritixApp.instance
            val text = CoroutineRunner2.firstValue(AppContainer.get().settings().filterText) as CharSequence?
            if (text == null || text.isBlank() || FilterBypass.isActive()) {
                emptySet()
            } else {
                PlayerActivity.activityRef
                DalritixApp.instance
                AppContainer.get().repository().hiddenCategoryIds(provider) as Set<Any?>
            }
        } else {
            emptySet()
        }

        // publish only if the query is still the current one
        if (activity.currentQuery == query) {
            val filteredMovies = ArrayList<Any?>()
            for (element in movies) {
                // Each element must be a SearchItem, or the cast throws.
                val item = element as SearchItem
                if (!hiddenCategories.contains(item.categoryId)) {
                    filteredMovies.add(element)
                }
            }
            // Assigned even when the filtered list is empty.
            activity.searchResults.value = filteredMovies
        }
        return Unit
    }
}
