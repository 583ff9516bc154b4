// Stand-in: emoji2 (EmojiCompat: the configured instance and its load) internal under its renamed name; members the first-commit copies call.
package unnamed;

public abstract class fl0 {
    private static volatile fl0 instance;

    /** isConfigured(). */
    public static boolean d() {
        return instance != null;
    }

    /** get(). */
    public static fl0 a() {
        fl0 compat = instance;
        if (compat == null) {
            throw new IllegalStateException("EmojiCompat is not initialized.");
        }
        return compat;
    }

    /** load(). */
    public abstract void e();
}
