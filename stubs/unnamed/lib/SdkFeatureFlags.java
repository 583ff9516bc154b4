// Stand-in: AndroidX core (SDK extension levels) internal under its renamed name; members the first-commit copies call.
package unnamed;

public final class SdkFeatureFlags {
    public static final java.util.Set<Integer> enabled = new java.util.HashSet<>();

    public static void enable(int level) {
        enabled.add(level);
    }
}
