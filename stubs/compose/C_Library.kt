// Stand-ins for library internals that CollectionsUtil holds copies of (no screen runs them): Media3's
// ParsableByteArray (ByteReader) and TrackOutput (CaptionReader); okio's AsyncTimeout node, heap and
// watchdog (okio keeps them internal; the node is a real okio.Timeout); Compose ui-graphics Matrix
// reset/translate and the ImageBitmap/Canvas/CanvasDrawScope that renderCornerMask draws with (onto
// an android Bitmap); androidx.core ResourcesCompat's ColorStateList cache (d33 statics, b33 key, a33
// entry); Compose UI's read of a CompositionLocal from a locals map (UiUtil.readLocal).
package unnamed

import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.SparseArray
import android.util.TypedValue
import java.util.WeakHashMap
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

class ByteReader(@JvmField val data: ByteArray, @JvmField val limit: Int = data.size) {
    constructor(limit: Int, data: ByteArray) : this(data, limit)

    @JvmField var position = 0

    fun setPosition(value: Int) { position = value }
    fun available() = limit - position
    fun readUnsignedByte() = data[position++].toInt() and 0xFF
    fun readUnsignedShort() = (readUnsignedByte() shl 8) or readUnsignedByte()
    fun readInt() = (readUnsignedShort() shl 16) or readUnsignedShort()
    fun skipBytes(count: Int) { position += count }
    fun readLong(): Long = (readInt().toLong() shl 32) or (readInt().toLong() and 0xFFFFFFFFL)
    /** A NUL-terminated UTF-8 string; the reader stops after the NUL (or at limit). */
    fun readString(): String {
        var end = position
        while (end < limit && data[end] != 0.toByte()) end++
        val text = String(data, position, end - position, Charsets.UTF_8)
        position = if (end < limit) end + 1 else end
        return text
    }

    companion object {
        /** An empty reader. */
        @JvmField val DEFAULT = ByteReader(ByteArray(0))
    }
}

interface CaptionReader {
    fun consume(length: Int, data: ByteReader)
    fun emit(timeUs: Long, flags: Int, size: Int, offset: Int, cryptoData: Any?)
}

open class TimeoutNode : okio.Timeout() {
    @JvmField var timeoutAt = 0L
    @JvmField var state = 0
    val timeoutNanos get() = timeoutNanos()
    val hasDeadline get() = hasDeadline()

    /** Called by the watchdog when the node's time is up. */
    open fun timedOut() {}

    companion object {
        @JvmField var sentinel: TimeoutNode? = null
        @JvmField val lock = ReentrantLock()
        @JvmField val condition: Condition = lock.newCondition()
        @JvmField val queue = TimeoutHeap()
    }
}

/** A 1-based min-heap of nodes by timeoutAt. */
class TimeoutHeap {
    @JvmField var size = 0
    @JvmField var items: Array<TimeoutNode?> = arrayOfNulls(8)

    fun siftUp(index: Int, node: TimeoutNode) {
        var i = index
        while (i > 1 && items[i shr 1]!!.timeoutAt > node.timeoutAt) {
            items[i] = items[i shr 1]
            i = i shr 1
        }
        items[i] = node
    }

    fun removeFirst(): TimeoutNode {
        val first = items[1]!!
        val last = items[size]!!
        items[size--] = null
        var i = 1
        while (size > 0) {
            var child = i * 2
            if (child > size) break
            if (child < size && items[child + 1]!!.timeoutAt < items[child]!!.timeoutAt) child++
            if (items[child]!!.timeoutAt >= last.timeoutAt) break
            items[i] = items[child]
            i = child
        }
        if (size > 0) items[i] = last
        return first
    }
}

/** Times nodes out as the first commit's poll() hands them out; an idle minute ends the thread (the next node starts another). */
class TimeoutWatchdog(name: String) : Thread(name) {
    override fun run() {
        while (true) {
            TimeoutNode.lock.lock()
            var idle = false
            val node = try {
                poll().also { if (it != null && it === TimeoutNode.sentinel) { TimeoutNode.sentinel = null; idle = true } }
            } catch (e: InterruptedException) {
                return
            } finally {
                TimeoutNode.lock.unlock()
            }
            if (idle) return
            node?.timedOut()
        }
    }
}

