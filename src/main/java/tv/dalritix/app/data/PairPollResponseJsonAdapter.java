/*
 * Maps a JSON object with optional status and token strings to and from PairPollResponse. fromJson
 * tracks which keys appeared in a bitmask. It then picks either the plain two-argument constructor
 * or a reflective constructor that also takes that mask. The reflective one is cached in a
 * volatile field shared across calls. Exceptions raised while reading, including reflection
 * failures, are rethrown unchanged through sneakyThrow.
 */
package tv.dalritix.app.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import java.io.IOException;
import com.squareup.moshi.internal.Util;

import java.lang.reflect.Constructor;


public final class PairPollResponseJsonAdapter extends JsonAdapter<PairPollResponse> {
    public static final int $stable = 8;

    private final JsonReader.Options options;
    private final JsonAdapter<String> nullableStringAdapter;

    /**
     * Resolved on the first read where a key was missing, and null until then.
     */
    private volatile Constructor<PairPollResponse> constructorRef;

    public PairPollResponseJsonAdapter(Moshi moshi) {
        moshi.getClass();

        this.options = JsonReader.Options.of("status", "token");

        // Both status and token use this one adapter. It accepts JSON null, so either key may hold
        // null without error.
        this.nullableStringAdapter = moshi.adapter(
                String.class,
                Util.NO_ANNOTATIONS,
                "status"
        );
    }

    @Override
    public PairPollResponse fromJson(JsonReader reader) throws IOException {
        try {
            reader.getClass();
            reader.beginObject();

            String status = null;
            String token = null;
            // Starts with every bit set. Bit 0 is cleared when status is seen and bit 1 when token
            // is seen, even when the value read is null.
            int maskFound = -1;

            while (reader.hasNext()) {

                int sel = reader.selectName(this.options);

                if (sel != -1) {
                    if (sel == 0) {
                        status = this.nullableStringAdapter.fromJson(reader);
                        maskFound &= ~1;

                    } else if (sel == 1) {
                        token = this.nullableStringAdapter.fromJson(reader);
                        maskFound &= ~2;
                    }

                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }

            // Worked case: both keys present gives -1 & ~1 & ~2 = -4. With only status present the
            // mask is -1 & ~1 = -2, so the reflective path runs with bit 1 still set for token.
            reader.endObject();

            // All properties were read; no defaults needed.
            if (maskFound == -4) {
                return new PairPollResponse(status, token);
            }

            // Otherwise go through the synthetic constructor that fills in defaults for unset bits.
            Constructor<PairPollResponse> ctor = this.constructorRef;

            // Concurrent first reads may each look the constructor up and store it. Both get the
            // same signature, so the race only repeats the lookup.
            if (ctor == null) {
                ctor = PairPollResponse.class.getDeclaredConstructor(
                        String.class,
                        String.class,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                );

                this.constructorRef = ctor;
                ctor.getClass();
            }

            // The trailing null fills the marker parameter. Set bits in maskFound identify the
            // arguments that came from absent keys.
            Object instance = ctor.newInstance(
                    status,
                    token,
                    maskFound,
                    null
            );

            instance.getClass();

            return (PairPollResponse) instance;

        } catch (Throwable t) {
            // Because the catch covers Throwable, IOException and JsonDataException also pass
            // through here, and they leave the method unwrapped.
            throw sneakyThrow(t);
        }
    }

    @Override
    public void toJson(
            JsonWriter writer,
            PairPollResponse value
    ) throws IOException {
        writer.getClass();

        // Both properties are written whether null or not. Whether a null actually appears in the
        // output depends on the writer's serializeNulls setting.
        if (value != null) {
            writer.beginObject();

            writer.name("status");

            this.nullableStringAdapter.toJson(
                    writer,
                    value.getStatus()
            );

            writer.name("token");

            this.nullableStringAdapter.toJson(
                    writer,
                    value.getToken()
            );

            writer.endObject();

        } else {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    @Override
    public String toString() {
        // Capacity 38 matches the label length exactly.
        return new StringBuilder(38).append("GeneratedJsonAdapter(PairPollResponse)").toString();
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is. The
        // declared RuntimeException return only lets callers write throw.
        throw (T) thrown;
    }
}
