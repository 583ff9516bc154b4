/*
 * Packs three unrelated one-argument callbacks into a single Function1. The constructor stores six
 * captured values and a kind byte, and invoke casts those values to the types its chosen branch
 * needs, then uses the call argument as the target. Kind 0 passes each measured item, with the row
 * item at the same position, to RowLayoutHelper.placeItem. Kind 1 adds live, movie and series
 * sections to a lazy list. Any other kind adds a keyed item list. Every branch returns Unit.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;

import java.util.List;
import java.util.Set;

/**
 * Holds the captured values of several small callbacks; {@link #kind} selects which one runs.
 */
public final class DispatchFunction implements Function1 {
    /**
     * Selects the branch of invoke: 0, 1, or any other value for the default branch. The value
     * fields carry no fixed meaning on their own. Each branch casts them to its own types, so a
     * kind paired with values built for another branch fails with ClassCastException.
     */
    public final byte kind;
    public final Object value1;
    public final Object value2;
    public final Object value3;
    public final Object value4;
    public final Object value5;
    public final Object value6;

    public DispatchFunction(Object value1, Object value2, Object value3, Object value4, Object value5, Object value6, byte kind) {
        this.kind = kind;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
        this.value6 = value6;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object value6 = this.value6;
        Object value5 = this.value5;
        Object value4 = this.value4;
        Object value3 = this.value3;
        Object value2 = this.value2;
        Object value1 = this.value1;
        switch (kind) {
            case 0: {
                MeasurableItem[] measurableItems = (MeasurableItem[]) value1;
                List rowItems = (List) value2;
                DirectionalScope scope = (MeasuringScope) value3;
                ValueRef firstMetric = (ValueRef) value4;
                ValueRef secondMetric = (ValueRef) value5;
                StyleConfig2 hpRowContentPadding = (StyleConfig2) value6;
                CanvasTarget canvas = (CanvasTarget) obj;
                // Walks measurableItems and rowItems in step, with index and itemIndex both
                // starting at 0 and rising together. rowItems therefore needs at least as many
                // entries as the array, or get throws IndexOutOfBoundsException.
                int length = measurableItems.length;
                int index = 0;
                int itemIndex = 0;
                while (index < length) {
                    MeasurableItem measurableItem = measurableItems[index];
                    // getClass is called only so that a null array element throws
                    // NullPointerException before placement. The same pattern on listScope and
                    // rowScope below null-checks the call argument.
                    measurableItem.getClass();
                    RowLayoutHelper.placeItem(canvas, measurableItem, (RowItem) rowItems.get(itemIndex), scope.getLayoutDirection(), firstMetric.value, secondMetric.value, hpRowContentPadding.value);
                    index++;
                    itemIndex++;
                }
                return unit;
            }
            case 1: {
                State liveChannels = (MutableState) value1;
                State markedIds = (State) value2;
                CoroutineScope taskScope = (CoroutineScope) value3;
                AppStateRepository appConfig = (AppStateRepository) value4;
                State movies = (MutableState) value5;
                State series = (MutableState) value6;
                LazyListScope listScope = (LazyListScope) obj;
                listScope.getClass();
                // All three sections read the same marked-id set. Each section gets its own
                // SectionClickListener, with kind bytes 0, 1 and 2, sharing taskScope and
                // appConfig.
                SectionListBuilder.addSection(listScope, "LIVE TV", "live", (List) liveChannels.getValue(), (Set) markedIds.getValue(), new SectionClickListener(taskScope, appConfig, (byte) 0));
                SectionListBuilder.addSection(listScope, "MOVIES", "vod", (List) movies.getValue(), (Set) markedIds.getValue(), new SectionClickListener(taskScope, appConfig, (byte) 1));
                SectionListBuilder.addSection(listScope, "SERIES", "series", (List) series.getValue(), (Set) markedIds.getValue(), new SectionClickListener(taskScope, appConfig, (byte) 2));
                return unit;
            }
            default: {
                MutableState itemsState = (MutableState) value1;
                SelectionState selectionState = (SelectionState) value2;
                NavigationController navigationController = (NavigationController) value3;
                CoroutineScope taskScope = (CoroutineScope) value4;
                Context context = (Context) value5;
                ItemAction itemAction = (ItemAction) value6;
                LazyListScope rowScope = (LazyListScope) obj;
                rowScope.getClass();
                // The list is read once here, and the size, key function, type function and
                // content all use that snapshot. itemsState itself is also handed to the content.
                List items = (List) itemsState.getValue();
                ItemKeyFactory keyFactory = new ItemKeyFactory((byte) 0);
                int size = items.size();
                KeyedItemFunction keyFunction = new KeyedItemFunction(keyFactory, items, (byte) 24);
                ItemTypeFunction typeFunction = new ItemTypeFunction(items, (byte) 17);
                ContentExternal content = new ContentExternal(items, itemsState, selectionState, navigationController, taskScope, context, itemAction);
                // Registers size entries in the lazy list, each keyed and typed by the functions
                // built above and rendered through the content wrapped in a ComposableLambda.
                rowScope.items(size, keyFunction, typeFunction, new ComposableLambda(-1117249557, true, content));
                return unit;
            }
        }
    }
}
