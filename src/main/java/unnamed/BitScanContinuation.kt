/*
 * Enumerates the elements of a ScatterCollection one at a time by scanning its storage metadata as
 * 64-bit words of eight one-byte slot markers, where a byte below 128 marks an occupied slot.
 * invoke builds a fresh continuation bound to the element sink and starts it. Each run of
 * invokeSuspend finds the next occupied slot, writes its index into the IndexRef, saves the scan
 * cursor in fields and hands the element to the sink, then suspends. On resumption the saved word,
 * byte and counts are restored and the scan continues from the next byte. Returning Unit ends the
 * sequence.
 */
package unnamed

/**
 * Walks the occupied slots of the backing table of [dataSource], publishing each slot index
 * through [sink] and yielding the element stored there, one element per resumption.
 */
class BitScanContinuation(
    val dataSource: ScatterCollection,
    val sink: IndexRef,
    completion: CoroutineContinuation?
) : LambdaSuspendBase(completion), BinaryFunction {

    /**
     * Receives each yielded slot index; copied from sink on the first run and restored from this
     * field on every resumption.
     */
    var indexSink: IndexRef? = null
    var source: ScatterCollection? = null
    /**
     * Metadata words of the source storage, kept across suspensions together with the scan cursor
     * held in the fields below.
     */
    var packedBits: LongArray? = null
    /**
     * Index of the last metadata word scanned, the array size minus 2, so the final word of the
     * array is never read; a size of 3 gives 1, so words 0 and 1 are scanned.
     */
    var lastWord: Int = 0
    var wordIndex: Int = 0
    /**
     * Number of bytes to examine in the current word: 8, or 7 when the word is the one at
     * lastWord.
     */
    var wordCount: Int = 0
    var byteIndex: Int = 0
    /**
     * Current metadata word, shifted right so that the byte for byteIndex sits in its low 8 bits.
     */
    var currentWord: Long = 0
    /**
     * Becomes true only just before the first yield, and then selects the restore path on later
     * runs.
     */
    var resumed = false
    /**
     * Element sink passed to create; every element is yielded through it.
     */
    var scope: Any? = null

    override fun invoke(o: Any?, o1: Any?): Any? {
        val elementSink = o as ElementSink
        // Each call builds a new continuation, so every invocation starts a scan from word 0
        // instead of reusing this one's cursor.
        return (create(o1 as CoroutineContinuation?, elementSink) as BitScanContinuation).invokeSuspend(UnitResult.INSTANCE)
    }

    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        // The copy shares dataSource and sink; its cursor fields start at zero and resumed starts
        // false.
        val continuation = BitScanContinuation(dataSource, sink, completion)
        continuation.scope = value
        return continuation
    }

    override fun invokeSuspend(o: Any?): Any? {
        val resumed = this.resumed
        var byteIndex = 0
        var wordCount = 0
        var currentWord = 0L
        var wordIndex: Int
        val lastWord: Int
        val packedBits: LongArray
        val source: ScatterCollection
        val indexSink: IndexRef
        val scope: ElementSink
        // true when the next occupied slot still has to be searched word by word
        var scanWords = false
        if (resumed) {
            if (!resumed) {
                StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            byteIndex = this.byteIndex
            wordCount = this.wordCount
            currentWord = this.currentWord
            wordIndex = this.wordIndex
            lastWord = this.lastWord
            packedBits = this.packedBits!!
            source = this.source!!
            indexSink = this.indexSink!!
            scope = this.scope as ElementSink
            ResultChecks.throwOnFailure(o)
            // continue with the byte after the slot yielded last time
            do {
                currentWord = currentWord shr 8
                // Running past the current word moves to the next word only if it was a full
                // eight-byte word and not the last one; otherwise the scan, and the sequence,
                // ends.
                if (++byteIndex >= wordCount) {
                    if (wordCount == 8 && wordIndex != lastWord) {
                        wordIndex++
                        scanWords = true
                        break
                    }
                    return UnitResult.INSTANCE
                }
            } while ((0xffL and currentWord) >= 128L)
        } else {
            ResultChecks.throwOnFailure(o)
            scope = this.scope as ElementSink
            source = dataSource
            packedBits = source.storage.metadata
            lastWord = packedBits.size - 2
            // Metadata of size 0 or 1 gives a negative lastWord, so nothing is yielded.
            if (lastWord < 0) {
                return UnitResult.INSTANCE
            }
            indexSink = sink
            wordIndex = 0
            scanWords = true
        }
        if (scanWords) {
            scan@ while (true) {
                currentWord = packedBits[wordIndex]
                // a word whose bytes are all empty or deleted holds no element
                if ((currentWord.inv() shl 7 and currentWord and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                    byteIndex = 0
                    // The shift yields 1 only when wordIndex is at least lastWord. With lastWord
                    // 2, wordIndex 0 gives inv(-2) = 1, then 0, so the count is 8; wordIndex 2
                    // gives inv(0) = -1, then 1, so the count is 7.
                    wordCount = 8 - ((wordIndex - lastWord).inv() ushr 31)
                    while (byteIndex < wordCount) {
                        // An occupied byte stops the whole scan with wordIndex and byteIndex
                        // pointing at it.
                        if ((0xffL and currentWord) < 128L) {
                            break@scan
                        }
                        currentWord = currentWord shr 8
                        byteIndex++
                    }
                    // A shorter final word with no occupied byte ends the sequence.
                    if (wordCount != 8) {
                        return UnitResult.INSTANCE
                    }
                }
                if (wordIndex == lastWord) {
                    return UnitResult.INSTANCE
                }
                wordIndex++
            }
        }
        // Each word covers eight slots, so word 1 byte 3 gives slot 11; the same index selects the
        // element and is published to the sink.
        val index = (wordIndex shl 3) + byteIndex
        indexSink.value = index
        val element = source.storage.elements[index]
        // The whole cursor is stored before yielding, because the locals do not survive the
        // suspension.
        this.scope = scope
        this.indexSink = indexSink
        this.source = source
        this.packedBits = packedBits
        this.lastWord = lastWord
        this.wordIndex = wordIndex
        this.currentWord = currentWord
        this.wordCount = wordCount
        this.byteIndex = byteIndex
        this.resumed = true
        // The sink receives this continuation, and the marker returned next tells the caller the
        // scan is paused until it is resumed.
        scope.yieldElement(this, element)
        return SuspendMarker.COROUTINE_SUSPENDED
    }

}
