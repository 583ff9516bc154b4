/*
 * Lazily splits a character sequence into lines, treating "\n", "\r" and "\r\n" each as one break.
 * hasNext scans from start to the next break and caches the line end and break length in state 1;
 * next returns that slice and moves start past the break. Text ending in a break yields a final
 * empty line, and empty text yields one empty string.
 */
package unnamed;

import java.util.Iterator;

public final class LineSplitIterator implements Iterator, ObservableCollectionBase {
    // 0: next line not computed yet, 1: line ready, 2: exhausted
    public byte state;
    public int start;
    public int end;
    public final CharSequence text;
    // Length of the line break after the current line, -1 after the last line
    public int nextOffset;

    public LineSplitIterator(CharSequence text) {
        this.text = text;
    }

    @Override
    public final boolean hasNext() {
        byte state = this.state;
        if (state != 0) {
            return state == 1;
        }
        // The break length starts at 2 for "\r\n". It drops to 1 for a lone "\n" or "\r", and to
        // -1 when the text runs out before any break.
        int breakLength = 2;
        if (nextOffset < 0) {
            this.state = 2;
            return false;
        }
        int n = text.length();
        int i = start;
        int t = text.length();
        while (true) {
            if (i >= t) {
                breakLength = -1;
                break;
            }
            char c = text.charAt(i);
            if (c != '\n' && c != '\r') {
                i++;
                continue;
            }
            int p;
            // A "\r" followed by "\n" keeps length 2, so the pair is consumed as one break. For
            // example, "a\r\nb" gives end 1, and the next line starts at 3.
            if (c != '\r' || (p = i + 1) >= text.length() || text.charAt(p) != '\n') {
                breakLength = 1;
            }
            n = i;
            break;
        }
        this.state = 1;
        nextOffset = breakLength;
        end = n;
        return true;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            state = 0;
            int result = start;
            int i = end;
            // After the last line, adding -1 leaves start behind end. The negative nextOffset
            // makes the following hasNext stop before any scan.
            start = i + nextOffset;
            return text.subSequence(result, i).toString();
        } else {
            IteratorErrors.throwNoSuchElement();
            return null;
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
