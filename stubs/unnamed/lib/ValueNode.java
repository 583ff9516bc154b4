// Stand-in: a library modifier node holding a ValueSource and the listeners added to it; members the first-commit copies call.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ValueNode extends NodeBase {
    public ValueSource value;
    public final List<ValueListener> listeners = new ArrayList<>();

    public final void addListener(ValueListener listener) {
        this.listeners.add(listener);
    }
}
