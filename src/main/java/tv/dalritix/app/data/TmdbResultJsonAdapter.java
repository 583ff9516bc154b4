/*
 * Reads and writes TmdbResult values as JSON objects with eight optional keys. Seven of the keys
 * hold strings and vote_average holds a number. The constructor gets one string adapter and one
 * double adapter from the supplied Moshi and reuses them for every field. fromJson records which
 * keys it saw in an int bit mask, then calls the eight-argument constructor directly when all
 * eight appeared. Otherwise it calls a constructor that also takes the mask, which it looks up by
 * reflection once and caches in constructorRef. toJson writes all eight keys in a fixed order.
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


public final class TmdbResultJsonAdapter extends JsonAdapter<TmdbResult> {
    public static final int $stable = 8;
    /**
     * Volatile so a constructor found by one thread is seen by others. Concurrent first calls may
     * each look it up, and whichever result they store is used.
     */
    private volatile Constructor<TmdbResult> constructorRef;
    /**
     * The key order sets the index selectName returns, and the switch cases and mask bits in
     * fromJson follow it: overview is index 0 and bit 1, and name is index 7 and bit 0x80.
     */
    private final JsonReader.Options options = JsonReader.Options.of("overview", "backdrop_path", "poster_path", "vote_average",
            "release_date", "first_air_date", "title", "name");
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<Double> nullableDoubleAdapter;

    public TmdbResultJsonAdapter(Moshi moshi) {
        super();
        Class<String> stringClass = String.class;
        Set<Annotation> noAnnotations = Util.NO_ANNOTATIONS;
        // This one string adapter serves all seven string fields, so a change to string handling
        // affects every one of them.
        nullableStringAdapter = moshi.adapter(stringClass, noAnnotations, "overview");
        nullableDoubleAdapter = moshi.adapter(Double.class, noAnnotations, "voteAverage");
    }

    @Override
    public TmdbResult fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();
            // Each cleared bit marks a property that was present in the JSON.
            int mask = -1;
            String overview = null;
            String backdropPath = null;
            String posterPath = null;
            Double voteAverage = null;
            String releaseDate = null;
            String firstAirDate = null;
            String title = null;
            String name = null;
            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    case -1:
                        // selectName returns -1 for an unknown key without consuming it, so the
                        // name has to be skipped before its value.
                        reader.skipName();
                        reader.skipValue();
                        continue;
                    case 0:
                        // An explicit JSON null is stored as null but still clears the bit, so it
                        // counts as present. If a key is repeated, the last value wins.
                        overview = nullableStringAdapter.fromJson(reader);
                        mask &= ~1;
                        continue;
                    case 1:
                        backdropPath = nullableStringAdapter.fromJson(reader);
                        mask &= ~2;
                        continue;
                    case 2:
                        posterPath = nullableStringAdapter.fromJson(reader);
                        mask &= ~4;
                        continue;
                    case 3:
                        voteAverage = nullableDoubleAdapter.fromJson(reader);
                        mask &= ~8;
                        continue;
                    case 4:
                        releaseDate = nullableStringAdapter.fromJson(reader);
                        mask &= ~0x10;
                        continue;
                    case 5:
                        firstAirDate = nullableStringAdapter.fromJson(reader);
                        mask &= ~0x20;
                        continue;
                    case 6:
                        title = nullableStringAdapter.fromJson(reader);
                        mask &= ~0x40;
                        continue;
                    case 7:
                        name = nullableStringAdapter.fromJson(reader);
                        mask &= ~0x80;
                        continue;
                    default:
                        continue;
                }
            }
            reader.endObject();
            // Clearing all eight low bits of -1 leaves -1 & ~0xFF = -256, so only an object with
            // every key takes this direct call. Example: with only title and name, the mask is -1
            // & ~0x40 & ~0x80 = -193, and parsing falls through to the reflective path.
            if (mask == -256) {
                return new TmdbResult(overview, backdropPath, posterPath, voteAverage, releaseDate, firstAirDate,
                        title, name);
            }
            // Copying the volatile field into a local reads it once per call.
            Constructor<TmdbResult> constructorRef = this.constructorRef;
            if (constructorRef == null) {
                // The eight field types are followed by the int mask and the marker class,
                // matching the constructor that takes the mask.
                Class<?>[] parameterTypes = {String.class, String.class, String.class, Double.class, String.class,
                        String.class, String.class, String.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER};
                constructorRef = TmdbResult.class.getDeclaredConstructor(parameterTypes);
                this.constructorRef = constructorRef;
            }
            Object[] arguments = new Object[10];
            Integer maskValue = mask;
            arguments[0] = overview;
            arguments[1] = backdropPath;
            arguments[2] = posterPath;
            arguments[3] = voteAverage;
            arguments[4] = releaseDate;
            arguments[5] = firstAirDate;
            arguments[6] = title;
            arguments[7] = name;
            // Set bits in the mask mark the parameters that were absent from the JSON, and the
            // marker slot is passed as null.
            arguments[8] = maskValue;
            arguments[9] = null;
            Object instance = constructorRef.newInstance(arguments);
            return (TmdbResult) instance;
        } catch (Throwable thrown) {
            // Catches everything, including the reader's IOException and any reflection failure,
            // and rethrows the same object without wrapping it.
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, TmdbResult result) throws IOException {
        // Every key is written in the options order, even when its getter returns null; a null
        // TmdbResult throws NullPointerException instead.
        if (result != null) {
            writer.beginObject();
            writer.name("overview");
            nullableStringAdapter.toJson(writer, result.getOverview());
            writer.name("backdrop_path");
            nullableStringAdapter.toJson(writer, result.getBackdropPath());
            writer.name("poster_path");
            nullableStringAdapter.toJson(writer, result.getPosterPath());
            writer.name("vote_average");
            nullableDoubleAdapter.toJson(writer, result.getVoteAverage());
            writer.name("release_date");
            nullableStringAdapter.toJson(writer, result.getReleaseDate());
            writer.name("first_air_date");
            nullableStringAdapter.toJson(writer, result.getFirstAirDate());
            writer.name("title");
            nullableStringAdapter.toJson(writer, result.getTitle());
            writer.name("name");
            nullableStringAdapter.toJson(writer, result.getName());
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        return new StringBuilder(32).append("GeneratedJsonAdapter(TmdbResult)").toString();
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
