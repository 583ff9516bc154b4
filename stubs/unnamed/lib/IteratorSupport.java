// Stand-in: Kotlin stdlib (an iterator past its end) internal under its renamed name; members the first-commit copies call.
package unnamed;

import java.util.NoSuchElementException;

public abstract class IteratorSupport {
    public static void failNoNextElement() {
        throw new NoSuchElementException();
    }
}
