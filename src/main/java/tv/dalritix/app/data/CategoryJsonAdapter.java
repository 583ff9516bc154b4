/*
 * Moshi adapter for Category, using the JSON keys "category_id" and "category_name". Both values
 * are required strings. An explicit JSON null fails while reading, and a missing key fails after
 * the object ends, so a Category is only built with two non-null strings.
 */
package tv.dalritix.app.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import java.io.IOException;
import com.squareup.moshi.internal.Util;


public final class CategoryJsonAdapter extends JsonAdapter<Category> {
    public static final int $stable = 8;
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;

    public CategoryJsonAdapter(Moshi moshi) {
        super();
        moshi.getClass();
        options = JsonReader.Options.of("category_id", "category_name");
        // One String adapter serves both keys; nulls are rejected by the checks in fromJson, not
        // by the adapter.
        stringAdapter = moshi.adapter(String.class, Util.NO_ANNOTATIONS, "categoryId");
    }

    @Override public Category fromJson(
            JsonReader reader) throws IOException {
        reader.getClass();
        reader.beginObject();
        String categoryId = null;
        String categoryName = null;
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                // Unrecognised keys are skipped together with their values.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    categoryId = stringAdapter.fromJson(reader);
                    if (categoryId == null) {
                        // An explicit null, as in {"category_id": null}, fails here, and
                        // unexpectedNull names both the property and the JSON key.
                        throw Util.unexpectedNull("categoryId", "category_id", reader);
                    }
                    break;
                case 1:
                    categoryName = stringAdapter.fromJson(reader);
                    if (categoryName == null) {
                        throw Util.unexpectedNull("categoryName", "category_name", reader);
                    }
                    break;
            }
        }
        reader.endObject();
        // Absence is only known once the whole object is read. Example: {"category_id":"7"} ends
        // with categoryName still null, so missingProperty is thrown for category_name.
        if (categoryId == null) {
            throw Util.missingProperty("categoryId", "category_id", reader);
        }
        if (categoryName == null) {
            throw Util.missingProperty("categoryName", "category_name", reader);
        }
        return new Category(categoryId, categoryName);
    }

    @Override public void toJson(
            JsonWriter writer,
            Category value) throws IOException {
        writer.getClass();
        // Writes both keys in fixed order, id first.
        if (value != null) {
            writer.beginObject();
            writer.name("category_id");
            stringAdapter.toJson(writer, value.getCategoryId());
            writer.name("category_name");
            stringAdapter.toJson(writer, value.getCategoryName());
            writer.endObject();
        } else {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    @Override public String toString() {
        return new StringBuilder(30).append("GeneratedJsonAdapter(Category)").toString();
    }
}
