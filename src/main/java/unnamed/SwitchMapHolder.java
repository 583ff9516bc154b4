/*
 * Maps y21 ordinals 0, 1 and 2 to case numbers 1, 2 and 3 for a switch; any further ordinal stays
 * 0, which matches no case.
 */
package unnamed;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$unnamed$y21;

    static {
        int[] mapping = new int[y21.values().length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$y21 = mapping;
    }
}
