/*
 * Pairs a label with an icon, with equality and hashing over both fields; both must be non-null
 * because equals and hashCode call methods on them.
 */
package unnamed;

public final class LabeledItem
{
    public final String label;
    public final IconSource icon;

    public LabeledItem(String str, IconSource icon) {
        this.label = str;
        this.icon = icon;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof LabeledItem) && this.label.equals(((LabeledItem) obj).label) && this.icon.equals(((LabeledItem) obj).icon);
    }

    @Override
    public final int hashCode() {
        return (this.label.hashCode() * 31) + this.icon.hashCode();
    }

    @Override
    public final String toString() {
        return "Item(label=" + this.label + ", icon=" + this.icon + ")";
    }
}