object MatrixUtils {
    /** Matrix.mapPoints(points): maps the points in place. */
    @JvmStatic fun mapPoints(matrix: android.graphics.Matrix, points: FloatArray) = matrix.mapPoints(points)
    /** Retrofit's Utils.throwIfFatal: VM errors, thread death and linkage errors are rethrown. */
    @JvmStatic fun throwIfFatal(t: Throwable) { if (t is VirtualMachineError || t is ThreadDeath || t is LinkageError) throw t }
    @JvmStatic
    fun reset(m: FloatArray) {
        for (i in 0 until 16) m[i] = if (i % 5 == 0) 1f else 0f
    }

    @JvmStatic
    fun translate(m: FloatArray, x: Float, y: Float) {
        for (c in 0 until 4) m[12 + c] += m[c] * x + m[4 + c] * y
    }
}

class ScaledBitmap(@JvmField val bitmap: Bitmap)

class ScaledCanvas {
    @JvmField var canvas: Canvas? = null
    fun save() = canvas!!.save()
    fun restore() = canvas!!.restore()
}

class LayoutRef(@JvmField val drawScope: DrawScopeRef)

class DrawScopeRef(@JvmField val layoutDirection: Int)

class DrawParams {
    @JvmField var density: LayoutRef? = null
    @JvmField var layoutDirection: Int = 0
    @JvmField var canvas: ScaledCanvas? = null
    @JvmField var size: Long = 0L
}

class DrawState {
    @JvmField val drawParams = DrawParams()
    fun size() = drawParams.size
}

object CanvasDefaults {
    @JvmField val emptyCanvas = Canvas()
}

object BitmapUtil {
    @JvmStatic fun asAndroidBitmap(bitmap: ScaledBitmap) = bitmap.bitmap
}

object UiUtil {
    @JvmStatic fun createBitmap(width: Int, height: Int, config: Int) = ScaledBitmap(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888))
    @JvmStatic fun colorOf(argb: Long) = argb shl 32
    @JvmStatic fun readLocal(locals: androidx.compose.runtime.CompositionLocalMap, key: androidx.compose.runtime.CompositionLocal<*>) =
        if (key in locals.values) locals.values[key] else key.defaultValue()
}

object DrawUtil {
    private fun paint(color: Long) = Paint(Paint.ANTI_ALIAS_FLAG).also { it.color = (color ushr 32).toInt() }
    private fun first(packed: Long) = Float.fromBits((packed ushr 32).toInt())
    private fun second(packed: Long) = Float.fromBits(packed.toInt())

    /** drawRect(color, topLeft, size) with offsets and sizes packed as two float bits. */
    @JvmStatic
    fun drawRect(state: DrawState, color: Long, topLeft: Long, size: Long, flags: Int) {
        val x = first(topLeft)
        val y = second(topLeft)
        state.drawParams.canvas!!.canvas!!.drawRect(x, y, x + first(size), y + second(size), paint(color))
    }

    @JvmStatic
    fun drawCircle(state: DrawState, color: Long, radius: Float, center: Long, flags: Int) =
        state.drawParams.canvas!!.canvas!!.drawCircle(first(center), second(center), radius, paint(color))
}

class b33(@JvmField val a: Resources, @JvmField val b: Resources.Theme?) {
    override fun equals(other: Any?) = other is b33 && a == other.a && b == other.b
    override fun hashCode() = a.hashCode() * 31 + b.hashCode()
}

class a33(@JvmField val a: ColorStateList, @JvmField val b: Configuration, theme: Resources.Theme?) {
    @JvmField val c = theme?.hashCode() ?: 0
}

object d33 {
    @JvmField val a = ThreadLocal<TypedValue>()
    @JvmField val b = WeakHashMap<b33, SparseArray<a33>>()
    @JvmField val c = Any()
}
