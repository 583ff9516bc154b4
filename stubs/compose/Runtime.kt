// Stand-in for the Jetpack Compose runtime (Composer, state, effects, CompositionLocals), called in its
// compiler-lowered form: a small composition engine that keeps remembered slots per group and emits a
// tree of plain UiNodes. It draws nothing; a state write recomposes on the main looper.
package androidx.compose.runtime

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.Content
import unnamed.RestartScope
import unnamed.UiNode

interface RememberObserver {
    fun onRemembered()
    fun onForgotten()
}

interface State<T> {
    val value: T
}

interface MutableState<T> : State<T> {
    override var value: T
}

class SnapshotState<T>(initial: T) : MutableState<T> {
    @Volatile private var current = initial
    override var value: T
        get() = current
        set(v) {
            if (current != v) {
                current = v
                Recomposer.invalidateAll()
            }
        }
    override fun toString() = "State($current)"
}

interface MutableIntState : MutableState<Int> {
    var intValue: Int
}

class SnapshotIntState(initial: Int) : MutableIntState {
    private val state = SnapshotState(initial)
    override var value: Int
        get() = state.value
        set(v) { state.value = v }
    override var intValue: Int
        get() = state.value
        set(v) { state.value = v }
}

open class CompositionLocal<T>(internal val defaultValue: () -> T) {
    val current: T get() = currentComposer.consume(this)
}

class ProvidedValue<T>(val local: CompositionLocal<T>, val value: T)

open class ProvidableCompositionLocal<T>(defaultValue: () -> T) : CompositionLocal<T>(defaultValue) {
    infix fun provides(value: T) = ProvidedValue(this, value)
}

open class CompositionLocalMap(internal val values: Map<CompositionLocal<*>, Any?>)

object Recomposer {
    private val live = LinkedHashSet<Composition>()
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    internal fun register(c: Composition) = synchronized(live) { live.add(c) }
    internal fun unregister(c: Composition) = synchronized(live) { live.remove(c) }

    fun invalidateAll() {
        val all = synchronized(live) { live.toList() }
        all.forEach { it.invalidate() }
    }

    internal fun post(block: () -> Unit) {
        handler.post(block)
    }
}

class Composition(private val onTree: (UiNode) -> Unit) {
    private var content: Content? = null
    private val slots = HashMap<String, ArrayList<Any?>>()
    @Volatile private var pending = false
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    var context: android.content.Context? = null

    fun setContent(content: Content) {
        this.content = content
        Recomposer.register(this)
        compose()
    }

    fun invalidate() {
        if (pending) return
        pending = true
        Recomposer.post {
            pending = false
            if (content != null) compose()
        }
    }

    fun compose() {
        val c = content ?: return
        val composer = unnamed.stubjava.LoweredNames.newComposer(this, slots)
        // Every pass composes the whole tree, so the back handler (and dialog) is the last one this pass composes.
        androidx.activity.compose.BackHandlerKt.current = null
        androidx.activity.compose.BackHandlerKt.dialog = null
        val rootNode = UiNode("Root")
        composer.begin(rootNode)
        val outer = currentComposerOrNull
        currentComposerOrNull = composer
        try {
            c.invoke(composer, 0)
        } finally {
            currentComposerOrNull = outer
        }
        val visited = composer.finish()
        val gone = slots.keys.filter { it !in visited }
        for (id in gone) slots.remove(id)?.forEach { if (it is RememberObserver) composer.forgotten.add(it) }
        composer.forgotten.forEach { it.onForgotten() }
        composer.remembered.forEach { it.onRemembered() }
        composer.sideEffects.forEach { it() }
        onTree(rootNode)
    }

    fun dispose() {
        Recomposer.unregister(this)
        slots.values.forEach { list -> list.forEach { if (it is RememberObserver) it.onForgotten() } }
        slots.clear()
        content = null
        scope.cancel()
    }
}

/** The composer of the composition running on this thread, for the source-level stand-ins. */
var currentComposerOrNull: Composer? = null
val currentComposer: Composer get() = currentComposerOrNull!!

open class Composer internal constructor(val composition: Composition, private val slots: HashMap<String, ArrayList<Any?>>) {
    private class Frame(val id: String, val node: UiNode?) {
        var slot = 0
        val counts = HashMap<Any, Int>()
    }

    private val frames = ArrayList<Frame>()
    private val visited = HashSet<String>()
    private val locals = ArrayList<Map<CompositionLocal<*>, Any?>>()
    internal val remembered = ArrayList<RememberObserver>()
    internal val forgotten = ArrayList<RememberObserver>()

    companion object {
        @JvmField val Empty: Any = unnamed.EmptySentinel()
    }

    @JvmField var inserting = true
    @JvmField var compoundKeyHash = 0L
    /** The same key hash under the names the player's lowered code reads. */
    @JvmField var compositeKeyHash = 0L
    @JvmField var groupKey = 0L
    val applyCoroutineContext get() = composition.scope.coroutineContext

    internal fun begin(root: UiNode) {
        frames.add(Frame("r", root))
        locals.add(emptyMap())
    }

