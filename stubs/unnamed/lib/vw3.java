// Stand-in: Compose foundation (SelectableNode) internal under its renamed name; members the first-commit copies call.
package unnamed;

public class vw3 extends StateBase {
    public boolean selected;
    public Callback onClick;
    public ValueCollector collector;
    public boolean enabled;
    public Border border;
    public bf2 indication;

    public vw3(boolean selected, ValueCollector collector, boolean enabled, Border border, Callback onClick) {
        this.selected = selected;
        this.collector = collector;
        this.enabled = enabled;
        this.border = border;
        this.onClick = onClick;
    }

    /** Takes the element's clickable parameters. */
    public void updateParams(ValueCollector collector, Object indicationNode, boolean focusable, boolean enabled, String onClickLabel, Border border, bf2 indication) {
        this.collector = collector;
        this.enabled = enabled;
        this.border = border;
        this.indication = indication;
    }
}
