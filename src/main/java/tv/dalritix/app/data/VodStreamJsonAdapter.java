/*
 * Reads and writes VodStream values as JSON objects with a required numeric stream_id, a required
 * string name, and five optional strings. A required key that holds an explicit null fails at
 * once. Required keys are also checked after the object ends, so a missing one fails with a
 * descriptive error, and they use no mask bits. The optional keys clear mask bits 0x04 through
 * 0x40. When all five optional keys appeared the direct constructor is used; otherwise a
 * constructor that takes the mask is found by reflection and cached in constructorRef.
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


public final class VodStreamJsonAdapter extends JsonAdapter<VodStream> {
    public static final int $stable = 8;
    private volatile Constructor<VodStream> constructorRef;
    private final JsonReader.Options options = JsonReader.Options.of("stream_id", "name", "stream_icon", "category_id",
            "container_extension", "rating", "direct_source");
    private final JsonAdapter<Long> longAdapter;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<String> nullableStringAdapter;

    public VodStreamJsonAdapter(Moshi moshi) {
        super();
        Class<Long> longClass = long.class;
        Set<Annotation> noAnnotations = Util.NO_ANNOTATIONS;
        longAdapter = moshi.adapter(longClass, noAnnotations, "streamId");
        // stringAdapter serves only the required name, and nullableStringAdapter serves the five
        // optional strings.
        stringAdapter = moshi.adapter(String.class, noAnnotations, "name");
        nullableStringAdapter = moshi.adapter(String.class, noAnnotations, "streamIcon");
    }

    @Override
    public VodStream fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();
            // Each cleared bit marks an optional property that was present in the JSON.
            int mask = -1;
            Long streamId = null;
            String name = null;
            String streamIcon = null;
            String categoryId = null;
            String containerExtension = null;
            String rating = null;
            String directSource = null;
            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        continue;
                    case 0:
                        streamId = longAdapter.fromJson(reader);
                        // An explicit null fails here with unexpectedNull; an absent key is caught
                        // later by missingProperty.
                        if (streamId == null) {
                            throw Util.unexpectedNull("streamId", "stream_id", reader);
                        }
                        continue;
                    case 1:
                        name = stringAdapter.fromJson(reader);
                        if (name == null) {
                            throw Util.unexpectedNull("name", "name", reader);
                        }
                        continue;
                    case 2:
                        streamIcon = nullableStringAdapter.fromJson(reader);
                        // An optional value clears its bit even when the JSON value is null.
                        mask &= ~4;
                        continue;
                    case 3:
                        categoryId = nullableStringAdapter.fromJson(reader);
                        mask &= ~8;
                        continue;
                    case 4:
                        containerExtension = nullableStringAdapter.fromJson(reader);
                        mask &= ~0x10;
                        continue;
                    case 5:
                        rating = nullableStringAdapter.fromJson(reader);
                        mask &= ~0x20;
                        continue;
                    case 6:
                        directSource = nullableStringAdapter.fromJson(reader);
                        mask &= ~0x40;
                        continue;
                    default:
                        continue;
                }
            }
            reader.endObject();
            // Clearing bits 0x04 to 0x40 of -1 leaves -125. Bits 0x01 and 0x02 stay set because
            // the required keys never touch the mask.
            if (mask == -125) {
                // Required keys must be checked on this path because the mask alone says nothing
                // about them.
                if (streamId == null) {
                    throw Util.missingProperty("streamId", "stream_id", reader);
                }
                // Unboxed only after the null check has passed.
                long longValue = streamId;
                if (name == null) {
                    throw Util.missingProperty("name", "name", reader);
                }
                return new VodStream(longValue, name, streamIcon, categoryId, containerExtension, rating,
                        directSource);
            }
            // Example: an object with only stream_id, name and rating gives -1 & ~0x20 = -33, so
            // this path runs with the other four optional parameters flagged as absent.
            Constructor<VodStream> constructorRef = this.constructorRef;
            if (constructorRef == null) {
                // The parameter types are a long, six Strings, the int mask and the marker class,
                // in that order.
                Class<?>[] parameterTypes = new Class<?>[9];
                Class<Integer> intClass = int.class;
                Class<?> markerClass = Util.DEFAULT_CONSTRUCTOR_MARKER;
                parameterTypes[0] = long.class;
                parameterTypes[1] = String.class;
                parameterTypes[2] = String.class;
                parameterTypes[3] = String.class;
                parameterTypes[4] = String.class;
                parameterTypes[5] = String.class;
                parameterTypes[6] = String.class;
                parameterTypes[7] = intClass;
                parameterTypes[8] = markerClass;
                constructorRef = VodStream.class.getDeclaredConstructor(parameterTypes);
                this.constructorRef = constructorRef;
            }
            // The required checks are repeated on this path, after the constructor lookup, so a
            // missing key still throws before newInstance is called.
            if (streamId == null) {
                throw Util.missingProperty("streamId", "stream_id", reader);
            }
            if (name == null) {
                throw Util.missingProperty("name", "name", reader);
            }
            Object[] arguments = new Object[9];
            arguments[0] = streamId;
            Integer maskValue = mask;
            arguments[1] = name;
            arguments[2] = streamIcon;
            arguments[3] = categoryId;
            arguments[4] = containerExtension;
            arguments[5] = rating;
            arguments[6] = directSource;
            // The mask always has bits 0x01 and 0x02 set here, and the marker slot is null.
            arguments[7] = maskValue;
            arguments[8] = null;
            Object instance = constructorRef.newInstance(arguments);
            return (VodStream) instance;
        } catch (Throwable thrown) {
            // Reader, data and reflection exceptions are handed back to the caller unchanged.
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, VodStream stream) throws IOException {
        if (stream != null) {
            writer.beginObject();
            writer.name("stream_id");
            // The primitive id is boxed so the long adapter can write it.
            longAdapter.toJson(writer, Long.valueOf(stream.getStreamId()));
            writer.name("name");
            // All seven keys are written in the options order, with the optional ones written even
            // when null.
            stringAdapter.toJson(writer, stream.getName());
            writer.name("stream_icon");
            nullableStringAdapter.toJson(writer, stream.getStreamIcon());
            writer.name("category_id");
            nullableStringAdapter.toJson(writer, stream.getCategoryId());
            writer.name("container_extension");
            nullableStringAdapter.toJson(writer, stream.getContainerExtension());
            writer.name("rating");
            nullableStringAdapter.toJson(writer, stream.getRating());
            writer.name("direct_source");
            nullableStringAdapter.toJson(writer, stream.getDirectSource());
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        return new StringBuilder(31).append("GeneratedJsonAdapter(VodStream)").toString();
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
