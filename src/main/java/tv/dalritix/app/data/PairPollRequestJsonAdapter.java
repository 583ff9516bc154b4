/*
 * Converts between a JSON object with one required device_code string and a PairPollRequest, in
 * both directions. The constructor resolves the String adapter and the name options once. fromJson
 * and toJson then only read those final fields, so one instance can serve repeated reads and
 * writes.
 */
package tv.dalritix.app.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import java.io.IOException;
import com.squareup.moshi.internal.Util;


public final class PairPollRequestJsonAdapter extends JsonAdapter<PairPollRequest> {
    public static final int $stable = 8;

    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;

    public PairPollRequestJsonAdapter(Moshi moshi) {
        moshi.getClass();

        // Index 0 here is the value selectName returns for device_code, and fromJson relies on
        // that position.
        this.options = JsonReader.Options.of("device_code");

        this.stringAdapter = moshi.adapter(
                String.class,
                Util.NO_ANNOTATIONS,
                "deviceCode"
        );
    }

    @Override
    public PairPollRequest fromJson(JsonReader reader) throws IOException {
        // Dereferencing reader makes a null argument fail at once with NullPointerException,
        // before any reading.
        reader.getClass();
        reader.beginObject();

        String deviceCode = null;

        while (reader.hasNext()) {

            int sel = reader.selectName(this.options);

            // selectName returns -1 for any name outside the options, so only unknown names reach
            // the skip below. A repeated device_code overwrites the earlier value.
            if (sel != -1) {
                if (sel == 0) {
                    deviceCode = this.stringAdapter.fromJson(reader);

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

        // An absent key and an explicit null fail differently: null is caught inside the loop
        // through unexpectedNull, and a missing key is caught here through missingProperty.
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
    ) throws IOException {
        writer.getClass();

        // Only the root value must be non-null, and deviceCode is written through the shared
        // String adapter.
        if (value != null) {
            writer.beginObject();

            writer.name("device_code");

            this.stringAdapter.toJson(
                    writer,
                    value.getDeviceCode()
            );

            writer.endObject();
        } else {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    @Override
    public String toString() {
        // Capacity 37 is exactly the length of the label, so the builder never grows.
        return new StringBuilder(37).append("GeneratedJsonAdapter(PairPollRequest)").toString();
    }
}
