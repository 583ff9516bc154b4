package unnamed;

/**
 * Stand-in: Compose snapshot StateRecord under its renamed name; members the first-commit copies
 * call (a = assign, b = create).
 */
public abstract class pm3 {
    public long snapshotId;
    public pm3 next;

    public pm3(long snapshotId) {
        this.snapshotId = snapshotId;
    }

    public abstract void a(pm3 value);

    public abstract pm3 b(long snapshotId);
}
