/*
 * Reads and writes a SeriesItem. series_id and name are required, and cover, plot and category_id
 * are optional nullable strings. JSON keys are snake_case and are listed in options; the adapters
 * carry the property names used in error messages. Only the three optional keys clear bits in the
 * mask, while the two required keys are checked for presence after the object closes. The required
 * values are checked for presence on both the direct and the reflective construction paths.
 */
package tv.dalritix.app.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import java.io.IOException;
import com.squareup.moshi.internal.Util;
import java.util.Set;
import java.lang.annotation.Annotation;

import java.lang.reflect.Constructor;


public final class SeriesItemJsonAdapter extends JsonAdapter<SeriesItem> {

    public static final int $stable = 8;

    private final JsonAdapter<Long> longAdapter;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonReader.Options options;
    private volatile Constructor<SeriesItem> constructorRef;

    public SeriesItemJsonAdapter(Moshi moshi) {
        Set<Annotation> emptySet = Util.NO_ANNOTATIONS;
        // Long.TYPE gives an adapter for the primitive long, which does not accept a JSON null.
        this.longAdapter = moshi.adapter(Long.TYPE, emptySet, "seriesId");
        this.stringAdapter = moshi.adapter(String.class, emptySet, "name");
        this.nullableStringAdapter = moshi.adapter(String.class, emptySet, "cover");
        // Indices 0 to 4 follow this order: series_id, name, cover, plot and category_id.
        this.options = JsonReader.Options.of("series_id", "name", "cover", "plot", "category_id");
    }

    @Override
    public SeriesItem fromJson(JsonReader reader) throws IOException {
        try {
            JsonReader jsonReader = reader;
            jsonReader.beginObject();
            Long seriesId = null;
            String name = null;
            String cover = null;
            String plot = null;
            String categoryId = null;
            // Only bits 2, 3 and 4 are ever cleared, for cover, plot and category_id; bits 0 and 1
            // stay set on every read.
            int mask = -1;

            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        seriesId = this.longAdapter.fromJson(reader);
                        // A null series_id fails here with unexpectedNull naming both the property
                        // and the JSON key; a missing key is caught later by missingProperty.
                        if (seriesId == null) {
                            throw Util.unexpectedNull("seriesId", "series_id", reader);
                        }
                        break;
                    case 1:
                        name = this.stringAdapter.fromJson(reader);
                        // name is non-nullable: a JSON null stops the read here, just as a null
                        // series_id does.
                        if (name == null) {
                            throw Util.unexpectedNull("name", "name", reader);
                        }
                        break;
                    case 2:
                        cover = this.nullableStringAdapter.fromJson(reader);
                        // A null value still clears the bit, so an explicit null overrides any
                        // default for cover; plot and category_id behave the same way.
                        mask &= -5;
                        break;
                    case 3:
                        plot = this.nullableStringAdapter.fromJson(reader);
                        mask &= -9;
                        break;
                    case 4:
                        categoryId = this.nullableStringAdapter.fromJson(reader);
                        mask &= -17;
                        break;
                }
            }
            reader.endObject();

            // -1 & ~4 & ~8 & ~16 = -29 means all three optional keys were present, so no defaults
            // apply.
            if (mask == -29) {
                Long boxedSeriesId = seriesId;
                if (boxedSeriesId == null) {
                    // The object closed without series_id; missingProperty reports the property
                    // and key names.
                    throw Util.missingProperty("seriesId", "series_id", reader);
                }
                long seriesIdValue = boxedSeriesId.longValue();
                if (name != null) {
                    // Both required values are present, so the five-argument constructor is called
                    // directly.
                    return new SeriesItem(seriesIdValue, name, cover, plot, categoryId);
                }
                throw Util.missingProperty("name", "name", reader);
            }

            Constructor<SeriesItem> constructor = this.constructorRef;
            if (constructor == null) {
                Class<SeriesItem> cls = SeriesItem.class;
                // Resolved and cached before the required checks below, so even a read that then
                // fails on a missing key leaves the constructor cached.
                constructor = cls.getDeclaredConstructor(Long.TYPE, String.class, String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
            }
            Long boxedSeriesId = seriesId;
            // The same required checks repeat on this path, so the reflective path never receives
            // a missing series_id or name.
            if (boxedSeriesId == null) {
                throw Util.missingProperty("seriesId", "series_id", reader);
            }
            long seriesIdValue = boxedSeriesId.longValue();
            if (name == null) {
                throw Util.missingProperty("name", "name", reader);
            }
            // The long is boxed again for newInstance. For input holding only series_id and name,
            // the mask stays -1.
            SeriesItem newInstance = constructor.newInstance(Long.valueOf(seriesIdValue), name, cover, plot, categoryId, Integer.valueOf(mask), null);
            return newInstance;
        } catch (Throwable error) {
            // Reflection and reader failures are passed on without wrapping.
            throw rethrow(error);
        }
    }

    @Override
    public void toJson(JsonWriter writer, SeriesItem seriesItem) throws IOException {
        SeriesItem value_ = seriesItem;
        if (value_ == null) {
            // Null is not written; callers wrap with nullSafe() for that.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }

        writer.beginObject();
        writer.name("series_id");
        // seriesId is boxed because the long adapter works on Long values.
        this.longAdapter.toJson(writer, Long.valueOf(value_.getSeriesId()));
        writer.name("name");
        this.stringAdapter.toJson(writer, value_.getName());
        writer.name("cover");
        this.nullableStringAdapter.toJson(writer, value_.getCover());
        writer.name("plot");
        this.nullableStringAdapter.toJson(writer, value_.getPlot());
        writer.name("category_id");
        this.nullableStringAdapter.toJson(writer, value_.getCategoryId());
        writer.endObject();
    }

    @Override
    public String toString() {
        // The capacity 32 equals the length of the appended text: 21 + 10 + 1 characters.
        return new StringBuilder(32).append("GeneratedJsonAdapter(SeriesItem)").toString();
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
