/*
 * Runs one of two one-shot jobs, chosen by mode, on the dispatcher of the history store's
 * database. Mode 0 runs a StoreTask. Mode 1 first joins the buffered log records into
 * newline-separated text, then hands that text to a TextStoreTask. Each run sets started before
 * its single ContextRunner.runOn call, so a resumed run only checks the result and returns Unit.
 */
package unnamed

class LogExportJob(i: Int, completion: CoroutineContinuation?, b: Byte) : SuspendLambdaBase(i, completion), BinaryFunction {

    var started = false
    val mode: Byte = b

    override fun invoke(o: Any?, o1: Any?): Any? {
        val mode = this.mode
        val done = UnitResult.INSTANCE
        val scope = o as TaskScope
        val completion = o1 as CoroutineContinuation?
        return when (mode.toInt()) {
            0 -> (create(completion, scope) as LogExportJob).invokeSuspend(done)
            else -> (create(completion, scope) as LogExportJob).invokeSuspend(done)
        }
    }

    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        return when (mode.toInt()) {
            // The copy keeps the mode, passes 2 for i and does not store the scope value.
            0 -> LogExportJob(2, completion, 0.toByte())
            else -> LogExportJob(2, completion, 1.toByte())
        }
    }

    override fun invokeSuspend(input: Any?): Any? = when (mode.toInt()) {
        0 -> invokeSuspendZero(input)
        else -> invokeSuspendOne(input)
    }

    private fun invokeSuspendZero(input: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val started = this.started
        if (started) {
            if (!started) {
                StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(input)
        } else {
            ResultChecks.throwOnFailure(input)
            val store = AppStateRepository.get().historyStore()
            // Marked before dispatching, so a resumption does not run the store task a second
            // time.
            this.started = true
            if (ContextRunner.runOn(StoreDispatchers.forDatabase(store.database), StoreTask(2, null, 5.toByte()), this) === suspended) {
                return suspended
            }
        }
        return UnitResult.INSTANCE
    }

    private fun invokeSuspendOne(input: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val started = this.started
        if (started) {
            if (!started) {
                StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(input)
        } else {
            ResultChecks.throwOnFailure(input)
            val store = AppStateRepository.get().historyStore()
            // snapshot the buffered log lines, one per line
            val text = synchronized(LogBuffer.lock) {
                // The entries are read and joined inside the LogBuffer.lock block, so other code
                // holding that lock cannot change them mid-join; the database write below runs
                // after the lock is released.
                val set = LogBuffer.records.entries
                CollectionsKit.joinToString(set, "\n", null, null, EntryFormatter(21.toByte()), 30)
            }
            this.started = true
            if (ContextRunner.runOn(StoreDispatchers.forDatabase(store.database), TextStoreTask(text, null, 1.toByte()), this) === suspended) {
                return suspended
            }
        }
        return UnitResult.INSTANCE
    }

}
