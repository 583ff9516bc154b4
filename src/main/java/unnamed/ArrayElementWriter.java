/*
 * Pushes each element of the reader's first argument, an Object array, onto the value sink in
 * array order.
 */
package unnamed;

public final class ArrayElementWriter extends ArrayWriterBase {
    public static final ArrayElementWriter DEFAULT = new ArrayElementWriter(0, 1, 1);

    public ArrayElementWriter(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void writeArrayElements(ArgumentReader reader, ValueSink writer, SlotStack stack, WriterOptions options, ItemSource items) {
        // A non-array argument throws ClassCastException here, and an empty array pushes nothing.
        Object[] array = (Object[]) reader.argumentAt(0);
        for (Object obj : array) {
            writer.push(obj);
        }
    }
}
