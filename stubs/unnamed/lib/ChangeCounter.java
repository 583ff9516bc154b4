package unnamed;

/** Stand-in: kotlinx.collections.immutable DeltaCounter under its renamed name. */
public final class ChangeCounter {
    public int count;
}
