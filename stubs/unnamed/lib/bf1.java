// Stand-in: Coil (ImageRequests' getExtra(Options, Key)) internal under its renamed name; members the first-commit copies call.
package unnamed;

public final class bf1 {
    /** getExtra: the options' value for key, else the key's default. */
    public static Object s(ImageOptions options, ExtrasKey key) {
        return DelayUtil.fromOptions(options, key);
    }
}
