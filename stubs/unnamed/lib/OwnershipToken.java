package unnamed;

/** Stand-in: kotlinx.collections.immutable MutabilityOwnership under its renamed name; compared by identity only. */
public final class OwnershipToken {
    public final byte kind;

    public OwnershipToken(byte kind) {
        this.kind = kind;
    }
}
