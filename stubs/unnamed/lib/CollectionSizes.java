package unnamed;

import java.util.Collection;

/** Stand-in: Kotlin's collectionSizeOrDefault under its renamed name. */
public final class CollectionSizes {
    /** The size of a collection, else 10 (the capacity to start a list with). */
    public static int copyOf(Iterable items) {
        return items instanceof Collection ? ((Collection) items).size() : 10;
    }
}
