package unnamed

import java.util.ArrayList
import java.util.Collections
import tv.dalritix.app.R
import tv.dalritix.app.data.LiveStream
import tv.dalritix.app.data.SearchItem

abstract class CollectionsUtil {
    companion object {
        /**
         * These three shared references start as null and can be reassigned at any time, so every
         * reader must handle null.
         */
        @JvmField
        var sharedCache: SharedCache? = null
        @JvmField
        var sharedProvider: SharedProvider? = null
        @JvmField
        var sharedService: SharedService? = null

        /**
         * Lowercase hex digits indexed by nibble value 0 to 15. For example, index 11 gives 'b'
         * and index 15 gives 'f'.
         */
        @JvmField
        val hexDigits = charArrayOf(
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
        )

        // Composable lambda singletons, keyed by their group hash
        @JvmField
        val lambdaN1565403548 = ComposableLambdaHolder(-1565403548, false, ContentLambdas(4.toByte()))

        /**
         * Each holder pairs the fixed key given first with its lambda body. Changing a key makes
         * the runtime see that content as a different group.
         */
        @JvmField
        val lambda539429501 = ComposableLambdaHolder(539429501, false, SlotLambdas(13.toByte()))

        @JvmField
        val lambda2007544401 = ComposableLambdaHolder(2007544401, false, ItemLambdas(8.toByte()))

        @JvmField
        val lambdaN358490669 = ComposableLambdaHolder(-358490669, false, ItemLambdas(9.toByte()))

        @JvmField
        val lambdaN269191699 = ComposableLambdaHolder(-269191699, false, ItemLambdas(10.toByte()))

        @JvmField
        val lambda556123380 = ComposableLambdaHolder(556123380, false, NodeLambdas(14.toByte()))

        @JvmField
        val lambda1842605685 = ComposableLambdaHolder(1842605685, false, NodeLambdas(15.toByte()))

        @JvmField
        val stateMarker = StateMarker()
        @JvmField
        val onSecondaryContainerToken: ColorToken = ColorToken.OnSecondaryContainer
        @JvmField
        val secondaryContainerToken: ColorToken = ColorToken.SecondaryContainer
        @JvmField
        val secondaryToken: ColorToken = ColorToken.Secondary
        @JvmField
        val onSurfaceVariantToken: ColorToken = ColorToken.OnSurfaceVariant
        /**
         * Same reference as onSurfaceVariantToken, not a separate token.
         */
        @JvmField
        val defaultContentToken: ColorToken = onSurfaceVariantToken
        /**
         * Zero-length arrays have no elements to change, so one instance can be shared by all
         * callers.
         */
        @JvmField
        val emptyStackTrace = arrayOf<StackTraceElement>()
        @JvmField
        val emptyFrames = arrayOf<StackTraceElement>()

        /**
         * Records the effect in the composer's change list. The object is written into the
         * operation pushed just before it, so the push must come first.
         */
        @JvmStatic
        fun sideEffect(effect: FlowSource, composer: Composer) {
            val operations = composer.changeListWriter.changeList.operations

            operations.push(OperationTags.DEFAULT_TAG)

            PlaybackUtil.pushObject(operations, 0, effect)
        }

        @JvmStatic
        fun isLowBitSet(value: Long): Boolean = (value and 1L) != 0L

        @JvmStatic
        fun TopBar(
            onFirstAction: FlowSource,
            onThirdAction: FlowSource,
            onSecondAction: FlowSource,
            onFourthAction: FlowSource,
            composer: Composer,
            changedFlags: Int,
        ) {
            // The group opened here is closed by endRestartGroup below. Every path in between must
            // leave the groups balanced.
            composer.startRestartGroup(1655282483)
            // Each parameter uses three bits above bit 0. onFourthAction is slot 3, bits 10 to 12:
            // 2048 marks it changed and 1024 marks it the same. The other three actions are only
            // described by the caller's changedFlags.
            val dirty = changedFlags or (if (composer.changedInstance(onFourthAction)) 2048 else 1024)
            // Skips only when bit 0 is clear and all four slots carry the "same" bit (0x492 =
            // 1170). If onFourthAction changed, dirty has 2048 instead of 1024, and the body runs.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                val base = ModifierCompanion.INSTANCE
                // The background is applied before the status-bar insets, so the bar colour also
                // fills the inset area. The fixed padding then sits inside that.
                val barModifier = HeaderLayout.padding(
                    InsetsUtil.windowInsetsPadding(
                        background(SizeUtil.fillMaxWidth(base, 1.0f), AppColors.BACKGROUND, ObjectUtil.RECTANGLE_SHAPE),
                        InsetsUtil.STATUS_BARS
                    ),
                    18.0f, 6.0f, 8.0f, 10.0f
                )
                val verticalAlignment = LayoutConstants.CENTER_VERTICALLY
                val rowPolicy = RowMeasure.policy(Arrangements.START, verticalAlignment, composer, 48)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap()
                val materialized = ModifierOps.materialize(composer, barModifier)
                // Creates a new layout node while inserting, otherwise reuses the existing one.
                // Policy, locals, key hash and modifier are then written in that fixed order.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(NodeFactory.CONSTRUCTOR)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(LayoutConstants.SET_MEASURE_POLICY, composer, rowPolicy)
                NodeUpdater.set(LayoutConstants.SET_LOCALS, composer, locals)
                NodeUpdater.set(LayoutConstants.SET_KEY_HASH, composer, keyHash)
                NodeUpdater.updateKeyHash(composer)
                NodeUpdater.set(LayoutConstants.SET_MODIFIER, composer, materialized)
                ImageUtil.image(
                    ImageResources.painter(R.drawable.ic_dalritix_logo, composer),
                    "NOVATV",
                    SizeUtil.height(base, 26.0f),
                    null,
                    null,
                    0.0f,
                    composer,
                    440,
                    120
                )
                SpacerUtil.spacer(composer, SizeUtil.width(base, 9.0f))
                val titleStyle = (composer.consume(TypographyKey.LOCAL) as TypographyHolder).titleLarge
                StringUtils.text(
                    "NOVATV",
                    null,
                    AppColors.TEXT_PRIMARY,
                    0L,
                    FontWeights.EXTRA_BOLD,
                    null,
                    PlaybackUtil.sp(1),
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    titleStyle,
                    composer,
                    102236166,
                    0,
                    130746
                )
                // The weighted spacer takes all leftover width, which pushes the four icon buttons
                // to the end of the row.
                SpacerUtil.spacer(composer, WeightModifier(1.0f, true))
                Toggle.iconButton(onFirstAction, null, false, null, null, DispatchHelper.FIRST_ACTION_ICON, composer, 1572870, 62)
                Toggle.iconButton(onSecondAction, null, false, null, null, DispatchHelper.SECOND_ACTION_ICON, composer, 1572870, 62)
                Toggle.iconButton(onThirdAction, null, false, null, null, DispatchHelper.THIRD_ACTION_ICON, composer, 1572870, 62)
                // Moves onFourthAction's bits from slot 3 down to slot 0 of iconButton. For
                // example, 2048 shr 9 = 4, which is "changed" for its first parameter.
                Toggle.iconButton(
                    onFourthAction,
                    null,
                    false,
                    null,
                    null,
                    DispatchHelper.FOURTH_ACTION_ICON,
                    composer,
                    dirty shr 9 and 0xe or 0x180000,
                    62
                )
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            // A null scope means nothing here can trigger a restart, so no restart block is
            // stored.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = RestartLambda(onFirstAction, onThirdAction, onSecondAction, onFourthAction, changedFlags, 6.toByte())
            }
        }

