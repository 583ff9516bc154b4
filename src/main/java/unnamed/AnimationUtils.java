/*
 * Builds shared spring presets and a default converter pair once, in the static block. It also
 * offers a composable that watches a TransitionState and asks the transition for its content when
 * the state settles or its target changes, plus two factories that wrap a fresh spring-driven fade
 * in an enter or exit spec. The composable keeps two remembered slots across recompositions, read
 * in a fixed order: first a one-element boolean array with the previous pending flag, then a
 * one-element object array with the previous target.
 */
package unnamed;

import java.util.Map;
import androidx.compose.runtime.Composer;

public abstract class AnimationUtils {

    public static final ImageSource fadeSpring;
    public static final ImageSource scaleSpring;
    public static final ImageSource tintSpring;
    public static final ImageSource colorSpring;
    public static final ImageContext defaultSpec;

    static {
        ConversionFunction n = ConversionFunction.TO_VECTOR;
        ConversionFunction c = ConversionFunction.FROM_VECTOR;
        defaultSpec = new ImageContext(n, c);
        // The fade and scale presets are built with identical arguments, so they are equal
        // configurations held in separate fields.
        fadeSpring = DispatchHelper.spring(0.0F, 400.0F, null, 5);
        scaleSpring = DispatchHelper.spring(0.0F, 400.0F, null, 5);
        Map thresholds = ThresholdTable.entries;
        // 4294967297L holds (1, 1) packed into one long
        tintSpring = DispatchHelper.spring(0.0F, 400.0F, new PackedIntOffset(4294967297L), 1);
        // Uses the same packed (1, 1) value as tintSpring, but wrapped as a PackedIntSize instead
        // of a PackedIntOffset.
        colorSpring = DispatchHelper.spring(0.0F, 400.0F, new PackedIntSize(4294967297L), 1);
    }

    public static final void AnimatedVisibilityContent(final TransitionState state, final TrackAction transition,
                                                      final Composer composer, int changed) {
        composer.startRestartGroup(-1186853286);
        int dirty;
        // Bits under mask 6 describe state. When the caller leaves them zero, the composer
        // decides: 4 if state changed, 2 if not. For example, changed = 0 with a changed state
        // gives dirty = 4.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bits under mask 48 describe transition in the same way: 32 if the instance changed, 16
        // if it is the same.
        if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(transition) ? 32 : 16;
        }
        // Mask 19 covers bit 0 and the two "unchanged" bits. The body is skipped only when dirty &
        // 19 equals 18, meaning both inputs are unchanged and bit 0 is clear. For example, dirty =
        // 18 skips, while dirty = 20 (4 | 16) gives 16 and runs.
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            ObservableValue pending = state.pendingValue;
            ObservableValue target = state.targetValue;
            boolean hasPending = pending.getValue() != null;
            // A state whose current value equals its target with nothing pending counts as
            // settled, so content is requested.
            if (ComposeUtils.safeEquals(state.currentValue(), target.getValue()) && !hasPending) {
                transition.getContent();
            }
            // The first remembered slot is created on the first pass with the current pending
            // flag, so that pass sees no pending transition that did not exist before.
            Object prevPending = composer.rememberedValue();
            EmptyMarker empty = ComposerConstants.EMPTY;
            if (prevPending == empty) {
                prevPending = new boolean[]{hasPending};
                composer.updateRememberedValue(prevPending);
            }
            boolean[] prevPendingArray = (boolean[]) prevPending;
            Object prevTarget = composer.rememberedValue();
            if (prevTarget == empty) {
                prevTarget = new Object[1];
                composer.updateRememberedValue(prevTarget);
            }
            Object[] prevTargetArray = (Object[]) prevTarget;
            // The target slot starts as null, so a first pass with a non-null target counts as a
            // change. Content is requested for a target change only when neither this pass nor the
            // previous one had a pending value.
            if (!ComposeUtils.safeEquals(prevTargetArray[0], target.getValue())) {
                if (!hasPending && !prevPendingArray[0]) {
                    transition.getContent();
                }
                prevTargetArray[0] = target.getValue();
            }
            prevPendingArray[0] = hasPending;
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block captures the same arguments, so a later recomposition can call
            // this function again with them.
            endRestartGroup.updateScope = new TransitionRestartBlock(state, transition, changed);
        }
    }

    public static EnterTransitionSpec newCrossfade() {
        ImageSource spring = DispatchHelper.spring(0.0F, 400.0F, null, 5);
        return new EnterTransitionSpec(new TransitionData(new FadeSpec(0.0F, spring), null, null, 126));
    }

    /**
     * Builds the same TransitionData as newCrossfade; only the wrapper type differs, so exit uses
     * the same fade settings as enter.
     */
    public static ExitTransitionSpec newScale() {
        ImageSource spring = DispatchHelper.spring(0.0F, 400.0F, null, 5);
        return new ExitTransitionSpec(new TransitionData(new FadeSpec(0.0F, spring), null, null, 126));
    }
}
