package unnamed

import android.view.KeyEvent
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import tv.dalritix.app.data.SearchItem

// The R8-merged action, focus and restart lambdas of CollectionsUtil's screens (a trailing byte tells
// the merged variants apart where the constructor takes one).

/** onFocusChanged: keeps whether the element has focus in the state. */
class FocusStateUpdater(private val focused: MutableState<Any?>, private val code: Byte) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? {
        focused.value = (state as FocusState).isFocused
        return Unit
    }
}
typealias ChannelSectionBuilder2 = FocusStateUpdater
typealias FocusChangeLambda = FocusStateUpdater
typealias y64 = FocusStateUpdater
typealias eb = FocusStateUpdater
typealias FocusStateLambda = FocusStateUpdater
typealias FocusChangeHandler = FocusStateUpdater

/** The search field's focus: leaving the field after it had focus ends editing. */
class f62(private val focused: MutableState<Any?>, private val editing: MutableState<Any?>, private val code: Byte) : (FocusState) -> Unit {
    override fun invoke(state: FocusState) {
        if (focused.value as Boolean && !state.isFocused) editing.value = false
        focused.value = state.isFocused
    }
}

/** D-pad up/down in the search field moves focus out of it (FocusDirection Up = 5, Down = 6). */
class z9(private val focusManager: FocusManager, private val code: Byte) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        if (event.action != KeyEvent.ACTION_DOWN) return false
        return when (event.keyCode) {
            KeyEvent.KEYCODE_DPAD_DOWN -> focusManager.moveFocus(6)
            KeyEvent.KEYCODE_DPAD_UP -> focusManager.moveFocus(5)
            else -> false
        }
    }
}

/** The keyboard's Search action: hides the keyboard and moves focus on to the results. */
class hz2(private val keyboard: SoftwareKeyboardController?, private val focusManager: FocusManager, private val code: Byte) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        keyboard?.hide()
        focusManager.moveFocus(6)
    }
}

/** Entering the search field: focus it and show the keyboard. */
class ss1(private val keyboard: SoftwareKeyboardController?, private val requester: FocusRequester, continuation: Any?, private val code: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        requester.requestFocus()
        keyboard?.show()
    }
}

/** Focuses the requester once composed (the picker's selected row, the first rail tab, the search field). */
class SuspendTaskLambda(private val requester: FocusRequester, continuation: Any?, private val code: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { requester.requestFocus() }
}

typealias tk2 = SuspendTaskLambda
typealias CoroutineStep = SuspendTaskLambda

/** Clicking the search row starts editing. */
class mb3(private val editing: MutableState<Any?>, private val code: Byte) : FlowSource {
    override fun invoke(): Any? { editing.value = true; return Unit }
}

/** Calls the wrapped callback (back handler, dismiss). */
class TaskRunner(private val action: () -> Any?, private val code: Byte) : FlowSource {
    override fun invoke(): Any? { action(); return Unit }

    // OkHttp's TaskRunner side that DispatchRunnable kind 10 drains: tasks wait in order of the time they are due.
    @JvmField var runCount = 0
    @JvmField val logger: java.util.logging.Logger = java.util.logging.Logger.getLogger(TaskRunner::class.java.name)
    private val tasks = java.util.PriorityQueue<Task>(compareBy { it.dueNanos })
    @Synchronized fun schedule(task: Task, delayNanos: Long) {
        task.dueNanos = System.nanoTime() + delayNanos
        tasks.add(task)
        (this as Object).notifyAll()
    }
    /** The next task once it is due (called under the runner's lock); null when none is queued. */
    fun nextTask(): Task? {
        while (true) {
            val wait = (tasks.peek() ?: return null).dueNanos - System.nanoTime()
            if (wait <= 0) return tasks.poll()
            (this as Object).wait(wait / 1_000_000, (wait % 1_000_000).toInt())
        }
    }
    /** A run that asks for another one (delay not -1) is queued again after the delay. */
    fun afterRun(task: Task, delayNanos: Long, completedNormally: Boolean) { if (delayNanos != -1L) schedule(task, delayNanos) }
}

typealias ActionWrapper = CallbackWrapper

/** A tab of the rail selects its content type. */
class iz2(private val onSelect: (Any?) -> Any?, private val tab: ContentType, private val code: Byte) : FlowSource {
    override fun invoke(): Any? { onSelect(tab); return Unit }
}

/** Sets the state to the value passed (query text, selected item or category). */
class StateSetter(private val state: MutableState<Any?>, private val code: Byte) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.value = if (value is FocusState) value.isFocused else value
    }
}

/** Clears the state (closes the detail or sheet that it holds). */
class ClearStateAction(private val state: MutableState<Any?>, private val code: Byte) : FlowSource {
    override fun invoke(): Any? { state.value = null; return Unit }
}

