package unnamed;

import java.util.List;

import tv.dalritix.app.data.LiveStream;

/**
 * kind picks which composable body l() runs. The four fields are cast per kind, and a wrong
 * pairing fails with ClassCastException.
 */
public final class ComposableCallbacks implements mz0
{
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    
    public ComposableCallbacks(final Object first, final y82 second, final Object third, final Object fourth, final byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
    
    public ComposableCallbacks(final Object first, final Object second, final Object third, final ContentSlot fourth, final int flags, final byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
    
    /**
     * The argument order differs here: second is passed last.
     */
    public ComposableCallbacks(final Object first, final Object third, final Object fourth, final y82 second, final byte kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
    }
    
    public ComposableCallbacks(final wy0 second, final t42 first, final TrackState third, final TrackEvents fourth, final int flags) {
        // This constructor always builds kind 7.
        this.kind = 7;
        this.second = second;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
    }
    
    @Override
    public final Object l(final Object firstArg, final Object secondArg) {
        final me1 nodeFactory = zi1.d0;
        final fb4 empty = vz.a;
        final j14 unit = j14.a;
        switch (this.kind) {
            case 0: {
                final t42 modifier = (t42) this.first;
                final y82 state = (y82) this.second;
                final zy content = (zy) this.third;
                final hl actions = (hl) this.fourth;
                final h01 composer = (h01) firstArg;
                final int changed = (Integer) secondArg;
                // The body runs only when R accepts; otherwise U() is called. The second argument
                // is false when the low two bits of changed equal 2.
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    Object setter = composer.O();
                    // The setter is created only when O() yields the empty marker, then stored
                    // with j0 and reused on later passes.
                    if (setter == empty) {
                        setter = new StateSetter(state, (byte) 1);
                        composer.j0(setter);
                    }
                    final t42 boxModifier = p10.B(modifier, (yy0) setter);
                    final sv1 policy = on.c(r4.m, true);
                    final int keyHash = Long.hashCode(composer.T);
                    final jm2 locals = composer.l();
                    final t42 materialized = ed4.C(composer, boxModifier);
                    // c0 starts a node. k creates it through nodeFactory when S is true; m0 is
                    // used otherwise.
                    composer.c0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    }
                    else {
                        composer.m0();
                    }
                    // Policy, locals, compound key and modifier are written in this order. p(true)
                    // below closes the node.
                    uo1.s(r4.P, composer, policy);
                    uo1.s(r4.O, composer, locals);
                    final Integer compoundKey = keyHash;
                    uo1.s(r4.Q, composer, compoundKey);
                    uo1.r(composer);
                    uo1.s(r4.N, composer, materialized);
                    content.l(composer, 0);
                    Object action = composer.O();
                    if (action == empty) {
                        action = new StateAction(state, (byte) 1);
                        composer.j0(action);
                    }
                    // actions.b gets the remembered action, so the same instance is reused on each
                    // pass.
                    actions.b((wy0) action, composer, 6);
                    composer.p(true);
                }
                else {
                    composer.U();
                }
                return unit;
            }
            case 1: {
                final LiveStream stream = (LiveStream) this.first;
                final Channel channel = (Channel) this.second;
                final StreamRepository repository = (StreamRepository) this.third;
                final wy0 onClick = (wy0) this.fourth;
                final h01 composer = (h01) firstArg;
                // zq1.r(1) supplies the changed flags; the incoming secondArg is not passed on.
                LiveChannelUtils.StreamItem(stream, channel, repository, onClick, composer, zq1.r(1));
                return unit;
            }
            case 2: {
                final ActionContext context = (ActionContext) this.first;
                final ActionHandler handler = (ActionHandler) this.third;
                final ActionPayload payload = (ActionPayload) this.fourth;
                final y82 state = (y82) this.second;
                final h01 composer = (h01) firstArg;
                final int changed = (Integer) secondArg;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    // Non-short-circuit | makes all three checks run on every pass. A change in
                    // any of them rebuilds the click action.
                    final boolean invalid = composer.h(context) | composer.h(handler) | composer.f(payload);
                    Object onClick = composer.O();
                    if (invalid || onClick == empty) {
                        onClick = new ClickAction(context, state, handler, payload, (byte) 1);
                        composer.j0(onClick);
                    }
                    wp.q((wy0) onClick, null, false, null, null, null, ButtonLabels.PRIMARY, composer, 805306368);
                }
                else {
                    composer.U();
                }
                return unit;
            }
            case 3: {
                final List list = (List) this.first;
                final Channel channel = (Channel) this.second;
                final StreamRepository repository = (StreamRepository) this.third;
                final ThemeConfig theme = (ThemeConfig) this.fourth;
                final h01 composer = (h01) firstArg;
                LiveChannelUtils.StreamList(list, channel, repository, theme, composer, zq1.r(1));
                return unit;
            }
            case 4: {
                final Channel channel = (Channel) this.first;
                final StreamRepository repository = (StreamRepository) this.third;
                final ThemeConfig theme = (ThemeConfig) this.fourth;
                // The stream list is read from the state on each call, so the current value is
                // opened.
                final gm3 streams = (y82) this.second;
                final LiveStream stream = (LiveStream) firstArg;
                ComposablesKt.openStream(channel, repository, (List) streams.getValue(), stream, theme);
                return unit;
            }
            case 5: {
                final wy0 onDone = (wy0) this.first;
                final y82 firstState = (y82) this.second;
                final y82 secondState = (y82) this.third;
                final y82 thirdState = (y82) this.fourth;
                final h01 composer = (h01) firstArg;
                final int changed = (Integer) secondArg;
                // Each of the three actions is remembered separately. Tags 15, 16 and 17 tell the
                // StateAction variants apart.
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    Object firstAction = composer.O();
                    if (firstAction == empty) {
                        firstAction = new StateAction(firstState, (byte) 15);
                        composer.j0(firstAction);
                    }
                    final wy0 onFirst = (wy0) firstAction;
                    Object secondAction = composer.O();
                    if (secondAction == empty) {
                        secondAction = new StateAction(secondState, (byte) 16);
                        composer.j0(secondAction);
                    }
                    final wy0 onSecond = (wy0) secondAction;
                    Object thirdAction = composer.O();
                    if (thirdAction == empty) {
                        thirdAction = new StateAction(thirdState, (byte) 17);
                        composer.j0(thirdAction);
                    }
                    ComposablesKt.ActionButtons(onFirst, onSecond, (wy0) thirdAction, onDone, composer, 438);
                }
                else {
                    composer.U();
                }
                return unit;
            }
            case 6: {
                final h01 composer = (h01) firstArg;
                // All four fields are passed as callbacks in their stored order.
                ComposablesKt.ActionButtons((wy0) this.first, (wy0) this.second, (wy0) this.third, (wy0) this.fourth, composer, zq1.r(439));
                return unit;
            }
            case 7: {
                final wy0 onClick = (wy0) this.second;
                final t42 modifier = (t42) this.first;
                final TrackState trackState = (TrackState) this.third;
                final TrackEvents events = (TrackEvents) this.fourth;
                final h01 composer = (h01) firstArg;
                DelayUtil.Controls(onClick, modifier, trackState, events, composer, zq1.r(1));
                return unit;
            }
            case 8: {
                final yy0 callback = (yy0) this.first;
                final y82 firstState = (y82) this.second;
                final y82 secondState = (y82) this.third;
                final y82 thirdState = (y82) this.fourth;
                final h01 composer = (h01) firstArg;
                final int changed = (Integer) secondArg;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    // Only callback is checked for changes; the three states are captured once
                    // when the action is first built.
                    final boolean invalid = composer.f(callback);
                    Object onClick = composer.O();
                    if (invalid || onClick == empty) {
                        final ClickAction action = new ClickAction(callback, firstState, secondState, thirdState, (byte) 3);
                        composer.j0(action);
                        onClick = action;
                    }
                    wp.q((wy0) onClick, null, false, null, null, null, UiConstants.SECONDARY_LABEL, composer, 805306368);
                }
                else {
                    composer.U();
                }
                return unit;
            }
            case 9: {
                final Description update = (Description) this.first;
                final String notes = update.notes;
                final gm3 downloading = (y82) this.second;
                final mk2 progress = (mk2) this.third;
                final gm3 needsPermission = (y82) this.fourth;
                final h01 composer = (h01) firstArg;
                final int changed = (Integer) secondArg;
                // Same node setup as kind 0, with a column policy from dx.a.
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    final fx policy = dx.a(UiConstants.TOP, r4.x, composer, 0);
                    final int keyHash = Long.hashCode(composer.T);
                    final jm2 locals = composer.l();
                    final q42 modifier = q42.b;
                    final t42 materialized = ed4.C(composer, modifier);
                    composer.c0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    }
                    else {
                        composer.m0();
                    }
                    uo1.s(r4.P, composer, policy);
                    uo1.s(r4.O, composer, locals);
                    final Integer compoundKey = keyHash;
                    uo1.s(r4.Q, composer, compoundKey);
                    uo1.r(composer);
                    uo1.s(r4.N, composer, materialized);
                    // Each branch opens its own group with a distinct key and closes it with
                    // p(false), keeping the group structure balanced.
                    if ((Boolean) downloading.getValue()) {
                        composer.Z(386723274);
                        // Progress of 0 or less shows the plain text with an ellipsis instead of a
                        // percentage.
                        ou3.b(progress.h() > 0 ? StringUtils2.surround(progress.h(), "Downloading ", "%") : "Downloading\u2026", null, Palette.TEXT_MUTED,
                                0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138);
                        vp1.a(composer, wh3.e(modifier, 12.0F));
                        final long barColor = Palette.ACCENT;
                        ew2.c(wh3.c(modifier, 1.0F), barColor, 0L, 0, 0.0F, composer, 6, 28);
                        composer.p(false);
                    }
                    else {
                        composer.Z(387032871);
                        ou3.b(MessageFormatter.concat("Version ", update.version, " is ready to install."), null, Palette.TEXT_PRIMARY, 0L, null, null, 0L,
                                null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138);
                        if ((Boolean) needsPermission.getValue()) {
                            // startSpacedGroup opens a group that p(false) below closes.
                            StringUtils2.startSpacedGroup(composer, 387161211, modifier, 8.0F, composer);
                            ou3.b("Allow STREAMNOVA to install updates, then tap Update now again.", null, Palette.ACCENT, 0L,
                                    null, null, 0L, null, 0L, 0, false, 0, 0, null, ((w04) composer.j(y04.a)).l, composer, 6, 0,
                                    131066);
                            composer.p(false);
                        }
                        else {
                            // When no message is shown, an empty group with its own key is still
                            // opened and closed.
                            composer.Z(387486990);
                            composer.p(false);
                        }
                        // Notes are shown only when hn3.Z returns false.
                        if (!hn3.Z(notes)) {
                            StringUtils2.startSpacedGroup(composer, 387543441, modifier, 8.0F, composer);
                            ou3.b(notes, null, Palette.TEXT_MUTED, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                    ((w04) composer.j(y04.a)).l, composer, 0, 0, 131066);
                            composer.p(false);
                        }
                        else {
                            composer.Z(387725070);
                            composer.p(false);
                        }
                        // Closes the group opened with key 387032871.
                        composer.p(false);
                    }
                    // Closes the node started by c0.
                    composer.p(true);
                }
                else {
                    composer.U();
                }
                return unit;
            }
            // Any kind not listed above, including values over 9, renders a progress row.
            default: {
                final String title = (String) this.first;
                final String subtitle = (String) this.second;
                final Float value = (Float) this.third;
                final wy0 onClick = (wy0) this.fourth;
                final h01 composer = (h01) firstArg;
                ComposablesKt.ProgressRow(title, subtitle, value, onClick, composer, zq1.r(1));
                return unit;
            }
        }
    }
}
