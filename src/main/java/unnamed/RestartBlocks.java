/*
 * Builds the two restart blocks from untyped arguments. Each method casts the style values to
 * their concrete classes. It then passes everything, flags included, to the block's constructor in
 * the same order.
 */
package unnamed;

/**
 * The restart blocks of ContextUtils.invokeContent (ContentLambda) and ContentLayouts.render (ContentWrapper), made
 * here because their style values are classes that only the Java side declares.
 */
public final class RestartBlocks {
    /**
     * No instances are made; only the static builders are used.
     */
    private RestartBlocks() {
    }

    public static Object content(androidx.compose.ui.Modifier modifier, Object state, Object padding, boolean enabled, Object colors,
            boolean clip, Object shape, Object border, Object background, Object tint, Object alignment, ActionFunction content,
            int changed, int changedHigh, int defaults) {
        // A value of the wrong class fails here with a ClassCastException; a null passes the cast
        // unchanged.
        return new ContentLambda(modifier, (ContentState) state, (ContentPadding) padding, enabled, (ContentColors) colors, clip,
                (ContentShape) shape, (BorderSpec) border, (BackgroundSpec) background, (TintSpec) tint, (AlignmentSpec) alignment, content,
                changed, changedHigh, defaults);
    }

    public static Object layout(SuspendFunction2 primary, FlowSink title, SuspendFunction2 secondary, SuspendFunction2 tertiary,
            SuspendFunction2 icon, SuspendFunction2 badge, SuspendFunction2 action, boolean wide, Object colors, Object shapes,
            ActionFunction onAction, Content content, SuspendFunction2 footer, Object padding, int changed, int changedHigh) {
        // The parameter order must match ContentWrapper's constructor; changed and changedHigh are
        // passed through untouched.
        return new ContentWrapper(primary, title, secondary, tertiary, icon, badge, action, wide, (ColorSet) colors, (ShapeSpec) shapes,
                onAction, content, footer, (PaddingSpec) padding, changed, changedHigh);
    }
}
