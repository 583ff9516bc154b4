/*
 * Reads and writes TmdbSearch values as JSON objects whose one known key, results, holds a list of
 * TmdbResult. The list adapter comes from the supplied Moshi for the parameterized type, so each
 * element goes through whatever adapter Moshi holds for TmdbResult. fromJson rejects a null
 * results value. It uses a one-bit mask to choose between the direct constructor and a
 * reflectively found constructor that receives the mask.
 */
package tv.dalritix.app.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import java.io.IOException;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;


public final class TmdbSearchJsonAdapter extends JsonAdapter<TmdbSearch> {
    public static final int $stable = 8;
    private volatile Constructor<TmdbSearch> constructorRef;
    private final JsonReader.Options options = JsonReader.Options.of("results");
    private final JsonAdapter<List<TmdbResult>> listOfTmdbResultAdapter;

    public TmdbSearchJsonAdapter(Moshi moshi) {
        super();
        // Types.newParameterizedType keeps the element type, so Moshi resolves an adapter for
        // List<TmdbResult> rather than for a raw List.
        listOfTmdbResultAdapter = moshi.adapter(Types.newParameterizedType(List.class, TmdbResult.class),
                Util.NO_ANNOTATIONS, "results");
    }

    @Override
    public TmdbSearch fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();
            List<TmdbResult> list = null;
            int mask = -1;
            while (reader.hasNext()) {
                int index = reader.selectName(options);
                if (index != -1) {
                    if (index != 0) {
                        continue;
                    }
                    list = listOfTmdbResultAdapter.fromJson(reader);
                    // An explicit null for results fails at once with a JsonDataException naming
                    // the key. An absent key only leaves the mask at -1.
                    if (list == null) {
                        throw Util.unexpectedNull("results", "results", reader);
                    }
                    // Clearing bit 0 of -1 gives -2, which marks results as read.
                    mask = -2;
                    continue;
                }
                reader.skipName();
                reader.skipValue();
            }
            reader.endObject();
            // When results was read, list is non-null here because a null value would already have
            // thrown. Otherwise the mask stays -1, and the reflective constructor receives list as
            // null with bit 0 set to mark it absent.
            if (mask == -2) {
                return new TmdbSearch(Objects.requireNonNull(list));
            }
            Constructor<TmdbSearch> constructorRef = this.constructorRef;
            // Lookup happens at most once per call and is cached in the volatile field for later
            // calls.
            if (constructorRef == null) {
                Class<?>[] parameterTypes = {List.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER};
                constructorRef = TmdbSearch.class.getDeclaredConstructor(parameterTypes);
                this.constructorRef = constructorRef;
            }
            Object instance = constructorRef.newInstance(list, mask, null);
            return (TmdbSearch) instance;
        } catch (Throwable thrown) {
            // Reader exceptions and reflection failures reach the caller unchanged.
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, TmdbSearch search) throws IOException {
        if (search != null) {
            writer.beginObject();
            writer.name("results");
            listOfTmdbResultAdapter.toJson(writer, search.getResults());
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        return new StringBuilder(32).append("GeneratedJsonAdapter(TmdbSearch)").toString();
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
