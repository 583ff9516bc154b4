// Stand-in: androidx.collection (MutableIntObjectMap) internal under its renamed name; members the first-commit copies call.
package unnamed;

import java.util.HashMap;

public class z72 {
    private final HashMap<Integer, Object> map = new HashMap<>();

    /** get(key). */
    public Object b(int key) {
        return map.get(key);
    }

    /** set(key, value). */
    public void i(int key, Object value) {
        map.put(key, value);
    }
}
