// Stand-in: kotlinx.collections.immutable (MapEntry) internal under its renamed name; members the first-commit copies call.
package unnamed;

public class StateRecord implements java.util.Map.Entry {
    public final Object key;
    public final Object initialValue;

    public StateRecord(Object key, Object value, byte kind) {
        this.key = key;
        this.initialValue = value;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return initialValue;
    }

    /** Read-only entry. */
    @Override
    public Object setValue(Object value) {
        throw new UnsupportedOperationException();
    }
}
