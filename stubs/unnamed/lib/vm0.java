package unnamed;

/** Stand-in: a suspend function's owner under its renamed name; the copies re-enter a on resume. */
public interface vm0 {
    Object a(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, j30 continuation);
}
