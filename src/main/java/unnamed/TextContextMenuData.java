/*
 * Holds the components of a text context menu. EMPTY wraps gm0.l, and toString wraps cq1.a's
 * rendering of the list, given a newline-and-tab separator.
 */
package unnamed;

import java.util.List;

public final class TextContextMenuData {
  public static final TextContextMenuData EMPTY = new TextContextMenuData(gm0.l);
  public final List components;

  public TextContextMenuData(List components) {
    this.components = components;
  }

  @Override
  public final String toString() {
    return MessageFormatter.wrap("TextContextMenuData(components=", cq1.a(this.components, "\n\t", null, 56), ")");
  }
}
