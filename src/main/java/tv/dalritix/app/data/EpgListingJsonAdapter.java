/*
 * Moshi adapter for EpgListing, mapping title, description, start_timestamp, stop_timestamp,
 * now_playing and has_archive. All six are nullable and optional: the first four, timestamps
 * included, are read as strings, and the last two as integers. fromJson records the keys seen in a
 * bitmask. It uses the plain constructor when all six appeared, and otherwise the Kotlin defaults
 * constructor by reflection. toJson writes all six keys in that order.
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


public final class EpgListingJsonAdapter extends JsonAdapter<EpgListing> {
    public static final int $stable = 8;
    private final JsonReader.Options options;
    private final JsonAdapter<String> nullableStringAdapter;
    /**
     * Shared by now_playing and has_archive, which are both read as Integer values.
     */
    private final JsonAdapter<Integer> nullableIntAdapter;

    /**
     * Cached after the first lookup; a concurrent first lookup only repeats the work.
     */
    private volatile java.lang.reflect.Constructor<EpgListing> constructorRef;

    public EpgListingJsonAdapter(Moshi moshi) {
        super();
        moshi.getClass();
        options = JsonReader.Options.of("title", "description", "start_timestamp", "stop_timestamp", "now_playing", "has_archive");
        Set<Annotation> emptySet = Util.NO_ANNOTATIONS;
        nullableStringAdapter = moshi.adapter(String.class, emptySet, "title");
        nullableIntAdapter = moshi.adapter(Integer.class, emptySet, "nowPlaying");
    }

    @Override public EpgListing fromJson(
            JsonReader reader) throws IOException {
        try {
            int mask0;
            reader.getClass();
            reader.beginObject();
            // Bits 0 to 5 follow the order of options: title, description, start_timestamp,
            // stop_timestamp, now_playing, has_archive. A key present with JSON null still clears
            // its bit, so the null replaces the default.
            mask0 = -1;
            String title = null;
            String description = null;
            String startTimestamp = null;
            String stopTimestamp = null;
            Integer nowPlaying = null;
            Integer hasArchive = null;
            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    // Keys not in options are skipped with their values.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        title = nullableStringAdapter.fromJson(reader);
                        mask0 &= 0xfffffffe;
                        break;
                    case 1:
                        description = nullableStringAdapter.fromJson(reader);
                        mask0 &= 0xfffffffd;
                        break;
                    case 2:
                        startTimestamp = nullableStringAdapter.fromJson(reader);
                        mask0 &= 0xfffffffb;
                        break;
                    case 3:
                        stopTimestamp = nullableStringAdapter.fromJson(reader);
                        mask0 &= 0xfffffff7;
                        break;
                    case 4:
                        nowPlaying = nullableIntAdapter.fromJson(reader);
                        mask0 &= 0xffffffef;
                        break;
                    case 5:
                        hasArchive = nullableIntAdapter.fromJson(reader);
                        mask0 &= 0xffffffdf;
                        break;
                }
            }
            reader.endObject();
            // With all six keys read, -1 has bits 0 to 5 cleared, giving -64, and no defaults are
            // needed.
            if (mask0 == -64) {
                return new EpgListing(
                        title, description, startTimestamp, stopTimestamp, nowPlaying, hasArchive
                );
            } else {
                java.lang.reflect.Constructor<EpgListing> constructor = constructorRef;
                if (constructor == null) {
                    // The parameters are the six fields, then the int mask of fields left at their
                    // defaults, then the marker, which is passed as null.
                    constructor = EpgListing.class.getDeclaredConstructor(
                            String.class,
                            String.class,
                            String.class,
                            String.class,
                            Integer.class,
                            Integer.class,
                            int.class,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    );
                    constructorRef = constructor;
                }
                // Example: {"title":"News","now_playing":1} clears bits 0 and 4, giving mask0 -18,
                // so description, both timestamps and has_archive take their defaults.
                Object instance = constructor.newInstance(
                        title,
                        description,
                        startTimestamp,
                        stopTimestamp,
                        nowPlaying,
                        hasArchive,
                        mask0,
                        null
                );
                ((EpgListing) instance).getClass();
                return (EpgListing) instance;
            }
        } catch (Throwable undeclared) {
            // Errors from the reader and from reflection propagate unwrapped.
            throw rethrow(undeclared);
        }
    }

    @Override public void toJson(
            JsonWriter writer,
            EpgListing value) throws IOException {
        writer.getClass();
        if (value != null) {
            // Every key is written, null or not; the nullable adapters write the nulls.
            writer.beginObject();
            writer.name("title");
            nullableStringAdapter.toJson(writer, value.getTitle());
            writer.name("description");
            nullableStringAdapter.toJson(writer, value.getDescription());
            writer.name("start_timestamp");
            nullableStringAdapter.toJson(writer, value.getStartTimestamp());
            writer.name("stop_timestamp");
            nullableStringAdapter.toJson(writer, value.getStopTimestamp());
            writer.name("now_playing");
            nullableIntAdapter.toJson(writer, value.getNowPlaying());
            writer.name("has_archive");
            nullableIntAdapter.toJson(writer, value.getHasArchive());
            writer.endObject();
        } else {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    @Override public String toString() {
        return new StringBuilder(32).append("GeneratedJsonAdapter(EpgListing)").toString();
    }

    // rethrows checked reflection exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
