/*
 * Reads and writes VodInfoDetail values as JSON objects with seven optional string keys, plot
 * through movie_image. One nullable string adapter from the supplied Moshi handles every field.
 * fromJson records each key it sees by clearing a bit in an int mask. When all seven were seen it
 * calls the seven-argument constructor directly; otherwise it calls, through reflection, a
 * constructor that also takes the mask, and caches that constructor in constructorRef. toJson
 * writes all seven keys in the options order.
 */
package tv.dalritix.app.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import java.io.IOException;
import com.squareup.moshi.internal.Util;

import java.lang.reflect.Constructor;


public final class VodInfoDetailJsonAdapter extends JsonAdapter<VodInfoDetail> {
    public static final int $stable = 8;
    private volatile Constructor<VodInfoDetail> constructorRef;
    /**
     * The index selectName returns follows this order, so plot is case 0 and bit 1, and
     * movie_image is case 6 and bit 0x40. The JSON key releasedate has no underscore, unlike
     * movie_image.
     */
    private final JsonReader.Options options = JsonReader.Options.of("plot", "cast", "director", "genre", "releasedate", "duration",
            "movie_image");
    private final JsonAdapter<String> nullableStringAdapter;

    public VodInfoDetailJsonAdapter(Moshi moshi) {
        super();
        nullableStringAdapter = moshi.adapter(String.class, Util.NO_ANNOTATIONS, "plot");
    }

    @Override
    public VodInfoDetail fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();
            // Each cleared bit marks a property that was present in the JSON.
            int mask = -1;
            String plot = null;
            String cast = null;
            String director = null;
            String genre = null;
            String releaseDate = null;
            String duration = null;
            String movieImage = null;
            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    case -1:
                        // selectName does not consume an unmatched name, so the name is skipped
                        // along with its value.
                        reader.skipName();
                        reader.skipValue();
                        continue;
                    case 0:
                        // A JSON null still clears the bit, so it counts as present, and a
                        // repeated key keeps its last value.
                        plot = nullableStringAdapter.fromJson(reader);
                        mask &= ~1;
                        continue;
                    case 1:
                        cast = nullableStringAdapter.fromJson(reader);
                        mask &= ~2;
                        continue;
                    case 2:
                        director = nullableStringAdapter.fromJson(reader);
                        mask &= ~4;
                        continue;
                    case 3:
                        genre = nullableStringAdapter.fromJson(reader);
                        mask &= ~8;
                        continue;
                    case 4:
                        releaseDate = nullableStringAdapter.fromJson(reader);
                        mask &= ~0x10;
                        continue;
                    case 5:
                        duration = nullableStringAdapter.fromJson(reader);
                        mask &= ~0x20;
                        continue;
                    case 6:
                        movieImage = nullableStringAdapter.fromJson(reader);
                        mask &= ~0x40;
                        continue;
                    default:
                        continue;
                }
            }
            reader.endObject();
            // Clearing bits 0x01 through 0x40 of -1 leaves -128, which is reached only when every
            // key appeared. Example: an object with just plot and genre leaves -1 & ~1 & ~8 = -10,
            // so it goes down the reflective path.
            if (mask == -128) {
                return new VodInfoDetail(plot, cast, director, genre, releaseDate, duration, movieImage);
            }
            // The cached constructor is read once into a local. When it is still null it is looked
            // up and stored, and parallel first calls may each store the same lookup.
            Constructor<VodInfoDetail> constructorRef = this.constructorRef;
            if (constructorRef == null) {
                // Seven String parameters come first, then the int mask and the marker class.
                Class<?>[] parameterTypes = {String.class, String.class, String.class, String.class, String.class,
                        String.class, String.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER};
                constructorRef = VodInfoDetail.class.getDeclaredConstructor(parameterTypes);
                this.constructorRef = constructorRef;
            }
            Object[] arguments = new Object[9];
            Integer maskValue = mask;
            arguments[0] = plot;
            arguments[1] = cast;
            arguments[2] = director;
            arguments[3] = genre;
            arguments[4] = releaseDate;
            arguments[5] = duration;
            arguments[6] = movieImage;
            // The mask's set bits tell the constructor which parameters were missing from the
            // JSON, and the marker argument is null.
            arguments[7] = maskValue;
            arguments[8] = null;
            Object instance = constructorRef.newInstance(arguments);
            return (VodInfoDetail) instance;
        } catch (Throwable thrown) {
            // IOException, JsonDataException and reflection errors all reach the caller unchanged.
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, VodInfoDetail detail) throws IOException {
        // Null-valued properties are still written by name; a null detail itself throws
        // NullPointerException.
        if (detail != null) {
            writer.beginObject();
            writer.name("plot");
            nullableStringAdapter.toJson(writer, detail.getPlot());
            writer.name("cast");
            nullableStringAdapter.toJson(writer, detail.getCast());
            writer.name("director");
            nullableStringAdapter.toJson(writer, detail.getDirector());
            writer.name("genre");
            nullableStringAdapter.toJson(writer, detail.getGenre());
            writer.name("releasedate");
            nullableStringAdapter.toJson(writer, detail.getReleaseDate());
            writer.name("duration");
            nullableStringAdapter.toJson(writer, detail.getDuration());
            writer.name("movie_image");
            nullableStringAdapter.toJson(writer, detail.getMovieImage());
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        return new StringBuilder(35).append("GeneratedJsonAdapter(VodInfoDetail)").toString();
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
