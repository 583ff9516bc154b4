// Stand-in: androidx.collection (ArraySet: its array and size) internal under its renamed name; members the first-commit copies call.
package unnamed;

public abstract class ArraySource {
    public Object[] items;
    public int size;

    public abstract void removeAt(int index);
}
