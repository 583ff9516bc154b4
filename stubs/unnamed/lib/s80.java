// Stand-in: Compose (an R8-merged class; the byte picks the variant) internal under its renamed name; members the first-commit copies call.
package unnamed;

public class s80 {
    public final byte kind;

    public s80(byte kind) {
        this.kind = kind;
    }
}
