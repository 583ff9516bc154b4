/*
 * Reshapes multi-line strings. Both methods split the source with StringUtils.lines, transform
 * each line by its position, drop a blank first or last line, and join the rest into a builder
 * presized to the source length. trimMarginLines removes the smallest leading-whitespace width
 * found among non-blank lines from every line. trimMarginPrefix removes leading whitespace
 * together with a following "|".
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class StringMargins extends TextUtilsBase {
    public static String trimMarginLines(String source) {
        // The lines are walked twice: first to measure the indentation of non-blank lines, then to
        // cut that width from every line.
        List lines = StringUtils.lines(source);
        List notBlank = new ArrayList();
        Iterator eachLine = lines.iterator();
        while (eachLine.hasNext()) {
            Object line = eachLine.next();
            if (!StringUtils.isBlank((String) line)) {
                notBlank.add(line);
            }
        }
        List indent = new ArrayList(CollectionSizes.copyOf(notBlank));
        int i = 0;
        int j = notBlank.size();
        while (i < j) {
            String s = (String) notBlank.get(i);
            int index = 0;
            // Counts the leading whitespace characters of one non-blank line. For example, "   x"
            // gives 3.
            int k = s.length();
            while (true) {
                if (index < k) {
                    if (!CharClassifier.isWhitespace(s.charAt(index))) {
                        break;
                    }
                    index++;
                } else {
                    index = -1;
                    break;
                }
            }
            if (index == -1) {
                index = s.length();
            }
            indent.add(index);
            i++;
        }
        // The smallest indent wins, and 0 is used when no line is non-blank. For example, lines "
        // a" and "    b" give 2, so the result lines are "a" and "  b".
        Integer minIndent = (Integer) CollectionChunker.minOrNull(indent);
        int firstIndex = minIndent != null ? minIndent : 0;
        lines.size();
        int lastIndex = lines.size() - 1;
        int x = source.length();
        List results = new ArrayList();
        int idx = 0;
        Iterator iterator = lines.iterator();
        while (iterator.hasNext()) {
            String s2 = (String) iterator.next();
            int num = idx + 1;
            // idx goes negative only if the Int counter wraps past its maximum, which is reported
            // as an index overflow.
            if (idx < (long) 0) {
                CollectionsUtil.throwIndexOverflow();
                throw null;
            }
            String value = s2;
            // The first and last lines are dropped when blank and trimmed otherwise. Middle lines
            // are always kept and trimmed, even when blank.
            if (idx == 0 || idx == lastIndex) {
                if (StringUtils.isBlank(value)) {
                    value = null;
                } else {
                    value.getClass();
                    if (firstIndex < 0) {
                        CoroutineErrors.reportError(StringUtils2.format(firstIndex, "Requested character count ", " is less than zero."));
                        return null;
                    }
                    // The cut is clamped to the line length, so a short middle line becomes empty.
                    // For example, "  " with an indent of 4 gives "".
                    value = value.substring(firstIndex > value.length() ? value.length() : firstIndex);
                }
            } else {
                value.getClass();
                if (firstIndex < 0) {
                    CoroutineErrors.reportError(StringUtils2.format(firstIndex, "Requested character count ", " is less than zero."));
                    return null;
                }
                value = value.substring(firstIndex > value.length() ? value.length() : firstIndex);
            }
            if (value != null) {
                results.add(value);
            }
            idx = num;
        }
        StringBuilder builder = new StringBuilder(x);
        CollectionChunker.joinTo(results, builder, null, 124);
        return builder.toString();
    }

    public static String trimMarginPrefix(String source) {
        if (!StringUtils.isBlank("|")) {
            List lines = StringUtils.lines(source);
            lines.size();
            int lastIndex = lines.size() - 1;
            int x = source.length();
            List results = new ArrayList();
            int idx = 0;
            Iterator iterator = lines.iterator();
            while (iterator.hasNext()) {
                String s2 = (String) iterator.next();
                int num = idx + 1;
                if (idx < (long) 0) {
                    CollectionsUtil.throwIndexOverflow();
                    throw null;
                }
                String value = s2;
                // A blank first or last line is dropped. Every other line is searched for its
                // first non-whitespace character, and when that character begins "|", only the
                // text after it is kept. For example, "   |abc" becomes "abc".
                if (idx != 0 && idx != lastIndex || !StringUtils.isBlank(value)) {
                    int index = 0;
                    int a = value.length();
                    while (true) {
                        if (index < a) {
                            if (!CharClassifier.isWhitespace(value.charAt(index))) {
                                break;
                            }
                            index++;
                        } else {
                            index = -1;
                            break;
                        }
                    }
                    if (index != -1 && NumberParser.regionMatches(index, value, "|", false)) {
                        value = value.substring(index + "|".length());
                    } else {
                        value = null;
                    }
                    // Lines without the margin prefix are kept unchanged
                    if (value == null) {
                        value = s2;
                    }
                } else {
                    value = null;
                }
                if (value != null) {
                    results.add(value);
                }
                idx = num;
            }
            StringBuilder builder = new StringBuilder(x);
            CollectionChunker.joinTo(results, builder, null, 124);
            return builder.toString();
        } else {
            CoroutineErrors.reportInvalidArgument("marginPrefix must be non-blank string.");
            return null;
        }
    }
}
