/*
 * Draws one row of a settings list with Jetpack Compose, and the kind byte fixed at construction
 * picks the row. invoke casts the three stored objects and its composer arguments, then either
 * skips the group or renders the row. Kinds 0, 5 and 6 show a banner whose subtitle comes from a
 * String State and whose click runs a remembered Function0. Kinds 1 to 4 and 7 show a switch bound
 * to a Boolean State with a remembered Function1, and any other kind shows an item grid. Callbacks
 * are kept in the composer's remembered slot between passes and rebuilt only when a tracked input
 * changes, while three branches build vector icons once into static AppIcons fields that every
 * instance shares.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.graphics.vector.VectorKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

// Row bodies for the settings screen; kind selects which row is drawn.
public final class SettingsRowContent implements Function3 {
    /**
     * Values 0 to 7 each pick one named row. Every other byte, negative ones included, falls into
     * the default branch of invoke's switch and draws the grid. Set once by either constructor and
     * never reassigned.
     */
    public final byte kind;
    /**
     * The three Object fields are cast in invoke according to kind, so a mismatched type fails
     * with ClassCastException at draw time, not at construction. Kinds 0 to 7 need owner as CoroutineScope,
     * viewModel as AppStateRepository and state as State. The grid branch needs ThemeConfig,
     * SearchViewModel and ArrayList.
     */
    public final Object owner;
    /**
     * Holds the repository for kinds 0 to 7 and the grid's click target otherwise. Each branch
     * hands it to the callback it builds, so it must stay the same object across passes if the
     * callback is to be reused.
     */
    public final Object viewModel;
    /**
     * For kinds 0 to 7 this is the State the row reads on every drawn pass. For the grid branch it
     * is the ArrayList of items, passed straight to renderItemGrid without being copied here.
     */
    public final Object state;

    /**
     * Untyped constructor, which the grid rows need because their three objects have different
     * types. Its argument order puts state first and kind last, unlike the typed constructor
     * below, so check the order when adding a call.
     */
    public SettingsRowContent(Object state, Object owner, Object viewModel, byte kind) {
        this.kind = kind;
        this.state = state;
        this.owner = owner;
        this.viewModel = viewModel;
    }

    /**
     * Typed constructor for kinds 0 to 7: it stores the scope as owner, the repository as
     * viewModel and the State as state, matching the casts in those branches. If it is given any
     * other kind, invoke takes the default branch, which casts these same fields to ArrayList,
     * ThemeConfig and SearchItemClickHandler instead.
     */
    public SettingsRowContent(byte kind, CoroutineScope application, AppStateRepository safePlayer, State valueState) {
        this.kind = kind;
        this.owner = application;
        this.viewModel = safePlayer;
        this.state = valueState;
    }

    /**
     * Every branch reads p2 as Composer and p3 as an Integer, and every path returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Checked by identity against what composer.rememberedValue() returns. Only this same object, not an
        // equal one, triggers building a new action.
        Object empty = Composer.Empty;
        // p1 is not read by any branch. Both arms of every case end in break, so control always
        // reaches the single return at the bottom.
        switch (kind) {
            case 0: {
                // The three casts run before shouldExecute, so a field of the wrong type throws
                // even on a pass that would otherwise be skipped.
                State fitLive = (State) state;
                CoroutineScope application = (CoroutineScope) owner;
                AppStateRepository safePlayer = (AppStateRepository) viewModel;
                Composer composer = (Composer) p2;
                // p3 must be a non-null Integer, since intValue unboxes it before any test.
                int dirty = ((Integer) p3).intValue();
                // With dirty = 16 (bit 4 set, bit 0 clear) the second argument to shouldExecute is false; 0, 1
                // and 17 all give true. The row is drawn only when shouldExecute returns true. Otherwise the
                // else branch calls skipToGroupEnd and nothing is drawn.
                if (composer.shouldExecute(dirty & 1, (dirty & 17) != 16)) {
                    ImageVector fitIconV = AppIcons.getPlayback();
                    // The State may hold null. The comparisons below treat null like any string
                    // they do not recognise.
                    String fitSel = (String) fitLive.getValue();
                    // Intrinsics.areEqual accepts null and compares with equals, so "fill" gives
                    // "Zoom to fill" and "stretch" gives "Stretch". Anything else, including null
                    // or "Fill" with a capital letter, gives "Fit (letterbox)".
                    String fitLabel = Intrinsics.areEqual(fitSel, "fill") ? "Zoom to fill" : Intrinsics.areEqual(fitSel, "stretch") ? "Stretch" : "Fit (letterbox)";
                    // Plain | rather than || makes changed and both changedInstance calls run on every pass, whatever
                    // the earlier ones return. The dropdown action captures fitLive, so the
                    // State is part of this check, unlike in the switch rows.
                    boolean changed = composer.changed(fitLive) | composer.changedInstance(application) | composer.changedInstance(safePlayer);
                    Object it2 = composer.rememberedValue();
                    // A new SettingsAction is built only when an input changed or rememberedValue gave back the
                    // Empty sentinel. Otherwise the object it returned is reused and cast to
                    // Function0 below, so it must already be one.
                    if (changed || it2 == empty) {
                        // SettingsAction gets code 1 here, 2 in the buffer row and 0 in the engine
                        // row. Keep each code with its row when moving branches, since the class
                        // is the same for all three.
                        it2 = new SettingsAction((byte) 1, application, safePlayer, fitLive);
                        composer.updateRememberedValue(it2);
                    }
                    // The literal false, 48 and 8 are identical in all three banner rows (kinds 0,
                    // 5 and 6), so changing them here alone makes this row behave unlike its
                    // siblings.
                    FileMetadata.renderStatusBanner(fitIconV, "Video fit", fitLabel, false, (Function0) it2, composer, 48, 8);
                    break;
                } else {
                    // Skipping leaves the row from the previous pass in place. On this path
                    // neither the State nor the remembered slot is read.
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 1: {
                // Same shape as case 0, but a switch row: the State supplies the checked flag and
                // a Function1 receives toggles.
                State autoplayLive = (State) state;
                CoroutineScope application2 = (CoroutineScope) owner;
                AppStateRepository safePlayer2 = (AppStateRepository) viewModel;
                Composer composer2 = (Composer) p2;
                int dirty2 = ((Integer) p3).intValue();
                if (composer2.shouldExecute(dirty2 & 1, (dirty2 & 17) != 16)) {
                    ImageVector autoplayIconV = AppIcons.getPlayback();
                    // The cast to Boolean assumes this State only ever holds a Boolean.
                    boolean autoplay = ((Boolean) autoplayLive.getValue()).booleanValue();
                    // Only the scope and repository are compared, because the listener is built
                    // from those two alone. A new value in the State leaves the remembered
                    // listener in place and only changes the checked flag passed to switchRow.
                    boolean invalid2 = composer2.changedInstance(application2);
                    boolean changed2 = invalid2 | composer2.changedInstance(safePlayer2);
                    Object it3 = composer2.rememberedValue();
                    if (changed2 || it3 == empty) {
                        // SectionClickListener gets code 4 here. The other switch rows use 3, 6, 7
                        // and 5, one code each, always with the same scope and repository.
                        it3 = new SectionClickListener(application2, safePlayer2, (byte) 4);
                        composer2.updateRememberedValue(it3);
                    }
                    // The current value goes in as its own argument on every pass while the
                    // listener is reused. The trailing 432 is the same in all five switch rows.
                    FileMetadata.switchRow(autoplayIconV, "Autoplay next episode", "Play the next episode automatically", autoplay, (Function1) it3, composer2, 432);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
            }
            case 2: {
                // Built like case 1 except for the icon, the texts and listener code 3.
                State subtitlesLive = (State) state;
                CoroutineScope application3 = (CoroutineScope) owner;
                AppStateRepository safePlayer3 = (AppStateRepository) viewModel;
                Composer composer3 = (Composer) p2;
                int dirty3 = ((Integer) p3).intValue();
                if (composer3.shouldExecute(dirty3 & 1, (dirty3 & 17) != 16)) {
                    ImageVector subtitlesIconV = AppIcons.getSubtitles();
                    // Unboxing means a null in this State throws NullPointerException here, as in
                    // every Boolean row.
                    boolean subtitlesOn = ((Boolean) subtitlesLive.getValue()).booleanValue();
                    boolean invalid3 = composer3.changedInstance(application3);
                    boolean changed3 = invalid3 | composer3.changedInstance(safePlayer3);
                    Object it4 = composer3.rememberedValue();
                    if (changed3 || it4 == empty) {
                        it4 = new SectionClickListener(application3, safePlayer3, (byte) 3);
                        composer3.updateRememberedValue(it4);
                    }
                    // Title and subtitle are literals; only the checked flag and the listener
                    // vary.
                    FileMetadata.switchRow(subtitlesIconV, "Subtitles on by default", "Turn subtitles on when a stream has them", subtitlesOn, (Function1) it4, composer3, 432);
                    break;
                } else {
                    composer3.skipToGroupEnd();
                    break;
                }
            }
            case 3: {
                State liveEq = (State) state;
                CoroutineScope application4 = (CoroutineScope) owner;
                AppStateRepository safePlayer4 = (AppStateRepository) viewModel;
                Composer composer4 = (Composer) p2;
                int dirty4 = ((Integer) p3).intValue();
                if (composer4.shouldExecute(dirty4 & 1, (dirty4 & 17) != 16)) {
                    // graphicEqIcon is a static field, so once set, the vector is shared by every
                    // instance and reused on later passes.
                    ImageVector graphicEqV = AppIcons.graphicEqIcon;
                    // Build the icon once and cache it
                    if (graphicEqV == null) {
                        // The three icon builders in this method pass the same sizes, flags and
                        // trailing 96, and differ only in the name string.
                        ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.GraphicEq", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int defaultFillType = VectorKt.getDefaultFillType();
                        SolidColor fill = new SolidColor(ColorUtils.BLACK);
                        PathBuilder path = new PathBuilder();
                        // Five rounded bars, each one closed subpath. The first starts at (8,18),
                        // curves to (9,17), goes up to (9,7), curves to (8,6), mirrors to (7,7),
                        // runs down 10 to (7,17) and curves back to (8,18). That gives a bar 2
                        // wide spanning y 6 to 18 around x 8.
                        path.moveTo(8.0F, 18.0F);
                        path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                        path.lineTo(9.0F, 7.0F);
                        path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                        path.reflectiveCurveToRelative(-1.0F, 0.45F, -1.0F, 1.0F);
                        path.verticalLineToRelative(10.0F);
                        path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                        path.close();
                        // Second bar, centred on x 12 and spanning y 2 to 22, the tallest of the
                        // five.
                        path.moveTo(12.0F, 22.0F);
                        path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                        path.lineTo(13.0F, 3.0F);
                        path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                        path.reflectiveCurveToRelative(-1.0F, 0.45F, -1.0F, 1.0F);
                        path.verticalLineToRelative(18.0F);
                        path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                        path.close();
                        // Short bar centred on x 4, spanning only y 10 to 14.
                        path.moveTo(4.0F, 14.0F);
                        path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                        path.verticalLineToRelative(-2.0F);
                        path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                        path.reflectiveCurveToRelative(-1.0F, 0.45F, -1.0F, 1.0F);
                        path.verticalLineToRelative(2.0F);
                        path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                        path.close();
                        // Same height as the first bar, centred on x 16.
                        path.moveTo(16.0F, 18.0F);
                        path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                        path.lineTo(17.0F, 7.0F);
                        path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                        path.reflectiveCurveToRelative(-1.0F, 0.45F, -1.0F, 1.0F);
                        path.verticalLineToRelative(10.0F);
                        path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                        path.close();
                        // Short bar centred on x 20, y 10 to 14. Unlike the others it starts at
                        // its top-left corner (19,11) and runs down first.
                        path.moveTo(19.0F, 11.0F);
                        path.verticalLineToRelative(2.0F);
                        path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                        path.reflectiveCurveToRelative(1.0F, -0.45F, 1.0F, -1.0F);
                        path.verticalLineToRelative(-2.0F);
                        path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                        path.reflectiveCurveToRelative(-1.0F, 0.45F, -1.0F, 1.0F);
                        path.close();
                        // All five bars go in as one path with one fill, taken from path.nodes
                        // after the last close.
                        ImageVectorBuilder.addPath(builder, path.nodes, fill);
                        graphicEqV = builder.build();
                        // Storing the vector is what makes the null check above fail on later
                        // passes. Without it the whole path would be rebuilt on every drawn pass.
                        AppIcons.graphicEqIcon = graphicEqV;
                    }
                    boolean equalize = ((Boolean) liveEq.getValue()).booleanValue();
                    boolean invalid4 = composer4.changedInstance(application4);
                    boolean changed4 = invalid4 | composer4.changedInstance(safePlayer4);
                    Object it5 = composer4.rememberedValue();
                    if (changed4 || it5 == empty) {
                        // Listener code 6 for this row.
                        it5 = new SectionClickListener(application4, safePlayer4, (byte) 6);
                        composer4.updateRememberedValue(it5);
                    }
                    // Every text is literal; equalize, read from the State above, is the only
                    // input that changes between passes.
                    FileMetadata.switchRow(graphicEqV, "Even out volume", "Keeps loud and quiet channels at a similar volume · applies to the next channel you open", equalize, (Function1) it5, composer4, 432);
                    break;
                } else {
                    composer4.skipToGroupEnd();
                    break;
                }
            }
            case 4: {
                State liveSwDecode = (State) state;
                CoroutineScope application5 = (CoroutineScope) owner;
                AppStateRepository safePlayer5 = (AppStateRepository) viewModel;
                Composer composer5 = (Composer) p2;
                int dirty5 = ((Integer) p3).intValue();
                if (composer5.shouldExecute(dirty5 & 1, (dirty5 & 17) != 16)) {
                    // Same lazy pattern, using the static memoryIcon field.
                    ImageVector swDecodeV = AppIcons.memoryIcon;
                    // Build the icon once and cache it
                    if (swDecodeV == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.Memory", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int defaultFillType = VectorKt.getDefaultFillType();
                        SolidColor fill = new SolidColor(ColorUtils.BLACK);
                        PathBuilder path = new PathBuilder();
                        // A rounded square from (9,9) to (15,15). From (14,9) it goes left 4,
                        // rounds the corner to (9,10), runs down 4, across 4 and up 4, and rounds
                        // each turn with a 1-unit curve.
                        path.moveTo(14.0F, 9.0F);
                        path.horizontalLineToRelative(-4.0F);
                        path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                        path.verticalLineToRelative(4.0F);
                        path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                        path.horizontalLineToRelative(4.0F);
                        path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                        path.verticalLineToRelative(-4.0F);
                        path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                        path.close();
                        // A plain 2 by 2 square from (11,11) to (13,13), sitting inside the
                        // rounded square.
                        path.moveTo(13.0F, 13.0F);
                        path.horizontalLineToRelative(-2.0F);
                        path.verticalLineToRelative(-2.0F);
                        path.horizontalLineToRelative(2.0F);
                        path.verticalLineToRelative(2.0F);
                        path.close();
                        // Outer body with pin stubs on all four sides, one closed subpath. It
                        // starts at the right edge near (21,10), runs up and across the top, down
                        // the left side, and back along the bottom.
                        path.moveTo(21.0F, 10.0F);
                        path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                        path.horizontalLineToRelative(-1.0F);
                        path.lineTo(19.0F, 7.0F);
                        path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                        path.horizontalLineToRelative(-2.0F);
                        path.lineTo(15.0F, 4.0F);
                        path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                        path.reflectiveCurveToRelative(-1.0F, 0.45F, -1.0F, 1.0F);
                        path.verticalLineToRelative(1.0F);
                        path.horizontalLineToRelative(-2.0F);
                        path.lineTo(11.0F, 4.0F);
                        path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                        path.reflectiveCurveToRelative(-1.0F, 0.45F, -1.0F, 1.0F);
                        path.verticalLineToRelative(1.0F);
                        path.lineTo(7.0F, 5.0F);
                        path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                        path.verticalLineToRelative(2.0F);
                        path.lineTo(4.0F, 9.0F);
                        path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                        path.reflectiveCurveToRelative(0.45F, 1.0F, 1.0F, 1.0F);
                        path.horizontalLineToRelative(1.0F);
                        path.verticalLineToRelative(2.0F);
                        path.lineTo(4.0F, 13.0F);
                        path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                        path.reflectiveCurveToRelative(0.45F, 1.0F, 1.0F, 1.0F);
                        path.horizontalLineToRelative(1.0F);
                        path.verticalLineToRelative(2.0F);
                        path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                        path.horizontalLineToRelative(2.0F);
                        path.verticalLineToRelative(1.0F);
                        path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                        path.reflectiveCurveToRelative(1.0F, -0.45F, 1.0F, -1.0F);
                        path.verticalLineToRelative(-1.0F);
                        path.horizontalLineToRelative(2.0F);
                        path.verticalLineToRelative(1.0F);
                        path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                        path.reflectiveCurveToRelative(1.0F, -0.45F, 1.0F, -1.0F);
                        path.verticalLineToRelative(-1.0F);
                        path.horizontalLineToRelative(2.0F);
                        path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.verticalLineToRelative(-2.0F);
                        path.horizontalLineToRelative(1.0F);
                        path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                        path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
                        path.horizontalLineToRelative(-1.0F);
                        path.verticalLineToRelative(-2.0F);
                        path.horizontalLineToRelative(1.0F);
                        path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                        path.close();
                        // An inner rectangle from (7,7) to (17,17) with 1-unit rounded corners.
                        // From (16,17) it goes left to (8,17), rounds to (7,16), goes up to (7,8),
                        // and continues round.
                        path.moveTo(16.0F, 17.0F);
                        path.lineTo(8.0F, 17.0F);
                        path.curveToRelative(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
                        path.lineTo(7.0F, 8.0F);
                        path.curveToRelative(0.0F, -0.55F, 0.45F, -1.0F, 1.0F, -1.0F);
                        path.horizontalLineToRelative(8.0F);
                        path.curveToRelative(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F);
                        path.verticalLineToRelative(8.0F);
                        path.curveToRelative(0.0F, 0.55F, -0.45F, 1.0F, -1.0F, 1.0F);
                        path.close();
                        // All four subpaths share one node list and one fill.
                        ImageVectorBuilder.addPath(builder, path.nodes, fill);
                        swDecodeV = builder.build();
                        // Cached in the static field, so later passes skip the builder.
                        AppIcons.memoryIcon = swDecodeV;
                    }
                    // Unboxing again, so this State must hold a non-null Boolean.
                    boolean preferSoftware = ((Boolean) liveSwDecode.getValue()).booleanValue();
                    boolean invalid5 = composer5.changedInstance(application5);
                    boolean changed5 = invalid5 | composer5.changedInstance(safePlayer5);
                    Object it6 = composer5.rememberedValue();
                    if (changed5 || it6 == empty) {
                        // Listener code 7 for this row.
                        it6 = new SectionClickListener(application5, safePlayer5, (byte) 7);
                        composer5.updateRememberedValue(it6);
                    }
                    // Literal texts; only preferSoftware and the listener come from this instance.
                    FileMetadata.switchRow(swDecodeV, "Prefer software decoder", "Fixes glitchy AC3/DTS audio on some devices · applies to the next video", preferSoftware, (Function1) it6, composer5, 432);
                    break;
                } else {
                    composer5.skipToGroupEnd();
                    break;
                }
            }
            case 5: {
                State liveBuffer = (State) state;
                CoroutineScope application6 = (CoroutineScope) owner;
                AppStateRepository safePlayer6 = (AppStateRepository) viewModel;
                Composer composer6 = (Composer) p2;
                int dirty6 = ((Integer) p3).intValue();
                if (composer6.shouldExecute(dirty6 & 1, (dirty6 & 17) != 16)) {
                    // Same lazy pattern, using the static speedIcon field.
                    ImageVector bufferIconV = AppIcons.speedIcon;
                    // Build the icon once and cache it
                    if (bufferIconV == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.Speed", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int defaultFillType = VectorKt.getDefaultFillType();
                        long color = ColorUtils.BLACK;
                        SolidColor fill = new SolidColor(color);
                        PathBuilder path = new PathBuilder();
                        // Relative arcs end at offsets from the current point. After the move to
                        // (19.46,10), the first arc ends at (19.39,11) and the next at
                        // (19.91,12.81).
                        path.moveTo(19.46F, 10.0F);
                        path.arcToRelative(1.0F, 1.0F, 0.0F, false, false, -0.07F, 1.0F);
                        path.arcToRelative(7.55F, 7.55F, 0.0F, false, true, 0.52F, 1.81F);
                        path.arcToRelative(8.0F, 8.0F, 0.0F, false, true, -0.69F, 4.73F);
                        path.arcToRelative(1.0F, 1.0F, 0.0F, false, true, -0.89F, 0.53F);
                        path.horizontalLineTo(5.68F);
                        path.arcToRelative(1.0F, 1.0F, 0.0F, false, true, -0.89F, -0.54F);
                        // An absolute ArcTo, so it ends at (13,6.06) whatever point the previous
                        // relative arc stopped at.
                        PathNode.ArcTo arc = new PathNode.ArcTo(8.0F, 8.0F, 0.0F, false, true, 13.0F, 6.06F);
                        // nodes is the same list as path.nodes, so each PathNode.ArcTo added through it lands
                        // between the entries of the surrounding path calls, in the order the
                        // calls run. Moving these adds changes the outline.
                        ArrayList nodes = path.nodes;
                        nodes.add(arc);
                        path.arcToRelative(7.69F, 7.69F, 0.0F, false, true, 2.11F, 0.56F);
                        path.arcToRelative(1.0F, 1.0F, 0.0F, false, false, 1.0F, -0.07F);
                        path.arcToRelative(1.0F, 1.0F, 0.0F, false, false, -0.17F, -1.76F);
                        // Second absolute arc, ending at (3.35,19) at the dial's lower left; the
                        // relative calls after it continue from there.
                        nodes.add(new PathNode.ArcTo(10.0F, 10.0F, 0.0F, false, false, 3.35F, 19.0F));
                        path.arcToRelative(2.0F, 2.0F, 0.0F, false, false, 1.72F, 1.0F);
                        path.horizontalLineToRelative(13.85F);
                        path.arcToRelative(2.0F, 2.0F, 0.0F, false, false, 1.74F, -1.0F);
                        path.arcToRelative(10.0F, 10.0F, 0.0F, false, false, 0.55F, -8.89F);
                        path.arcToRelative(1.0F, 1.0F, 0.0F, false, false, -1.75F, -0.11F);
                        path.close();
                        // nodes and path.nodes are one list, so this adds the whole dial outline, arcs
                        // included, as the first filled path.
                        ImageVectorBuilder.addPath(builder, nodes, fill);
                        // A separate fill object of the same colour for the second path.
                        SolidColor fill2 = new SolidColor(color);
                        ArrayList needleNodes = new ArrayList<>(32);
                        // Needle: move to (10.59,12.59), arc by (2.83,2.83) to (13.42,15.42), line
                        // by (5.66,-8.49) to (19.08,6.93), then close back to the start.
                        needleNodes.add(new PathNode.MoveTo(10.59F, 12.59F));
                        needleNodes.add(new PathNode.RelativeArcTo(2.0F, 2.0F, 0.0F, false, false, 2.83F, 2.83F));
                        needleNodes.add(new PathNode.RelativeLineTo(5.66F, -8.49F));
                        needleNodes.add(PathNode.Close.INSTANCE);
                        // Added after the dial, so the needle is the second path in the vector.
                        ImageVectorBuilder.addPath(builder, needleNodes, fill2);
                        bufferIconV = builder.build();
                        // Cached like the other icons.
                        AppIcons.speedIcon = bufferIconV;
                    }
                    // May be null; null falls through to "Normal" below.
                    String bufSel = (String) liveBuffer.getValue();
                    // Matching is exact and case-sensitive: "low" and "high" get their own labels,
                    // and every other value gives "Normal".
                    String bufLabel = Intrinsics.areEqual(bufSel, "low") ? "Low — snappier start" : Intrinsics.areEqual(bufSel, "high") ? "High — smoother on weak lines" : "Normal";
                    // Here the State is checked first, then application6 and safePlayer6,
                    // again with plain | so each call runs every pass.
                    boolean changed6 = composer6.changed(liveBuffer) | composer6.changedInstance(application6);
                    boolean invalid6 = changed6 | composer6.changedInstance(safePlayer6);
                    Object it7 = composer6.rememberedValue();
                    if (invalid6 || it7 == empty) {
                        // SettingsAction code 2 for the buffer row.
                        it7 = new SettingsAction((byte) 2, application6, safePlayer6, liveBuffer);
                        composer6.updateRememberedValue(it7);
                    }
                    // Same banner call as kinds 0 and 6; only the icon, title, label and action
                    // differ.
                    FileMetadata.renderStatusBanner(bufferIconV, "Buffer size", bufLabel, false, (Function0) it7, composer6, 48, 8);
                    break;
                } else {
                    composer6.skipToGroupEnd();
                    break;
                }
            }
            case 6: {
                State liveEngine = (State) state;
                CoroutineScope application7 = (CoroutineScope) owner;
                AppStateRepository safePlayer7 = (AppStateRepository) viewModel;
                Composer composer7 = (Composer) p2;
                int dirty7 = ((Integer) p3).intValue();
                if (composer7.shouldExecute(dirty7 & 1, (dirty7 & 17) != 16)) {
                    // Same lazy pattern, using the static videoSettingsIcon field.
                    ImageVector videoSettingsV = AppIcons.videoSettingsIcon;
                    // Build the icon once and cache it
                    if (videoSettingsV == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.VideoSettings", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int defaultFillType = VectorKt.getDefaultFillType();
                        long color = ColorUtils.BLACK;
                        SolidColor fill = new SolidColor(color);
                        PathBuilder path = new PathBuilder();
                        // Screen frame. From (4,6) it goes right 16 to (20,6), rounds to (21,7),
                        // and drops to (21,11) before stepping out to (23,11). Its outer bottom
                        // edge stops at x 12, which leaves the lower-right corner open for the
                        // gear.
                        path.moveTo(4.0F, 6.0F);
                        path.horizontalLineToRelative(16.0F);
                        path.curveToRelative(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F);
                        path.verticalLineToRelative(4.0F);
                        path.horizontalLineToRelative(2.0F);
                        path.verticalLineTo(6.0F);
                        path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                        path.horizontalLineTo(3.0F);
                        path.curveTo(1.9F, 4.0F, 1.0F, 4.9F, 1.0F, 6.0F);
                        path.verticalLineToRelative(12.0F);
                        path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                        path.horizontalLineToRelative(9.0F);
                        path.verticalLineToRelative(-2.0F);
                        path.horizontalLineTo(4.0F);
                        path.curveToRelative(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
                        path.verticalLineTo(7.0F);
                        path.curveTo(3.0F, 6.45F, 3.45F, 6.0F, 4.0F, 6.0F);
                        path.close();
                        // The frame is the first of three paths, each with its own fill of the
                        // same colour.
                        ImageVectorBuilder.addPath(builder, path.nodes, fill);
                        SolidColor fill2 = new SolidColor(color);
                        ArrayList playNodes = new ArrayList<>(32);
                        // Play triangle: move to (15,12), then by (-6,-4) to (9,8), then by (0,8)
                        // to (9,16), and close back to (15,12), so the point faces right.
                        playNodes.add(new PathNode.MoveTo(15.0F, 12.0F));
                        playNodes.add(new PathNode.RelativeLineTo(-6.0F, -4.0F));
                        playNodes.add(new PathNode.RelativeLineTo(0.0F, 8.0F));
                        playNodes.add(PathNode.Close.INSTANCE);
                        // Added as the second path, between the frame and the gear.
                        ImageVectorBuilder.addPath(builder, playNodes, fill2);
                        SolidColor fill3 = new SolidColor(color);
                        // Gear in the open corner: one subpath for the toothed outline and one for
                        // the small circle at its centre.
                        PathBuilder gearPath = new PathBuilder();
                        gearPath.moveTo(22.71F, 18.43F);
                        gearPath.curveToRelative(0.03F, -0.29F, 0.04F, -0.58F, 0.01F, -0.86F);
                        gearPath.lineToRelative(1.07F, -0.85F);
                        gearPath.curveToRelative(0.1F, -0.08F, 0.12F, -0.21F, 0.06F, -0.32F);
                        gearPath.lineToRelative(-1.03F, -1.79F);
                        gearPath.curveToRelative(-0.06F, -0.11F, -0.19F, -0.15F, -0.31F, -0.11F);
                        gearPath.lineTo(21.23F, 15.0F);
                        gearPath.curveToRelative(-0.23F, -0.17F, -0.48F, -0.31F, -0.75F, -0.42F);
                        gearPath.lineToRelative(-0.2F, -1.36F);
                        gearPath.curveTo(20.26F, 13.09F, 20.16F, 13.0F, 20.03F, 13.0F);
                        gearPath.horizontalLineToRelative(-2.07F);
                        gearPath.curveToRelative(-0.12F, 0.0F, -0.23F, 0.09F, -0.25F, 0.21F);
                        gearPath.lineToRelative(-0.2F, 1.36F);
                        gearPath.curveToRelative(-0.26F, 0.11F, -0.51F, 0.26F, -0.74F, 0.42F);
                        gearPath.lineToRelative(-1.28F, -0.5F);
                        gearPath.curveToRelative(-0.12F, -0.05F, -0.25F, 0.0F, -0.31F, 0.11F);
                        gearPath.lineToRelative(-1.03F, 1.79F);
                        gearPath.curveToRelative(-0.06F, 0.11F, -0.04F, 0.24F, 0.06F, 0.32F);
                        gearPath.lineToRelative(1.07F, 0.86F);
                        gearPath.curveToRelative(-0.03F, 0.29F, -0.04F, 0.58F, -0.01F, 0.86F);
                        gearPath.lineToRelative(-1.07F, 0.85F);
                        gearPath.curveToRelative(-0.1F, 0.08F, -0.12F, 0.21F, -0.06F, 0.32F);
                        gearPath.lineToRelative(1.03F, 1.79F);
                        gearPath.curveToRelative(0.06F, 0.11F, 0.19F, 0.15F, 0.31F, 0.11F);
                        gearPath.lineToRelative(1.27F, -0.5F);
                        gearPath.curveToRelative(0.23F, 0.17F, 0.48F, 0.31F, 0.75F, 0.42F);
                        gearPath.lineToRelative(0.2F, 1.36F);
                        gearPath.curveToRelative(0.02F, 0.12F, 0.12F, 0.21F, 0.25F, 0.21F);
                        gearPath.horizontalLineToRelative(2.07F);
                        gearPath.curveToRelative(0.12F, 0.0F, 0.23F, -0.09F, 0.25F, -0.21F);
                        gearPath.lineToRelative(0.2F, -1.36F);
                        gearPath.curveToRelative(0.26F, -0.11F, 0.51F, -0.26F, 0.74F, -0.42F);
                        gearPath.lineToRelative(1.28F, 0.5F);
                        gearPath.curveToRelative(0.12F, 0.05F, 0.25F, 0.0F, 0.31F, -0.11F);
                        gearPath.lineToRelative(1.03F, -1.79F);
                        gearPath.curveToRelative(0.06F, -0.11F, 0.04F, -0.24F, -0.06F, -0.32F);
                        gearPath.lineTo(22.71F, 18.43F);
                        gearPath.close();
                        // Centre circle of radius 1.5 around (19,18): from (19,19.5) the curves
                        // pass (17.5,18), (19,16.5) and (20.5,18), then return to (19,19.5).
                        gearPath.moveTo(19.0F, 19.5F);
                        gearPath.curveToRelative(-0.83F, 0.0F, -1.5F, -0.67F, -1.5F, -1.5F);
                        gearPath.reflectiveCurveToRelative(0.67F, -1.5F, 1.5F, -1.5F);
                        gearPath.reflectiveCurveToRelative(1.5F, 0.67F, 1.5F, 1.5F);
                        gearPath.reflectiveCurveTo(19.83F, 19.5F, 19.0F, 19.5F);
                        gearPath.close();
                        // Both gear subpaths share one path and one fill.
                        ImageVectorBuilder.addPath(builder, gearPath.nodes, fill3);
                        videoSettingsV = builder.build();
                        // Cached like the other icons.
                        AppIcons.videoSettingsIcon = videoSettingsV;
                    }
                    String engineSel = (String) liveEngine.getValue();
                    // "hardware" and "compat" pick their own subtitles. Any other value, null
                    // included, gives the Auto text.
                    String engineSub = Intrinsics.areEqual(engineSel, "hardware") ? "Hardware only · fastest, most efficient" : Intrinsics.areEqual(engineSel, "compat") ? "Compatibility (VLC) · plays almost any stream" : "Auto · fast, switches to VLC if a stream won't play";
                    // Same rebuild rule as the other dropdowns: the engine State plus both
                    // captured objects, every call made on each pass.
                    boolean changed7 = composer7.changed(liveEngine) | composer7.changedInstance(application7);
                    boolean invalid7 = changed7 | composer7.changedInstance(safePlayer7);
                    Object it8 = composer7.rememberedValue();
                    if (invalid7 || it8 == empty) {
                        // SettingsAction code 0 for the engine row.
                        it8 = new SettingsAction((byte) 0, application7, safePlayer7, liveEngine);
                        composer7.updateRememberedValue(it8);
                    }
                    // Same banner call as kinds 0 and 5.
                    FileMetadata.renderStatusBanner(videoSettingsV, "Video engine", engineSub, false, (Function0) it8, composer7, 48, 8);
                    break;
                } else {
                    composer7.skipToGroupEnd();
                    break;
                }
            }
            case 7: {
                // Built like the other switch rows, with listener code 5.
                State liveVodOnHome = (State) state;
                CoroutineScope application8 = (CoroutineScope) owner;
                AppStateRepository safePlayer8 = (AppStateRepository) viewModel;
                Composer composer8 = (Composer) p2;
                int dirty8 = ((Integer) p3).intValue();
                if (composer8.shouldExecute(dirty8 & 1, (dirty8 & 17) != 16)) {
                    // Comes from a getter like getPlayback and getSubtitles, so no vector is built
                    // in this branch.
                    ImageVector vodOnHomeV = AppIcons.getVodOnHome();
                    boolean vodOnHome = ((Boolean) liveVodOnHome.getValue()).booleanValue();
                    boolean invalid8 = composer8.changedInstance(application8);
                    boolean changed8 = invalid8 | composer8.changedInstance(safePlayer8);
                    Object it9 = composer8.rememberedValue();
                    if (changed8 || it9 == empty) {
                        it9 = new SectionClickListener(application8, safePlayer8, (byte) 5);
                        composer8.updateRememberedValue(it9);
                    }
                    // Literal texts; vodOnHome and the listener are the only inputs.
                    FileMetadata.switchRow(vodOnHomeV, "Show movies & series on Home", "Keep Home live-first by hiding the VOD rows", vodOnHome, (Function1) it9, composer8, 432);
                    break;
                } else {
                    composer8.skipToGroupEnd();
                    break;
                }
            }
            // Reached for every kind not in 0 to 7.
            default: {
                // Cast before shouldExecute, as in the other branches.
                ArrayList items = (ArrayList) state;
                ThemeConfig themeConfig = (ThemeConfig) owner;
                SearchItemClickHandler viewModel2 = (SearchItemClickHandler) viewModel;
                Composer composer9 = (Composer) p2;
                int dirty9 = ((Integer) p3).intValue();
                if (composer9.shouldExecute(dirty9 & 1, (dirty9 & 17) != 16)) {
                    // No changed or changedInstance call comes before this read, so the slot is
                    // read without any input comparison.
                    Object stableCallback = composer9.rememberedValue();
                    // Only the Empty sentinel triggers creating the callback. Nothing here compares
                    // viewModel2, so a different view model on a later pass still gets whatever rememberedValue
                    // returns.
                    if (stableCallback == empty) {
                        // EventHandler code 6 wraps viewModel2. The handler is stored once and
                        // then reused for as long as the slot is kept.
                        stableCallback = new EventHandler(viewModel2, (byte) 6);
                        composer9.updateRememberedValue(stableCallback);
                    }
                    // The list is passed as is. The trailing 384 is this call's only fixed
                    // argument.
                    LiveChannelUtils.renderItemGrid(items, themeConfig, (Function1) stableCallback, composer9, 384);
                    break;
                } else {
                    composer9.skipToGroupEnd();
                    break;
                }
            }
        }
        // Unit is returned from every path, so callers get nothing back from invoke.
        return Unit.INSTANCE;
    }
}
