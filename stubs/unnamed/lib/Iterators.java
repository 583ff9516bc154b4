// Stand-in: Kotlin stdlib (an iterator past its end; IteratorSupport under the other copies' name) internal under its renamed name; members the first-commit copies call.
package unnamed;

public final class Iterators {
    public static void throwNoSuchElement() {
        IteratorSupport.failNoNextElement();
    }
}
