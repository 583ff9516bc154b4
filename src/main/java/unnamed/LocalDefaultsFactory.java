/*
 * Supplies a default value chosen by one kind byte. Each call to getContent switches on kind and
 * then builds a fresh object, returns a shared instance, returns null, or throws when a required
 * owner is absent. Kinds 24 and 25 size their lists from sorted entry collections, and kind 24
 * nests another instance of this factory, with kind 17, inside each element. Any kind outside 0 to
 * 28 yields null.
 */
package unnamed;

import android.graphics.PathMeasure;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import tv.dalritix.app.data.SeriesItem;

public final class LocalDefaultsFactory implements TrackAction {
    /**
     * Fixed at construction, so every call on one instance takes the same branch of getContent.
     */
    public final byte kind;

    public LocalDefaultsFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object getContent() {
        byte kind = this.kind;
        int i = 0;
        ArrayList list = null;
        switch (kind) {
            case 0:
                return new DpValue(48.0F);
            case 1:
                return new IntOption(3);
            case 2:
                return new DecoderFactory(0, 0);
            case 3:
                return StyleDefault.INSTANCE;
            case 4:
                return ShapeDefault.INSTANCE;
            case 5:
                // Kinds 5 and 8 have no usable default, so asking for them fails with an
                // IllegalStateException that names the missing local.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 6:
                return null;
            case 7:
                {
                    // Reading the field makes sure its holder is initialized first.
                    Palette palette = PaletteHolder.PALETTE;
                    return ColorTokens.DEFAULT_COLOR;
                }
            case 8:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 9:
                return MediaItemDeserializer.INSTANCE;
            case 10:
                // Kinds 10 and 11 create a new state object on every call rather than sharing one.
                return StateFactory.stateOf(null);
            case 11:
                return StateFactory.stateOf("");
            case 12:
                {
                    float size = CompactMetrics.SIZE;
                    return CompactDefault.INSTANCE;
                }
            case 13:
                {
                    float size = RegularMetrics.SIZE;
                    return RegularDefault.INSTANCE;
                }
            case 14:
                {
                    // Kind 14 hands back a scope that has already been passed to ScopeUtils.cancel
                    // before the caller receives it.
                    TaskScope scope = ScopeUtils.createScope(EmptyContext.INSTANCE);
                    ScopeUtils.cancel(scope, null);
                    return scope;
                }
            case 15:
                return EmptyHandler.INSTANCE;
            case 16:
                return NoOpHandler.INSTANCE;
            case 17:
                {
                    IOProcessor processor = new IOProcessor();
                    return new ScalerHolder(processor);
                }
            case 18:
                return new InputState();
            case 19:
                return UnitValue.INSTANCE;
            case 20:
                return new PathMeasureWrapper(new PathMeasure());
            case 21:
                return null;
            case 22:
                {
                    WorkDispatcher dispatcher = WorkDispatchers.DEFAULT;
                    return ResourceDefaults.DEFAULT;
                }
            case 23:
                // Kind 23 leaves list at null and reaches the final return, so it yields null.
                break;
            case 24:
                {
                    // Only the count of sorted primary entries matters, since the entries
                    // themselves are never read; with three entries the list holds three Bindings,
                    // each pairing a lazy provider with the SeriesItem class reference. An empty
                    // source gives an empty list.
                    List sorted = CollectionChunker.sortedWith((List) EntryLists.primaryEntries.getValue(), new StreamFunction((byte) 15));
                    list = new ArrayList<>();
                    int size = sorted.size();
                    for (; i < size; i++) {
                        // Each provider wraps a kind-17 factory, whose getContent builds a
                        // ScalerHolder around a new IOProcessor.
                        LazyProvider provider = new LazyProvider(new LocalDefaultsFactory((byte) 17));
                        ClassRef type = ClassRefs.of(SeriesItem.class);
                        list.add(new Binding(provider, type));
                    }
                    break;
                }
            case 25:
                {
                    // Works like kind 24 but adds a fresh PolyUVDeserializer for each secondary
                    // entry; an empty entry list gives an empty ArrayList, not null.
                    List sorted = CollectionChunker.sortedWith((List) EntryLists.secondaryEntries.getValue(), new StreamFunction((byte) 16));
                    ArrayList result = new ArrayList<>();
                    int size = sorted.size();
                    for (; i < size; i++) {
                        result.add(new PolyUVDeserializer());
                    }
                    return result;
                }
            case 26:
                return new CompositeStringParser();
            case 27:
                return new Snapshot(new LinkedHashMap<>());
            case 28:
                return new UiNode("Layout");
            default:
                return null;
        }
        // Only kinds 23 and 24 reach this line, giving null and the filled list respectively.
        return list;
    }
}
