package tv.dalritix.app.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import unnamed.EmptyMap;
import unnamed.JsonReader;
import unnamed.JsonReaderOptions;
import unnamed.JsonWriter;

/**
 * Reads and writes AuthResponse through the single key "user_info".
 */
public final class AuthResponseJsonAdapter extends JsonAdapter<AuthResponse> {
    public static final int $stable = 8;
    private final JsonReaderOptions options;
    private final JsonAdapter<UserInfo> nullableUserInfoAdapter;

    public AuthResponseJsonAdapter(Moshi moshi) {
        super();
        moshi.getClass();
        options = JsonReaderOptions.of("user_info");
        nullableUserInfoAdapter = moshi.adapter(UserInfo.class, EmptyMap.EMPTY, "userInfo");
    }

    @Override public AuthResponse fromJson(
            JsonReader reader) {
        reader.getClass();
        reader.beginObject();
        UserInfo userInfo = null;
        while (reader.hasNext()) {
            // Unknown names are skipped with their values. If user_info is absent or null,
            // userInfo stays null.
            switch (reader.selectName(options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    userInfo = nullableUserInfoAdapter.fromJson(reader);
            }
        }
        reader.endObject();
        return new AuthResponse(userInfo);
    }

    @Override public void toJson(
            JsonWriter writer,
            AuthResponse value) {
        writer.getClass();
        // A null value is rejected here. Callers that need nulls wrap this adapter with
        // nullSafe().
        if (value != null) {
            writer.beginObject();
            writer.name("user_info");
            nullableUserInfoAdapter.toJson(writer, value.getUserInfo());
            writer.endObject();
        } else {
            unnamed.NullSafety.rejectNullValue("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
    }

    @Override public String toString() {
        return unnamed.MessageFormatter.describe(34, "GeneratedJsonAdapter(AuthResponse)");
    }
}
