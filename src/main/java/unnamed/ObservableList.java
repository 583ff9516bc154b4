/*
 * Combines the List contract with ObservableCollectionBase and adds no members of its own.
 */
package unnamed;

import java.util.List;

public interface ObservableList extends List, ObservableCollectionBase {}