/** Variant 29 clears the selected item; 1 and 15-17 flip a shown flag. */
class StateAction(private val state: MutableState<Any?>, private val code: Byte) : FlowSource {
    override fun invoke(): Any? {
        state.value = if (code.toInt() == 29) null else !(state.value as Boolean)
        return Unit
    }
}

/** A version chosen in the sheet: close the sheet, then open the item. */
class ItemActionHandler(private val onOpen: (Any?, Any?) -> Any?, private val selected: MutableState<Any?>, private val code: Byte) : (Any?, Any?) -> Unit {
    override fun invoke(item: Any?, versions: Any?) {
        selected.value = null
        onOpen(item, versions)
    }
}

/** The progress bar's value. */
class FloatSupplier(private val progress: Float, private val code: Byte) : FlowSource {
    override fun invoke(): Any? = progress
}

/** The label overflowed its line: switch to the short label if there is one. */
class ItemRowCallback(private val fallback: String?, private val labelFits: State<Any?>, private val code: Byte) : (Any?) -> Unit {
    override fun invoke(layout: Any?) {
        if (fallback != null && (layout as? androidx.compose.ui.text.TextLayoutResult)?.hasVisualOverflow == true) (labelFits as MutableState<Any?>).value = false
    }
}

/** Search results shown: all, or only items outside the locked categories while the filter is on. */
class ResultFilter(private val enabled: Boolean, private val locked: MutableState<Any?>, private val code: Byte) : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean = !enabled || (item as SearchItem).categoryId !in (locked.value as Set<*>)
}

// Restart lambdas: run the composable again with the arguments it was called with.
class StreamItemLambda(private val stream: tv.dalritix.app.data.LiveStream, private val channel: Channel, private val actions: ActionSet,
                       private val modifier: androidx.compose.ui.Modifier, private val onClick: FlowSource, private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        CollectionsUtil.LiveStreamRow(stream, channel, actions, modifier, onClick, composer, updateChangedFlags(changed or 1))
}

class VersionPickerLambda(private val title: String, private val items: List<SearchItem>, private val kind: ItemKind, private val selectedId: Long,
                          private val onDismiss: FlowSource, private val onSelect: Callback, private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        CollectionsUtil.VersionPicker(title, items, kind, selectedId, onDismiss, onSelect, composer, updateChangedFlags(changed or 1))
}

class ItemRowLambda(private val label: String, private val modifier: androidx.compose.ui.Modifier?, private val icon: IconImage?, private val fallback: String?,
                    private val onClick: FlowSource, private val changed: Int, private val defaults: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        CollectionsUtil.IconTextButton(label, modifier, icon, fallback, onClick, composer, updateChangedFlags(changed or 1), defaults)
}

class h74(private val text: String, private val onChange: (Any?) -> Any?, private val placeholder: String, private val modifier: androidx.compose.ui.Modifier,
          private val changed: Int, private val code: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        CollectionsUtil.ToggleableText(text, onChange, placeholder, modifier, composer, updateChangedFlags(changed or 1))
}

class SectionHeaderRestart(private val count: Int, private val changed: Int, private val title: String) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = CollectionsUtil.SectionHeader(title, count, composer, updateChangedFlags(changed or 1))
}

// CollectionsUtil's composable singletons (lambdaN1565403548 ...): nothing composes them.
class ContentLambdas(code: Byte)
typealias SlotLambdas = ContentLambdas
typealias ItemLambdas = ContentLambdas
typealias NodeLambdas = ContentLambdas
class StateMarker

/** The selection handle's popup content: the handle graphic, shown while its position is known (not NaN). */
class HandleContent(viewConfig: ViewConfig, touchSize: Long, private val isLeft: Boolean, private val modifier: androidx.compose.ui.Modifier,
                    private val offsetProvider: OffsetProvider) : Content {
    override fun invoke(composer: Composer, changed: Int) =
        CollectionsUtil.HandleGraphic(modifier, { offsetProvider.provide() != 9205357640488583168L }, isLeft, composer, 0)
}

/** MainNavigationBar's rail header: one button running the header action. */
class APIWrapper(private val onClick: FlowSource, code: Byte) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) =
        androidx.compose.material3.IconButtonKt.IconButton(onClick, null, true, null, null, IconContent(AppIcons.search, "Search"), composer, 0, 0)
}

/** MainNavigationBar's rail items: one per tab, a click selects it. */
class UserDataProvider(second: FlowSource, colors: NavItemColors, first: FlowSource, third: FlowSource, selectedIndex: Int,
                       private val onSelect: (Any?) -> Any?) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        for (tab in ContentType.entries) androidx.compose.material3.IconButtonKt.IconButton({ onSelect(tab.ordinal) }, null, true, null, null,
            IconContent(tab.icon, tab.label), composer, 0, 0)
    }
}
