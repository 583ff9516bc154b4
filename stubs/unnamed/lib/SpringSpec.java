// Stand-in: Compose's Alignment under its renamed name, as a popup position provider (ScrollOffsetTracker) calls it.
package unnamed;

public interface SpringSpec {
    /** Where content of the packed size sits in the packed space, as a packed offset. */
    long computeOffset(long size, long space, AnimationSpec direction);
}
