// Stand-in: Kotlin stdlib internal under its renamed name; members the first-commit copies call.
package unnamed;

public final class IteratorErrors {
    public static void throwNoSuchElement() {
        IteratorSupport.failNoNextElement();
    }
}
