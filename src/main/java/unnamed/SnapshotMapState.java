/*
 * A map entry whose setValue updates its own value and, while the owner's current map still holds
 * the key, also writes the new value through to that PersistentHashMap, returning the previous
 * value.
 */
package unnamed;

public final class SnapshotMapState extends StateRecord {

    public final SnapshotOwner owner;

    public Object value;

    public SnapshotMapState(SnapshotOwner owner, Object key, Object value) {
        super(key, value, (byte) 0);
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final Object getValue() { return this.value; }

    @Override
    public final Object setValue(Object v) {
        Object old = this.value;
        this.value = v;

        SnapshotMapRecord mapRecord = (SnapshotMapRecord) this.owner.record;
        PersistentHashMap map = mapRecord.map;
        Object key = this.key;

        // A key already removed from the map keeps the write local only.
        if (!map.containsKey(key)) {
            return old;
        }

        if (mapRecord.modifying) {

            if (!mapRecord.modifying) {
                SnapshotKt.reportPreconditionFailure();
                return null;
            }
            // re-position the owner at the current node after the write
            MapBucket bucket = mapRecord.buckets[mapRecord.valueIndex];
            // The current bucket value is read before put so that setNode can locate it again; a
            // null value uses hash 0.
            Object bucketValue = bucket.values[bucket.valueIndex];
            map.put(key, v);
            mapRecord.setNode(bucketValue != null ? bucketValue.hashCode() : 0, map.root, bucketValue, 0);

        } else {
            map.put(key, v);
        }

        // Records the map's modCount after this write so later comparisons start from it.
        mapRecord.lastModCount = map.modCount;
        return old;
    }
}
