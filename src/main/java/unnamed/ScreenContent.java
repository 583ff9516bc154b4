/*
 * Supplies many small layout and composable bodies through one Function3, and the byte tag given
 * at construction chooses which body invoke runs. Tags 0 to 2 act as measure policies: they take a
 * MeasureScope, a Measurable and Constraints, measure the single child and return the layout
 * result with a placement lambda. Every other tag takes a layout scope, the Composer and the
 * changed-flags integer. Each of those runs its body only when composer.shouldExecute allows it,
 * otherwise calls skipToGroupEnd, and then returns Unit. The bodies draw dialog button labels,
 * section subtitles and headers, empty-state messages, a loading spinner and settings banners.
 */
package unnamed;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.ConstraintsKt;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ScreenContent implements Function3 {

    /**
     * Fixed per instance and read on every invoke call. Values 0 to 28 select a numbered case, and
     * any other value falls to the last branch, a primary-coloured Close label.
     */
    public final byte switchingField;

    public ScreenContent(byte b) {
        this.switchingField = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each case casts its three arguments to the types it needs, so the tag must match the
        // call site. A measure tag given composable arguments, or the reverse, ends in a
        // ClassCastException.
        switch (this.switchingField) {
            case 0:
                MeasureScope measureScope = (MeasureScope) obj;
                Measurable measureable = (Measurable) obj2;
                Constraints it = (Constraints) obj3;
                // The child is measured with twice this inset passed as the horizontal offset
                // argument. The layout then reports a width smaller by the same amount, and the
                // height passes through. If roundToPx returns 20, a child measured 300 wide gives a
                // 260-wide layout.
                int dpToPx = measureScope.roundToPx(10.0f);
                Placeable measure = measureable.measure(ConstraintsKt.offset(it.value, dpToPx * 2, 0));
                // ItemPlacer receives the measured child, the same pixel inset and tag 1. Case 1
                // builds it with tag 0, so the placer's own tag is what tells the two cases apart.
                return measureScope.layout(measure.width - (dpToPx * 2), measure.height, MapsKt.emptyMap(), new ItemPlacer(measure, dpToPx, (byte) 1));
            case 1:
                MeasureScope measureScope2 = (MeasureScope) obj;
                Measurable measureable2 = (Measurable) obj2;
                Constraints it2 = (Constraints) obj3;
                // Mirror of case 0: here the doubled inset goes in the vertical offset argument
                // and is subtracted from the height, and the width passes through. If roundToPx
                // returns 20, a child measured 300 high gives a 260-high layout.
                int dpToPx2 = measureScope2.roundToPx(10.0f);
                Placeable measure2 = measureable2.measure(ConstraintsKt.offset(it2.value, 0, dpToPx2 * 2));
                return measureScope2.layout(measure2.width, measure2.height - (dpToPx2 * 2), MapsKt.emptyMap(), new ItemPlacer(measure2, dpToPx2, (byte) 0));
            case 2:
                MeasureScope measureScope3 = (MeasureScope) obj;
                // Constraints pass through unchanged and the layout takes the child's exact size,
                // so this case adds no inset. Placement is handed to PlaceLambda with tag 3, and
                // SizeLambda with tag 21 is the extra layout argument.
                Placeable measure3 = ((Measurable) obj2).measure(((Constraints) obj3).value);
                return measureScope3.layout(measure3.width, measure3.height, MapsKt.emptyMap(), new SizeLambda((byte) 21), new PlaceLambda(measure3, (byte) 3));
            case 3:
                // The colors argument is also the value whose change state is tracked in the flag
                // bits below.
                ContextMenuColors colors = (ContextMenuColors) obj;
                Composer composer2 = (Composer) obj2;
                int intValue = (Integer) obj3;
                // Bits with mask 6 hold what is already known about colors. When neither is set,
                // the composer is asked whether colors changed: 4 is added if it did, and 2 if it
                // did not.
                if ((intValue & 6) == 0) {
                    intValue |= composer2.changed(colors) ? 4 : 2;
                }
                // The body may be skipped only when the flags masked by 19 equal 18, that is bit
                // 16 and the unchanged bit 2 set with bit 0 clear. Example: flags 16 with colors
                // unchanged become 18, so shouldExecute gets false as its second argument. Flags
                // 17 keep bit 0 set, which is passed as the first argument.
                if (composer2.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
                    // Draws a Box whose width is 1.0f, padded vertically by
                    // DimensionConstants.itemVerticalPadding, given
                    // DimensionConstants.itemMinHeight through sizeIn, and filled with the icon
                    // colour in a circle shape. Only iconColor is read from colors here.
                    BoxKt.Box(BackgroundKt.background(SizeKt.sizeIn(SizeKt.width(PaddingKt.padding(Modifier.Companion, 0.0f, DimensionConstants.itemVerticalPadding, 1), 1.0f), DimensionConstants.itemMinHeight), colors.iconColor, RoundedCornerShapeKt.getCircleShape()), composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                RowScope AlertDialog = (RowScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                // Text bodies use mask 17 instead of 19. With no parameter of their own to check,
                // they may be skipped only when flags & 17 equals 16. So flags 16 allow a skip,
                // while flags 17 or 0 run the body.
                if (composer3.shouldExecute(intValue2 & 1, (intValue2 & 17) != 16)) {
                    // The label text and the palette colour are the only values that vary. The
                    // remaining arguments are null, zero or false, with the composer and the
                    // trailing ints last.
                    TextComponents.renderText("Close", null, Palette.muted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer3, 6, 0, 262138);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                RowScope AlertDialog2 = (RowScope) obj;
                Composer composer4 = (Composer) obj2;
                int intValue3 = (Integer) obj3;
                if (composer4.shouldExecute(intValue3 & 1, (intValue3 & 17) != 16)) {
                    // Same call shape as case 4 with a different label, and the same muted colour
                    // as Close.
                    TextComponents.renderText("Remove", null, Palette.muted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer4, 6, 0, 262138);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                RowScope AlertDialog3 = (RowScope) obj;
                Composer composer5 = (Composer) obj2;
                int intValue4 = (Integer) obj3;
                if (composer5.shouldExecute(intValue4 & 1, (intValue4 & 17) != 16)) {
                    // Cancel uses Palette.accent, unlike the muted Close and Remove labels of
                    // cases 4 and 5.
                    TextComponents.renderText("Cancel", null, Palette.accent, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer5, 6, 0, 262138);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                ColumnScope SectionSpacer = (ColumnScope) obj;
                Composer composer6 = (Composer) obj2;
                int intValue5 = (Integer) obj3;
                if (composer6.shouldExecute(intValue5 & 1, (intValue5 & 17) != 16)) {
                    // Cases 7 to 10 differ only in the first text. Each passes "Live" as the
                    // second text, false, and the same trailing ints 54 and 4.
                    LiveChannelUtils.renderSubtitle("Favorites", "Live", false, composer6, 54, 4);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                ColumnScope SectionSpacer2 = (ColumnScope) obj;
                Composer composer7 = (Composer) obj2;
                int intValue6 = (Integer) obj3;
                if (composer7.shouldExecute(intValue6 & 1, (intValue6 & 17) != 16)) {
                    LiveChannelUtils.renderSubtitle("On now", "Live", false, composer7, 54, 4);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                ColumnScope SectionSpacer3 = (ColumnScope) obj;
                Composer composer8 = (Composer) obj2;
                int intValue7 = (Integer) obj3;
                if (composer8.shouldExecute(intValue7 & 1, (intValue7 & 17) != 16)) {
                    LiveChannelUtils.renderSubtitle("NOVAPLAY channels", "Live", false, composer8, 54, 4);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                ColumnScope SectionSpacer4 = (ColumnScope) obj;
                Composer composer9 = (Composer) obj2;
                int intValue8 = (Integer) obj3;
                if (composer9.shouldExecute(intValue8 & 1, (intValue8 & 17) != 16)) {
                    LiveChannelUtils.renderSubtitle("Popular channels", "Live", false, composer9, 54, 4);
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                ColumnScope SectionSpacer5 = (ColumnScope) obj;
                Composer composer10 = (Composer) obj2;
                int intValue9 = (Integer) obj3;
                if (composer10.shouldExecute(intValue9 & 1, (intValue9 & 17) != 16)) {
                    // Cases 11 and 12 pass null instead of a second text and use trailing ints 6
                    // and 6, unlike the 54 and 4 of cases 7 to 10.
                    LiveChannelUtils.renderSubtitle("Continue watching", null, false, composer10, 6, 6);
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 12:
                ColumnScope SectionSpacer6 = (ColumnScope) obj;
                Composer composer11 = (Composer) obj2;
                int intValue10 = (Integer) obj3;
                if (composer11.shouldExecute(intValue10 & 1, (intValue10 & 17) != 16)) {
                    LiveChannelUtils.renderSubtitle("Your favorites", null, false, composer11, 6, 6);
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 13:
                LazyItemScope items2 = (LazyItemScope) obj;
                Composer composer12 = (Composer) obj2;
                int intValue11 = (Integer) obj3;
                if (composer12.shouldExecute(intValue11 & 1, (intValue11 & 17) != 16)) {
                    // The header text is the only input besides the composer, and case 14 differs
                    // only in that text.
                    FileMetadata.renderHeader("Channels", composer12, 6);
                } else {
                    composer12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 14:
                LazyItemScope items3 = (LazyItemScope) obj;
                Composer composer13 = (Composer) obj2;
                int intValue12 = (Integer) obj3;
                if (composer13.shouldExecute(intValue12 & 1, (intValue12 & 17) != 16)) {
                    FileMetadata.renderHeader("Movies & series", composer13, 6);
                } else {
                    composer13.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 15:
                RowScope AlertDialog4 = (RowScope) obj;
                Composer composer14 = (Composer) obj2;
                int intValue13 = (Integer) obj3;
                if (composer14.shouldExecute(intValue13 & 1, (intValue13 & 17) != 16)) {
                    // Tinted Palette.primary. Case 19 renders the other sign-in label with the
                    // same colour and call shape.
                    TextComponents.renderText("Sign in with a code on my TV instead", null, Palette.primary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer14, 6, 0, 262138);
                } else {
                    composer14.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 16:
                RowScope AlertDialog5 = (RowScope) obj;
                Composer composer15 = (Composer) obj2;
                int intValue14 = (Integer) obj3;
                if (composer15.shouldExecute(intValue14 & 1, (intValue14 & 17) != 16)) {
                    // Icon, a 6.0f-high spacer and the label are emitted in that order into the
                    // RowScope, so the spacer sits between the play icon and "Start over". Case 17
                    // repeats this layout with the remove icon and its own label.
                    IconKt.Icon(AppIcons.getPlay(), null, null, Palette.primary, composer15, 48, 4);
                    Spacers.spacer(composer15, SizeKt.height(Modifier.Companion, 6.0f));
                    TextComponents.renderText("Start over", null, Palette.accent, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer15, 6, 0, 262138);
                } else {
                    composer15.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 17:
                RowScope AlertDialog6 = (RowScope) obj;
                Composer composer16 = (Composer) obj2;
                int intValue15 = (Integer) obj3;
                if (composer16.shouldExecute(intValue15 & 1, (intValue15 & 17) != 16)) {
                    // Same icon colour and spacer as case 16. Only the icon and the label text
                    // differ.
                    IconKt.Icon(AppIcons.getRemove(), null, null, Palette.primary, composer16, 48, 4);
                    Spacers.spacer(composer16, SizeKt.height(Modifier.Companion, 6.0f));
                    TextComponents.renderText("Remove from Continue watching", null, Palette.accent, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer16, 6, 0, 262138);
                } else {
                    composer16.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 18:
                RowScope transformation = (RowScope) obj;
                Composer composer17 = (Composer) obj2;
                int intValue16 = (Integer) obj3;
                if (composer17.shouldExecute(intValue16 & 1, (intValue16 & 17) != 16)) {
                    // The text colour is left at 0L and the theme's labelLarge style is passed
                    // instead. That style is read from the composition each time the body runs.
                    // Case 20 does the same.
                    TextComponents.renderText("GET A NEW CODE", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((Typography) composer17.consume(TypographyKt.getLocalTypography())).getLabelLarge(), composer17, 6, 0, 131070);
                } else {
                    composer17.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 19:
                RowScope Button = (RowScope) obj;
                Composer composer18 = (Composer) obj2;
                int intValue17 = (Integer) obj3;
                if (composer18.shouldExecute(intValue17 & 1, (intValue17 & 17) != 16)) {
                    // Same colour and call shape as case 15, the other sign-in choice.
                    TextComponents.renderText("Sign in with username & password", null, Palette.primary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer18, 6, 0, 262138);
                } else {
                    composer18.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 20:
                RowScope Button2 = (RowScope) obj;
                Composer composer19 = (Composer) obj2;
                int intValue18 = (Integer) obj3;
                if (composer19.shouldExecute(intValue18 & 1, (intValue18 & 17) != 16)) {
                    TextComponents.renderText("RETRY", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((Typography) composer19.consume(TypographyKt.getLocalTypography())).getLabelLarge(), composer19, 6, 0, 131070);
                } else {
                    composer19.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 21:
                ColumnScope Column = (ColumnScope) obj;
                Composer composer20 = (Composer) obj2;
                int intValue19 = (Integer) obj3;
                if (composer20.shouldExecute(intValue19 & 1, (intValue19 & 17) != 16)) {
                    // bodyMedium is read from LocalTypography each time the body runs and passed
                    // as the style, while Palette.primary supplies the colour.
                    TextStyle bodyStyle = ((Typography) composer20.consume(TypographyKt.getLocalTypography())).getBodyMedium();
                    // Padding sets start 16 and top 6, and end and bottom stay at their defaults.
                    // Case 24 pads all four sides by 24 instead.
                    TextComponents.renderText("Check the spelling or try fewer words.", PaddingKt.padding(Modifier.Companion, 16.0f, 6.0f, 0.0f, 0.0f, 12), Palette.primary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer20, 54, 0, 131064);
                } else {
                    composer20.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 22:
                RowScope AlertDialog7 = (RowScope) obj;
                Composer composer21 = (Composer) obj2;
                int intValue20 = (Integer) obj3;
                if (composer21.shouldExecute(intValue20 & 1, (intValue20 & 17) != 16)) {
                    // Identical to case 4: a muted Close label.
                    TextComponents.renderText("Close", null, Palette.muted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer21, 6, 0, 262138);
                } else {
                    composer21.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 23:
                ColumnScope HorizontalRail = (ColumnScope) obj;
                Composer composer22 = (Composer) obj2;
                int intValue21 = (Integer) obj3;
                if (composer22.shouldExecute(intValue21 & 1, (intValue21 & 17) != 16)) {
                    // Spinner container modifier: width 1.0f, then padding of 30.0f on all sides.
                    Modifier channelModifier = PaddingKt.padding(SizeKt.width(Modifier.Companion, 1.0f), 30.0f);
                    // A top-start Box measure policy, with false as its boolean argument, places
                    // the spinner inside the hand-built node.
                    MeasurePolicy buildChannelCardModifier = BoxPolicies.boxPolicy(Alignment.Companion.getTopStart(), false);
                    // The group key hash, the current composition locals and the built section
                    // modifier are all captured before startReusableNode. They are written into
                    // the node only after it exists.
                    int hashCode = Long.hashCode(composer22.compoundKeyHash);
                    CompositionLocalMap currentRecomposeScope = composer22.currentCompositionLocalMap();
                    Modifier buildSection = ModifierOps.materialize(composer22, channelModifier);
                    composer22.startReusableNode();
                    // While the composer is inserting, a fresh layout node is created from
                    // NodeFactory.CONSTRUCTOR. Otherwise the node already at this position is
                    // reused, and the NodeUpdater.set calls below update its values.
                    if (composer22.inserting) {
                        composer22.createNode(NodeFactory.CONSTRUCTOR);
                    } else {
                        composer22.useNode();
                    }
                    NodeUpdater.set(LayoutConstants.SET_MEASURE_POLICY, composer22, buildChannelCardModifier);
                    NodeUpdater.set(LayoutConstants.SET_LOCALS, composer22, currentRecomposeScope);
                    // The key hash is boxed so it can go through the same NodeUpdater.set call as
                    // the other node values.
                    Integer valueOf = hashCode;
                    NodeUpdater.set(LayoutConstants.SET_KEY_HASH, composer22, valueOf);
                    // Order: three node values are set, updateKeyHash is called, then the modifier is
                    // set and the spinner drawn. end(true) at the end pairs with
                    // startReusableNode above.
                    NodeUpdater.updateKeyHash(composer22);
                    NodeUpdater.set(LayoutConstants.SET_MODIFIER, composer22, buildSection);
                    // The spinner, in Palette.muted, is the node's only child.
                    ProgressIndicatorKt.CircularProgressIndicator(null, Palette.muted, 0.0f, 0L, 0, 0.0f, composer22, 0, 61);
                    composer22.end(true);
                } else {
                    composer22.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 24:
                ColumnScope Column2 = (ColumnScope) obj;
                Composer composer24 = (Composer) obj2;
                int intValue22 = (Integer) obj3;
                if (composer24.shouldExecute(intValue22 & 1, (intValue22 & 17) != 16)) {
                    TextStyle bodyStyle2 = ((Typography) composer24.consume(TypographyKt.getLocalTypography())).getBodyMedium();
                    // Padding of 24 applies to all four sides. Style and colour are obtained the
                    // same way as in case 21.
                    TextComponents.renderText("No episodes available for this series.", PaddingKt.padding(Modifier.Companion, 24.0f), Palette.primary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle2, composer24, 54, 0, 131064);
                } else {
                    composer24.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 25:
                ColumnScope Column3 = (ColumnScope) obj;
                Composer composer25 = (Composer) obj2;
                int intValue23 = (Integer) obj3;
                if (composer25.shouldExecute(intValue23 & 1, (intValue23 & 17) != 16)) {
                    // labelMedium is used instead of bodyMedium, again read from LocalTypography
                    // on each run.
                    TextStyle labelStyle = ((Typography) composer25.consume(TypographyKt.getLocalTypography())).getLabelMedium();
                    // The modifier first applies FileMetadata.withTextStyle with defaultTextStyle,
                    // then padding of start 18, top 12 and bottom 8, with end left at its default.
                    TextComponents.renderText("SETTINGS", PaddingKt.padding(FileMetadata.withTextStyle(Modifier.Companion, FileMetadata.defaultTextStyle), 18.0f, 12.0f, 0.0f, 8.0f, 4), Palette.accent, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle, composer25, 6, 0, 131064);
                } else {
                    composer25.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 26:
                ColumnScope GroupHeader = (ColumnScope) obj;
                Composer composer26 = (Composer) obj2;
                int intValue24 = (Integer) obj3;
                if (composer26.shouldExecute(intValue24 & 1, (intValue24 & 17) != 16)) {
                    ImageVector check = AppIcons.getCheck();
                    // The click handler is created only while the slot still holds
                    // Composer.Empty. It is then stored, so later recompositions pass the same
                    // instance to the banner.
                    Object rememberedValue = composer26.rememberedValue();
                    if (rememberedValue == Composer.Empty) {
                        rememberedValue = new CallbackHolder((byte) 19);
                        composer26.updateRememberedValue(rememberedValue);
                    }
                    // The banner gets the check icon, a title, a subtitle, false and the
                    // remembered handler. Case 28 follows the same pattern with tag 20 and a
                    // different icon.
                    FileMetadata.renderStatusBanner(check, "Signed in", "NOVAPLAY", false, (Function0) rememberedValue, composer26, 25008, 8);
                } else {
                    composer26.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 27:
                ColumnScope GroupHeader2 = (ColumnScope) obj;
                Composer composer27 = (Composer) obj2;
                int intValue25 = (Integer) obj3;
                if (composer27.shouldExecute(intValue25 & 1, (intValue25 & 17) != 16)) {
                    // A plain group label with no icon or handler, unlike the banners in cases 26
                    // and 28.
                    FileMetadata.renderLabel("About", composer27, 6);
                } else {
                    composer27.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 28:
                ImageVector imageVector;
                ColumnScope GroupHeader3 = (ColumnScope) obj;
                Composer composer28 = (Composer) obj2;
                int intValue26 = (Integer) obj3;
                if (composer28.shouldExecute(intValue26 & 1, (intValue26 & 17) != 16)) {
                    // The icon is built once and cached for later compositions
                    ImageVector systemUpdate = AppIcons.systemUpdateIcon;
                    if (systemUpdate == null) {
                        // The vector is named Rounded.SystemUpdate and uses a 24 by 24 size and
                        // viewport.
                        ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.SystemUpdate", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        // The fill colour is ColorUtils.BLACK, shared by all three subpaths below.
                        SolidColor fill = new SolidColor(ColorUtils.BLACK);
                        PathBuilder pathData = new PathBuilder();
                        // First subpath: the outer frame from x 5 to 19 and y 1 to 23, with
                        // corners rounded over about 2 units.
                        pathData.moveTo(17.0f, 1.01f);
                        pathData.lineTo(7.0f, 1.0f);
                        pathData.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        pathData.verticalLineToRelative(18.0f);
                        pathData.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        pathData.horizontalLineToRelative(10.0f);
                        pathData.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        pathData.lineTo(19.0f, 3.0f);
                        pathData.curveToRelative(0.0f, -1.1f, -0.9f, -1.99f, -2.0f, -1.99f);
                        pathData.close();
                        // Second subpath: the inner rectangle from x 7 to 17 and y 5 to 19.
                        pathData.moveTo(17.0f, 19.0f);
                        pathData.lineTo(7.0f, 19.0f);
                        pathData.lineTo(7.0f, 5.0f);
                        pathData.horizontalLineToRelative(10.0f);
                        pathData.verticalLineToRelative(14.0f);
                        pathData.close();
                        // Third subpath: a downward arrow, a shaft around x 12 running from y 8 to
                        // 13 over a head whose tip reaches about y 16.6.
                        pathData.moveTo(14.79f, 13.0f);
                        pathData.lineTo(13.0f, 13.0f);
                        pathData.lineTo(13.0f, 9.0f);
                        // This curve and its reflected continuation round the top of the shaft,
                        // meeting at (12, 8).
                        pathData.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                        pathData.reflectiveCurveToRelative(-1.0f, 0.45f, -1.0f, 1.0f);
                        pathData.verticalLineToRelative(4.0f);
                        pathData.lineTo(9.21f, 13.0f);
                        pathData.curveToRelative(-0.45f, 0.0f, -0.67f, 0.54f, -0.35f, 0.85f);
                        pathData.lineToRelative(2.79f, 2.79f);
                        pathData.curveToRelative(0.2f, 0.2f, 0.51f, 0.2f, 0.71f, 0.0f);
                        pathData.lineToRelative(2.79f, -2.79f);
                        pathData.curveToRelative(0.31f, -0.31f, 0.09f, -0.85f, -0.36f, -0.85f);
                        pathData.close();
                        // All three subpaths go into one path node with the black fill before
                        // build is called.
                        ImageVectorBuilder.addPath(builder, pathData.nodes, fill);
                        systemUpdate = builder.build();
                        AppIcons.systemUpdateIcon = systemUpdate;
                    }
                    // Remembered the same way as in case 26, here with CallbackHolder tag 20.
                    Object rememberedValue2 = composer28.rememberedValue();
                    if (rememberedValue2 == Composer.Empty) {
                        rememberedValue2 = new CallbackHolder((byte) 20);
                        composer28.updateRememberedValue(rememberedValue2);
                    }
                    imageVector = systemUpdate;
                    FileMetadata.renderStatusBanner(imageVector, "Check for updates", "NOVAPLAY \u00b7 v1.3.65", false, (Function0) rememberedValue2, composer28, 24624, 8);
                } else {
                    composer28.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                RowScope AlertDialog8 = (RowScope) obj;
                Composer composer29 = (Composer) obj2;
                int intValue27 = (Integer) obj3;
                // Reached for any tag outside 0 to 28. It shows a Close label in Palette.primary,
                // unlike the muted Close of cases 4 and 22.
                if (composer29.shouldExecute(intValue27 & 1, (intValue27 & 17) != 16)) {
                    TextComponents.renderText("Close", null, Palette.primary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer29, 6, 0, 262138);
                } else {
                    composer29.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
