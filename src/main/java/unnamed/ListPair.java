/*
 * Pairs two separate, initially empty ArrayLists as final fields.
 */
package unnamed;

import java.util.ArrayList;

public final class ListPair {
    public final ArrayList first = new ArrayList<>();
    public final ArrayList second = new ArrayList<>();
}
