package unnamed;

/** Stand-in: the owner a Compose copy keys its state by, under its renamed name; compared by identity only. */
public interface OwnerKey {
}
