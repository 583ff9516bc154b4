package unnamed

import java.util.concurrent.TimeUnit

// Small holders MediaBridge's other kinds build: a time unit with its TimeUnit (kind 12 keeps a DurationHolder over
// minutes), a per-key delay record (kind 20's lookupDelay), and a mutable int (the paged list's shared marker).

enum class DurationScale(timeUnit: TimeUnit) {
    NANOSECONDS(TimeUnit.NANOSECONDS), MICROSECONDS(TimeUnit.MICROSECONDS), MILLISECONDS(TimeUnit.MILLISECONDS),
    SECONDS(TimeUnit.SECONDS), MINUTES(TimeUnit.MINUTES), HOURS(TimeUnit.HOURS), DAYS(TimeUnit.DAYS)
}

/** A time source's unit. */
class DurationHolder(@JvmField val unit: DurationScale)

/** A stored delay and when it was stored. */
class DelayEntry(@JvmField val timestamp: Long, @JvmField val delay: Long)

class IntHolder { @JvmField var value = 0 }

/** protobuf's Schema (writes a message through a writer) and Internal.UTF_8, as MediaBridge kind 11 uses them. */
interface MessageSchema { fun writeTo(writer: MediaBridge?, message: androidx.datastore.preferences.protobuf.a) }
object ProtoCharsets { @JvmField val DEFAULT: java.nio.charset.Charset = Charsets.UTF_8 }

// TaggedStateHolder's other kinds: a subscription it starts or a task it cancels (DisposableFactory), string-keyed
// options compared by their kept keys (OptionSet), two boolean slots (ToggleState), a row source (type 28).
interface Disposable { fun dispose() }
interface DisposableFactory { fun apply(): Disposable; fun cancel() }
interface LayoutNodeState { fun subscribe(observer: Any?): Disposable }
class OptionSet(@JvmField val values: Map<String, Any?>) {
    override fun equals(other: Any?) = other is OptionSet && other.values == values
    override fun hashCode() = values.hashCode()
    companion object { @JvmField val EMPTY = OptionSet(emptyMap()) }
}
object KeyChecks { @JvmStatic fun onUnexpectedKey(): Nothing = throw IllegalStateException("Options registered under a key") }
class ToggleState(@JvmField var value: Boolean)
interface RowDataSource
interface RowConfig

/** TaggedStateHolder.animateDelta's job: the offset (an AnimationState in secondary) settles back to 0 over ten frames,
 *  then the job slot (primary) clears. */
object OffsetAnimations {
    @JvmStatic suspend fun settle(holder: TaggedStateHolder) {
        val start = ((holder.secondary as AnimationState).valueState.value as Number).toFloat()
        for (i in 1..10) {
            kotlinx.coroutines.delay(16)
            holder.secondary = AnimationState(Converters.floatConverter, start * (10 - i) / 10f, null, Long.MIN_VALUE, Long.MIN_VALUE, i < 10)
        }
        holder.primary = null
    }
}
