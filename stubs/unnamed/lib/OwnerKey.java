package unnamed;

/** Stand-in: the owner a Compose copy keys its state by, under its renamed name; compared by identity only. */
public interface OwnerKey {
    /** Compose foundation's Direction values (a fill's axes), under the copies' names. */
    OwnerKey Vertical = new OwnerKey() {
        @Override
        public String toString() {
            return "Vertical";
        }
    };
    OwnerKey Horizontal = new OwnerKey() {
        @Override
        public String toString() {
            return "Horizontal";
        }
    };
}
