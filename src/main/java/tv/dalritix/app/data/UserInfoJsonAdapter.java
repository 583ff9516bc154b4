/*
 * Reads and writes UserInfo values as JSON objects with an integer auth key and a string status
 * key. Both keys are optional and may hold null. No mask or reflection is needed: the two-argument
 * constructor is always called, with null for any key that was absent.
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


public final class UserInfoJsonAdapter extends JsonAdapter<UserInfo> {
    public static final int $stable = 8;
    private final JsonReader.Options options = JsonReader.Options.of("auth", "status");
    private final JsonAdapter<Integer> nullableIntAdapter;
    private final JsonAdapter<String> nullableStringAdapter;

    public UserInfoJsonAdapter(Moshi moshi) {
        super();
        Class<Integer> integerClass = Integer.class;
        Set<Annotation> noAnnotations = Util.NO_ANNOTATIONS;
        nullableIntAdapter = moshi.adapter(integerClass, noAnnotations, "auth");
        nullableStringAdapter = moshi.adapter(String.class, noAnnotations, "status");
    }

    @Override
    public UserInfo fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        Integer auth = null;
        String status = null;
        // Unknown keys are skipped by name and then by value. A repeated key overwrites the
        // earlier value, and in the result an explicit null cannot be told apart from an absent
        // key.
        while (reader.hasNext()) {
            int index = reader.selectName(options);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        continue;
                    }
                    status = nullableStringAdapter.fromJson(reader);
                    continue;
                }
                auth = nullableIntAdapter.fromJson(reader);
                continue;
            }
            reader.skipName();
            reader.skipValue();
        }
        reader.endObject();
        // An empty object {} yields UserInfo(null, null).
        return new UserInfo(auth, status);
    }

    @Override
    public void toJson(JsonWriter writer, UserInfo info) throws IOException {
        // Both keys are written even when their values are null; a null UserInfo throws instead.
        if (info != null) {
            writer.beginObject();
            writer.name("auth");
            nullableIntAdapter.toJson(writer, info.getAuth());
            writer.name("status");
            nullableStringAdapter.toJson(writer, info.getStatus());
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        return new StringBuilder(30).append("GeneratedJsonAdapter(UserInfo)").toString();
    }
}
