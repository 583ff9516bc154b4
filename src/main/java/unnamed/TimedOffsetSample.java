/*
 * Snapshot record holding one long. a copies value from another record, which must be a
 * TimedOffsetSample or the cast fails, and b makes a new record for the given snapshot id with the
 * same value.
 */
package unnamed;

public final class TimedOffsetSample extends pm3
{
    public long value;
    
    public TimedOffsetSample(final long snapshotId, final long value) {
        super(snapshotId);
        this.value = value;
    }
    
    @Override
    public final void a(final pm3 record) {
        this.value = ((TimedOffsetSample) record).value;
    }
    
    @Override
    public final pm3 b(final long snapshotId) {
        return new TimedOffsetSample(snapshotId, this.value);
    }
}