        @JvmStatic
        fun thenCallback(modifier: Modifier, callback: ElementCallback): Modifier {
            // The callback element goes after every modifier already in the chain.
            return modifier.then(CallbackElement(callback))
        }

        @JvmStatic
        fun LiveStreamRow(
            stream: LiveStream,
            channel: Channel,
            actions: ActionSet,
            modifier: Modifier,
            onClick: FlowSource,
            composer: Composer,
            changedFlags: Int,
        ) {
            composer.startRestartGroup(1833044663)
            // Slots: stream 0 (4/2), channel 1 (32/16), actions 2 (256/128), modifier 3
            // (2048/1024), onClick 4 (16384/8192).
            val dirty = changedFlags or (if (composer.changed(stream)) 4 else 2) or
                (if (composer.changed(channel)) 32 else 16) or
                (if (composer.changedInstance(actions)) 256 else 128) or
                (if (composer.changed(modifier)) 2048 else 1024) or
                (if (composer.changedInstance(onClick)) 16384 else 8192)
            // 0x2492 = 9362 means all five slots are "same" and bit 0 is clear. Any other
            // combination recomposes the row.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                // Remembered slots are read back by position. The remember calls below must keep
                // the same order on every pass.
                var focusedSlot = composer.rememberedValue()
                val emptySlot = ComposerConstants.EMPTY
                if (focusedSlot === emptySlot) {
                    focusedSlot = StateHolder.mutableStateOf(false)
                    composer.updateRememberedValue(focusedSlot)
                }
                val focused = focusedSlot as MutableValueState
                // Shifting right by 3 and masking with 0x7e moves the channel and actions bits
                // into slots 0 and 1. For example, channel changed gives 32 shr 3 = 4.
                val program = StateHolder.currentProgram(channel, actions, stream.getStreamId(), composer, dirty shr 3 and 0x7e).program
                val fullWidth = SizeUtil.fillMaxWidth(modifier, 1.0f)
                var focusCallback = composer.rememberedValue()
                if (focusCallback === emptySlot) {
                    // Created once, so the callback keeps writing to the same focused state for
                    // the row's lifetime.
                    focusCallback = ChannelSectionBuilder2(focused, 25.toByte())
                    composer.updateRememberedValue(focusCallback)
                }
                // onFocusChanged sits before clickable in the chain so it sees the focus target
                // clickable adds. Padding comes last, so it spaces the content inside the
                // highlighted border.
                val rowModifier = HeaderLayout.paddingSymmetric(
                    ModifierOps.border(
                        background(
                            HeaderLayout.clickable(15, onClick, DelayUtil.onFocusChanged(fullWidth, focusCallback as Callback), null, false),
                            if (focused.getValue() as Boolean) AppColors.SURFACE else AppColors.BACKGROUND,
                            RoundedShapes.rounded(10.0f)
                        ),
                        2.0f,
                        if (focused.getValue() as Boolean) AppColors.ACCENT else BaseColors.TRANSPARENT,
                        RoundedShapes.rounded(10.0f)
                    ),
                    16.0f,
                    12.0f
                )
                val verticalAlignment = LayoutConstants.CENTER_VERTICALLY
                val rowPolicy = RowMeasure.policy(Arrangements.START, verticalAlignment, composer, 48)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap()
                val materialized = ModifierOps.materialize(composer, rowModifier)
                composer.startReusableNode()
                val inserting = composer.inserting
                val nodeConstructor = NodeFactory.CONSTRUCTOR
                if (inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = LayoutConstants.SET_MEASURE_POLICY
                NodeUpdater.set(setMeasurePolicy, composer, rowPolicy)
                val setLocals = LayoutConstants.SET_LOCALS
                NodeUpdater.set(setLocals, composer, locals)
                val setKeyHash = LayoutConstants.SET_KEY_HASH
                NodeUpdater.set(setKeyHash, composer, keyHash)
                NodeUpdater.updateKeyHash(composer)
                val setModifier = LayoutConstants.SET_MODIFIER
                NodeUpdater.set(setModifier, composer, materialized)
                val base = ModifierCompanion.INSTANCE
                // A fixed 52 square keeps rows aligned whether a logo or the placeholder is shown.
                val iconBoxSize = SizeUtil.size(base, 52.0f)
                val focusedState: ValueState = focused
                val surfaceColor = AppColors.SURFACE
                val iconBoxModifier = background(iconBoxSize, surfaceColor, RoundedShapes.rounded(6.0f))
                val boxPolicy = BoxLayout.policy(LayoutConstants.CENTER, false)
                val boxKeyHash = composer.compoundKeyHash.hashCode()
                val boxLocals = composer.currentCompositionLocalMap()
                val boxMaterialized = ModifierOps.materialize(composer, iconBoxModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(setMeasurePolicy, composer, boxPolicy)
                NodeUpdater.set(setLocals, composer, boxLocals)
                KeyHashUtil.setKeyHash(boxKeyHash, composer, setKeyHash, composer)
                NodeUpdater.set(setModifier, composer, boxMaterialized)
                val streamIcon = stream.getStreamIcon()
                // A null or blank icon URL falls back to the placeholder. The two branches use
                // distinct group keys so switching between them replaces the content.
                if (streamIcon != null && !StringUtil.isBlank(streamIcon)) {
                    composer.startReplaceGroup(-1260109718)
                    ImageResources.remoteImage(
                        stream.getStreamIcon(),
                        null,
                        HeaderLayout.paddingAll(SizeUtil.size(base, 52.0f), 6.0f),
                        null,
                        composer,
                        432,
                        2040
                    )
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-1259949138)
                    val placeholder = PlaybackUtil.placeholderIcon()
                    val secondaryText = AppColors.TEXT_SECONDARY
                    IconUtil.icon(placeholder, null, SizeUtil.size(base, 24.0f), secondaryText, composer, 432, 0)
                    composer.endGroup(false)
                }
                composer.endGroup(true)
                SpacerUtil.spacer(composer, SizeUtil.width(base, 14.0f))
                // The weighted column takes the remaining width, keeping the play icon at the
                // right edge.
                val weight = WeightModifier(1.0f, true)
                val columnPolicy = ColumnLayout.policy(Arrangements.TOP, LayoutConstants.START, composer, 0)
                val columnKeyHash = composer.compoundKeyHash.hashCode()
                val columnLocals = composer.currentCompositionLocalMap()
                val columnMaterialized = ModifierOps.materialize(composer, weight)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(setMeasurePolicy, composer, columnPolicy)
                NodeUpdater.set(setLocals, composer, columnLocals)
                KeyHashUtil.setKeyHash(columnKeyHash, composer, setKeyHash, composer)
                NodeUpdater.set(setModifier, composer, columnMaterialized)
                StringUtils.text(
                    stream.getName(),
                    null,
                    AppColors.TEXT_PRIMARY,
                    PlaybackUtil.sp(17),
                    FontWeights.MEDIUM,
                    null,
                    0L,
                    null,
                    0L,
                    2,
                    false,
                    1,
                    0,
                    null,
                    null,
                    composer,
                    1597440,
                    24960,
                    241578
                )
                // Without a programme an empty group is still emitted, so the group structure
                // stays the same in both cases.
                if (program != null) {
                    val startTime = program.startTime
                    StringUtils2.startGroupWithSpacer(composer, -790032422, base, 3.0f, composer)
                    StringUtils.text(
                        program.title,
                        null,
                        AppColors.TEXT_SECONDARY,
                        PlaybackUtil.sp(13),
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        null,
                        null,
                        composer,
                        24576,
                        24960,
                        241642
                    )
                    val duration = program.endTime - startTime
                    // Guard against zero or negative durations
                    val safeDuration = if (duration < 1L) 1L else duration
                    // Example: start 1000, end 4000, now 2500 gives 1500 / 3000 = 0.5. Before the
                    // start the result clamps to 0, and after the end to 1. The value is
                    // recomputed only when the row recomposes.
                    val progress = MathUtils.coerceIn((System.currentTimeMillis() - startTime).toFloat() / safeDuration, 0.0f, 1.0f)
                    SpacerUtil.spacer(composer, SizeUtil.height(base, 4.0f))
                    // changedFloat runs on every pass, even when the slot is empty, so the slot
                    // order stays fixed. A new provider is built only when progress moves.
                    val progressChanged = composer.changedFloat(progress)
                    var progressProvider = composer.rememberedValue()
                    if (progressChanged || progressProvider === emptySlot) {
                        progressProvider = FlowSource { progress }
                        composer.updateRememberedValue(progressProvider)
                    }
                    // The bar is half the row width and 2 high, with the surface colour as its
                    // track.
                    ProgressUtil.linearProgress(
                        progressProvider as FlowSource,
                        SizeUtil.height(SizeUtil.fillMaxWidth(base, 0.5f), 2.0f),
                        AppColors.ACCENT,
                        surfaceColor,
                        0,
                        0.0f,
                        null,
                        composer,
                        48
                    )
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-789499067)
                    composer.endGroup(false)
                }
                composer.endGroup(true)
                IconUtil.icon(
                    AppIcons.playIcon(),
                    "Play",
                    null,
                    if (focusedState.getValue() as Boolean) AppColors.ACCENT else AppColors.TEXT_SECONDARY,
                    composer,
                    48,
                    4
                )
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = StreamItemLambda(stream, channel, actions, modifier, onClick, changedFlags)
            }
        }

        @JvmStatic
        fun listOfOne(element: Any?): List<*> {
            return Collections.singletonList(element)
        }

        @JvmStatic
        fun VersionPicker(
            title: String,
            items: List<SearchItem>,
            kind: ItemKind,
            selectedId: Long,
            onDismiss: FlowSource,
            onSelect: Callback,
            composer: Composer,
            changedFlags: Int,
        ) {
            composer.startRestartGroup(-94253359)
            // Slots: title 0 (4/2), items 1 (32/16), selectedId 3 (2048/1024), onSelect 5
            // (131072/65536). kind (slot 2) and onDismiss (slot 4) are only described by the
            // caller's changedFlags.
            val dirty = changedFlags or (if (composer.changed(title)) 4 else 2) or
                (if (composer.changedInstance(items)) 32 else 16) or
                (if (composer.changedLong(selectedId)) 2048 else 1024) or
                (if (composer.changedInstance(onSelect)) 131072 else 65536)
            // 0x12492 = 74898 requires all six slots to be "same" and bit 0 to be clear before
            // skipping.
            if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
                var backCallback = composer.rememberedValue()
                val emptySlot = ComposerConstants.EMPTY
                if (backCallback === emptySlot) {
                    // Built once with the first onDismiss. Later calls with a different onDismiss
                    // keep invoking the one captured here.
                    backCallback = TaskRunner(onDismiss, 15.toByte())
                    composer.updateRememberedValue(backCallback)
                }
                // Back handling stays enabled for as long as the picker is shown.
                BackHandlers.backHandler(true, backCallback as FlowSource, composer, 6, 0)
                var selectionSlot = composer.rememberedValue()
                if (selectionSlot === emptySlot) {
                    selectionSlot = SelectionHolder()
                    composer.updateRememberedValue(selectionSlot)
                }
                val selection = selectionSlot as SelectionHolder
                val iterator = items.iterator()
                // Index of the item whose id matches the selected one, -1 if none
                var selectedIndex = 0
                while (true) {
                    if (!iterator.hasNext()) {
                        selectedIndex = -1
                        break
                    }
                    // Items whose id is null never match. An empty list ends with -1.
                    val id = ObjectUtil.idOf(iterator.next(), kind)
                    if (id != null && id == selectedId) {
                        break
                    }
                    selectedIndex++
                }
                // With no match the list starts at the top. For example, ids [7, 9, 12] with
                // selectedId 9 gives 1, and selectedId 5 gives 0.
                if (selectedIndex < 0) {
                    selectedIndex = 0
                }
                var focusTask = composer.rememberedValue()
                if (focusTask === emptySlot) {
                    // Remembered once and keyed on a constant below, so recomposition does not
                    // restart it.
                    focusTask = SuspendTaskLambda(selection, null, 3.toByte())
                    composer.updateRememberedValue(focusTask)
                }
                launchedEffect(focusTask as SuspendBlock, composer, UnitValue.INSTANCE)
                val columnModifier = HeaderLayout.paddingAll(SizeUtil.FILL_MAX_WIDTH, 24.0f)
                val columnPolicy = ColumnLayout.policy(Arrangements.TOP, LayoutConstants.START, composer, 0)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap()
                val materialized = ModifierOps.materialize(composer, columnModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(NodeFactory.CONSTRUCTOR)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(LayoutConstants.SET_MEASURE_POLICY, composer, columnPolicy)
                NodeUpdater.set(LayoutConstants.SET_LOCALS, composer, locals)
                NodeUpdater.set(LayoutConstants.SET_KEY_HASH, composer, keyHash)
                NodeUpdater.updateKeyHash(composer)
                NodeUpdater.set(LayoutConstants.SET_MODIFIER, composer, materialized)
                val headlineStyle = (composer.consume(TypographyKey.LOCAL) as TypographyHolder).headlineMedium
                StringUtils.text(
                    "Choose a version",
                    null,
                    AppColors.TEXT_PRIMARY,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    headlineStyle,
                    composer,
                    6,
                    0,
                    131066
                )
                val base = ModifierCompanion.INSTANCE
                SpacerUtil.spacer(composer, SizeUtil.height(base, 4.0f))
                StringUtils.text(
                    title,
                    null,
                    AppColors.TEXT_SECONDARY,
                    PlaybackUtil.sp(15),
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    2,
                    false,
                    1,
                    0,
                    null,
                    null,
                    composer,
                    dirty and 0xe or 0x6000,
                    24960,
                    241642
                )
                SpacerUtil.spacer(composer, SizeUtil.height(base, 14.0f))
                // The list starts scrolled to the index found above.
                val listState = ListStateUtil.rememberState(selectedIndex, composer, 2)
                val arrangement = SpacedArrangement(6.0f, true, AlignmentLambdas(4.toByte()))
                val contentPadding = HeaderLayout.paddingValues(7, 24.0f)
                // The list content is rebuilt when the items instance, onSelect (slot 5 = 131072),
                // selectedIndex or selectedId (slot 3 = 2048) changes. A change of kind alone does
                // not rebuild it.
                val contentChanged = composer.changedInstance(items) or ((0x70000 and dirty) == 131072) or
                    composer.changedInt(selectedIndex) or ((dirty and 0x1c00) == 2048)
                var content = composer.rememberedValue()
                if (contentChanged || content === emptySlot) {
                    val listContent = SearchListCallback(items, onSelect, selectedIndex, selection, kind, selectedId)
                    composer.updateRememberedValue(listContent)
                    content = listContent
                }
                LazyListUtil.lazyColumn(
                    null,
                    listState,
                    contentPadding,
                    arrangement,
                    null,
                    null,
                    false,
                    null,
                    content as Callback,
                    composer,
                    24960,
                    489
                )
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = VersionPickerLambda(title, items, kind, selectedId, onDismiss, onSelect, changedFlags)
            }
        }

        /**
         * An empty vararg returns the shared empty list. Otherwise asList wraps the given array
         * without copying, so later writes to that array show through.
         */
        @JvmStatic
        fun listOfAll(vararg elements: Any?): List<*> {
            if (elements.size > 0) {
                return elements.asList()
            }
            return EmptyCollections.LIST
        }

        @JvmStatic
        fun IconTextButton(
            label: String,
            modifier: Modifier?,
            icon: IconImage?,
            fallbackLabel: String?,
            onClick: FlowSource,
            composer: Composer,
            changedFlags: Int,
            defaultFlags: Int,
        ) {
            // defaultFlags marks omitted arguments: 2 is modifier, 4 is icon, 8 is fallbackLabel.
            composer.startRestartGroup(579672350)
            val dirty: Int
            // label is compared only when the caller left its slot bits (mask 6) empty.
            if ((changedFlags and 6) == 0) {
                dirty = (if (composer.changed(label)) 4 else 2) or changedFlags
            } else {
                dirty = changedFlags
            }
            val modifierDefault = defaultFlags and 2
            val withModifier: Int
            var resolvedModifier: Modifier?
            if (modifierDefault != 0) {
                // An omitted modifier has both low slot-1 bits set (0x30), so it is never counted
                // as changed.
                withModifier = dirty or 0x30
                resolvedModifier = modifier
            } else {
                resolvedModifier = modifier
                withModifier = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            val iconFlag: Int
            var resolvedIcon: IconImage?
            if ((defaultFlags and 4) == 0) {
                resolvedIcon = icon
                if (composer.changed(icon)) {
                    iconFlag = 256
                } else {
                    iconFlag = 128
                }
            } else {
                resolvedIcon = icon
                // An omitted icon is provisionally marked "same". Its slot bits are cleared once
                // the default is chosen.
                iconFlag = 128
            }
            val withIcon = withModifier or iconFlag
            val fallbackDefault = defaultFlags and 8
            var flags: Int
            var resolvedFallback: String?
            if (fallbackDefault != 0) {
                // An omitted fallback sets both low slot-3 bits (0xc00) and is never counted as
                // changed.
                flags = withIcon or 0xc00
                resolvedFallback = fallbackLabel
            } else {
                resolvedFallback = fallbackLabel
                flags = withIcon or (if (composer.changed(fallbackLabel)) 2048 else 1024)
            }
            // onClick is compared only when the caller left slot 4 (mask 0x6000) empty.
            if ((changedFlags and 0x6000) == 0) {
                flags = flags or (if (composer.changedInstance(onClick)) 16384 else 8192)
            }
            if (composer.shouldExecute(flags and 1, (flags and 0x2493) != 9362)) {
                composer.startDefaults()
                val base = ModifierCompanion.INSTANCE
                // On a forced restart with valid defaults, the defaults block is skipped and the
                // values resolved above are kept.
                if ((changedFlags and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    if ((defaultFlags and 4) != 0) {
                        flags = flags and 0x380.inv()
                    }
                } else {
                    // Apply default arguments
                    if (modifierDefault != 0) {
                        // Defaults: an empty modifier, the play icon, and no fallback label.
                        resolvedModifier = base
                    }
                    if ((defaultFlags and 4) != 0) {
                        resolvedIcon = AppIcons.playIcon()
                        // 0x380 is slot 2. Its bits are cleared because the icon was chosen here
                        // rather than passed in.
                        flags = flags and 0x380.inv()
                    }
                    if (fallbackDefault != 0) {
                        resolvedFallback = null
                    }
                }
                composer.endDefaults()
                var focusedSlot = composer.rememberedValue()
                val emptySlot = ComposerConstants.EMPTY
                if (focusedSlot === emptySlot) {
                    focusedSlot = StateHolder.mutableStateOf(false)
                    composer.updateRememberedValue(focusedSlot)
                }
                val focused = focusedSlot as MutableValueState
                // (flags and 0xe) == 4 means label changed. The fit flag then resets to true, so
                // the new label is shown in full before any fallback.
                val labelChanged = (flags and 0xe) == 4
                var labelFitsSlot = composer.rememberedValue()
                if (labelChanged || labelFitsSlot === emptySlot) {
                    labelFitsSlot = StateHolder.mutableStateOf(true)
                    composer.updateRememberedValue(labelFitsSlot)
                }
                val labelFits: ValueState = labelFitsSlot as MutableValueState
                var focusCallback = composer.rememberedValue()
                if (focusCallback === emptySlot) {
                    focusCallback = ChannelSectionBuilder2(focused, 26.toByte())
                    composer.updateRememberedValue(focusCallback)
                }
                // Focus fills the button with the accent colour. The 2-wide accent border is
                // always drawn.
                val buttonModifier = HeaderLayout.paddingSymmetric(
                    ModifierOps.border(
                        background(
                            HeaderLayout.clickable(15, onClick, DelayUtil.onFocusChanged(resolvedModifier, focusCallback as Callback), null, false),
                            if (focused.getValue() as Boolean) AppColors.ACCENT else AppColors.SURFACE,
                            RoundedShapes.rounded(10.0f)
                        ),
                        2.0f,
                        AppColors.ACCENT,
                        RoundedShapes.rounded(10.0f)
                    ),
                    28.0f,
                    14.0f
                )
                val verticalAlignment = LayoutConstants.CENTER_VERTICALLY
                val rowPolicy = RowMeasure.policy(Arrangements.START, verticalAlignment, composer, 48)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap()
                val materialized = ModifierOps.materialize(composer, buttonModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(NodeFactory.CONSTRUCTOR)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(LayoutConstants.SET_MEASURE_POLICY, composer, rowPolicy)
                NodeUpdater.set(LayoutConstants.SET_LOCALS, composer, locals)
                NodeUpdater.set(LayoutConstants.SET_KEY_HASH, composer, keyHash)
                NodeUpdater.updateKeyHash(composer)
                NodeUpdater.set(LayoutConstants.SET_MODIFIER, composer, materialized)
                // Shifting right by 6 and masking with 0xe moves the icon's slot-2 bits into slot
                // 0. For example, 256 shr 6 = 4, "changed".
                IconUtil.icon(
                    resolvedIcon,
                    null,
                    null,
                    if (focused.getValue() as Boolean) AppColors.BACKGROUND else AppColors.TEXT_PRIMARY,
                    composer,
                    flags shr 6 and 0xe or 0x30,
                    4
                )
                SpacerUtil.spacer(composer, SizeUtil.width(base, 10.0f))
                // Show the fallback label once the full label no longer fits
                val shownLabel = if (!(labelFits.getValue() as Boolean) && resolvedFallback != null) resolvedFallback else label
                val textColor = if (focused.getValue() as Boolean) AppColors.BACKGROUND else AppColors.TEXT_PRIMARY
                val fontSize = PlaybackUtil.sp(17)
                val fontWeight = FontWeights.SEMI_BOLD
                // The layout callback gets the fallback text and the fit state. It is recreated
                // when the state instance or fallbackLabel (slot 3 = 2048) changes. With no
                // fallback, the full label is always shown.
                val layoutChanged = composer.changed(labelFits) or ((flags and 0x1c00) == 2048)
                var layoutCallback = composer.rememberedValue()
                if (layoutChanged || layoutCallback === emptySlot) {
                    layoutCallback = ItemRowCallback(resolvedFallback, labelFits, 16.toByte())
                    composer.updateRememberedValue(layoutCallback)
                }
                StringUtils.text(
                    shownLabel,
                    null,
                    textColor,
                    fontSize,
                    fontWeight,
                    null,
                    0L,
                    null,
                    0L,
                    2,
                    false,
                    1,
                    0,
                    layoutCallback as Callback,
                    null,
                    composer,
                    1597440,
                    28032,
                    167850
                )
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ItemRowLambda(label, resolvedModifier, resolvedIcon, resolvedFallback, onClick, changedFlags, defaultFlags)
            }
        }

        @JvmStatic
        fun arrayListOfNotNull(vararg elements: Any?): ArrayList<Any?> {
            // Returns a new mutable list in argument order, with nulls dropped and duplicates
            // kept. No arguments gives an empty list.
            val list = ArrayList<Any?>()
            for (element in elements) {
                if (element != null) {
                    list.add(element)
                }
            }
            return list
        }

        @JvmStatic
        fun DetailRow(title: String, subtitle: String, progress: Float?, onClick: FlowSource, composer: Composer, changedFlags: Int) {
            composer.startRestartGroup(-1244922571)
            // Slots: title 0 (4/2), subtitle 1 (32/16), progress 2 (256/128), onClick 3
            // (2048/1024).
            val dirty = changedFlags or (if (composer.changed(title)) 4 else 2) or
                (if (composer.changed(subtitle)) 32 else 16) or
                (if (composer.changed(progress)) 256 else 128) or
                (if (composer.changedInstance(onClick)) 2048 else 1024)
            // 0x492 = 1170 means all four slots are "same" and bit 0 is clear. Anything else
            // recomposes.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                var focusedSlot = composer.rememberedValue()
                val emptySlot = ComposerConstants.EMPTY
                if (focusedSlot === emptySlot) {
                    focusedSlot = StateHolder.mutableStateOf(false)
                    composer.updateRememberedValue(focusedSlot)
                }
                val focused = focusedSlot as MutableValueState
                val base = ModifierCompanion.INSTANCE
                val fullWidth = SizeUtil.fillMaxWidth(base, 1.0f)
                var focusCallback = composer.rememberedValue()
                if (focusCallback === emptySlot) {
                    focusCallback = FocusChangeLambda(focused, 0.toByte())
                    composer.updateRememberedValue(focusCallback)
                }
                val cardModifier = HeaderLayout.paddingSymmetric(
                    ModifierOps.border(
                        background(
                            HeaderLayout.clickable(15, onClick, DelayUtil.onFocusChanged(fullWidth, focusCallback as Callback), null, false),
                            if (focused.getValue() as Boolean) AppColors.SURFACE else AppColors.BACKGROUND,
                            RoundedShapes.rounded(10.0f)
                        ),
                        2.0f,
                        if (focused.getValue() as Boolean) AppColors.ACCENT else BaseColors.TRANSPARENT,
                        RoundedShapes.rounded(10.0f)
                    ),
                    16.0f,
                    12.0f
                )
                val columnPolicy = ColumnLayout.policy(Arrangements.TOP, LayoutConstants.START, composer, 0)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap()
                val materialized = ModifierOps.materialize(composer, cardModifier)
                composer.startReusableNode()
                val inserting = composer.inserting
                val nodeConstructor = NodeFactory.CONSTRUCTOR
                if (inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = LayoutConstants.SET_MEASURE_POLICY
                NodeUpdater.set(setMeasurePolicy, composer, columnPolicy)
                val setLocals = LayoutConstants.SET_LOCALS
                NodeUpdater.set(setLocals, composer, locals)
                val setKeyHash = LayoutConstants.SET_KEY_HASH
                NodeUpdater.set(setKeyHash, composer, keyHash)
                NodeUpdater.updateKeyHash(composer)
                val setModifier = LayoutConstants.SET_MODIFIER
                NodeUpdater.set(setModifier, composer, materialized)
                val verticalAlignment = LayoutConstants.CENTER_VERTICALLY
                val rowPolicy = RowMeasure.policy(Arrangements.START, verticalAlignment, composer, 48)
                val rowKeyHash = composer.compoundKeyHash.hashCode()
                val rowLocals = composer.currentCompositionLocalMap()
                // The inner row has no modifier of its own, so it inherits only the card's
                // padding.
                val rowMaterialized = ModifierOps.materialize(composer, base)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(setMeasurePolicy, composer, rowPolicy)
                NodeUpdater.set(setLocals, composer, rowLocals)
                KeyHashUtil.setKeyHash(rowKeyHash, composer, setKeyHash, composer)
                NodeUpdater.set(setModifier, composer, rowMaterialized)
                val accent = AppColors.ACCENT
                val titleSize = PlaybackUtil.sp(15)
                val titleWeight = FontWeights.SEMI_BOLD
                // The fixed 64 width lines up the subtitles across stacked rows. dirty and 0xe
                // passes title's own slot-0 bits.
                StringUtils.text(
                    title,
                    SizeUtil.width(base, 64.0f),
                    accent,
                    titleSize,
                    titleWeight,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    dirty and 0xe or 0x186030,
                    0,
                    262056
                )
                val primary = AppColors.TEXT_PRIMARY
                val subtitleSize = PlaybackUtil.sp(16)
                // The weighted subtitle fills the space between the title and the play icon.
                // Shifting right by 3 and masking with 0xe moves subtitle's slot 1 into slot 0, so
                // 32 becomes 4.
                StringUtils.text(
                    subtitle,
                    WeightModifier(1.0f, true),
                    primary,
                    subtitleSize,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    2,
                    false,
                    1,
                    0,
                    null,
                    null,
                    composer,
                    dirty shr 3 and 0xe or 0x6000,
                    24960,
                    241640
                )
                IconUtil.icon(
                    AppIcons.playIcon(),
                    null,
                    null,
                    if (focused.getValue() as Boolean) accent else AppColors.TEXT_SECONDARY,
                    composer,
                    48,
                    4
                )
                composer.endGroup(true)
                // The bar shows only above 0.01. Null, 0, 0.005 and NaN all hide it, while 0.25
                // shows a quarter-filled bar.
                if (progress != null && progress > 0.01f) {
                    StringUtils2.startGroupWithSpacer(composer, 9274681, base, 6.0f, composer)
                    // (dirty and 0x380) == 256 means progress changed, so the supplier is rebuilt
                    // with the new value.
                    val progressChanged = (dirty and 0x380) == 256
                    var progressProvider = composer.rememberedValue()
                    if (progressChanged || progressProvider === emptySlot) {
                        progressProvider = FloatSupplier(progress, 26.toByte())
                        composer.updateRememberedValue(progressProvider)
                    }
                    ProgressUtil.linearProgress(
                        progressProvider as FlowSource,
                        SizeUtil.height(SizeUtil.fillMaxWidth(base, 1.0f), 3.0f),
                        accent,
                        AppColors.TRACK,
                        0,
                        0.0f,
                        null,
                        composer,
                        48
                    )
                    composer.endGroup(false)
                } else {
                    // An empty group is emitted when no bar is shown, so both branches leave the
                    // same group structure.
                    composer.startReplaceGroup(9549527)
                    composer.endGroup(false)
                }
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = RestartLambda(title, subtitle, progress, onClick, changedFlags, 10.toByte())
            }
        }

    }
}
