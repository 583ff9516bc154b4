/*
 * Source of item lists looked up by an Integer key, with an emptiness check.
 */
package unnamed;

import java.util.List;

public interface ItemSource {
    List getItemsFor(Integer i);

    boolean isEmpty();
}
