/*
 * Moshi adapter that maps AuthResponse to and from a JSON object with the single key "user_info".
 * It hands the nested value to the UserInfo adapter obtained from Moshi.
 */
package tv.dalritix.app.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import java.io.IOException;
import com.squareup.moshi.internal.Util;


public final class AuthResponseJsonAdapter extends JsonAdapter<AuthResponse> {
    public static final int $stable = 8;
    private final JsonReader.Options options;
    private final JsonAdapter<UserInfo> nullableUserInfoAdapter;

    public AuthResponseJsonAdapter(Moshi moshi) {
        super();
        // Forces a NullPointerException at once if moshi is null.
        moshi.getClass();
        options = JsonReader.Options.of("user_info");
        nullableUserInfoAdapter = moshi.adapter(UserInfo.class, Util.NO_ANNOTATIONS, "userInfo");
    }

    @Override public AuthResponse fromJson(
            JsonReader reader) throws IOException {
        reader.getClass();
        reader.beginObject();
        UserInfo userInfo = null;
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for any other key, whose name and
            // value are then skipped, so extra fields are ignored.
            switch (reader.selectName(options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // If user_info is absent or null, userInfo stays null and the response is
                    // still built; if the key repeats, the last value wins.
                    userInfo = nullableUserInfoAdapter.fromJson(reader);
            }
        }
        reader.endObject();
        return new AuthResponse(userInfo);
    }

    @Override public void toJson(
            JsonWriter writer,
            AuthResponse value) throws IOException {
        writer.getClass();
        // The key name is always given to the writer, even when the UserInfo is null.
        if (value != null) {
            writer.beginObject();
            writer.name("user_info");
            nullableUserInfoAdapter.toJson(writer, value.getUserInfo());
            writer.endObject();
        } else {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    @Override public String toString() {
        return new StringBuilder(34).append("GeneratedJsonAdapter(AuthResponse)").toString();
    }
}
