package unnamed;

/** Stand-in: Kotlin's KMutableMap marker under its renamed name. */
public interface MutableMapMarker {
}
