// Stand-in: Media3 (Util: a is Util.DEVICE) internal under its renamed name; members the first-commit copies call.
package unnamed;

public final class k24 {
    public static final String a = android.os.Build.DEVICE;
}