    internal fun finish(): Set<String> = visited

    private val top get() = frames.last()

    private fun push(key: Any, node: UiNode?) {
        val parent = top
        val n = parent.counts[key] ?: 0
        parent.counts[key] = n + 1
        val id = "${parent.id}/$key.$n"
        compoundKeyHash = id.hashCode().toLong()
        compositeKeyHash = compoundKeyHash
        groupKey = compoundKeyHash
        keyChanged(compoundKeyHash)
        frames.add(Frame(id, node))
    }

    private fun slotList(): ArrayList<Any?> {
        val id = top.id
        visited.add(id)
        return slots.getOrPut(id) { ArrayList() }
    }

    /** The node that children are added to: the nearest enclosing node. */
    val currentNode: UiNode get() = frames.last { it.node != null }.node!!

    fun startRestartGroup(key: Int): Composer {
        push(key, null)
        return this
    }

    fun endRestartGroup(): RestartScope? {
        end(false)
        return RestartScope()
    }

    fun startReplaceGroup(key: Int) = push(key, null)
    fun endReplaceGroup() = end(false)
    fun endReplaceGroup(isNode: Boolean) = end(isNode)
    /** A subclass that mirrors the key hash under another field name follows it here. */
    protected open fun keyChanged(hash: Long) {}

    fun startReusableNode() = push("node", null)

    fun createNode(factory: Function0<*>) {
        val node = factory.invoke() as UiNode
        val frame = frames.removeAt(frames.size - 1)
        currentNode.children.add(node)
        frames.add(Frame(frame.id, node))
    }

    fun useNode() = createNode { UiNode("Layout") }

    fun end(isNode: Boolean) {
        frames.removeAt(frames.size - 1)
    }

    fun shouldExecute(flags: Int, parametersChanged: Boolean): Boolean = true

    /** Defaults are recomputed on every pass (nothing is skipped), so they are never valid to keep. */
    fun startDefaults() = push("defaults", null)
    fun defaultsInvalid() = true
    fun endDefaults() = end(false)

    internal val sideEffects = ArrayList<() -> Any?>()

    /** SideEffect: runs the effect once this composition has been applied. */
    fun recordSideEffect(effect: () -> Any?) { sideEffects.add(effect) }

    fun skipToGroupEnd() {}

    fun rememberedValue(): Any? {
        val list = slotList()
        val i = top.slot++
        return if (i < list.size) list[i] else Composer.Empty
    }

    fun updateRememberedValue(value: Any?) {
        val list = slotList()
        val i = top.slot - 1
        while (list.size <= i) list.add(Composer.Empty)
        val old = list[i]
        list[i] = value
        if (old !== value) {
            if (old is RememberObserver) forgotten.add(old)
            if (value is RememberObserver) remembered.add(value)
        }
    }

    fun changed(value: Any?): Boolean {
        val old = rememberedValue()
        if (old != value) {
            updateRememberedValue(value)
            return true
        }
        return false
    }

    fun changed(value: Boolean) = changed(value as Any?)
    fun changed(value: Int) = changed(value as Any?)
    fun changed(value: Long) = changed(value as Any?)
    fun changed(value: Float) = changed(value as Any?)

    fun changedInstance(value: Any?): Boolean {
        val old = rememberedValue()
        if (old !== value) {
            updateRememberedValue(value)
            return true
        }
        return false
    }

    fun <T> consume(local: CompositionLocal<T>): T {
        val map = locals.last()
        @Suppress("UNCHECKED_CAST")
        return if (map.containsKey(local)) map[local] as T else local.defaultValue()
    }

    fun currentCompositionLocalMap() = CompositionLocalMap(locals.last())
    fun currentLocalValues(): Map<CompositionLocal<*>, Any?> = locals.last()

    fun startProviders(values: Array<out ProvidedValue<*>>) {
        val map = HashMap(locals.last())
        values.forEach { map[it.local] = it.value }
        locals.add(map)
    }

    fun endProviders() {
        locals.removeAt(locals.size - 1)
    }
}

fun CompositionLocalProvider(values: Array<out ProvidedValue<*>>, content: Content, composer: Composer, changed: Int) {
    composer.startProviders(values)
    content.invoke(composer, 0)
    composer.endProviders()
}

class LaunchedEffectImpl(private val scope: CoroutineScope, private val block: Any) : RememberObserver {
    constructor(parentCoroutineContext: kotlin.coroutines.CoroutineContext, block: Any) : this(CoroutineScope(parentCoroutineContext), block)
    private var job: Job? = null

    @Suppress("UNCHECKED_CAST")
    override fun onRemembered() {
        job = scope.launch(block = block as suspend CoroutineScope.() -> Unit)
    }

    override fun onForgotten() {
        job?.cancel()
    }
}


fun launchKeyed(composer: Composer, keys: Array<out Any?>, block: Any) {
    var changed = false
    keys.forEach { changed = composer.changed(it) or changed }
    val slot = composer.rememberedValue()
    if (changed || slot === Composer.Empty) {
        composer.updateRememberedValue(LaunchedEffectImpl(composer.composition.scope, block))
    }
}

