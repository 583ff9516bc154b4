/*
 * Holds every argument of one ContentLayouts.render call, sixteen values in all, and replays that
 * call each time it is invoked with a composer. The second argument to invoke is ignored, and the
 * result is always UnitValue.INSTANCE, so one instance acts as a re-runnable rendering step.
 */
package unnamed;

public final class ContentWrapper implements SuspendFunction2 {
    public final SuspendFunction2 primarySlot;
    public final FlowSink titleSlot;
    public final SuspendFunction2 secondarySlot;
    public final SuspendFunction2 tertiarySlot;
    public final SuspendFunction2 iconSlot;
    public final SuspendFunction2 badgeSlot;
    public final SuspendFunction2 actionSlot;
    public final boolean wideLayout;
    public final ColorSet colors;
    public final ShapeSpec shapes;
    public final ActionFunction onAction;
    public final Content content;
    public final SuspendFunction2 footerSlot;
    public final PaddingSpec padding;
    /**
     * These are raw flag words: invoke never passes them to render directly, only after
     * MathUtils.normalize.
     */
    public final int changed;
    public final int changedHigh;

    public ContentWrapper(SuspendFunction2 primarySlot, FlowSink titleSlot, SuspendFunction2 secondarySlot,
            SuspendFunction2 tertiarySlot, SuspendFunction2 iconSlot, SuspendFunction2 badgeSlot,
            SuspendFunction2 actionSlot, boolean wideLayout, ColorSet colors, ShapeSpec shapes,
            ActionFunction onAction, Content content, SuspendFunction2 footerSlot, PaddingSpec padding,
            int changed, int changedHigh) {
        this.primarySlot = primarySlot;
        this.titleSlot = titleSlot;
        this.secondarySlot = secondarySlot;
        this.tertiarySlot = tertiarySlot;
        this.iconSlot = iconSlot;
        this.badgeSlot = badgeSlot;
        this.actionSlot = actionSlot;
        this.wideLayout = wideLayout;
        this.colors = colors;
        this.shapes = shapes;
        this.onAction = onAction;
        this.content = content;
        this.footerSlot = footerSlot;
        this.padding = padding;
        this.changed = changed;
        this.changedHigh = changedHigh;
    }

    @Override
    public final Object invoke(Object composer, Object value) {
        // The first argument must be a UiComposer, or this cast throws ClassCastException.
        UiComposer uiComposer = (UiComposer) composer;
        // Only the first word has its lowest bit forced on before normalization, while the second
        // is normalized as stored; for example, changed = 6 is normalized as 7.
        int normalize = MathUtils.normalize(changed | 1);
        int normalizeHigh = MathUtils.normalize(changedHigh);
        ContentLayouts.render(primarySlot, titleSlot, secondarySlot, tertiarySlot, iconSlot, badgeSlot,
                actionSlot, wideLayout, colors, shapes, onAction, content, footerSlot, padding,
                uiComposer, normalize, normalizeHigh);
        return UnitValue.INSTANCE;
    }
}
