/*
 * Moshi adapter for ChannelHealth, whose four fields "s", "since", "event" and "age" are all
 * nullable. fromJson records which keys appeared in a bitmask. When all four appear it calls the
 * plain constructor. Otherwise it calls the Kotlin defaults constructor by reflection, so fields
 * whose keys were absent take their declared defaults. toJson writes all four keys in order.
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


public final class ChannelHealthJsonAdapter extends JsonAdapter<ChannelHealth> {
    public static final int $stable = 8;
    private final JsonReader.Options options;
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<Long> nullableLongAdapter;
    private final JsonAdapter<Boolean> nullableBooleanAdapter;
    private final JsonAdapter<Double> nullableDoubleAdapter;

    /**
     * Looked up on first need and cached; two threads may both look it up, and each stores an
     * equivalent constructor, so the race only repeats the lookup.
     */
    private volatile java.lang.reflect.Constructor<ChannelHealth> constructorRef;

    public ChannelHealthJsonAdapter(Moshi moshi) {
        super();
        moshi.getClass();
        options = JsonReader.Options.of("s", "since", "event", "age");
        Set<Annotation> emptySet = Util.NO_ANNOTATIONS;
        nullableStringAdapter = moshi.adapter(String.class, emptySet, "s");
        nullableLongAdapter = moshi.adapter(Long.class, emptySet, "since");
        nullableBooleanAdapter = moshi.adapter(Boolean.class, emptySet, "event");
        nullableDoubleAdapter = moshi.adapter(Double.class, emptySet, "age");
    }

    @Override public ChannelHealth fromJson(
            JsonReader reader) throws IOException {
        try {
            int mask0;
            // Fails with a NullPointerException at once if reader is null.
            reader.getClass();
            reader.beginObject();
            String s = null;
            Long since = null;
            Boolean event = null;
            Double age = null;
            // mask0 starts with every bit set, and reading a key clears its bit: s bit 0, since
            // bit 1, event bit 2, age bit 3. The bit is cleared even when the value is JSON null,
            // so an explicit null overrides the default.
            mask0 = -1;
            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        s = nullableStringAdapter.fromJson(reader);
                        mask0 &= 0xfffffffe;
                        break;
                    case 1:
                        since = nullableLongAdapter.fromJson(reader);
                        mask0 &= 0xfffffffd;
                        break;
                    case 2:
                        event = nullableBooleanAdapter.fromJson(reader);
                        mask0 &= 0xfffffffb;
                        break;
                    case 3:
                        age = nullableDoubleAdapter.fromJson(reader);
                        mask0 &= 0xfffffff7;
                        break;
                }
            }
            reader.endObject();
            // With all four keys read, -1 has its low four bits cleared, giving -16; every
            // argument is then known and the plain constructor is enough.
            if (mask0 == -16) {
                return new ChannelHealth(s, since, event, age);
            } else {
                java.lang.reflect.Constructor<ChannelHealth> constructor = constructorRef;
                if (constructor == null) {
                    // Kotlin's synthetic defaults constructor takes the regular parameters, then
                    // the int mask whose set bits mark parameters to replace with defaults, then a
                    // marker parameter passed as null.
                    constructor = ChannelHealth.class.getDeclaredConstructor(
                            String.class,
                            Long.class,
                            Boolean.class,
                            Double.class,
                            int.class,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    );
                    constructorRef = constructor;
                }
                // Example: {"s":"ok","age":2.5} clears bits 0 and 3, giving mask0 -10, so since
                // and event take their defaults while s and age use the values read.
                Object instance = constructor.newInstance(
                        s,
                        since,
                        event,
                        age,
                        mask0,
                        null
                );
                ((ChannelHealth) instance).getClass();
                return (ChannelHealth) instance;
            }
        } catch (Throwable undeclared) {
            // Reader errors such as IOException, and the checked reflection exceptions, propagate
            // as they are rather than wrapped.
            throw rethrow(undeclared);
        }
    }

    @Override public void toJson(
            JsonWriter writer,
            ChannelHealth value) throws IOException {
        writer.getClass();
        if (value != null) {
            writer.beginObject();
            // Each key is written even when its value is null; the nullable adapters handle the
            // null.
            writer.name("s");
            nullableStringAdapter.toJson(writer, value.getS());
            writer.name("since");
            nullableLongAdapter.toJson(writer, value.getSince());
            writer.name("event");
            nullableBooleanAdapter.toJson(writer, value.getEvent());
            writer.name("age");
            nullableDoubleAdapter.toJson(writer, value.getAge());
            writer.endObject();
        } else {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    @Override public String toString() {
        return new StringBuilder(35).append("GeneratedJsonAdapter(ChannelHealth)").toString();
    }

    // rethrows checked reflection exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable leaves unchanged. The RuntimeException return
        // type only lets callers write throw rethrow(...); the method never returns.
        throw (T) thrown;
    }
}
