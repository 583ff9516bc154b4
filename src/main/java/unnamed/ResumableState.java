/*
 * Subclass of fy carrying a cause and a handled flag, plus a volatile int whose raw field offset
 * is resolved once through Unsafe at class load.
 */
package unnamed;

public final class ResumableState extends fy {
  public static final long RESUMED_OFFSET;
  // looked up by name for the offset below
  private volatile int _resumed$volatile;

  public ResumableState(Throwable cause, boolean handled) {
    super(cause, handled);
  }

  /**
   * Throws any Throwable without declaring it, so the static initializer can rethrow a checked
   * reflection error unchanged.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }

  static {
    try {
      RESUMED_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(ResumableState.class.getDeclaredField("_resumed$volatile"));
    } catch (Throwable error) {
      throw rethrowUnchecked(error);
    }
  }
}
