/*
 * Queue selection of a channel, its entry list and an index. The constructor stores each value
 * both in its own fields and in the matching QueueSelection fields. equals, hashCode and toString
 * read only the subclass fields.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class TakenSelection extends QueueSelection {
  public final Channel session;
  public final List entries;
  public final int index;

  public TakenSelection(Channel session, List entries, int index) {
    super();
    this.session = session;
    this.entries = entries;
    this.index = index;
    super.session = session;
    super.entries = entries;
    super.index = index;
  }

  /**
   * Two selections are equal when the sessions are equal, the entries are equal and the
   * indexes match.
   */
  public final boolean equals(Object other) {
    if (this != other) {
      if (other instanceof TakenSelection) {
        TakenSelection selection = (TakenSelection)other;
        if (Objects.equals(this.session, selection.session) && this.entries.equals(selection.entries) && this.index == selection.index) {
          return true;
        }
      }
      return false;
    } else {
      return true;
    }
  }

  @Override
  public final int hashCode() {
    // Folds session, entries and index with multiplier 31. Example: hashes 1, 2 and 3 give
    // (1*31+2)*31+3 = 1026. Because session.hashCode is called directly, a null session throws
    // here, even though equals accepts it.
    int result = (this.session.hashCode() * 31 + this.entries.hashCode()) * 31;
    return Integer.hashCode(this.index) + result;
  }

  @Override
  public final String toString() {
    // The text is labelled "Taken", not with the class name.
    StringBuilder builder = new StringBuilder("Taken(session=").append(this.session).append(", entries=").append(this.entries).append(", index=");
    return builder.append(this.index).append(")").toString();
  }
}
