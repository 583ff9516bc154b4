// Stand-in: Kotlin stdlib (the empty map) internal under its renamed name; members the first-commit copies call.
package unnamed;

public final class EmptyLines {
    public static final java.util.Map INSTANCE = java.util.Collections.emptyMap();
}
