/*
 * Value object pairing a group number with an optional data offset. It is compared and hashed by
 * both fields, so it can serve as a map or set key.
 */
package unnamed;

public final class ObjectLocation {

    public final Integer dataOffset;
    public final int group;

    public ObjectLocation(int group, Integer dataOffset) {
        this.group = group;
        this.dataOffset = dataOffset;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ObjectLocation)) {
            return false;
        }
        ObjectLocation objectLocation = (ObjectLocation) obj;
        return this.group == objectLocation.group && ComposeUtils.safeEquals(this.dataOffset, objectLocation.dataOffset);
    }

    @Override
    public final int hashCode() {
        // The hash is 31 × group plus the offset's hash, or 0 for a null offset: group 2 with
        // offset 5 gives 67.
        int hashCode = Integer.hashCode(this.group) * 31;
        Integer offset = this.dataOffset;
        return hashCode + (offset == null ? 0 : offset.hashCode());
    }

    @Override
    public final String toString() {
        return "ObjectLocation(group=" + this.group + ", dataOffset=" + this.dataOffset + ")";
    }
}
