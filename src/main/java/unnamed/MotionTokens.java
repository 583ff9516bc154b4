/*
 * Holds a shared k50 built from 0.4, 0.0, 0.2 and 1.0, and an s80 built from byte 27.
 */
package unnamed;

public abstract class MotionTokens {
    public static final k50 standardEasing = new k50(0.4f, 0.0f, 0.2f, 1.0f);
    public static final s80 defaultSpec;

    static {
        new k50(0.0f, 0.0f, 0.2f, 1.0f);
        new k50(0.4f, 0.0f, 1.0f, 1.0f);
        defaultSpec = new s80((byte) 27);
    }
}
