// Stand-in: Compose UI (PathNode) internal under its renamed name; members the first-commit copies call.
package unnamed;

public abstract class zl2 {
    public final int kind;

    public zl2(int kind) {
        this.kind = kind;
    }
}
