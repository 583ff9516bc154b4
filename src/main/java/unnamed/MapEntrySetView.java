/*
 * A view over a km2 map whose byte tag picks its behaviour. Tag 0 treats elements as Map.Entry
 * objects, and any other tag treats them as keys. Size always comes from map.m. Each iterator
 * walks from map.l through a fresh path of eight zy3 objects, built with the tag's byte, so
 * iterators share no path state.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapEntrySetView extends u1 {
    public final byte $r8$classId;
    public final km2 map;

    public MapEntrySetView(km2 map, byte b) {
        this.$r8$classId = b;
        this.map = map;
    }

    @Override // unnamed.u1
    public final int a() {
        switch (this.$r8$classId) {
            case 0:
                return this.map.m;
            default:
                return this.map.m;
        }
    }

    @Override // unnamed.u1, java.util.Collection
    public final boolean contains(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                // Non-entries are never contained.
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    Object value = this.map.get(entry.getKey());
                    // A null lookup result can mean either a missing key or a key mapped to null.
                    // containsKey tells the two apart. For example, with {a -> null}, the entry
                    // (a, null) returns true, while (b, null) returns false.
                    if (value != null) {
                        return value.equals(entry.getValue());
                    }
                    if (entry.getValue() == null && this.map.containsKey(entry.getKey())) {
                        return true;
                    }
                }
                return false;
            default:
                return this.map.containsKey(obj);
        }
    }

    @Override // unnamed.u1, java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        switch (this.$r8$classId) {
            case 0: {
                xy3 root = this.map.l;
                yy3[] path = new yy3[8];
                for (int i = 0; i < 8; i++) {
                    path[i] = new zy3((byte) 0);
                }
                return new rm2(root, path);
            }
            default: {
                xy3 root2 = this.map.l;
                yy3[] path2 = new yy3[8];
                for (int i2 = 0; i2 < 8; i2++) {
                    path2[i2] = new zy3((byte) 1);
                }
                return new rm2(root2, path2);
            }
        }
    }
}
