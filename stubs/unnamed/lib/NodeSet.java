// Stand-in: androidx.collection (MutableScatterSet) internal under its renamed name; members the first-commit copies call.
// The table as the copies walk it: one control byte per slot, eight to a metadata word, below 0x80 when the slot is
// full, 0x80 when empty, 0xFE when deleted, 0xFF as the sentinel after the last slot.
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class NodeSet {
    private static final long EMPTY = 0x80L;
    private static final long DELETED = 0xFEL;
    private static final int CAPACITY = 7;

    public Object[] elements = new Object[CAPACITY];
    public long[] metadata = new long[2];

    public NodeSet() {
        clear();
    }

    private long control(int slot) {
        return (metadata[slot >> 3] >> ((slot & 7) << 3)) & 0xffL;
    }

    private void setControl(int slot, long value) {
        int shift = (slot & 7) << 3;
        metadata[slot >> 3] = (metadata[slot >> 3] & ~(0xffL << shift)) | (value << shift);
    }

    private int find(Object element) {
        for (int slot = 0; slot < elements.length; slot++) {
            if (control(slot) < 0x80L && Objects.equals(elements[slot], element)) {
                return slot;
            }
        }
        return -1;
    }

    public boolean contains(Object element) {
        return find(element) >= 0;
    }

    public boolean remove(Object element) {
        int slot = find(element);
        if (slot < 0) {
            return false;
        }
        setControl(slot, DELETED);
        elements[slot] = null;
        return true;
    }

    public void clear() {
        Arrays.fill(metadata, 0x8080808080808080L);
        setControl(elements.length, 0xffL);
        Arrays.fill(elements, null);
    }
}
