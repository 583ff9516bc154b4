/*
 * Draws a Compose track-selection sheet: a dimmed full-screen box holding a scrollable column with
 * optional version rows, then audio, subtitle, video-quality and speed rows, each drawn by
 * TrackItem under a TrackHeader title. TrackSelectionSheet reads tracks and selection parameters
 * from the Repository into remembered slots and re-reads them only when a shared counter state,
 * handed to each row's action, changes value; increment moves that counter. trackLabel and
 * languageName turn label and language fields into readable names. Each composable wraps its body
 * in a restart group, skips it when no argument changed, and registers a block that re-runs it
 * with the same arguments.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import unnamed.lowered.IntIterator;
import unnamed.lowered.IntRange;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import tv.dalritix.app.data.SearchItem;

public abstract class TrackSheetKt {

    /**
     * Read by trackLabel through getValue() and cast to a Map that can remap a lowercased two- or
     * three-letter label before it reaches languageName.
     */
    public static final LazyValue languageNames;

    static {
        ServiceFactory factory = new ServiceFactory((byte) 10);
        languageNames = new LazyValue(factory);
    }

    /**
     * Draws one selectable row: a check icon or an equally sized 18-unit spacer, then the text,
     * inside a full-width tinted background padded 20 by 12. The text colour has three cases:
     * half-alpha variant when disabled, EMPHASIS when selected or highlighted, plain variant
     * otherwise. A click goes through a remembered ActionListener that wraps onClick.
     */
    public static final void TrackItem(String text, boolean selected, boolean enabled, Modifier modifier, TrackAction onClick,
                                       Composer composer, int changed, int defaultsBits) {
        composer.startRestartGroup(269896831);
        int dirty;
        // Each parameter owns three bits of the mask: text bits 1–3, selected 4–6, enabled 7–9,
        // modifier 10–12, onClick 13–15. A caller that already filled a slot (changed = 438 fills
        // text, selected and enabled) spares the comparison; otherwise 4 marks text as different
        // and 2 as the same.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(selected) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(enabled) ? 256 : 128;
        }
        // Bit value 8 of defaultsBits asks for the default modifier; the caller's value is then
        // replaced by ModifierCompanion.INSTANCE inside the body, which is why callers in this
        // class pass null with defaultsBits 8.
        int modifierDefault = defaultsBits & 8;
        int dirty2;
        Modifier modifier2;
        if (modifierDefault != 0) {
            // 0xc00 puts 3 in the modifier slot, whose low bit counts as unchanged in the skip
            // test below.
            dirty2 = dirty | 0xc00;
            modifier2 = modifier;
        } else {
            modifier2 = modifier;
            dirty2 = dirty | (composer.changed(modifier) ? 2048 : 1024);
        }
        // onClick is compared by identity on every call, whatever the caller put in its slot.
        int dirty3 = dirty2 | (composer.changedInstance(onClick) ? 16384 : 8192);
        // The second argument is false only when every slot's low bit is set: 0x2493 masks bit 0
        // plus the lowest bit of each of the five slots, and 9362 (0x2492) is those five bits
        // alone. Example: if text changed its slot holds 4, bit 1 is clear, the masked value
        // differs and the row is redrawn.
        if (composer.shouldExecute(dirty3 & 1, (dirty3 & 0x2493) != 9362)) {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            if (modifierDefault != 0) {
                modifier2 = companion;
            }
            // Remembered slots are read in a fixed order, state then focus listener then click
            // handler, so no read may become conditional or move, or later reads would receive
            // another slot's object.
            Object remembered = composer.rememberedValue();
            ArrangementSpec empty = ComposerConstants.EMPTY;
            if (remembered == empty) {
                // Starts at 0, so a freshly created row is not highlighted.
                remembered = new FloatVector(0);
                composer.updateRememberedValue(remembered);
            }
            FloatVector clicked = (FloatVector) remembered;
            // The item is drawn highlighted while this state holds 1
            boolean isSelected = clicked.get() == 1;
            Modifier widthModifier = SizeKt.fillMaxWidth(modifier2, 1.0F);
            Object focusListener = composer.rememberedValue();
            if (focusListener == empty) {
                // Created once and kept for the row's lifetime, since its slot is refilled only
                // when empty.
                focusListener = new IncrementListener(clicked, (byte) 3);
                composer.updateRememberedValue(focusListener);
            }
            Modifier focusModifier = FocusModifiers.onFocusChanged(widthModifier, (Callback) focusListener);
            // True only when the onClick slot holds 4 (changed), so a new lambda rebuilds the
            // handler while an unchanged one keeps the old.
            boolean onClickChanged = (0xe000 & dirty3) == 16384;
            Object clickHandler = composer.rememberedValue();
            if (onClickChanged || clickHandler == empty) {
                clickHandler = new ActionListener(onClick, (byte) 11);
                composer.updateRememberedValue(clickHandler);
            }
            // The background alpha depends on the remembered state, not on selected, so a ticked
            // row without the highlight stays transparent.
            Modifier rowModifier = ModifierKt.paddingHV(ComposablesKt.withColoredShape(
                    ModifierKt.selectable(14, (TrackAction) clickHandler, focusModifier, null, enabled),
                    isSelected ? ColorUtils.withAlpha(0.22F, Palette.ON_SURFACE) : ColorUtils.TRANSPARENT,
                    ComposeUtils.DEFAULT_SHAPE), 20.0F, 12.0F);
            VerticalAlignment centerVertically = UiDefaults.CENTER_VERTICALLY;
            // Children are spaced 12 apart and centred vertically.
            RowPolicy rowPolicy = RowLayoutHelper.rowPolicy(new SpacedArrangement(12.0F, true, new ArrangementAlign((byte) 4)),
                    centerVertically, composer, 54);
            int compositeKeyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ChannelSectionBuilder.materialize(composer, rowModifier);
            // Emits the row's layout node, creating one while inserting and reusing the existing
            // one otherwise; the same four properties are written on both paths.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.LAYOUT_NODE);
            } else {
                composer.useNode();
            }
            Updater.set(UiDefaults.SET_MEASURE_POLICY, composer, rowPolicy);
            Updater.set(UiDefaults.SET_COMPOSITION_LOCALS, composer, localMap);
            Integer keyHashValue = compositeKeyHash;
            Updater.set(UiDefaults.SET_COMPOSITE_KEY_HASH, composer, keyHashValue);
            Updater.updateEnd(composer);
            Updater.set(UiDefaults.SET_MODIFIER, composer, materialized);
            // Icon and spacer share the 18-unit size so the text lines up whether or not the row
            // is ticked; each sits in its own replace group so switching between them replaces the
            // content instead of reusing it.
            if (selected) {
                composer.startReplaceGroup(1500853754);
                IconImage checkIcon = FileMetadata.checkIcon();
                long tint = Palette.ON_SURFACE;
                IconComposables.Icon(checkIcon, "Selected", SizeKt.size(companion, 18.0F), tint, composer, 432, 0);
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(1500975987);
                Spacers.Spacer(composer, SizeKt.size(companion, 18.0F));
                composer.endReplaceGroup(false);
            }
            TextStyle bodyStyle = ((ThemeValues) composer.consume(ThemeLocals.LOCAL_THEME)).bodyTextStyle;
            // Colour example: enabled=false gives half-alpha ON_SURFACE_VARIANT whatever the
            // selection; enabled and selected gives EMPHASIS; enabled, unselected and not
            // highlighted gives ON_SURFACE_VARIANT. dirty3 & 0xe forwards the text slot's bits to
            // Text.
            TextComposables.Text(text, null,
                    !enabled ? ColorUtils.withAlpha(0.5F, Palette.ON_SURFACE_VARIANT)
                            : !isSelected && !selected ? Palette.ON_SURFACE_VARIANT : ColorUtils.EMPHASIS,
                    0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, bodyStyle, composer, dirty3 & 0xe, 24960, 110586);
            // Closes the row node opened above.
            composer.endReplaceGroup(true);
        } else {
            composer.skipToGroupEnd();
        }

        // When a scope comes back, its block re-invokes TrackItem with the same arguments, using
        // the resolved modifier.
        RecomposeScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new TrackItemBlock(text, selected, enabled, modifier2, onClick, changed, defaultsBits);
        }
    }

    /**
     * Draws a section title upper-cased with Locale.ROOT, so 'Audio' always becomes 'AUDIO'
     * whatever the device language, padded 20, 16, 20, 6 in the theme's label style with header
     * weight.
     */
    public static final void TrackHeader(String text, Composer composer, int changed) {
        composer.startRestartGroup(1636011327);
        // Every call in this class passes 6, which sets the text slot's low bit, so (changed & 3)
        // is 2 and the body can be skipped without comparing text.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            String upperText = text.toUpperCase(Locale.ROOT);
            TextStyle labelStyle = ((ThemeValues) composer.consume(ThemeLocals.LOCAL_THEME)).labelTextStyle;
            long color = Palette.ON_SURFACE;
            FontWeightSpec weight = FontWeightSpec.HEADER;
            TextComposables.Text(upperText, ModifierKt.padding(ModifierCompanion.INSTANCE, 20.0F, 16.0F, 20.0F, 6.0F),
                    color, 0L, weight, null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 1572864, 0, 131000);
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new TrackHeaderBlock(text, changed, (byte) 6);
        }
    }

    /**
     * Builds the whole sheet; the remembered reads, replace groups and node openings below must
     * keep the same order on every pass.
     */
    public static final void TrackSelectionSheet(Repository repository,
                                                 TrackAction onSelectVideo,
                                                 TrackAction onSelectAudioTrack,
                                                 Callback onAddFile,
                                                 BiCallback onAddFolder,
                                                 List alternateStreams,
                                                 Long selectedStreamId,
                                                 Callback onSelectStream,
                                                 Composer composer,
                                                 int changed) {
        composer.startRestartGroup(343756545);
        // Eight slots of three bits from bit 1 upward: repository 1–3, onSelectVideo 4–6,
        // onSelectAudioTrack 7–9, onAddFile 10–12, onAddFolder 13–15, alternateStreams 16–18,
        // selectedStreamId 19–21, onSelectStream 22–24; only selectedStreamId is compared by
        // equality, the rest by identity.
        int dirty = changed | (composer.changedInstance(repository) ? 4 : 2) | (composer.changedInstance(onSelectVideo) ? 32 : 16)
                | (composer.changedInstance(onSelectAudioTrack) ? 256 : 128) | (composer.changedInstance(onAddFile) ? 2048 : 1024)
                | (composer.changedInstance(onAddFolder) ? 16384 : 8192) | (composer.changedInstance(alternateStreams) ? 131072 : 65536)
                | (composer.changed(selectedStreamId) ? 1048576 : 524288)
                | (composer.changedInstance(onSelectStream) ? 8388608 : 4194304);
        // 0x492493 masks bit 0 and the low bit of all eight slots; 4793490 (0x492492) is those
        // eight low bits, so the sheet is rebuilt whenever any argument differs.
        if (composer.shouldExecute(dirty & 1, (0x492493 & dirty) != 4793490)) {
            Object remembered = composer.rememberedValue();
            ArrangementSpec empty = ComposerConstants.EMPTY;
            if (remembered == empty) {
                remembered = new FloatVector(0);
                composer.updateRememberedValue(remembered);
            }
            // Bumped after each selection so that tracks and parameters are read again
            FloatVector clicked = (FloatVector) remembered;
            // changed() compares the counter with the value kept in its own slot, so both the
            // tracks read and the parameters read are redone after the counter moves, for example
            // from 0 to 1, and reused otherwise.
            boolean tracksInvalid = composer.changed(clicked.get());
            Object tracksValue = composer.rememberedValue();
            if (tracksInvalid || tracksValue == empty) {
                // Read only on first composition or after a counter change; between those the same
                // TracksInfo is reused even if the repository holds newer tracks.
                tracksValue = repository.getTracks();
                composer.updateRememberedValue(tracksValue);
            }
            TracksInfo tracks = (TracksInfo) tracksValue;
            GroupList groups = tracks.groups;
            boolean parametersInvalid = composer.changed(clicked.get());
            Object parametersValue = composer.rememberedValue();
            if (parametersInvalid || parametersValue == empty) {
                parametersValue = repository.getSelectionParameters();
                composer.updateRememberedValue(parametersValue);
            }
            SelectionParameters parameters = (SelectionParameters) parametersValue;

            // Groups are split by format type: 1 feeds the Audio section, 3 the Subtitles section
            // and 2 the Video quality section, each list keeping the original group order.
            ArrayList audioGroupsList = new ArrayList<>();
            int groupCount = groups.size();
            for (int index = 0; index < groupCount; index++) {
                Object group = groups.get(index);
                if (((PageRequest) group).format.type == 1) {
                    audioGroupsList.add(group);
                }
            }
            ArrayList subtitleGroupsList = new ArrayList<>();
            int groupCount2 = groups.size();
            for (int index = 0; index < groupCount2; index++) {
                Object group = groups.get(index);
                if (((PageRequest) group).format.type == 3) {
                    subtitleGroupsList.add(group);
                }
            }
            ArrayList videoGroupsList = new ArrayList<>();
            int groupCount3 = groups.size();
            for (int index = 0; index < groupCount3; index++) {
                Object group = groups.get(index);
                PageRequest request = (PageRequest) group;
                // A video group with a single track offers no choice and is dropped, so when every
                // video group holds one track no Video quality section is shown.
                if (request.format.type == 2 && request.count > 1) {
                    videoGroupsList.add(group);
                }
            }

            // The holder and the effect that uses it are remembered once, with no key, so they
            // stay the same objects while the sheet remains in composition.
            Object holderValue = composer.rememberedValue();
            if (holderValue == empty) {
                holderValue = new SelectionHolder();
                composer.updateRememberedValue(holderValue);
            }
            SelectionHolder selectionHolder = (SelectionHolder) holderValue;
            Object effectValue = composer.rememberedValue();
            if (effectValue == empty) {
                effectValue = new SelectionListener(selectionHolder, null, (byte) 1);
                composer.updateRememberedValue(effectValue);
            }
            BiCallback selectionEffect = (BiCallback) effectValue;
            UnitValue unit = UnitValue.INSTANCE;
            // Keyed on the constant UnitValue, which never differs between passes.
            ComposablesKt.LaunchedSideEffect(selectionEffect, composer, unit);
            FillModifier fillMaxSize = SizeKt.FILL_MAX_SIZE;
            long shadowColor = ColorUtils.withAlpha(0.35F, ColorUtils.BLACK);
            Shape shape = ComposeUtils.DEFAULT_SHAPE;
            Modifier scrim = ComposablesKt.withColoredShape(fillMaxSize, shadowColor, shape);
            // True when the onSelectVideo slot holds 4, so a new callback instance replaces the
            // remembered pointer handler.
            boolean outsideTapChanged = (dirty & 0x70) == 32;
            Object outsideTapHandler = composer.rememberedValue();
            if (outsideTapChanged || outsideTapHandler == empty) {
                outsideTapHandler = new PointerListener(onSelectVideo, (byte) 0);
                composer.updateRememberedValue(outsideTapHandler);
            }
            // The scrim covers the whole screen in 35% black and sends its pointer input to the
            // handler built from onSelectVideo.
            Modifier scrimModifier = PointerInputs.pointerInput(scrim, unit, (PointerInputEventHandler) outsideTapHandler);
            MeasurePolicy boxPolicy = BoxLayoutHelper.boxPolicy(UiDefaults.BOX_ALIGNMENT, false);
            int compositeKeyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ChannelSectionBuilder.materialize(composer, scrimModifier);
            // Opens the box node; it stays open until the last true-flagged group end, so the
            // column and every row are its descendants.
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = NodeFactories.LAYOUT_NODE;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = UiDefaults.SET_MEASURE_POLICY;
            Updater.set(setMeasurePolicy, composer, boxPolicy);
            NodeSetter setCompositionLocals = UiDefaults.SET_COMPOSITION_LOCALS;
            Updater.set(setCompositionLocals, composer, localMap);
            Integer keyHashValue = compositeKeyHash;
            NodeSetter setCompositeKeyHash = UiDefaults.SET_COMPOSITE_KEY_HASH;
            Updater.set(setCompositeKeyHash, composer, keyHashValue);
            Updater.updateEnd(composer);
            NodeSetter setModifier = UiDefaults.SET_MODIFIER;
            Updater.set(setModifier, composer, materialized);

            // The panel: centred in the box, full height, width limited with 400, 97% opaque
            // SURFACE in the same shape as the scrim.
            Modifier sheet = ComposablesKt.withColoredShape(SizeKt.widthIn(SizeKt.fillMaxHeight(
                    UiDefaults.BOX_SCOPE.align(UiDefaults.CENTER_ALIGN), 1.0F), 400.0F),
                    ColorUtils.withAlpha(0.97F, Palette.SURFACE), shape);
            // The panel gets its own pointer handler, remembered once, separate from the scrim's.
            Object pointerInputData = composer.rememberedValue();
            if (pointerInputData == empty) {
                pointerInputData = PointerDefaults.DEFAULT;
                composer.updateRememberedValue(pointerInputData);
            }
            // The column scrolls vertically with a scroll state remembered from position 0.
            Modifier columnModifier = ModifierKt.paddingHVDefault(LayoutConstants.verticalScroll(
                    PointerInputs.pointerInput(sheet, unit, (PointerInputEventHandler) pointerInputData),
                    LayoutConstants.rememberScrollState(0, composer, 0, 1), true), 0.0F, 20.0F, 1);
            ColumnPolicy columnPolicy = ColumnLayoutHelper.columnPolicy(LayoutConstants.START, UiDefaults.COLUMN_START, composer, 0);
            int compositeKeyHash2 = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap localMap2 = composer.currentCompositionLocalMap();
            Modifier materialized2 = ChannelSectionBuilder.materialize(composer, columnModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, columnPolicy);
            Updater.set(setCompositionLocals, composer, localMap2);
            MessageFormatter.setKeyHash(compositeKeyHash2, composer, setCompositeKeyHash, composer);
            Updater.set(setModifier, composer, materialized2);

            // Versions appear only with two or more alternate streams. Every branch here and below
            // opens a replace group even when it draws nothing, so the group structure of later
            // sections stays the same whichever branch ran.
            boolean hasVersions = alternateStreams.size() > 1;
            Modifier itemModifier = ModifierCompanion.INSTANCE;
            if (hasVersions) {
                composer.startReplaceGroup(-1379128887);
                TrackHeader("Version  \u00b7  language & quality", composer, 6);
                for (SearchItem stream : (List<SearchItem>) alternateStreams) {
                    boolean isSelected = ComposeUtils.safeEquals(stream.getStreamId(), selectedStreamId);
                    String name = stream.getName();
                    if (name == null) {
                        name = "";
                    }
                    // Name and quality are joined with a spaced middle dot, e.g. 'Main' and
                    // '1080p' give 'Main  ·  1080p'.
                    String label = CollectionChunker.joinToString(ComposablesKt.nonNullListOf(new String[]{name, stream.getQuality()}),
                            "  \u00b7  ", null, null, null, 62);
                    // The selected version takes the highlight modifier tied to the selection
                    // holder; audio and Off rows get it only when no version list is shown.
                    Modifier versionModifier = isSelected ? ModifierKt.highlight(itemModifier, selectionHolder) : itemModifier;
                    // The action is rebuilt when the selection flips, the stream instance changes,
                    // or the onSelectStream slot (mask 0x1c00000) holds 4, which is 8388608.
                    boolean invalid = composer.changed(isSelected) | (dirty & 0x1c00000) == 8388608 | composer.changedInstance(stream);
                    Object action = composer.rememberedValue();
                    if (invalid || action == empty) {
                        action = new SearchAction((byte) 1, onSelectStream, stream, isSelected);
                        composer.updateRememberedValue(action);
                    }
                    // 384 fills the enabled slot, since enabled is the constant true here.
                    TrackItem(label, isSelected, true, versionModifier, (TrackAction) action, composer, 384, 0);
                }
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(-1378586883);
                composer.endReplaceGroup(false);
            }

            if (!audioGroupsList.isEmpty()) {
                composer.startReplaceGroup(-1378478135);
                TrackHeader("Audio", composer, 6);
                int audioCount = audioGroupsList.size();
                int position = 0;
                int groupIndex = 0;
                while (position < audioCount) {
                    Object groupValue = audioGroupsList.get(position);
                    position++;
                    int nextGroupIndex = groupIndex + 1;
                    // groupIndex counts groups; a negative value means the counter wrapped past
                    // Integer.MAX_VALUE, and that is raised as an error instead of labelling with
                    // a wrong index.
                    if (groupIndex < 0) {
                        ComposablesKt.throwIndexOverflow();
                        throw null;
                    }
                    PageRequest group = (PageRequest) groupValue;
                    // Each group's rows sit in their own replace group, so the remembered actions
                    // of one group stay apart from the next.
                    composer.startReplaceGroup(1756651938);
                    int trackCount = group.count;
                    for (int trackIndex = 0; trackIndex < trackCount; trackIndex++) {
                        TrackFormat track = group.getTrack(trackIndex);
                        // Numbering applies when there is any choice: two tracks in one group, or
                        // one track in each of two groups.
                        boolean showNumber = group.count > 1 || audioGroupsList.size() > 1;
                        String label = trackLabel(track.label, track.language);
                        int channelCount = track.channelCount;
                        // Channel counts 1, 2, 6 and 8 map to Mono, Stereo, 5.1 and 7.1; any other
                        // count adds no channel text.
                        String channels = channelCount != 1 ? channelCount != 2 ? channelCount != 6 ? channelCount != 8 ? null
                                : "7.1" : "5.1" : "Stereo" : "Mono";
                        String codecs = track.codecs;
                        String codec;
                        if (codecs == null) {
                            codec = null;
                        } else if (StringUtils.contains(codecs, "eac3", true) || StringUtils.contains(codecs, "ec-3", true)) {
                            codec = "E-AC3";
                        } else if (StringUtils.contains(codecs, "ac3", true) || StringUtils.contains(codecs, "ac-3", true)) {
                            codec = "AC3";
                        } else if (StringUtils.contains(codecs, "dts", true)) {
                            codec = "DTS";
                        } else if (StringUtils.contains(codecs, "aac", true)) {
                            codec = "AAC";
                        } else if (StringUtils.contains(codecs, "mp3", true)) {
                            codec = "MP3";
                        } else if (StringUtils.contains(codecs, "opus", true)) {
                            codec = "Opus";
                        } else if (StringUtils.contains(codecs, "vorbis", true)) {
                            codec = "Vorbis";
                        } else if (StringUtils.contains(codecs, "flac", true)) {
                            codec = "FLAC";
                        } else {
                            codec = null;
                        }
                        // Example: 6 channels and codecs 'ec-3' give '5.1 · E-AC3', appended below
                        // as '  (5.1 · E-AC3)'.
                        String details = CollectionChunker.joinToString(ComposablesKt.nonNullListOf(new String[]{channels, codec}),
                                " \u00b7 ", null, null, null, 62);
                        // Only the 'Unknown' fallback is replaced; the number is the track's
                        // position inside its own group, so two groups each start at 'Audio 1'.
                        if (label.equals("Unknown") && showNumber) {
                            label = MessageFormatter.format("Audio ", trackIndex + 1);
                        }
                        if (!StringUtils.isBlank(details)) {
                            label = label + "  (" + details + ")";
                        }
                        // Both flags come from the group at this index; an unsupported track is
                        // passed as enabled=false and drawn disabled.
                        boolean isSelected = group.selected[trackIndex];
                        boolean isSupported = group.isSupported(trackIndex);
                        // The very first audio row takes the highlight only when no version list
                        // exists.
                        Modifier trackModifier = !hasVersions && groupIndex == 0 && trackIndex == 0
                                ? ModifierKt.highlight(itemModifier, selectionHolder) : itemModifier;
                        // (dirty & 0x1c00) == 2048 tests whether the onAddFile slot holds 4, so
                        // the action is rebuilt when that callback changes as well as when the
                        // repository, parameters, group, index or track do.
                        boolean invalid = composer.changedInstance(repository) | composer.changedInstance(parameters)
                                | composer.changedInstance(group) | composer.changed(trackIndex) | (dirty & 0x1c00) == 2048
                                | composer.changedInstance(track);
                        Object action = composer.rememberedValue();
                        if (invalid || action == empty) {
                            action = new TrackSelectAction(repository, parameters, group, trackIndex, onAddFile, track, clicked, (byte) 0);
                            composer.updateRememberedValue(action);
                        }
                        // changed 0 leaves every slot for TrackItem to compare itself.
                        TrackItem(label, isSelected, isSupported, trackModifier, (TrackAction) action, composer, 0, 0);
                    }
                    composer.endReplaceGroup(false);
                    groupIndex = nextGroupIndex;
                }
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(-1377413347);
                composer.endReplaceGroup(false);
            }

            // Drawn even with no subtitle groups, because the Off and add-file rows always follow
            // it.
            TrackHeader("Subtitles", composer, 6);
            // Type 3 listed in disabledTypes turns subtitles off as a whole.
            boolean subtitlesDisabled = parameters.disabledTypes.contains(3);
            boolean anySubtitleSelected = false;
            int subtitleCount = subtitleGroupsList.size();
            // The labelled loop stops at the first selected track in any subtitle group; an empty
            // range moves on to the next group.
            search:
            for (int position = 0; position < subtitleCount; position++) {
                PageRequest group = (PageRequest) subtitleGroupsList.get(position);
                IntRange range = MathUtils.rangeTo(0, group.count);
                if (!(range instanceof Collection) || !((Collection) range).isEmpty()) {
                    Iterator iterator = range.iterator();
                    while (true) {
                        IntIterator rangeIterator = (IntIterator) iterator;
                        if (!rangeIterator.hasNext) {
                            continue search;
                        }
                        int trackIndex = rangeIterator.nextInt();
                        if (group.selected[trackIndex]) {
                            anySubtitleSelected = true;
                            break search;
                        }
                    }
                }
            }
            // Off is ticked when subtitles are disabled or no track is selected, so with nothing
            // selected it is ticked even when subtitles are enabled.
            boolean offSelected = subtitlesDisabled || !anySubtitleSelected;
            // With no version list and no audio rows, Off is the first row and takes the
            // highlight.
            if (!hasVersions && audioGroupsList.isEmpty()) {
                itemModifier = ModifierKt.highlight(itemModifier, selectionHolder);
            }
            // The onAddFolder slot holding 4 rebuilds the Off action and every subtitle track
            // action.
            boolean subtitleCallbackChanged = (dirty & 0xe000) == 16384;
            boolean offInvalid = composer.changedInstance(repository) | composer.changedInstance(parameters) | subtitleCallbackChanged;
            Object offAction = composer.rememberedValue();
            if (offInvalid || offAction == empty) {
                offAction = new OffSelectAction(repository, parameters, onAddFolder, clicked, (byte) 4);
                composer.updateRememberedValue(offAction);
            }
            // 390 fills the text and enabled slots, since both are constants here.
            TrackItem("Off", offSelected, true, itemModifier, (TrackAction) offAction, composer, 390, 0);
            composer.startReplaceGroup(1756711654);
            int subtitleCount2 = subtitleGroupsList.size();
            for (int position = 0; position < subtitleCount2; position++) {
                PageRequest group = (PageRequest) subtitleGroupsList.get(position);
                composer.startReplaceGroup(1756712725);
                int trackCount = group.count;
                for (int trackIndex = 0; trackIndex < trackCount; trackIndex++) {
                    TrackFormat track = group.getTrack(trackIndex);
                    String label = trackLabel(track.label, track.language);
                    // Tracks whose selection flags have the bit of value 2 get ' (forced)'
                    // appended, e.g. 'English (forced)'.
                    if ((track.selectionFlags & 2) != 0) {
                        label = label.concat(" (forced)");
                    }
                    // While subtitles are disabled no track is ticked, so Off is the only ticked
                    // row in that state.
                    boolean isSelected = !subtitlesDisabled && group.selected[trackIndex];
                    boolean isSupported = group.isSupported(trackIndex);
                    boolean invalid = composer.changedInstance(repository) | composer.changedInstance(parameters)
                            | composer.changedInstance(group) | composer.changed(trackIndex) | subtitleCallbackChanged
                            | composer.changedInstance(track);
                    Object action = composer.rememberedValue();
                    if (invalid || action == empty) {
                        action = new TrackSelectAction(repository, parameters, group, trackIndex, onAddFolder, track, clicked, (byte) 1);
                        composer.updateRememberedValue(action);
                    }
                    // null with defaultsBits 8 makes TrackItem use its default modifier.
                    TrackItem(label, isSelected, isSupported, null, (TrackAction) action, composer, 0, 8);
                }
                composer.endReplaceGroup(false);
            }
            composer.endReplaceGroup(false);
            // This row's action is keyed on the onSelectAudioTrack slot (bits 7–9) holding 4,
            // which is 256.
            boolean addFileChanged = (dirty & 0x380) == 256;
            Object addFileAction = composer.rememberedValue();
            if (addFileChanged || addFileAction == empty) {
                addFileAction = new ActionListener(onSelectAudioTrack, (byte) 12);
                composer.updateRememberedValue(addFileAction);
            }
            // 438 fills the text, selected and enabled slots, all constants for this row.
            TrackItem("Add subtitle file\u2026", false, true, null, (TrackAction) addFileAction, composer, 438, 8);

            if (!videoGroupsList.isEmpty()) {
                composer.startReplaceGroup(-1375486418);
                TrackHeader("Video quality", composer, 6);
                // The override list is built at most once per cache and stored back, so later
                // passes reuse it.
                TrackCache trackCache = parameters.overrideCache;
                TrackList overrides = trackCache.cachedList;
                if (overrides == null) {
                    overrides = trackCache.buildList();
                    trackCache.cachedList = overrides;
                }
                // A video override means a fixed quality was chosen instead of "Auto"
                boolean hasVideoOverride = false;
                if (!overrides.isEmpty()) {
                    Iterator iterator = overrides.iterator();
                    while (iterator.hasNext()) {
                        if (((TrackOverride) iterator.next()).type == 2) {
                            hasVideoOverride = true;
                            break;
                        }
                    }
                }
                // Auto is ticked exactly when no video override exists and a quality row only when
                // one does, so Auto and a fixed quality are never ticked together.
                boolean autoSelected = !hasVideoOverride;
                boolean autoInvalid = composer.changedInstance(repository) | composer.changedInstance(parameters);
                Object autoAction = composer.rememberedValue();
                if (autoInvalid || autoAction == empty) {
                    autoAction = new AutoSelectAction(repository, parameters, clicked, (byte) 12);
                    composer.updateRememberedValue(autoAction);
                }
                TrackItem("Auto", autoSelected, true, null, (TrackAction) autoAction, composer, 390, 8);
                int videoCount = videoGroupsList.size();
                for (int position = 0; position < videoCount; position++) {
                    PageRequest group = (PageRequest) videoGroupsList.get(position);
                    // Rows follow the index order produced by TrackComparator, not the group's own
                    // order.
                    List sortedIndices = CollectionChunker.sortedWith(MathUtils.rangeTo(0, group.count), new TrackComparator(group, (byte) 2));
                    composer.startReplaceGroup(1756765805);
                    for (Number number : (List<Number>) sortedIndices) {
                        int trackIndex = number.intValue();
                        TrackFormat track = group.getTrack(trackIndex);
                        int height = track.height;
                        String resolution;
                        // Heights map by threshold, e.g. 1088 gives 1080p, 800 gives 720p and 360
                        // gives 360p; zero or negative height becomes 'Track' below.
                        if (height <= 0) {
                            resolution = null;
                        } else if (height >= 2160) {
                            resolution = "4K";
                        } else if (height >= 1440) {
                            resolution = "1440p";
                        } else if (height >= 1080) {
                            resolution = "1080p";
                        } else if (height >= 720) {
                            resolution = "720p";
                        } else if (height >= 576) {
                            resolution = "576p";
                        } else if (height >= 480) {
                            resolution = "480p";
                        } else {
                            resolution = height + "p";
                        }
                        int bitrate = track.bitrate;
                        // Bits per second divided by 1000 with integer truncation: 2,499,999 gives
                        // '2499 kbps'; zero or negative gives no bitrate text.
                        String bitrateText = bitrate > 0 ? bitrate / 1000 + " kbps" : null;
                        if (resolution == null) {
                            resolution = "Track";
                        }
                        // Example: height 1080 and bitrate 5,000,000 give '1080p  ·  5000 kbps'.
                        String label = CollectionChunker.joinToString(ComposablesKt.nonNullListOf(new String[]{resolution, bitrateText}),
                                "  \u00b7  ", null, null, null, 62);
                        boolean isSelected = hasVideoOverride && group.selected[trackIndex];
                        boolean isSupported = group.isSupported(trackIndex);
                        boolean invalid = composer.changedInstance(repository) | composer.changedInstance(parameters)
                                | composer.changedInstance(group) | composer.changed(trackIndex);
                        Object action = composer.rememberedValue();
                        if (invalid || action == empty) {
                            // This action takes no callback, so only the repository, parameters,
                            // group and index decide when it is rebuilt.
                            TrackOptionAction optionAction = new TrackOptionAction(repository, parameters, group, trackIndex, clicked);
                            composer.updateRememberedValue(optionAction);
                            action = optionAction;
                        }
                        TrackItem(label, isSelected, isSupported, null, (TrackAction) action, composer, 0, 8);
                    }
                    composer.endReplaceGroup(false);
                }
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(-1374180419);
                composer.endReplaceGroup(false);
            }

            // Speed is read from the repository on every pass, not kept in a remembered slot.
            TrackHeader("Speed", composer, 6);
            float currentSpeed = repository.getPlaybackParameters().speed;
            composer.startReplaceGroup(1756793269);
            // Six fixed speeds; labels use Java float formatting, so 0.5 gives '0.5x' and 2.0
            // gives '2.0x', while 1.0 reads 'Normal'.
            Iterator speeds = ComposablesKt.asListOrEmpty(new Float[]{0.5F, 0.75F, 1.0F, 1.25F, 1.5F, 2.0F}).iterator();
            while (speeds.hasNext()) {
                float speed = ((Number) speeds.next()).floatValue();
                String label;
                if (speed == 1.0F) {
                    label = "Normal";
                } else {
                    label = speed + "x";
                }
                // The 0.01 tolerance absorbs float rounding: a current speed of 1.2501 still ticks
                // 1.25.
                boolean isCurrent = Math.abs(currentSpeed - speed) < 0.01F;
                boolean invalid = composer.changedInstance(repository) | composer.changed(speed);
                Object action = composer.rememberedValue();
                if (invalid || action == empty) {
                    action = new SpeedAction(repository, speed, clicked);
                    composer.updateRememberedValue(action);
                }
                TrackItem(label, isCurrent, true, null, (TrackAction) action, composer, 384, 8);
            }
            composer.endReplaceGroup(false);
            // These two true-flagged ends close the column node and then the box node, in reverse
            // of the order they were opened.
            composer.endReplaceGroup(true);
            composer.endReplaceGroup(true);
        } else {
            composer.skipToGroupEnd();
        }

        // The restart block passes the original changed value along with every argument.
        RecomposeScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new TrackSheetBlock(repository, onSelectVideo, onSelectAudioTrack,
                    onAddFile, onAddFolder, alternateStreams, selectedStreamId, onSelectStream, changed);
        }
    }

    /**
     * Adds one to the counter, e.g. 0 becomes 1; any change of its value makes the
     * composer.changed checks in TrackSelectionSheet re-read tracks and selection parameters.
     */
    public static final void increment(FloatVector clicked) {
        clicked.set(clicked.get() + 1);
    }

    /**
     * Turns a language code into a display name in the default locale: null, blank or 'und' give
     * 'Unknown'. If Locale returns a blank name or echoes the code ignoring case, the code is
     * upper-cased instead; 'fr' gives 'French' under an English default locale. Any Throwable from
     * the lookup is kept as a FailureResult and also falls back to the upper-cased code.
     */
    public static final String languageName(String raw) {
        if (raw != null && !StringUtils.isBlank(raw) && !ComposeUtils.safeEquals(raw, "und")) {
            Object result;
            try {
                String displayLanguage = new Locale(raw).getDisplayLanguage();
                result = displayLanguage;
                if (StringUtils.isBlank(displayLanguage) || displayLanguage.equalsIgnoreCase(raw)) {
                    result = raw.toUpperCase(Locale.ROOT);
                }
            } catch (Throwable err) {
                result = new FailureResult(err);
            }
            String upperRaw = raw.toUpperCase(Locale.ROOT);
            return (String) (result instanceof FailureResult ? upperRaw : result);
        }
        return "Unknown";
    }

    // Uses the label as is, unless it is a short language code that can be resolved to a language name
    public static final String trackLabel(String label, String language) {
        String trimmed;
        if (label != null) {
            trimmed = StringUtils.trim(label).toString();
        } else {
            trimmed = null;
        }
        if (trimmed == null) {
            trimmed = "";
        }
        // An empty or whitespace-only label falls back to the language field, e.g. label '  ' with
        // language 'de' gives that language's display name.
        if (trimmed.length() == 0) {
            return languageName(language);
        }
        int length = trimmed.length();
        // Only two- or three-character labels are treated as possible codes; shorter or longer
        // labels are returned trimmed.
        if (2 <= length && length < 4) {
            for (int i = 0; i < trimmed.length(); i++) {
                // A label with any non-letter, such as 'A1', is kept as is.
                if (!Character.isLetter(trimmed.charAt(i))) {
                    return trimmed;
                }
            }
            // Lowercased before the map lookup; without a map entry the lowercased label itself
            // goes to languageName.
            String key = trimmed.toLowerCase(Locale.ROOT);
            String mapped = (String) ((Map) languageNames.getValue()).get(key);
            String resolved = languageName(mapped != null ? mapped : key);
            // The resolved name wins unless it is 'Unknown' or equals the label ignoring case;
            // 'en' becomes 'English' in an English locale, while a code Locale merely echoes comes
            // back upper-cased, matches the label, and the trimmed label is kept.
            if (!resolved.equals("Unknown") && !resolved.equalsIgnoreCase(trimmed)) {
                return resolved;
            }
            return trimmed;
        }
        return trimmed;
    }
}
