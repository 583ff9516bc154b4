// Stand-in: Compose animation (Animation) under its renamed name; members the first-commit copies call.
package unnamed;

/** An animation: its TwoWayConverter and the value it animates to. */
public interface AnimationSource {
    ImageContext converter();

    /** The target value. */
    Object value();
}
