/*
 * Keeps a list of Long times in a private ArrayList and exposes it as a List that can be read and
 * written in place. Its length changes only through addLast, removeAt and clear, which keep the
 * public elementCount equal to it. Because AbstractList's add and remove are not overridden,
 * calling them throws UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.RandomAccess;

/** The times (elapsedRealtime) of the audio error listener's recent renderer errors, oldest first; elementCount is their number. */
public final class ErrorStats extends AbstractList<Long> implements RandomAccess {
    private final ArrayList<Long> items = new ArrayList<>();
    /**
     * Reset from items.size() after each length change. Set leaves it as it is, because a replace
     * does not change the length.
     */
    public int elementCount;

    @Override
    public Long get(int index) {
        return items.get(index);
    }

    @Override
    public Long set(int index, Long time) {
        return items.set(index, time);
    }

    @Override
    public int size() {
        return items.size();
    }

    public int getSize() {
        return items.size();
    }

    public Long removeAt(int index) {
        Long time = items.remove(index);
        elementCount = items.size();
        return time;
    }

    public void addLast(Long time) {
        items.add(time);
        elementCount = items.size();
    }

    @Override
    public void clear() {
        items.clear();
        elementCount = 0;
    }
}
