/*
 * Converts a SearchVersions to and from a JSON object with a nullable group string and a required
 * items list. While reading, each recognised key clears one bit of a mask that starts at -1. Once
 * the object closes, the mask decides between the two-argument constructor and a reflectively
 * found constructor that takes the mask. Writing emits group and then items. The constructor found
 * by reflection is cached in a volatile field and shared by later reads.
 */
package tv.dalritix.app.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import java.io.IOException;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;
import java.util.Set;
import java.lang.annotation.Annotation;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;


public final class SearchVersionsJsonAdapter extends JsonAdapter<SearchVersions> {

    public static final int $stable = 8;

    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<List<SearchItem>> listOfSearchItemAdapter;
    private final JsonReader.Options options;
    private volatile Constructor<SearchVersions> constructorRef;

    public SearchVersionsJsonAdapter(Moshi moshi) {
        Set<Annotation> emptySet = Util.NO_ANNOTATIONS;
        this.nullableStringAdapter = moshi.adapter(String.class, emptySet, "group");
        this.listOfSearchItemAdapter = moshi.adapter(Types.newParameterizedType(List.class, SearchItem.class), emptySet, "items");
        // Index 0 is group and index 1 is items; the switch in fromJson relies on this order.
        this.options = JsonReader.Options.of("group", "items");
    }

    @Override
    public SearchVersions fromJson(JsonReader reader) throws IOException {
        try {
            JsonReader jsonReader = reader;

            jsonReader.beginObject();
            String group = null;
            List<SearchItem> items = null;
            // Bit 0 stands for group and bit 1 for items. When both are read, the value becomes -1
            // & ~3 = -4.
            int mask = -1;

            while (true) {
                // These snapshots are copied back in every branch, so after the loop currentGroup
                // and currentItems equal the latest values read.
                String currentGroup = group;
                List<SearchItem> currentItems = items;
                if (reader.hasNext()) {
                    switch (reader.selectName(this.options)) {
                        case -1:
                            reader.skipName();
                            // An unknown key and its whole value, however deeply nested, are
                            // consumed so that reading stays aligned on the next key.
                            reader.skipValue();
                            group = currentGroup;
                            items = currentItems;
                            break;
                        case 0:
                            // group may be a JSON null; the key still counts as present and clears
                            // bit 0.
                            currentGroup = this.nullableStringAdapter.fromJson(reader);
                            mask &= -2;
                            group = currentGroup;
                            items = currentItems;
                            break;
                        case 1:
                            currentItems = this.listOfSearchItemAdapter.fromJson(reader);
                            // A null items value throws unexpectedNull rather than falling back to
                            // a default; bit 1 is cleared only for a real list.
                            if (currentItems != null) {
                                mask &= -3;
                                group = currentGroup;
                                items = currentItems;
                                break;
                            } else {
                                throw Util.unexpectedNull("items", "items", reader);
                            }
                        default:
                            group = currentGroup;
                            items = currentItems;
                            break;
                    }
                } else {
                    reader.endObject();
                    // All keys present: no default is needed, so no reflection is used.
                    if (mask == -4) {
                        return new SearchVersions(currentGroup, Objects.requireNonNull(items));
                    }
                    Constructor<SearchVersions> constructor = this.constructorRef;
                    // The lookup happens on the first read that lacks a key; a race between
                    // threads at most repeats the lookup.
                    if (constructor == null) {
                        constructor = SearchVersions.class.getDeclaredConstructor(String.class, List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                        this.constructorRef = constructor;
                    }
                    // For input holding only items, the mask is -1 & ~2 = -3; bit 0 remains set to
                    // mark group as absent.
                    SearchVersions newInstance = constructor.newInstance(currentGroup, currentItems, Integer.valueOf(mask), null);
                    return newInstance;
                }
            }
        } catch (Throwable error) {
            // Rethrown as is, so callers see the reader's IOException, a reflection failure or an
            // unexpectedNull error in its original type.
            throw rethrow(error);
        }
    }

    @Override
    public void toJson(JsonWriter writer, SearchVersions searchVersions) throws IOException {
        SearchVersions value_ = searchVersions;

        if (value_ == null) {
            // Refuses null; wrap the adapter in nullSafe() to write a JSON null instead.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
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
        // 36 is the exact length of the appended text, 22 characters plus the 14-character type
        // name.
        return new StringBuilder(36).append("GeneratedJsonAdapter(SearchVersions)").toString();
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
