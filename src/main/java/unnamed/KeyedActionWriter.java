/*
 * Holds a key string and a byte that picks the behaviour applied to a record. Branch 0 writes the
 * key under Keys.NAME. Branches 2 and 3 write it as a one-element list under Keys.ITEMS and then
 * call Fields.commit with 5, while any other value writes that list without committing. Branch 1
 * reads the record as a Category instead.
 */
package unnamed;

import kotlin.Unit;
import tv.dalritix.app.data.Category;

public final class KeyedActionWriter
        implements ActionFunction {

    public final byte bytecode;
    public final String key;

    public KeyedActionWriter(String key, byte bytecode) {
        this.bytecode = bytecode;
        this.key = key;
    }

    /** The two-argument form of ActionFunction: the action applied to the record. */
    @Override
    public final Object invoke(Object record, Object unused) {
        // The second argument is discarded, so both entry points give the same result.
        return apply(record);
    }

    @Override
    public final Object apply(Object record) {

        byte bytecode = this.bytecode;
        Unit unit = Unit.INSTANCE;
        String key = this.key;
        switch (bytecode) {
            case 0:
                RecordWriter writer = (RecordWriter) record;
                FieldKey[] fields = Fields.FIELDS;
                Key name = Keys.NAME;
                FieldKey fieldKey = Fields.FIELDS[2];
                name.getClass();
                writer.write(name, key);
                return unit;

            case 1:
                Category category = (Category) record;
                category.getClass();
                // Only this branch returns something other than Unit: a string built by
                // MessageFormatter.formatKey from the key, a colon and the category id.
                return MessageFormatter.formatKey(key, ":", category.getCategoryId());

            case 2:
                RecordWriter writer2 = (RecordWriter) record;
                FieldKey[] fields2 = Fields.FIELDS;
                writer2.write(Keys.ITEMS, CollectionsUtil.singletonListOf(key));
                Fields.commit(writer2, 5);
                return unit;

            case 3:
                RecordWriter writer3 = (RecordWriter) record;
                FieldKey[] fields3 = Fields.FIELDS;
                writer3.write(Keys.ITEMS, CollectionsUtil.singletonListOf(key));
                Fields.commit(writer3, 5);
                return unit;

            default:
                RecordWriter writer4 = (RecordWriter) record;
                FieldKey[] fields4 = Fields.FIELDS;
                // Unlike branches 2 and 3, no commit follows the write.
                writer4.write(Keys.ITEMS, CollectionsUtil.singletonListOf(key));
                return unit;
        }
    }
}
