// Stand-in: Compose runtime (mutableIntStateOf; FloatVector is the lowered stand-in) internal under its renamed name; members the first-commit copies call.
package unnamed;

public class mk2 extends FloatVector {
    public mk2(int initial) {
        super(initial);
    }

    /** setIntValue. */
    public void i(int value) {
        set(value);
    }
}
