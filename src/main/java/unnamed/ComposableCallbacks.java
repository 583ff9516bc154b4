/*
 * Implements a single two-argument function whose invoke runs one of eleven bodies, chosen by
 * kind: cases 0 to 9 plus a default. The four constructors fill the same four Object slots but
 * take them in different parameter orders, and the constructor taking TrackState always sets kind
 * 7. Most kinds treat the arguments as a Composer and an Integer of changed flags. Some kinds call
 * a composable helper directly with recomputed flags. Kinds 0, 2, 5, 8 and 9 run an inline body
 * that shouldExecute gates, remember callbacks in the composer, and for kinds 0 and 9 emit a
 * layout node. Kind 4 instead treats its first argument as a LiveStream and ignores the second.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.LinearProgressKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusChangedModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import java.util.List;

import tv.dalritix.app.data.LiveStream;

/**
 * kind picks which composable body invoke() runs. The four fields are cast per kind, and a wrong
 * pairing fails with ClassCastException.
 */
public final class ComposableCallbacks implements Function2
{
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    
    /**
     * The caller supplies kind; second must be a MutableState, and the other slots are stored as
     * given.
     */
    public ComposableCallbacks(final Object first, final MutableState second, final Object third, final Object fourth, final byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
    
    /**
     * flags is not stored, and fourth must be a Function0.
     */
    public ComposableCallbacks(final Object first, final Object second, final Object third, final Function0 fourth, final int flags, final byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
    
    /**
     * The parameters come in the order first, third, fourth, second, so a caller must pass the
     * MutableState last even though it fills the second slot.
     */
    public ComposableCallbacks(final Object first, final Object third, final Object fourth, final MutableState second, final byte kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
    }
    
    /**
     * kind is fixed at 7, which routes invoke to the Controls branch; flags is not kept.
     */
    public ComposableCallbacks(final Function0 second, final Modifier first, final TrackState third, final TrackEvents fourth, final int flags) {
        this.kind = 7;
        this.second = second;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
    }
    
    @Override
    public final Object invoke(final Object firstArg, final Object secondArg) {
        // These three values are shared by every case: nodeFactory creates layout nodes when
        // inserting, empty is the marker rememberedValue returns when no value has been remembered
        // yet, and unit is the value every branch returns.
        final Function0 nodeFactory = NodeFactory.CONSTRUCTOR;
        final Object empty = Composer.Empty;
        final Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            // Kind 0 builds a top-start box whose modifier reports focus changes through a
            // remembered StateSetter over state, then places content and actions inside it.
            case 0: {
                final Modifier modifier = (Modifier) this.first;
                final MutableState state = (MutableState) this.second;
                final ComposableLambda content = (ComposableLambda) this.third;
                final ComposableLambda actions = (ComposableLambda) this.fourth;
                final Composer composer = (Composer) firstArg;
                // changed carries the caller's change flags and is used only to decide whether the
                // body runs.
                final int changed = (Integer) secondArg;
                // The body runs only when shouldExecute accepts; otherwise skipToGroupEnd() is called. The second argument
                // is false when the low two bits of changed equal 2.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Object setter = composer.rememberedValue();
                    // The setter is created only when rememberedValue() yields the empty marker, then stored
                    // with updateRememberedValue and reused on later passes.
                    if (setter == empty) {
                        setter = new StateSetter(state, (byte) 1);
                        composer.updateRememberedValue(setter);
                    }
                    // The remembered setter object is what onFocusChanged receives, so
                    // recomposition keeps the same callback instance instead of a new one each
                    // pass.
                    final Modifier boxModifier = FocusChangedModifierKt.onFocusChanged(modifier, (Function1) setter);
                    // The box policy aligns children to the top start, and its second argument is
                    // true.
                    final MeasurePolicy policy = BoxPolicies.boxPolicy(Alignment.Companion.getTopStart(), true);
                    // The compound key hash is read before the node starts, and that hash is what
                    // SET_KEY_HASH writes below.
                    final int keyHash = Long.hashCode(composer.compoundKeyHash);
                    final CompositionLocalMap locals = composer.currentCompositionLocalMap();
                    // The modifier is materialized against the composer before the node starts,
                    // and the result is what SET_MODIFIER stores.
                    final Modifier materialized = ModifierOps.materialize(composer, boxModifier);
                    // startReusableNode starts a node. createNode creates it through nodeFactory when inserting is true;
                    // useNode is used otherwise.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    }
                    else {
                        composer.useNode();
                    }
                    // Policy, locals, compound key and modifier are written in this order. end(true)
                    // below closes the node.
                    NodeUpdater.set(LayoutConstants.SET_MEASURE_POLICY, composer, policy);
                    NodeUpdater.set(LayoutConstants.SET_LOCALS, composer, locals);
                    final Integer compoundKey = keyHash;
                    NodeUpdater.set(LayoutConstants.SET_KEY_HASH, composer, compoundKey);
                    NodeUpdater.updateKeyHash(composer);
                    NodeUpdater.set(LayoutConstants.SET_MODIFIER, composer, materialized);
                    // content runs inside the open node with changed flags 0, before actions, so
                    // its children come first in the box.
                    content.invoke(composer, 0);
                    // This second rememberedValue reads the next remembered slot after the
                    // setter's, so the two remember blocks must keep this order on every pass or
                    // each would read the other's value.
                    Object action = composer.rememberedValue();
                    if (action == empty) {
                        action = new StateAction(state, (byte) 1);
                        composer.updateRememberedValue(action);
                    }
                    // actions receives the remembered StateAction as its Function0 argument, along
                    // with the composer and the flags 6.
                    actions.invoke((Function0) action, composer, 6);
                    composer.end(true);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Kind 1 passes the stored stream, channel, repository and click callback straight to
            // StreamItem.
            case 1: {
                final LiveStream stream = (LiveStream) this.first;
                final Channel channel = (Channel) this.second;
                final StreamRepository repository = (StreamRepository) this.third;
                final Function0 onClick = (Function0) this.fourth;
                final Composer composer = (Composer) firstArg;
                // RecomposeScopeImplKt.updateChangedFlags(1) supplies the changed flags; the incoming secondArg is not passed on.
                LiveChannelUtils.StreamItem(stream, channel, repository, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 2: {
                final ActionContext context = (ActionContext) this.first;
                final ActionHandler handler = (ActionHandler) this.third;
                final ActionPayload payload = (ActionPayload) this.fourth;
                final MutableState state = (MutableState) this.second;
                final Composer composer = (Composer) firstArg;
                final int changed = (Integer) secondArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The non-short-circuit | makes all three change checks run on every pass, so
                    // the composer's slots stay aligned even when an earlier check already reports
                    // a change.
                    final boolean invalid = composer.changedInstance(context) | composer.changedInstance(handler) | composer.changed(payload);
                    Object onClick = composer.rememberedValue();
                    // A new ClickAction is built whenever context, handler or payload changed, not
                    // only on the first pass, so the button never holds an action built from older
                    // values.
                    if (invalid || onClick == empty) {
                        onClick = new ClickAction(context, state, handler, payload, (byte) 1);
                        composer.updateRememberedValue(onClick);
                    }
                    // The remembered action is the onClick of a text button labelled with
                    // ButtonLabels.PRIMARY; the null and false arguments are passed positionally
                    // to TextButton.
                    ButtonKt.TextButton((Function0) onClick, null, false, null, null, null, ButtonLabels.PRIMARY, composer, 805306368);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Kind 3 passes the stored list, channel, repository and theme to StreamList.
            case 3: {
                final List list = (List) this.first;
                final Channel channel = (Channel) this.second;
                final StreamRepository repository = (StreamRepository) this.third;
                final ThemeConfig theme = (ThemeConfig) this.fourth;
                final Composer composer = (Composer) firstArg;
                LiveChannelUtils.StreamList(list, channel, repository, theme, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            // Kind 4 works as a plain callback: firstArg is the LiveStream chosen, secondArg is
            // ignored, and no composer is involved.
            case 4: {
                final Channel channel = (Channel) this.first;
                final StreamRepository repository = (StreamRepository) this.third;
                final ThemeConfig theme = (ThemeConfig) this.fourth;
                final State streams = (MutableState) this.second;
                final LiveStream stream = (LiveStream) firstArg;
                // streams is read at call time, so the list handed to openLiveStream is the
                // state's current value, not the value it held when this object was built.
                ComposablesKt.openLiveStream(channel, repository, (List) streams.getValue(), stream, theme);
                return unit;
            }
            // Kind 5 remembers one StateAction over each of the three states and passes them, with
            // onDone, to TopBar.
            case 5: {
                final Function0 onDone = (Function0) this.first;
                final MutableState firstState = (MutableState) this.second;
                final MutableState secondState = (MutableState) this.third;
                final MutableState thirdState = (MutableState) this.fourth;
                final Composer composer = (Composer) firstArg;
                final int changed = (Integer) secondArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The three remember blocks have no change check, so each action is built on
                    // the first pass and reused afterwards. Their order must stay fixed, because
                    // each rememberedValue call reads the next slot.
                    Object firstAction = composer.rememberedValue();
                    if (firstAction == empty) {
                        firstAction = new StateAction(firstState, (byte) 15);
                        composer.updateRememberedValue(firstAction);
                    }
                    final Function0 onFirst = (Function0) firstAction;
                    Object secondAction = composer.rememberedValue();
                    if (secondAction == empty) {
                        secondAction = new StateAction(secondState, (byte) 16);
                        composer.updateRememberedValue(secondAction);
                    }
                    final Function0 onSecond = (Function0) secondAction;
                    Object thirdAction = composer.rememberedValue();
                    if (thirdAction == empty) {
                        thirdAction = new StateAction(thirdState, (byte) 17);
                        composer.updateRememberedValue(thirdAction);
                    }
                    // All four callbacks are cast to FlowSource, so the objects in these slots
                    // must also implement that type or the cast fails.
                    CollectionsUtil.TopBar((FlowSource) onFirst, (FlowSource) onSecond, (FlowSource) thirdAction, (FlowSource) onDone, composer, 438);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Kind 6 passes its four stored slots, each cast to FlowSource, to TopBar with flags
            // from updateChangedFlags(439).
            case 6: {
                final Composer composer = (Composer) firstArg;
                CollectionsUtil.TopBar((FlowSource) this.first, (FlowSource) this.second, (FlowSource) this.third, (FlowSource) this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags(439));
                return unit;
            }
            // Kind 7 passes the click callback, modifier, track state and events to Controls; the
            // parameter order differs from the field order.
            case 7: {
                final Function0 onClick = (Function0) this.second;
                final Modifier modifier = (Modifier) this.first;
                final TrackState trackState = (TrackState) this.third;
                final TrackEvents events = (TrackEvents) this.fourth;
                final Composer composer = (Composer) firstArg;
                DelayUtil.Controls(onClick, modifier, trackState, events, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            // Kind 8 shows a text button whose remembered ClickAction wraps callback and the three
            // states.
            case 8: {
                final Function1 callback = (Function1) this.first;
                final MutableState firstState = (MutableState) this.second;
                final MutableState secondState = (MutableState) this.third;
                final MutableState thirdState = (MutableState) this.fourth;
                final Composer composer = (Composer) firstArg;
                final int changed = (Integer) secondArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Only callback is checked for changes, so new state objects passed in later
                    // do not rebuild the action while callback stays the same.
                    final boolean invalid = composer.changed(callback);
                    Object onClick = composer.rememberedValue();
                    if (invalid || onClick == empty) {
                        final ClickAction action = new ClickAction(callback, firstState, secondState, thirdState, (byte) 3);
                        composer.updateRememberedValue(action);
                        onClick = action;
                    }
                    // The button label is UiConstants.SECONDARY_LABEL, and the flags match those
                    // used for kind 2's button.
                    ButtonKt.TextButton((Function0) onClick, null, false, null, null, null, UiConstants.SECONDARY_LABEL, composer, 805306368);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Kind 9 lays out a top-start column that shows either download progress or an
            // install-ready message, a permission hint and release notes, depending on the three
            // states.
            case 9: {
                final Description update = (Description) this.first;
                // The notes are read from update once, before the change check, and are only used
                // in the ready branch.
                final String notes = update.notes;
                final State downloading = (MutableState) this.second;
                final MutableIntState progress = (MutableIntState) this.third;
                final State needsPermission = (MutableState) this.fourth;
                final Composer composer = (Composer) firstArg;
                final int changed = (Integer) secondArg;
                // Same node setup as kind 0, with a column policy.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    final MeasurePolicy policy = ColumnPolicies.columnMeasurePolicy(Arrangement.getTop(), Alignment.Companion.getStart(), composer, 0);
                    final int keyHash = Long.hashCode(composer.compoundKeyHash);
                    final CompositionLocalMap locals = composer.currentCompositionLocalMap();
                    final Modifier modifier = Modifier.Companion;
                    final Modifier materialized = ModifierOps.materialize(composer, modifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    }
                    else {
                        composer.useNode();
                    }
                    NodeUpdater.set(LayoutConstants.SET_MEASURE_POLICY, composer, policy);
                    NodeUpdater.set(LayoutConstants.SET_LOCALS, composer, locals);
                    final Integer compoundKey = keyHash;
                    NodeUpdater.set(LayoutConstants.SET_KEY_HASH, composer, compoundKey);
                    NodeUpdater.updateKeyHash(composer);
                    NodeUpdater.set(LayoutConstants.SET_MODIFIER, composer, materialized);
                    // Each branch opens its own group with a distinct key and closes it with
                    // end(false), keeping the group structure balanced.
                    if ((Boolean) downloading.getValue()) {
                        composer.startReplaceGroup(386723274);
                        // A positive progress value shows a percentage: progress 42 gives
                        // "Downloading 42%", while 0 or a negative value gives "Downloading…".
                        TextComponents.renderText(progress.getIntValue() > 0 ? "Downloading " + progress.getIntValue() + "%" : "Downloading\u2026", null, Palette.muted,
                                0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138);
                        // A 12-unit spacer separates the text from the progress bar below it.
                        Spacers.spacer(composer, SizeKt.height(modifier, 12.0F));
                        final long barColor = Palette.accent;
                        // The bar fills the full width and is drawn in Palette.accent; no progress
                        // value is passed to it.
                        LinearProgressKt.LinearProgressIndicator(SizeKt.fillMaxWidth(modifier, 1.0F), barColor, 0L, 0, 0.0F, composer, 6, 28);
                        composer.end(false);
                    }
                    else {
                        // The install-ready branch names update.version; for example version "2.1"
                        // reads "Version 2.1 is ready to install.".
                        composer.startReplaceGroup(387032871);
                        TextComponents.renderText("Version " + update.version + " is ready to install.", null, Palette.text, 0L, null, null, 0L,
                                null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138);
                        // The permission hint appears only while needsPermission is true, in the
                        // body-small style from the current typography.
                        if ((Boolean) needsPermission.getValue()) {
                            // spacedGroup opens a group that end(false) below closes.
                            GroupSupport.spacedGroup(composer, 387161211, modifier, 8.0F, composer);
                            TextComponents.renderText("Allow STREAMNOVA to install updates, then tap Update now again.", null, Palette.accent, 0L,
                                    null, null, 0L, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodySmall(), composer, 6, 0,
                                    131066);
                            composer.end(false);
                        }
                        else {
                            // An empty group with its own key stands in for the hint, so both
                            // outcomes open and close exactly one group at this spot.
                            composer.startReplaceGroup(387486990);
                            composer.end(false);
                        }
                        // Notes are shown only when they are not blank.
                        if (!StringsKt.isBlank(notes)) {
                            // A non-blank notes string is shown after an 8-unit spaced group; an
                            // empty or whitespace-only string takes the empty-group branch below.
                            GroupSupport.spacedGroup(composer, 387543441, modifier, 8.0F, composer);
                            TextComponents.renderText(notes, null, Palette.muted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                    ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodySmall(), composer, 0, 0, 131066);
                            composer.end(false);
                        }
                        else {
                            // As for the hint, this empty group keeps the group count the same
                            // whether or not notes are shown.
                            composer.startReplaceGroup(387725070);
                            composer.end(false);
                        }
                        // Closes the replace group opened with key 387032871 for the install-ready
                        // branch.
                        composer.end(false);
                    }
                    // Closes the node started by startReusableNode.
                    composer.end(true);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Any kind other than 0 to 9 lands here, so these four casts must match the slots:
            // String, String, Float and Function0 for DetailRow.
            default: {
                final String title = (String) this.first;
                final String subtitle = (String) this.second;
                final Float value = (Float) this.third;
                final Function0 onClick = (Function0) this.fourth;
                final Composer composer = (Composer) firstArg;
                CollectionsUtil.DetailRow(title, subtitle, value, (FlowSource) onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
        }
    }
}
