package tv.dalritix.app.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;

import unnamed.DispatcherSwitcher;
import unnamed.EmptyMap;
import unnamed.JsonReader;
import unnamed.JsonWriter;
import unnamed.MessageFormatter;
import unnamed.MoshiUtil;
import unnamed.NullValues;
import unnamed.Options;

/**
 * Reads and writes SearchSection as a JSON object with "id", "title" and "items". Unknown keys are
 * skipped on read.
 */
public final class SearchSectionJsonAdapter extends JsonAdapter<SearchSection> {

    public static final int $stable = 8;

    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<List<SearchItem>> listOfSearchItemAdapter;
    private final Options options;
    /**
     * Looked up on the first read that lacks a property, then cached. Volatile lets other threads
     * see it; a race only repeats the lookup.
     */
    private volatile Constructor<SearchSection> constructorRef;

    public SearchSectionJsonAdapter(Moshi moshi) {
        EmptyMap emptySet = EmptyMap.INSTANCE;
        this.nullableStringAdapter = moshi.adapter(String.class, emptySet, "id");
        this.listOfSearchItemAdapter = moshi.adapter(DispatcherSwitcher.newParameterizedType(List.class, SearchItem.class), emptySet, "items");
        // Order sets the selectName indices: 0 is "id", 1 is "title", 2 is "items". Reordering
        // breaks the switch and the mask bits.
        this.options = Options.of("id", "title", "items");
    }

    @Override
    public SearchSection fromJson(JsonReader reader) {
        try {
            JsonReader jsonReader = reader;

            jsonReader.beginObject();
            String title = null;
            List<SearchItem> items = null;
            String id = null;
            // All bits start set, and bit i is cleared once property i is read. Example: reading
            // only "items" leaves -5.
            int mask = -1;

            while (true) {
                String currentTitle = title;
                List<SearchItem> currentItems = items;
                if (reader.hasNext()) {
                    switch (reader.selectName(this.options)) {
                        case -1:
                            reader.skipName();
                            reader.skipValue();
                            title = currentTitle;
                            items = currentItems;
                            break;
                        case 0:
                            id = this.nullableStringAdapter.fromJson(reader);
                            // An explicit JSON null still counts as present, so it replaces the
                            // constructor default with null.
                            mask &= -2;
                            title = currentTitle;
                            items = currentItems;
                            break;
                        case 1:
                            currentTitle = this.nullableStringAdapter.fromJson(reader);
                            mask &= -3;
                            title = currentTitle;
                            items = currentItems;
                            break;
                        case 2:
                            currentItems = this.listOfSearchItemAdapter.fromJson(reader);
                            // A JSON null for "items" throws. Leaving the key out keeps bit 2 set,
                            // and the constructor default applies.
                            if (currentItems != null) {
                                mask &= -5;
                                title = currentTitle;
                                items = currentItems;
                                break;
                            } else {
                                throw MoshiUtil.unexpectedNull("items", "items", reader);
                            }
                        default:
                            title = currentTitle;
                            items = currentItems;
                            break;
                    }
                } else {
                    reader.endObject();
                    // -8 means bits 0–2 are clear, so every key was read and items is non-null.
                    if (mask == -8) {
                        return new SearchSection(id, currentTitle, Objects.requireNonNull(items));
                    }
                    Constructor<SearchSection> constructor = this.constructorRef;
                    if (constructor == null) {
                        constructor = SearchSection.class.getDeclaredConstructor(String.class, String.class, List.class, Integer.TYPE, MoshiUtil.DEFAULT_CONSTRUCTOR_MARKER);
                        this.constructorRef = constructor;
                    }
                    // Bits still set tell the defaulting constructor which parameters take
                    // defaults. The trailing null fills the marker parameter.
                    SearchSection newInstance = constructor.newInstance(id, currentTitle, currentItems, Integer.valueOf(mask), null);
                    return newInstance;
                }
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    @Override
    public void toJson(JsonWriter writer, SearchSection searchSection) {
        SearchSection value_ = searchSection;

        if (value_ == null) {
            NullValues.reportNull("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }

        writer.beginObject();
        writer.name("id");
        this.nullableStringAdapter.toJson(writer, value_.getId());
        writer.name("title");
        this.nullableStringAdapter.toJson(writer, value_.getTitle());
        writer.name("items");
        this.listOfSearchItemAdapter.toJson(writer, value_.getItems());
        writer.endObject();
    }

    @Override
    public String toString() {
        return MessageFormatter.build(35, "GeneratedJsonAdapter(SearchSection)");
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
