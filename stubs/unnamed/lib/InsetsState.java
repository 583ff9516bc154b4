package unnamed;

/** Stand-in: AndroidX WindowInsetsCompat under its renamed name; the copies only pass it on. */
public interface InsetsState {
}
