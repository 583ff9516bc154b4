// Stand-in: Compose animation (AnimationVector, the initial velocity) under its renamed name; members the first-commit copies call.
package unnamed;

/** An animation vector: the build's AnimationVector is ImageData. */
public class VisibilitySpec extends ImageData {
}
