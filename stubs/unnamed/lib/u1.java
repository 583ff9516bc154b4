// Stand-in: Kotlin stdlib (AbstractMutableSet) internal under its renamed name; members the first-commit copies call.
package unnamed;

public abstract class u1 extends java.util.AbstractSet {
    /** The size. */
    public abstract int a();

    @Override
    public int size() {
        return a();
    }
}
