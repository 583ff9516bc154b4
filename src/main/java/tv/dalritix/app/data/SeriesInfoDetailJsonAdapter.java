/*
 * Maps a SeriesInfoDetail to and from a JSON object of four nullable strings: plot, cast, director
 * and genre. A single nullable String adapter reads and writes all four values. fromJson marks
 * each key it sees by clearing a bit in a mask. If all four keys were seen, it calls the
 * four-argument constructor; otherwise it calls a reflectively found constructor that receives the
 * mask. toJson writes the four keys in the same order as the options.
 */
package tv.dalritix.app.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import java.io.IOException;
import com.squareup.moshi.internal.Util;

import java.lang.reflect.Constructor;


public final class SeriesInfoDetailJsonAdapter extends JsonAdapter<SeriesInfoDetail> {

    public static final int $stable = 8;

    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonReader.Options options;
    private volatile Constructor<SeriesInfoDetail> constructorRef;

    public SeriesInfoDetailJsonAdapter(Moshi moshi) {
        this.nullableStringAdapter = moshi.adapter(String.class, Util.NO_ANNOTATIONS, "plot");
        // selectName returns 0 to 3 in this order, matching the cases in fromJson.
        this.options = JsonReader.Options.of("plot", "cast", "director", "genre");
    }

    @Override
    public SeriesInfoDetail fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();
            String genre = null;
            String director = null;
            String cast = null;
            String plot = null;
            // Bits 0 to 3 stand for plot, cast, director and genre. Reading all four gives -1 &
            // ~15 = -16.
            int mask = -1;

            while (reader.hasNext()) {
                // No key here is required and none rejects null, so any subset of keys, including
                // an empty object, can be read.
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        // An unlisted key is dropped with its value.
                        reader.skipValue();
                        break;
                    case 0:
                        plot = this.nullableStringAdapter.fromJson(reader);
                        // A JSON null is stored as null and still counts as present.
                        mask &= -2;
                        break;
                    case 1:
                        cast = this.nullableStringAdapter.fromJson(reader);
                        mask &= -3;
                        break;
                    case 2:
                        director = this.nullableStringAdapter.fromJson(reader);
                        mask &= -5;
                        break;
                    case 3:
                        genre = this.nullableStringAdapter.fromJson(reader);
                        mask &= -9;
                        break;
                }
            }
            reader.endObject();
            // All four bits cleared: direct construction, with no defaults involved.
            if (mask == -16) {
                return new SeriesInfoDetail(plot, cast, director, genre);
            }
            Constructor<SeriesInfoDetail> constructor = this.constructorRef;
            if (constructor == null) {
                Class<SeriesInfoDetail> cls = SeriesInfoDetail.class;
                // Resolved once and kept in constructorRef; the two trailing parameters are the
                // int mask and Moshi's marker type.
                constructor = cls.getDeclaredConstructor(String.class, String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
            }
            // For an empty object the mask stays -1, so every one of the four properties is
            // flagged as absent; the marker argument is passed as null.
            SeriesInfoDetail newInstance = constructor.newInstance(plot, cast, director, genre, Integer.valueOf(mask), null);
            return newInstance;
        } catch (Throwable error) {
            // Checked reflection exceptions leave unchanged, without being declared in the
            // signature.
            throw rethrow(error);
        }
    }

    @Override
    public void toJson(JsonWriter writer, SeriesInfoDetail seriesInfoDetail) throws IOException {
        if (seriesInfoDetail == null) {
            // Null is refused; nullSafe() is the route for writing null.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }

        writer.beginObject();
        writer.name("plot");
        this.nullableStringAdapter.toJson(writer, seriesInfoDetail.getPlot());
        writer.name("cast");
        this.nullableStringAdapter.toJson(writer, seriesInfoDetail.getCast());
        writer.name("director");
        this.nullableStringAdapter.toJson(writer, seriesInfoDetail.getDirector());
        writer.name("genre");
        this.nullableStringAdapter.toJson(writer, seriesInfoDetail.getGenre());
        writer.endObject();
    }

    @Override
    public String toString() {
        // The capacity 38 equals the length of the appended text: 21 + 16 + 1 characters.
        return new StringBuilder(38).append("GeneratedJsonAdapter(SeriesInfoDetail)").toString();
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
