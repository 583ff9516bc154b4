/*
 * Converts SearchNotFound to and from a JSON object with an optional query string and two required
 * SearchItem lists under closest and live_now. The list adapter is resolved once and hands each
 * element to whatever adapter Moshi resolves for SearchItem. fromJson rejects an explicit null for
 * either list and tracks seen keys in a three-bit mask. It falls back to a cached reflective
 * constructor when any key is missing. toJson writes the three keys in a fixed order.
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


public final class SearchNotFoundJsonAdapter extends JsonAdapter<SearchNotFound> {
    public static final int $stable = 8;

    private final JsonReader.Options options;

    private final JsonAdapter<String> nullableStringAdapter;

    /**
     * One adapter serves both closest and live_now. It returns null for a JSON null, and fromJson
     * turns that into an error for these two keys.
     */
    private final JsonAdapter<List<SearchItem>> listOfSearchItemAdapter;

    /**
     * Cached after the first read with a missing key.
     */
    private volatile Constructor<SearchNotFound> constructorRef;

    public SearchNotFoundJsonAdapter(Moshi moshi) {
        moshi.getClass();

        // Positions 0, 1 and 2 feed the switch cases and mask bits 0, 1 and 2.
        this.options = JsonReader.Options.of("query", "closest", "live_now");
        this.nullableStringAdapter =
                moshi.adapter(String.class, Util.NO_ANNOTATIONS, "query");
        this.listOfSearchItemAdapter =
                moshi.adapter(
                        Types.newParameterizedType(List.class, SearchItem.class),
                        Util.NO_ANNOTATIONS,
                        "closest"
                );
    }

    @Override
    public SearchNotFound fromJson(JsonReader reader) throws IOException {
        try {
            reader.getClass();
            reader.beginObject();
            String query = null;
            List<SearchItem> closest = null;
            List<SearchItem> liveNow = null;
            // Each read property clears its bit.
            int maskFound = -1;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // Unrecognised keys and their values are discarded.
                    case -1: {
                        reader.skipName();
                        reader.skipValue();
                        break;
                    }
                    case 0: {
                        query = this.nullableStringAdapter.fromJson(reader);
                        maskFound &= -2;
                        break;
                    }
                    case 1: {
                        // The assignment happens inside the test, so closest already holds the
                        // list when the null check runs. A JSON null aborts the whole read with an
                        // error naming both the property and the JSON key.
                        if ((closest = this.listOfSearchItemAdapter.fromJson(reader)) == null) {
                            throw Util.unexpectedNull("closest", "closest", reader);
                        }
                        maskFound &= -3;
                        break;
                    }
                    case 2: {
                        if ((liveNow = this.listOfSearchItemAdapter.fromJson(reader)) == null) {
                            throw Util.unexpectedNull("liveNow", "live_now", reader);
                        }
                        maskFound &= -5;
                        break;
                    }
                }
            }
            // Worked case: all three keys give -1 & -2 & -3 & -5 = -8. A payload with only query
            // leaves -2, and takes the reflective path with closest and liveNow still null.
            reader.endObject();
            // All properties were read; no defaults needed.
            if (maskFound == -8) {
                // requireNonNull cannot fail here, because a mask of -8 means both list cases ran
                // and passed their null checks.
                return new SearchNotFound(query, Objects.requireNonNull(closest), Objects.requireNonNull(liveNow));
            }
            // Otherwise go through the synthetic constructor that fills in defaults for unset bits.
            Constructor<SearchNotFound> constructor =
                    this.constructorRef;
            // Parameter order mirrors the constructor: three properties, the int mask, then the
            // marker. A mismatch surfaces as NoSuchMethodException, which is rethrown unchanged.
            if (constructor == null) {
                constructor =
                        SearchNotFound.class.getDeclaredConstructor(
                                String.class,
                                List.class,
                                List.class,
                                Integer.TYPE,
                                Util.DEFAULT_CONSTRUCTOR_MARKER
                        );
                this.constructorRef = constructor;
                constructor.getClass();
            }
            // Null lists for missing keys reach the constructor together with the mask bits that
            // flag them.
            Object instance = constructor.newInstance(

                    query,
                    closest,
                    liveNow,
                    maskFound,
                    null
            );
            instance.getClass();
            return (SearchNotFound) instance;
        }
        catch (Throwable t) {
            // Every failure leaves through here unchanged, including the JsonDataException from
            // the null checks.
            throw sneakyThrow(t);
        }
    }

    @Override
    public void toJson(JsonWriter writer, SearchNotFound value) throws IOException {
        writer.getClass();
        // Only the root must be non-null. A null query goes through the String adapter like any
        // other value.
        if (value != null) {
            writer.beginObject();
            writer.name("query");
            this.nullableStringAdapter.toJson(writer, value.getQuery());
            writer.name("closest");
            this.listOfSearchItemAdapter.toJson(writer, value.getClosest());
            writer.name("live_now");
            this.listOfSearchItemAdapter.toJson(writer, value.getLiveNow());
            writer.endObject();
        } else {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    @Override
    public String toString() {
        // Capacity 36 equals the label length.
        return new StringBuilder(36).append("GeneratedJsonAdapter(SearchNotFound)").toString();
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Its RuntimeException return type exists only so callers can write throw. The body never
        // returns.
        throw (T) thrown;
    }
}
