/*
 * Pairs a non-null Float with an optional Tag and compares pairs by value.
 */
package unnamed;

public final class ValueTagPair {
    public final Float value;
    public Tag tag;

    public ValueTagPair(Float value, Tag tag) {
        this.value = value;
        this.tag = tag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ValueTagPair)) {
            return false;
        }
        ValueTagPair pair = (ValueTagPair) obj;
        // Float.equals compares bit patterns, so NaN equals NaN and 0.0f differs from -0.0f; a
        // null value throws here and in hashCode.
        return pair.value.equals(this.value) && ComposeUtils.safeEquals(pair.tag, this.tag);
    }

    @Override
    public final int hashCode() {
        int hash = HashUtil.combine(0, this.value.hashCode() * 31, 31);
        return (this.tag == null ? 0 : this.tag.hashCode()) + hash;
    }
}
