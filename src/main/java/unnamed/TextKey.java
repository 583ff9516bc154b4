/*
 * Wraps a String so that equality, hash code and string form all come from that text, letting two
 * keys with equal text match as map keys. A null value makes equals and hashCode throw
 * NullPointerException.
 */
package unnamed;

public final class TextKey {
    public final String value;

    public TextKey(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof TextKey) {
            String otherValue = ((TextKey) o).value;
            return this.value.equals(otherValue);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
