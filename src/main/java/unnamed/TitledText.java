/*
 * Holds a label string and a line count, both fixed at construction.
 */
package unnamed;

public final class TitledText extends FileMetadata {
    public final String label;
    public final int maxLines;

    public TitledText(String str, int i) {
        this.label = str;
        this.maxLines = i;
    }
}
