package unnamed;

/** Stand-in: Compose TransformedText under its renamed name; the copies only compare and hash it. */
public interface TransformedText {
}
