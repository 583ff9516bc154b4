// Stand-in: a library listener that a ValueNode keeps, wrapping its callback; members the first-commit copies call.
package unnamed;

public class ValueListener {
    public ValueCallback callback;

    /** A reported value (a snap fling's offset still to travel); a plain listener does nothing with it. */
    public void onValue(float value) {
    }
}
