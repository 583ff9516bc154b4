package unnamed;

/**
 * One lambda class serving 29 behaviours: switchingField picks the case, and each case casts the
 * three arguments to its own types. An argument of the wrong type throws ClassCastException. A
 * null third argument throws on unboxing in every case that reads it as an Integer.
 */
public final class ScreenContent implements FlowSink {

    public final byte switchingField;

    public ScreenContent(byte b) {
        this.switchingField = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.switchingField) {
            case 0:
                LayoutDirectionOwner measureScope = (LayoutDirectionOwner) obj;
                RowItem measureable = (RowItem) obj2;
                Constraints it = (Constraints) obj3;
                // The child is measured with twice this inset passed as the second withPadding
                // argument. The layout then reports a width smaller by the same amount, and the
                // height passes through. If dpToPx returns 20, a child measured 300 wide gives a
                // 260-wide layout.
                int dpToPx = measureScope.dpToPx(10.0f);
                MeasurableItem measure = measureable.measure(BitFlags.withPadding(it.value, dpToPx * 2, 0));
                // ItemPlacer gets the single inset and variant byte 1. Case 1 uses variant 0 for
                // the other axis.
                return measureScope.layoutWithSize(measure.width - (dpToPx * 2), measure.height, Arrangement.INSTANCE, new ItemPlacer(measure, dpToPx, (byte) 1));
            case 1:
                LayoutDirectionOwner measureScope2 = (LayoutDirectionOwner) obj;
                RowItem measureable2 = (RowItem) obj2;
                Constraints it2 = (Constraints) obj3;
                // Mirror of case 0: here the doubled inset goes in the third withPadding argument
                // and is subtracted from the height, and the width passes through. If dpToPx
                // returns 20, a child measured 300 high gives a 260-high layout.
                int dpToPx2 = measureScope2.dpToPx(10.0f);
                MeasurableItem measure2 = measureable2.measure(BitFlags.withPadding(it2.value, 0, dpToPx2 * 2));
                return measureScope2.layoutWithSize(measure2.width, measure2.height - (dpToPx2 * 2), Arrangement.INSTANCE, new ItemPlacer(measure2, dpToPx2, (byte) 0));
            case 2:
                LayoutDirectionOwner measureScope3 = (LayoutDirectionOwner) obj;
                // Measured with the incoming constraints untouched and laid out at exactly the
                // child's size.
                MeasurableItem measure3 = ((RowItem) obj2).measure(((Constraints) obj3).value);
                return measureScope3.layoutWithPlacer(measure3.width, measure3.height, Arrangement.INSTANCE, new SizeLambda((byte) 21), new PlaceLambda(measure3, (byte) 3));
            case 3:
                ContextMenuColors colors = (ContextMenuColors) obj;
                Composer composer2 = (Composer) obj2;
                int intValue = (Integer) obj3;
                // If neither bit in 6 is set, the change state of colors is not known yet, so the
                // composer is asked: 4 when it reports a change, 2 when not. This must run before
                // the skip test below, which reads those bits.
                if ((intValue & 6) == 0) {
                    intValue |= composer2.changed(colors) ? 4 : 2;
                }
                // The mask here is 19, not 17, so it also covers bit 2 set above. The second
                // argument becomes false only when bit 16 and bit 2 are set and bit 1 is clear. If
                // colors was reported changed, the body always runs.
                if (composer2.shouldRecompose(intValue & 1, (intValue & 19) != 18)) {
                    // The shape colour comes from colors.iconColor. That colors object is the one
                    // checked with composer.changed above.
                    BoxLayouts.box(RowLayoutHelper.withColoredShape(SizeKt.sizeIn(SizeKt.width(PaddingKt.setPadding(Modifier.Companion, 0.0f, DimensionConstants.itemVerticalPadding, 1), 1.0f), DimensionConstants.itemMinHeight), colors.iconColor, ComposeUtils.ROUNDED), composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Transformation AlertDialog = (Transformation) obj;
                Composer composer3 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                // From here on the first argument is cast but never read, so its change bits are
                // not tested. Only bits 1 and 16 decide: the body runs unless bit 16 is set and
                // bit 1 is clear.
                if (composer3.shouldRecompose(intValue2 & 1, (intValue2 & 17) != 16)) {
                    TextComponents.renderText("Close", null, ColorPalette.MUTED, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer3, 6, 0, 262138);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Transformation AlertDialog2 = (Transformation) obj;
                Composer composer4 = (Composer) obj2;
                int intValue3 = (Integer) obj3;
                if (composer4.shouldRecompose(intValue3 & 1, (intValue3 & 17) != 16)) {
                    TextComponents.renderText("Remove", null, ColorPalette.MUTED, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer4, 6, 0, 262138);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                Transformation AlertDialog3 = (Transformation) obj;
                Composer composer5 = (Composer) obj2;
                int intValue4 = (Integer) obj3;
                if (composer5.shouldRecompose(intValue4 & 1, (intValue4 & 17) != 16)) {
                    TextComponents.renderText("Cancel", null, ColorPalette.ACCENT, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer5, 6, 0, 262138);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                ColumnScope SectionSpacer = (ColumnScope) obj;
                Composer composer6 = (Composer) obj2;
                int intValue5 = (Integer) obj3;
                if (composer6.shouldRecompose(intValue5 & 1, (intValue5 & 17) != 16)) {
                    LiveChannelUtils.renderSubtitle("Favorites", "Live", false, composer6, 54, 4);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                ColumnScope SectionSpacer2 = (ColumnScope) obj;
                Composer composer7 = (Composer) obj2;
                int intValue6 = (Integer) obj3;
                if (composer7.shouldRecompose(intValue6 & 1, (intValue6 & 17) != 16)) {
                    LiveChannelUtils.renderSubtitle("On now", "Live", false, composer7, 54, 4);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                ColumnScope SectionSpacer3 = (ColumnScope) obj;
                Composer composer8 = (Composer) obj2;
                int intValue7 = (Integer) obj3;
                if (composer8.shouldRecompose(intValue7 & 1, (intValue7 & 17) != 16)) {
                    LiveChannelUtils.renderSubtitle("NOVAPLAY channels", "Live", false, composer8, 54, 4);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                ColumnScope SectionSpacer4 = (ColumnScope) obj;
                Composer composer9 = (Composer) obj2;
                int intValue8 = (Integer) obj3;
                if (composer9.shouldRecompose(intValue8 & 1, (intValue8 & 17) != 16)) {
                    LiveChannelUtils.renderSubtitle("Popular channels", "Live", false, composer9, 54, 4);
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                ColumnScope SectionSpacer5 = (ColumnScope) obj;
                Composer composer10 = (Composer) obj2;
                int intValue9 = (Integer) obj3;
                if (composer10.shouldRecompose(intValue9 & 1, (intValue9 & 17) != 16)) {
                    // No second label is passed here, while cases 7 to 10 pass "Live", and the
                    // trailing flags differ from theirs.
                    LiveChannelUtils.renderSubtitle("Continue watching", null, false, composer10, 6, 6);
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 12:
                ColumnScope SectionSpacer6 = (ColumnScope) obj;
                Composer composer11 = (Composer) obj2;
                int intValue10 = (Integer) obj3;
                if (composer11.shouldRecompose(intValue10 & 1, (intValue10 & 17) != 16)) {
                    LiveChannelUtils.renderSubtitle("Your favorites", null, false, composer11, 6, 6);
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 13:
                ListScope items2 = (ListScope) obj;
                Composer composer12 = (Composer) obj2;
                int intValue11 = (Integer) obj3;
                if (composer12.shouldRecompose(intValue11 & 1, (intValue11 & 17) != 16)) {
                    FileMetadata.renderHeader("Channels", composer12, 6);
                } else {
                    composer12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 14:
                ListScope items3 = (ListScope) obj;
                Composer composer13 = (Composer) obj2;
                int intValue12 = (Integer) obj3;
                if (composer13.shouldRecompose(intValue12 & 1, (intValue12 & 17) != 16)) {
                    FileMetadata.renderHeader("Movies & series", composer13, 6);
                } else {
                    composer13.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 15:
                Transformation AlertDialog4 = (Transformation) obj;
                Composer composer14 = (Composer) obj2;
                int intValue13 = (Integer) obj3;
                if (composer14.shouldRecompose(intValue13 & 1, (intValue13 & 17) != 16)) {
                    TextComponents.renderText("Sign in with a code on my TV instead", null, ColorPalette.PRIMARY, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer14, 6, 0, 262138);
                } else {
                    composer14.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 16:
                Transformation AlertDialog5 = (Transformation) obj;
                Composer composer15 = (Composer) obj2;
                int intValue14 = (Integer) obj3;
                if (composer15.shouldRecompose(intValue14 & 1, (intValue14 & 17) != 16)) {
                    // Icon, a 6-high spacer, then the label, emitted in that order. The spacer
                    // keeps the icon and label apart. Case 17 has the same structure.
                    IconKt.iconButton(SnapshotHolder.getPlay(), null, null, ColorPalette.PRIMARY, composer15, 48, 4);
                    SpacerLayout.spacer(composer15, SizeKt.height(Modifier.Companion, 6.0f));
                    TextComponents.renderText("Start over", null, ColorPalette.ACCENT, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer15, 6, 0, 262138);
                } else {
                    composer15.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 17:
                Transformation AlertDialog6 = (Transformation) obj;
                Composer composer16 = (Composer) obj2;
                int intValue15 = (Integer) obj3;
                if (composer16.shouldRecompose(intValue15 & 1, (intValue15 & 17) != 16)) {
                    IconKt.iconButton(ComposeRunner.getRemove(), null, null, ColorPalette.PRIMARY, composer16, 48, 4);
                    SpacerLayout.spacer(composer16, SizeKt.height(Modifier.Companion, 6.0f));
                    TextComponents.renderText("Remove from Continue watching", null, ColorPalette.ACCENT, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer16, 6, 0, 262138);
                } else {
                    composer16.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 18:
                Transformation transformation = (Transformation) obj;
                Composer composer17 = (Composer) obj2;
                int intValue16 = (Integer) obj3;
                if (composer17.shouldRecompose(intValue16 & 1, (intValue16 & 17) != 16)) {
                    // The text colour is left at 0L and the theme's buttonTextStyle is passed
                    // instead. That style is read from the composition each time the body runs.
                    // Case 20 does the same.
                    TextComponents.renderText("GET A NEW CODE", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((AppTheme) composer17.consume(LocalsKt.localAppTheme)).buttonTextStyle, composer17, 6, 0, 131070);
                } else {
                    composer17.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 19:
                Transformation Button = (Transformation) obj;
                Composer composer18 = (Composer) obj2;
                int intValue17 = (Integer) obj3;
                if (composer18.shouldRecompose(intValue17 & 1, (intValue17 & 17) != 16)) {
                    TextComponents.renderText("Sign in with username & password", null, ColorPalette.PRIMARY, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer18, 6, 0, 262138);
                } else {
                    composer18.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 20:
                Transformation Button2 = (Transformation) obj;
                Composer composer19 = (Composer) obj2;
                int intValue18 = (Integer) obj3;
                if (composer19.shouldRecompose(intValue18 & 1, (intValue18 & 17) != 16)) {
                    TextComponents.renderText("RETRY", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((AppTheme) composer19.consume(LocalsKt.localAppTheme)).buttonTextStyle, composer19, 6, 0, 131070);
                } else {
                    composer19.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 21:
                ColumnScope Column = (ColumnScope) obj;
                Composer composer20 = (Composer) obj2;
                int intValue19 = (Integer) obj3;
                if (composer20.shouldRecompose(intValue19 & 1, (intValue19 & 17) != 16)) {
                    // The body style is read from the theme on every run of the body rather than
                    // captured once.
                    TextStyle bodyStyle = ((AppTheme) composer20.consume(LocalsKt.localAppTheme)).bodyStyle;
                    TextComponents.renderText("Check the spelling or try fewer words.", PaddingKt.paddingValues(Modifier.Companion, 16.0f, 6.0f, 0.0f, 0.0f, 12), ColorPalette.PRIMARY, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer20, 54, 0, 131064);
                } else {
                    composer20.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 22:
                Transformation AlertDialog7 = (Transformation) obj;
                Composer composer21 = (Composer) obj2;
                int intValue20 = (Integer) obj3;
                if (composer21.shouldRecompose(intValue20 & 1, (intValue20 & 17) != 16)) {
                    // Produces exactly the same output as case 4.
                    TextComponents.renderText("Close", null, ColorPalette.MUTED, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer21, 6, 0, 262138);
                } else {
                    composer21.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 23:
                ColumnScope HorizontalRail = (ColumnScope) obj;
                Composer composer22 = (Composer) obj2;
                int intValue21 = (Integer) obj3;
                if (composer22.shouldRecompose(intValue21 & 1, (intValue21 & 17) != 16)) {
                    ModifierChain channelModifier = PaddingKt.padding(SizeKt.width(Modifier.Companion, 1.0f), 30.0f);
                    LayoutPolicy buildChannelCardModifier = BoxLayouts.createTrackLayout(Job.TRACK_QUERY, false);
                    // The group key hash, the current recompose scope and the built section
                    // modifier are all captured before startRestartGroup. They are written into
                    // the node only after it exists.
                    int hashCode = Long.hashCode(composer22.groupKey);
                    LocalMap currentRecomposeScope = composer22.getCurrentRecomposeScope();
                    ModifierChain buildSection = ChannelSectionBuilder.buildSection(composer22, channelModifier);
                    composer22.startRestartGroup();
                    // A node is created only while the composer is inserting. On later
                    // recompositions the existing node is reused, so the values below land on that
                    // same node.
                    if (composer22.inserting) {
                        composer22.createNode(ComposeNodeFactory.CONSTRUCTOR);
                    } else {
                        composer22.useNode();
                    }
                    ResultUtils.setValue(Job.TRACK_ROOT, composer22, buildChannelCardModifier);
                    ResultUtils.setValue(Job.TRACK_LIST, composer22, currentRecomposeScope);
                    Integer valueOf = hashCode;
                    ResultUtils.setValue(Job.TRACK_INDEX, composer22, valueOf);
                    // Order: three track values are set, endGroup is called, then the modifier is
                    // set and the divider drawn. finishRestart(true) at the end pairs with
                    // startRestartGroup above.
                    ResultUtils.endGroup(composer22);
                    ResultUtils.setValue(Job.TRACK_MODIFIER, composer22, buildSection);
                    DividerKt.divider(null, ColorPalette.MUTED, 0.0f, 0L, 0, 0.0f, composer22, 0, 61);
                    composer22.finishRestart(true);
                } else {
                    composer22.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 24:
                ColumnScope Column2 = (ColumnScope) obj;
                Composer composer24 = (Composer) obj2;
                int intValue22 = (Integer) obj3;
                if (composer24.shouldRecompose(intValue22 & 1, (intValue22 & 17) != 16)) {
                    TextStyle bodyStyle2 = ((AppTheme) composer24.consume(LocalsKt.localAppTheme)).bodyStyle;
                    TextComponents.renderText("No episodes available for this series.", PaddingKt.padding(Modifier.Companion, 24.0f), ColorPalette.PRIMARY, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle2, composer24, 54, 0, 131064);
                } else {
                    composer24.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 25:
                ColumnScope Column3 = (ColumnScope) obj;
                Composer composer25 = (Composer) obj2;
                int intValue23 = (Integer) obj3;
                if (composer25.shouldRecompose(intValue23 & 1, (intValue23 & 17) != 16)) {
                    TextStyle labelStyle = ((AppTheme) composer25.consume(LocalsKt.localAppTheme)).sectionLabelStyle;
                    TextComponents.renderText("SETTINGS", PaddingKt.paddingValues(FileMetadata.withTextStyle(Modifier.Companion, FileMetadata.defaultTextStyle), 18.0f, 12.0f, 0.0f, 8.0f, 4), ColorPalette.ACCENT, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle, composer25, 6, 0, 131064);
                } else {
                    composer25.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 26:
                ColumnScope GroupHeader = (ColumnScope) obj;
                Composer composer26 = (Composer) obj2;
                int intValue24 = (Integer) obj3;
                if (composer26.shouldRecompose(intValue24 & 1, (intValue24 & 17) != 16)) {
                    ImageVector check = CheckIcons.getCheck();
                    // The click handler is created only while the slot still holds
                    // SlotDefaults.EMPTY. It is then stored, so later recompositions pass the same
                    // instance to the banner.
                    Object rememberedValue = composer26.rememberedValue();
                    if (rememberedValue == SlotDefaults.EMPTY) {
                        rememberedValue = new CallbackHolder((byte) 19);
                        composer26.updateRemembered(rememberedValue);
                    }
                    FileMetadata.renderStatusBanner(check, "Signed in", "NOVAPLAY", false, (ClickHandler) rememberedValue, composer26, 25008, 8);
                } else {
                    composer26.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 27:
                ColumnScope GroupHeader2 = (ColumnScope) obj;
                Composer composer27 = (Composer) obj2;
                int intValue25 = (Integer) obj3;
                if (composer27.shouldRecompose(intValue25 & 1, (intValue25 & 17) != 16)) {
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
                if (composer28.shouldRecompose(intValue26 & 1, (intValue26 & 17) != 16)) {
                    // The icon is built once and cached for later compositions
                    ImageVector systemUpdate = AppContainer.systemUpdateIcon;
                    // The cached icon lives in a static field, so every ScreenContent instance
                    // shares the one built here.
                    if (systemUpdate == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.SystemUpdate", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        SolidColor fill = new SolidColor(ColorUtils.BLACK);
                        PathBuilder pathData = new PathBuilder((byte) 1);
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
                        pathData.moveTo(17.0f, 19.0f);
                        pathData.lineTo(7.0f, 19.0f);
                        pathData.lineTo(7.0f, 5.0f);
                        pathData.horizontalLineToRelative(10.0f);
                        pathData.verticalLineToRelative(14.0f);
                        pathData.close();
                        pathData.moveTo(14.79f, 13.0f);
                        pathData.lineTo(13.0f, 13.0f);
                        pathData.lineTo(13.0f, 9.0f);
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
                        ImageVectorBuilder.addPath(builder, pathData.nodes, fill);
                        systemUpdate = builder.build();
                        AppContainer.systemUpdateIcon = systemUpdate;
                    }
                    Object rememberedValue2 = composer28.rememberedValue();
                    // Same one-time handler creation as case 26, with variant 20.
                    if (rememberedValue2 == SlotDefaults.EMPTY) {
                        rememberedValue2 = new CallbackHolder((byte) 20);
                        composer28.updateRemembered(rememberedValue2);
                    }
                    imageVector = systemUpdate;
                    FileMetadata.renderStatusBanner(imageVector, "Check for updates", "NOVAPLAY \u00b7 v1.3.65", false, (ClickHandler) rememberedValue2, composer28, 24624, 8);
                } else {
                    composer28.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Any switchingField outside 0 to 28 lands here. It renders "Close" in PRIMARY,
                // while cases 4 and 22 use MUTED.
                Transformation AlertDialog8 = (Transformation) obj;
                Composer composer29 = (Composer) obj2;
                int intValue27 = (Integer) obj3;
                if (composer29.shouldRecompose(intValue27 & 1, (intValue27 & 17) != 16)) {
                    TextComponents.renderText("Close", null, ColorPalette.PRIMARY, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer29, 6, 0, 262138);
                } else {
                    composer29.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
