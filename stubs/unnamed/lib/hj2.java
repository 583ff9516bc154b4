// Stand-in: Compose foundation (SnapPosition; kind 0 is Start) internal under its renamed name; members the first-commit copies call.
package unnamed;

public final class hj2 {
    public final byte kind;

    public hj2(byte kind) {
        this.kind = kind;
    }
}
