/*
 * Reads and writes VodInfo values as JSON objects with an info key holding a VodInfoDetail and a
 * movie_data key holding a MovieData. Both nested values are parsed by adapters that the supplied
 * Moshi resolves for those classes, and either may be null. fromJson clears a mask bit for each
 * key it sees. When both keys appeared it calls the two-argument constructor; when a key is
 * missing it falls back to a reflectively found, cached constructor that also takes the mask.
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


public final class VodInfoJsonAdapter extends JsonAdapter<VodInfo> {
    public static final int $stable = 8;
    private volatile Constructor<VodInfo> constructorRef;
    private final JsonReader.Options options = JsonReader.Options.of("info", "movie_data");
    private final JsonAdapter<VodInfoDetail> nullableVodInfoDetailAdapter;
    private final JsonAdapter<MovieData> nullableMovieDataAdapter;

    public VodInfoJsonAdapter(Moshi moshi) {
        super();
        Class<VodInfoDetail> detailClass = VodInfoDetail.class;
        Set<Annotation> noAnnotations = Util.NO_ANNOTATIONS;
        // Nested objects are handed to these adapters, and each one consumes the whole info or
        // movie_data value, including any keys inside it.
        nullableVodInfoDetailAdapter = moshi.adapter(detailClass, noAnnotations, "info");
        nullableMovieDataAdapter = moshi.adapter(MovieData.class, noAnnotations, "movieData");
    }

    @Override
    public VodInfo fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();
            VodInfoDetail detail = null;
            MovieData data = null;
            int mask = -1;
            while (reader.hasNext()) {
                int index = reader.selectName(options);
                // Index 0 is info and index 1 is movie_data. An index of -1 means an unknown key,
                // which is skipped by name and then by value below.
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            continue;
                        }
                        data = nullableMovieDataAdapter.fromJson(reader);
                        mask &= ~2;
                        continue;
                    }
                    detail = nullableVodInfoDetailAdapter.fromJson(reader);
                    mask &= ~1;
                    continue;
                }
                reader.skipName();
                reader.skipValue();
            }
            reader.endObject();
            // Clearing bit values 1 and 2 of -1 leaves -4, meaning both keys appeared, even if
            // either held null. Example: an object with only info gives a mask of -2, so the
            // reflective constructor gets data as null with bit value 2 still set.
            if (mask == -4) {
                return new VodInfo(detail, data);
            }
            Constructor<VodInfo> constructorRef = this.constructorRef;
            // The constructor signature is looked up once and kept in the volatile field for later
            // calls.
            if (constructorRef == null) {
                Class<?>[] parameterTypes = {VodInfoDetail.class, MovieData.class, int.class,
                        Util.DEFAULT_CONSTRUCTOR_MARKER};
                constructorRef = VodInfo.class.getDeclaredConstructor(parameterTypes);
                this.constructorRef = constructorRef;
            }
            // The arguments are detail, data, the mask, and null for the marker parameter.
            Object instance = constructorRef.newInstance(detail, data, mask, null);
            return (VodInfo) instance;
        } catch (Throwable thrown) {
            // Reader exceptions from the nested adapters and reflection failures are rethrown
            // unchanged.
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, VodInfo info) throws IOException {
        // Both keys are always written, even with null values; a null VodInfo throws
        // NullPointerException.
        if (info != null) {
            writer.beginObject();
            writer.name("info");
            nullableVodInfoDetailAdapter.toJson(writer, info.getInfo());
            writer.name("movie_data");
            nullableMovieDataAdapter.toJson(writer, info.getMovieData());
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        return new StringBuilder(29).append("GeneratedJsonAdapter(VodInfo)").toString();
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
