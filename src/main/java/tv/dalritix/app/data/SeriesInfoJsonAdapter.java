/*
 * Translates a SeriesInfo to and from a JSON object whose info key holds a nested SeriesInfoDetail
 * and whose episodes key holds a map from strings to lists of Episode. The nested values are read
 * and written by adapters that Moshi supplies for those types, so parsing of the inner structures
 * happens there. A mask records which of the two keys appeared. That mask then decides whether the
 * two-argument constructor is used or a reflectively found constructor that takes the mask. Both
 * properties accept null.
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
import java.util.Map;


public final class SeriesInfoJsonAdapter extends JsonAdapter<SeriesInfo> {

    public static final int $stable = 8;

    private final JsonAdapter<SeriesInfoDetail> nullableSeriesInfoDetailAdapter;
    private final JsonAdapter<Map<String, List<Episode>>> nullableMapOfStringListOfEpisodeAdapter;
    private final JsonReader.Options options;
    private volatile Constructor<SeriesInfo> constructorRef;

    public SeriesInfoJsonAdapter(Moshi moshi) {
        Set<Annotation> emptySet = Util.NO_ANNOTATIONS;
        this.nullableSeriesInfoDetailAdapter = moshi.adapter(SeriesInfoDetail.class, emptySet, "info");
        // The map type is built as Map<String, List<Episode>> so that Moshi returns an adapter for
        // exactly that nested generic type.
        this.nullableMapOfStringListOfEpisodeAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, Types.newParameterizedType(List.class, Episode.class)), emptySet, "episodes");
        // Index 0 is info and index 1 is episodes.
        this.options = JsonReader.Options.of("info", "episodes");
    }

    @Override
    public SeriesInfo fromJson(JsonReader reader) throws IOException {
        try {
            JsonReader jsonReader = reader;

            jsonReader.beginObject();
            Map<String, List<Episode>> episodes = null;
            SeriesInfoDetail info = null;
            // Bit 0 is cleared by info and bit 1 by episodes, so -1 & ~3 = -4 means both keys were
            // read.
            int mask = -1;

            while (true) {
                // Re-taken on every pass and written back in each branch, so the value returned
                // after the loop is the last one read.
                Map<String, List<Episode>> currentEpisodes = episodes;
                if (reader.hasNext()) {
                    switch (reader.selectName(this.options)) {
                        case -1:
                            reader.skipName();
                            // An unknown key is skipped with its value, whether that value is a
                            // scalar or a nested structure.
                            reader.skipValue();
                            episodes = currentEpisodes;
                            break;
                        case 0:
                            // A JSON null for info is accepted and still clears bit 0.
                            info = this.nullableSeriesInfoDetailAdapter.fromJson(reader);
                            mask &= -2;
                            episodes = currentEpisodes;
                            break;
                        case 1:
                            // episodes has no null check, so a JSON null is stored as null and the
                            // key counts as present.
                            currentEpisodes = this.nullableMapOfStringListOfEpisodeAdapter.fromJson(reader);
                            mask &= -3;
                            episodes = currentEpisodes;
                            break;
                        default:
                            episodes = currentEpisodes;
                            break;
                    }
                } else {
                    reader.endObject();
                    // Both keys seen: plain construction, with no reflection.
                    if (mask == -4) {
                        return new SeriesInfo(info, currentEpisodes);
                    }
                    Constructor<SeriesInfo> constructor = this.constructorRef;
                    if (constructor == null) {
                        Class<SeriesInfo> cls = SeriesInfo.class;
                        // Looked up once. The parameters are the two properties, the int mask and
                        // Moshi's marker type.
                        constructor = cls.getDeclaredConstructor(SeriesInfoDetail.class, Map.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                        this.constructorRef = constructor;
                    }
                    // For an object with only info, the mask is -1 & ~1 = -2, leaving bit 1 set
                    // for episodes.
                    SeriesInfo newInstance = constructor.newInstance(info, currentEpisodes, Integer.valueOf(mask), null);
                    return newInstance;
                }
            }
        } catch (Throwable error) {
            // Passes every failure through unchanged, including errors raised while reading the
            // nested values.
            throw rethrow(error);
        }
    }

    @Override
    public void toJson(JsonWriter writer, SeriesInfo seriesInfo) throws IOException {
        SeriesInfo value_ = seriesInfo;
        if (value_ == null) {
            // Null is refused here; use nullSafe() to allow a null value.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }

        writer.beginObject();
        writer.name("info");
        this.nullableSeriesInfoDetailAdapter.toJson(writer, value_.getInfo());
        writer.name("episodes");
        // The whole episode map is written under the single key episodes, through the same adapter
        // that reads it.
        this.nullableMapOfStringListOfEpisodeAdapter.toJson(writer, value_.getEpisodes());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 32 is exactly the length of the appended text: 21 + 10 + 1 characters.
        return new StringBuilder(32).append("GeneratedJsonAdapter(SeriesInfo)").toString();
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
