/*
 * Configuration for a selectable node. createNode builds a vw3 from the five fields, and
 * updateNode copies them onto an existing vw3. equals and hashCode tell whether a new element
 * differs from the previous one. border and onClick are dereferenced in equals and hashCode, so
 * both must be non-null.
 */
package unnamed;

final class SelectableModifierElement extends StateBinding {

    public final boolean selected;
    public final ValueCollector collector;
    public final boolean enabled;
    public final Border border;
    public final Callback onClick;

    public SelectableModifierElement(boolean selected, ValueCollector collector, boolean enabled, Border border, Callback onClick) {
        this.selected = selected;
        this.collector = collector;
        this.enabled = enabled;
        this.border = border;
        this.onClick = onClick;
    }

    @Override
    public final StateBase createNode() {
        Border border = this.border;
        Callback onClick = this.onClick;
        return new vw3(this.selected, this.collector, this.enabled, border, onClick);
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o == null) {
                return false;
            }
            final Class class_ = o.getClass();
            if (SelectableModifierElement.class != class_) {
                return false;
            }
            SelectableModifierElement selectableModifierElement = (SelectableModifierElement) o;
            // The collector is compared null-safely and the border by equals. onClick is compared
            // by identity, so a fresh lambda instance with the same behavior counts as a change.
            if (this.selected != selectableModifierElement.selected || !ComposeUtils.safeEquals(this.collector, selectableModifierElement.collector) || this.enabled != selectableModifierElement.enabled || !this.border.equals(selectableModifierElement.border) || this.onClick != selectableModifierElement.onClick) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void updateNode(StateBase s) {
        vw3 selectableNode = (vw3) s;
        boolean wasSelected = selectableNode.selected;
        boolean selected = this.selected;
        // ar1.F is called on the node only when the selected flag actually flips, not on every
        // update.
        if (wasSelected != selected) {
            selectableNode.selected = selected;
            ar1.F(selectableNode);
        }
        selectableNode.onClick = this.onClick;
        bf2 indication = selectableNode.indication;
        // The node's current indication is passed back in, so this update keeps it as it is.
        selectableNode.updateParams(this.collector, null, false, this.enabled, null, this.border, indication);
    }

    @Override
    public final int hashCode() {
        // Hashes selected and collector, mixes in enabled through StringUtils2 with multiplier 31,
        // then adds only border.width and onClick's hash. Equals compares the whole border, while
        // the hash uses just its width.
        int result = Boolean.hashCode(this.selected) * 31;
        int collectorHash = this.collector != null ? this.collector.hashCode() : 0;
        int combined = StringUtils2.hash(StringUtils2.hash((result + collectorHash) * 961, 31, false), 31, this.enabled);
        int withBorder = StringUtils2.hashWith(this.border.width, combined, 31);
        return this.onClick.hashCode() + withBorder;
    }
}
