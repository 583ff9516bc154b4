package tv.dalritix.app.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import unnamed.EmptyMap;
import unnamed.JsonReader;
import unnamed.JsonReaderOptions;
import unnamed.JsonWriter;

/**
 * Both fields are required. Reading fails on a JSON null and on an absent key alike.
 */
public final class CategoryJsonAdapter extends JsonAdapter<Category> {
    public static final int $stable = 8;
    private final JsonReaderOptions options;
    private final JsonAdapter<String> stringAdapter;

    public CategoryJsonAdapter(Moshi moshi) {
        super();
        moshi.getClass();
        options = JsonReaderOptions.of("category_id", "category_name");
        // One String adapter serves both category_id and category_name.
        stringAdapter = moshi.adapter(String.class, EmptyMap.EMPTY, "categoryId");
    }

    @Override public Category fromJson(
            JsonReader reader) {
        reader.getClass();
        reader.beginObject();
        String categoryId = null;
        String categoryName = null;
        // If a key repeats, the last value wins. Unknown keys are skipped with their values.
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    categoryId = stringAdapter.fromJson(reader);
                    // An explicit JSON null fails at once, naming both the property and its JSON
                    // key.
                    if (categoryId == null) {
                        throw unnamed.MoshiUtil.unexpectedNull("categoryId", "category_id", reader);
                    }
                    break;
                case 1:
                    categoryName = stringAdapter.fromJson(reader);
                    if (categoryName == null) {
                        throw unnamed.MoshiUtil.unexpectedNull("categoryName", "category_name", reader);
                    }
                    break;
            }
        }
        reader.endObject();
        // Absence is checked only after endObject. A missing key is therefore reported after the
        // whole object has been consumed.
        if (categoryId == null) {
            throw unnamed.MoshiUtil.missingProperty("categoryId", "category_id", reader);
        }
        if (categoryName == null) {
            throw unnamed.MoshiUtil.missingProperty("categoryName", "category_name", reader);
        }
        return new Category(categoryId, categoryName);
    }

    @Override public void toJson(
            JsonWriter writer,
            Category value) {
        writer.getClass();
        if (value != null) {
            writer.beginObject();
            writer.name("category_id");
            stringAdapter.toJson(writer, value.getCategoryId());
            writer.name("category_name");
            stringAdapter.toJson(writer, value.getCategoryName());
            writer.endObject();
        } else {
            unnamed.NullSafety.rejectNullValue("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
    }

    @Override public String toString() {
        return unnamed.MessageFormatter.describe(30, "GeneratedJsonAdapter(Category)");
    }
}
