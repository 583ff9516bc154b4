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
 * Maps SearchVersions to a JSON object with "group" and "items". Other keys are read past and
 * dropped.
 */
public final class SearchVersionsJsonAdapter extends JsonAdapter<SearchVersions> {

    public static final int $stable = 8;

    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<List<SearchItem>> listOfSearchItemAdapter;
    private final Options options;
    private volatile Constructor<SearchVersions> constructorRef;

    public SearchVersionsJsonAdapter(Moshi moshi) {
        EmptyMap emptySet = EmptyMap.INSTANCE;
        this.nullableStringAdapter = moshi.adapter(String.class, emptySet, "group");
        this.listOfSearchItemAdapter = moshi.adapter(DispatcherSwitcher.newParameterizedType(List.class, SearchItem.class), emptySet, "items");
        // Index order drives the switch cases and mask bits: 0 is "group", 1 is "items".
        this.options = Options.of("group", "items");
    }

    @Override
    public SearchVersions fromJson(JsonReader reader) {
        try {
            JsonReader jsonReader = reader;

            jsonReader.beginObject();
            String group = null;
            List<SearchItem> items = null;
            // Starts with every bit set, and clearing bit i records that property i appeared.
            // Example: reading only "group" leaves -2.
            int mask = -1;

            while (true) {
                String currentGroup = group;
                List<SearchItem> currentItems = items;
                if (reader.hasNext()) {
                    switch (reader.selectName(this.options)) {
                        case -1:
                            reader.skipName();
                            reader.skipValue();
                            group = currentGroup;
                            items = currentItems;
                            break;
                        case 0:
                            currentGroup = this.nullableStringAdapter.fromJson(reader);
                            // Even an explicit null clears the bit, so it overrides any
                            // constructor default for group.
                            mask &= -2;
                            group = currentGroup;
                            items = currentItems;
                            break;
                        case 1:
                            currentItems = this.listOfSearchItemAdapter.fromJson(reader);
                            // A null "items" in the JSON is rejected. An absent key leaves bit 1
                            // set and falls back to the default.
                            if (currentItems != null) {
                                mask &= -3;
                                group = currentGroup;
                                items = currentItems;
                                break;
                            } else {
                                throw MoshiUtil.unexpectedNull("items", "items", reader);
                            }
                        default:
                            group = currentGroup;
                            items = currentItems;
                            break;
                    }
                } else {
                    reader.endObject();
                    // -4 means bits 0 and 1 are clear: both keys were present and items is
                    // non-null.
                    if (mask == -4) {
                        return new SearchVersions(currentGroup, Objects.requireNonNull(items));
                    }
                    // Cached after the first partial read. Volatile publishes it to other threads,
                    // and a concurrent first read just repeats the lookup.
                    Constructor<SearchVersions> constructor = this.constructorRef;
                    if (constructor == null) {
                        constructor = SearchVersions.class.getDeclaredConstructor(String.class, List.class, Integer.TYPE, MoshiUtil.DEFAULT_CONSTRUCTOR_MARKER);
                        this.constructorRef = constructor;
                    }
                    // Mask bits still set select defaults for the matching parameters. The
                    // trailing null fills the marker parameter.
                    SearchVersions newInstance = constructor.newInstance(currentGroup, currentItems, Integer.valueOf(mask), null);
                    return newInstance;
                }
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    @Override
    public void toJson(JsonWriter writer, SearchVersions searchVersions) {
        SearchVersions value_ = searchVersions;

        if (value_ == null) {
            NullValues.reportNull("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }

        writer.beginObject();
        writer.name("group");
        this.nullableStringAdapter.toJson(writer, value_.getGroup());
        writer.name("items");
        this.listOfSearchItemAdapter.toJson(writer, value_.getItems());
        writer.endObject();
    }

    @Override
    public String toString() {
        return MessageFormatter.build(36, "GeneratedJsonAdapter(SearchVersions)");
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
