/*
 * Read-only forward iterator over an IndexedList by position. The size is read once at
 * construction, so elements added later are never reached.
 */
package unnamed;

import java.util.Iterator;

public final class IndexedIterator2 implements Iterator {
  public final IndexedList list;
  public int index;
  public final int size;

  public IndexedIterator2(IndexedList list) {
    this.list = list;
    this.size = list.size();
  }

  @Override
  public final boolean hasNext() {
    return this.index < this.size;
  }

  @Override
  public final Object next() {
    int current = this.index;
    if (current < this.size) {
      this.index = current + 1;
      return this.list.elementAt(current);
    }
    // Past the end, failNoNextElement reports the error. The null return is reached only if that
    // call returns normally.
    IteratorSupport.failNoNextElement();
    return null;
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException();
  }
}
