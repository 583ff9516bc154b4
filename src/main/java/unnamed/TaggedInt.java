/*
 * Pairs a label with a rank; the bundle keys are the base-36 strings of 0 and 1, that is "0" and
 * "1".
 */
package unnamed;

public final class TaggedInt implements Bundleable {
    public static final String LABEL_KEY = Integer.toString(0, 36);
    public static final String RANK_KEY = Integer.toString(1, 36);
    public final String label;
    public final int rank;

    public TaggedInt(String str, int i) {
        this.label = str;
        this.rank = i;
    }
}
