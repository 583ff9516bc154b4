// Stand-in: Kotlin stdlib (listOf) internal under its renamed name; members the first-commit copies call.
package unnamed;

public final class CollectionHelpers {
    public static java.util.List listOf(Object element) {
        return java.util.Collections.singletonList(element);
    }
}
