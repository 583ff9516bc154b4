/*
 * Reads a list stored at a raw field offset of an object and, when that list is not mutable, swaps
 * in a grown list and writes it back at the same offset.
 */
package unnamed;

public final class ListFieldUtil {
    public static GrowableList getMutableList(long offset, Object obj) {
        GrowableList growableList = (GrowableList) UnsafeAccess.getObject(offset, obj);
        if (!((ExtendableList) growableList).mutable) {
            ExtendableList extendableList = (ExtendableList) growableList;
            int i = extendableList.capacity;
            // A capacity of 0 grows to 10 and any other capacity doubles, so 6 becomes 12.
            growableList = extendableList.grow(i == 0 ? 10 : i * 2);
            UnsafeAccess.putObject(obj, offset, growableList);
        }
        return growableList;
    }
}
