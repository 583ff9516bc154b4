/*
 * Leaf node for a "stop" action: it reports no items and ignores child events.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class StopAction extends ElementNode implements NodeContainer {
    public Float offset;

    @Override
    public final void handleEvent(ChildNode child) {
    }

    @Override
    public final String getActionName() {
        return "stop";
    }

    @Override
    public final List getItems() {
        return Collections.EMPTY_LIST;
    }
}
