// Stand-in: Compose foundation (rememberLazyListState's initializer) internal under its renamed name; members the first-commit copies call.
package unnamed;

public final class pm1 implements wy0 {
    public final int index;
    public final byte kind;

    public pm1(int index, byte kind) {
        this.index = index;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new om1(index, 0);
    }
}
