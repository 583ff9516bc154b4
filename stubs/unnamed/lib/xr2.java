// Stand-in: Compose UI (PointerType) internal under its renamed name; members the first-commit copies call.
package unnamed;

public final class xr2 {
    public static String a(int type) {
        switch (type) {
            case 1:
                return "Touch";
            case 2:
                return "Mouse";
            case 3:
                return "Stylus";
            case 4:
                return "Eraser";
            default:
                return "Unknown";
        }
    }
}
