// Stand-in: androidx.collection (MutableObjectList) internal under its renamed name; members the first-commit copies call.
package unnamed;

public class z82 {
    /** content. */
    public Object[] l = new Object[16];
    public int size;

    /** indexOf: the first position of element, or -1. */
    public final int i(Object element) {
        for (int i = 0; i < this.size; i++) {
            if (java.util.Objects.equals(this.l[i], element)) {
                return i;
            }
        }
        return -1;
    }
}
