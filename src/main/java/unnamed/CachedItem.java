/*
 * Mutable holder of a key and its main-axis size, printed by toString. DEFAULT_KEY is a shared
 * ArrangementSpec built with variant 17.
 */
package unnamed;

public final class CachedItem {
  public static final ArrangementSpec DEFAULT_KEY = new ArrangementSpec((byte)17);
  public Object key;
  public int mainAxisSize;

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("CachedItem(key=").append(this.key).append(", mainAxisSize=");
    builder.append(this.mainAxisSize);
    builder.append(')');
    return builder.toString();
  }
}
