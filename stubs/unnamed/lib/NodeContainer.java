package unnamed;

import java.util.List;

/** Stand-in: AndroidSVG SvgContainer under its renamed name (handleEvent = addChild, getItems = getChildren). */
public interface NodeContainer {
    void handleEvent(ChildNode child);

    List getItems();
}
