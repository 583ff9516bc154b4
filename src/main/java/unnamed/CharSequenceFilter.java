/*
 * Declares a text-range test taking a p04 argument, plus a state factory.
 */
package unnamed;

public interface CharSequenceFilter {
    boolean accepts(CharSequence text, int start, int end, p04 match);

    Object createState();
}
