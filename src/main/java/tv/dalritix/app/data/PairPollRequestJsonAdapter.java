package tv.dalritix.app.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import unnamed.EmptySet;
import unnamed.JsonReader;
import unnamed.JsonReaderOptions;
import unnamed.JsonWriter;
import unnamed.MessageFormatter;
import unnamed.NullChecks;
import unnamed.Util;

/**
 * Reads and writes PairPollRequest as a JSON object whose single key "device_code" is required and
 * must not be null.
 */
public final class PairPollRequestJsonAdapter extends JsonAdapter<PairPollRequest> {
    public static final int $stable = 8;

    private final JsonReaderOptions options;
    private final JsonAdapter<String> stringAdapter;

    public PairPollRequestJsonAdapter(Moshi moshi) {
        // Calling a method on a null moshi throws NullPointerException before any adapter is
        // built.
        moshi.getClass();

        this.options = JsonReaderOptions.of("device_code");

        this.stringAdapter = moshi.adapter(
                String.class,
                EmptySet.INSTANCE,
                "deviceCode"
        );
    }

    @Override
    public PairPollRequest fromJson(JsonReader reader) {
        reader.getClass();
        reader.beginObject();

        String deviceCode = null;

        while (reader.hasNext()) {

            // Gives 0 for "device_code" and -1 for any other name. A repeated key overwrites the
            // earlier value.
            int sel = reader.selectName(this.options);

            if (sel != -1) {
                if (sel == 0) {
                    deviceCode = this.stringAdapter.fromJson(reader);

                    // An explicit JSON null fails here, which is a different error from the key
                    // being absent below.
                    if (deviceCode == null) {
                        throw Util.unexpectedNull(
                                "deviceCode",
                                "device_code",
                                reader
                        );
                    }
                }
                continue;
            }

            // Unknown property: skip its name and value.
            reader.skipName();
            reader.skipValue();
        }

        reader.endObject();

        // Reached when "device_code" never appeared, which includes an empty object.
        if (deviceCode == null) {
            throw Util.missingProperty(
                    "deviceCode",
                    "device_code",
                    reader
            );
        }

        return new PairPollRequest(deviceCode);
    }

    @Override
    public void toJson(
            JsonWriter writer,
            PairPollRequest value
    ) {
        writer.getClass();

        if (value != null) {
            writer.beginObject();

            writer.name("device_code");

            this.stringAdapter.toJson(
                    writer,
                    value.getDeviceCode()
            );

            writer.endObject();
        } else {
            // A null value is refused. Callers that need nulls must wrap this adapter with
            // nullSafe().
            NullChecks.fail(
                    "value_ was null! Wrap in .nullSafe() to write nullable values."
            );
        }
    }

    @Override
    public String toString() {
        return MessageFormatter.format(
                37,
                "GeneratedJsonAdapter(PairPollRequest)"
        );
    }
}
