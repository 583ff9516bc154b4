/*
 * Reads and writes a SearchSection as a JSON object with the keys id, title and items, passing
 * each value to a Moshi adapter obtained once in the constructor. fromJson walks the object key by
 * key and records in a bit mask which keys appeared. It then builds the result either with the
 * plain three-argument constructor, when all three keys were seen, or with a constructor found by
 * reflection that also takes the mask. toJson writes all three keys in a fixed order. The cached
 * constructor is the only field that changes after construction.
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


public final class SearchSectionJsonAdapter extends JsonAdapter<SearchSection> {

    public static final int $stable = 8;

    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<List<SearchItem>> listOfSearchItemAdapter;
    private final JsonReader.Options options;
    private volatile Constructor<SearchSection> constructorRef;

    public SearchSectionJsonAdapter(Moshi moshi) {
        Set<Annotation> emptySet = Util.NO_ANNOTATIONS;
        // One nullable String adapter serves both id and title, so either key may carry a JSON
        // null.
        this.nullableStringAdapter = moshi.adapter(String.class, emptySet, "id");
        this.listOfSearchItemAdapter = moshi.adapter(Types.newParameterizedType(List.class, SearchItem.class), emptySet, "items");
        // selectName returns the index of the matched key in this list, so 0 is id, 1 is title and
        // 2 is items; the case labels in fromJson depend on this order.
        this.options = JsonReader.Options.of("id", "title", "items");
    }

    @Override
    public SearchSection fromJson(JsonReader reader) throws IOException {
        try {
            JsonReader jsonReader = reader;

            jsonReader.beginObject();
            String title = null;
            List<SearchItem> items = null;
            String id = null;
            // Starts with every bit set. Bits 0, 1 and 2 are cleared when id, title and items are
            // read, so -1 & ~7 = -8 means all three keys were present.
            int mask = -1;

            while (true) {
                // Snapshots of title and items are taken on each pass and written back by every
                // branch, so when the loop ends they hold the last values read.
                String currentTitle = title;
                List<SearchItem> currentItems = items;
                if (reader.hasNext()) {
                    switch (reader.selectName(this.options)) {
                        case -1:
                            // A key not listed in options is skipped together with its value, so
                            // extra fields in the input are tolerated.
                            reader.skipName();
                            reader.skipValue();
                            title = currentTitle;
                            items = currentItems;
                            break;
                        case 0:
                            id = this.nullableStringAdapter.fromJson(reader);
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
                            // items is not nullable: a JSON null fails at once through
                            // unexpectedNull naming the key, and only a non-null list clears bit
                            // 2.
                            if (currentItems != null) {
                                mask &= -5;
                                title = currentTitle;
                                items = currentItems;
                                break;
                            } else {
                                throw Util.unexpectedNull("items", "items", reader);
                            }
                        default:
                            title = currentTitle;
                            items = currentItems;
                            break;
                    }
                } else {
                    reader.endObject();
                    if (mask == -8) {
                        // items cannot be null here, because bit 2 is cleared only after the null
                        // check.
                        return new SearchSection(id, currentTitle, Objects.requireNonNull(items));
                    }
                    Constructor<SearchSection> constructor = this.constructorRef;
                    if (constructor == null) {
                        // Takes the three properties plus the int mask and Moshi's marker type. A
                        // set bit marks a property that was absent; for example, input with only
                        // id and title gives -1 & ~1 & ~2 = -4, leaving bit 2 set for items.
                        constructor = SearchSection.class.getDeclaredConstructor(String.class, String.class, List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                        this.constructorRef = constructor;
                    }
                    SearchSection newInstance = constructor.newInstance(id, currentTitle, currentItems, Integer.valueOf(mask), null);
                    return newInstance;
                }
            }
        } catch (Throwable error) {
            // Catches everything, including an IOException from the reader and the checked
            // reflection exceptions, and rethrows it unchanged; a failure inside the reflected
            // constructor arrives wrapped in InvocationTargetException.
            throw rethrow(error);
        }
    }

    @Override
    public void toJson(JsonWriter writer, SearchSection searchSection) throws IOException {
        SearchSection value_ = searchSection;

        // A null value is refused here; a caller that must write null has to wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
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
        // The capacity 35 is exactly the length of the text appended: 21 characters of prefix, 13
        // of type name and one closing parenthesis.
        return new StringBuilder(35).append("GeneratedJsonAdapter(SearchSection)").toString();
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
