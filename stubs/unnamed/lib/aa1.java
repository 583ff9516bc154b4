// Stand-in: Coil (ImageDecoder extras keys) internal under its renamed name; members the first-commit copies call.
package unnamed;

public final class aa1 {
    /** whether a partially decoded image is kept (ImageDecoder's default: it is not). */
    public static final ExtrasKey f = new ExtrasKey(Boolean.FALSE);
}
