/*
 * Moshi adapter for DeviceKeyDto, mapping the JSON keys id, label, server, username and password.
 * id and label are optional and may be null; server, username and password must be present and
 * non-null. fromJson tracks which optional keys appeared in a bitmask and checks the three
 * required strings. It then builds the object with the plain constructor, or with the Kotlin
 * defaults constructor by reflection when an optional key was absent. toJson writes all five keys
 * in that order.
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


public final class DeviceKeyDtoJsonAdapter extends JsonAdapter<DeviceKeyDto> {
    public static final int $stable = 8;
    private final JsonReader.Options options;
    private final JsonAdapter<Long> nullableLongAdapter;
    private final JsonAdapter<String> nullableStringAdapter;
    /**
     * Obtained the same way as nullableStringAdapter; the difference is that fromJson rejects a
     * null from this one for the three required keys.
     */
    private final JsonAdapter<String> stringAdapter;

    /**
     * Cached after the first lookup; a concurrent first lookup only repeats the work.
     */
    private volatile java.lang.reflect.Constructor<DeviceKeyDto> constructorRef;

    public DeviceKeyDtoJsonAdapter(Moshi moshi) {
        super();
        moshi.getClass();
        options = JsonReader.Options.of("id", "label", "server", "username", "password");
        Set<Annotation> emptySet = Util.NO_ANNOTATIONS;
        nullableLongAdapter = moshi.adapter(Long.class, emptySet, "id");
        nullableStringAdapter = moshi.adapter(String.class, emptySet, "label");
        stringAdapter = moshi.adapter(String.class, emptySet, "server");
    }

    @Override public DeviceKeyDto fromJson(
            JsonReader reader) throws IOException {
        try {
            int mask0;
            reader.getClass();
            reader.beginObject();
            Long id = null;
            String label = null;
            String server = null;
            String username = null;
            String password = null;
            // Only id (bit 0) and label (bit 1) have bits; the required keys never change the
            // mask, as they have no defaults to fall back on.
            mask0 = -1;
            while (reader.hasNext()) {
                // Keys not in options are skipped with their values.
                switch (reader.selectName(options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        id = nullableLongAdapter.fromJson(reader);
                        mask0 &= 0xfffffffe;
                        break;
                    case 1:
                        label = nullableStringAdapter.fromJson(reader);
                        mask0 &= 0xfffffffd;
                        break;
                    case 2:
                        server = stringAdapter.fromJson(reader);
                        if (server == null) {
                            // An explicit null for any required key fails here, before the rest of
                            // the object is read.
                            throw Util.unexpectedNull("server", "server", reader);
                        }
                        break;
                    case 3:
                        username = stringAdapter.fromJson(reader);
                        if (username == null) {
                            throw Util.unexpectedNull("username", "username", reader);
                        }
                        break;
                    case 4:
                        password = stringAdapter.fromJson(reader);
                        if (password == null) {
                            throw Util.unexpectedNull("password", "password", reader);
                        }
                        break;
                }
            }
            reader.endObject();
            // With both optional keys read, -1 has bits 0 and 1 cleared, giving -4, and the plain
            // constructor is used once the required values pass the checks.
            if (mask0 == -4) {
                // A required key that never appeared is still null here and fails with
                // missingProperty naming it.
                if (server == null) {
                    throw Util.missingProperty("server", "server", reader);
                }
                if (username == null) {
                    throw Util.missingProperty("username", "username", reader);
                }
                if (password == null) {
                    throw Util.missingProperty("password", "password", reader);
                }
                return new DeviceKeyDto(id, label, server, username, password);
            } else {
                java.lang.reflect.Constructor<DeviceKeyDto> constructor = constructorRef;
                if (constructor == null) {
                    // The lookup runs before the required checks below, so the constructor is
                    // cached even when this object then fails them.
                    constructor = DeviceKeyDto.class.getDeclaredConstructor(
                            Long.class,
                            String.class,
                            String.class,
                            String.class,
                            String.class,
                            int.class,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    );
                    constructorRef = constructor;
                }
                if (server == null) {
                    throw Util.missingProperty("server", "server", reader);
                }
                if (username == null) {
                    throw Util.missingProperty("username", "username", reader);
                }
                if (password == null) {
                    throw Util.missingProperty("password", "password", reader);
                }
                // Example: {"label":"tv","server":"s","username":"u","password":"p"} clears only
                // bit 1, giving mask0 -3, so id takes its default while label and the three
                // strings come from the JSON.
                Object instance = constructor.newInstance(
                        id,
                        label,
                        server,
                        username,
                        password,
                        mask0,
                        null
                );
                ((DeviceKeyDto) instance).getClass();
                return (DeviceKeyDto) instance;
            }
        } catch (Throwable undeclared) {
            // Reader and reflection failures propagate unwrapped.
            throw rethrow(undeclared);
        }
    }

    @Override public void toJson(
            JsonWriter writer,
            DeviceKeyDto value) throws IOException {
        writer.getClass();
        if (value != null) {
            writer.beginObject();
            // Writes all five keys in this fixed order.
            writer.name("id");
            nullableLongAdapter.toJson(writer, value.getId());
            writer.name("label");
            nullableStringAdapter.toJson(writer, value.getLabel());
            writer.name("server");
            stringAdapter.toJson(writer, value.getServer());
            writer.name("username");
            stringAdapter.toJson(writer, value.getUsername());
            writer.name("password");
            stringAdapter.toJson(writer, value.getPassword());
            writer.endObject();
        } else {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    @Override public String toString() {
        return new StringBuilder(34).append("GeneratedJsonAdapter(DeviceKeyDto)").toString();
    }

    // rethrows checked reflection exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
