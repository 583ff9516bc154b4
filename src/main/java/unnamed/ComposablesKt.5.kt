package unnamed

import java.util.ArrayList
import java.util.concurrent.TimeUnit
import tv.dalritix.app.DalritixApp
import tv.dalritix.app.data.Category
import tv.dalritix.app.data.SearchItem
import tv.dalritix.app.data.VodStream

var appState: AppState? = null
val HEX_DIGITS: CharArray = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')
lateinit var lightColors: Content
lateinit var DEFAULT_SPEC: Content
lateinit var BodyStyle: Content
lateinit var LabelStyle: Content
lateinit var LIST_STYLE: ListStyle
lateinit var EMPTY_STACK: Array<StackTraceElement>
var cachedProvider: ProviderCache? = null

fun VersionSelector(
    host: ScreenHost,
    actions: ActionSet,
    item: SearchItem,
    onSelect: ValueHandler,
    onDismiss: FlowSource,
    onVersionChosen: SuspendBlock,
    composer: UiComposer,
    changed: Int
) {
    composer.startRestartGroup(-44051992)
    // Bit flags recording which parameters changed since the last composition.
    val dirty = changed or (if (composer.changed(host)) 4 else 2) or (if (composer.changedInstance(actions)) 32 else 16) or
        (if (composer.changedInstance(item)) 256 else 128) or (if (composer.changedInstance(onSelect)) 2048 else 1024) or
        (if (composer.changedInstance(onVersionChosen)) 131072 else 65536)
    // The body runs unless every tracked parameter reports only its "unchanged" bit (0x12493
    // masked equals 0x12492) and bit 0 is clear. onDismiss has no bits in this mask because it is
    // only read into a callback remembered once.
    if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
        var backCallback = composer.rememberedValue()
        val empty = ComposerConstants.empty
        // Created once, so it keeps the onDismiss passed on first composition.
        if (backCallback === empty) {
            backCallback = CallbackWrapper(onDismiss, 17.toByte())
            composer.updateRememberedValue(backCallback)
        }
        BackHandling.handleBack(true, backCallback as FlowSource, composer, 6, 0)
        // Keyed on item.group, so a new group resets versions to null, which shows the spinner
        // again.
        val groupChanged = composer.changed(item.group)
        var versionsSlot = composer.rememberedValue()
        if (groupChanged || versionsSlot === empty) {
            versionsSlot = StateFactory.mutableStateOf(null)
            composer.updateRememberedValue(versionsSlot)
        }
        val versions = versionsSlot as MutableStateRef
        // The second changed() call is needed because each call consumes its own slot. Without it,
        // failed would not reset to false for a new group.
        val groupChangedAgain = composer.changed(item.group)
        var failedSlot = composer.rememberedValue()
        if (groupChangedAgain || failedSlot === empty) {
            failedSlot = StateFactory.mutableStateOf(false)
            composer.updateRememberedValue(failedSlot)
        }
        val failed = failedSlot as MutableStateRef
        var focusSlot = composer.rememberedValue()
        if (focusSlot === empty) {
            focusSlot = SelectionHolder()
            composer.updateRememberedValue(focusSlot)
        }
        val focus = focusSlot as SelectionHolder
        val groupName = item.group
        // (dirty and 0x1c00) == 2048 means onSelect changed, and (dirty and 0xe) == 4 means host
        // changed. Any change among these inputs rebuilds the loader so it captures current
        // values.
        val reloadNeeded = ((dirty and 0x1c00) == 2048) or
            (composer.changed(versions) or composer.changedInstance(actions) or ((dirty and 0xe) == 4) or composer.changedInstance(item)) or
            composer.changed(failed)
        var loader = composer.rememberedValue()
        if (reloadNeeded || loader === empty) {
            loader = ChannelSectionBuilder(actions, host, item, onSelect, versions, failed, null, 1.toByte())
            composer.updateRememberedValue(loader)
        }
        // Keyed on the group name, so the load restarts whenever the group changes.
        keyedEffect(loader as SuspendBlock, composer, groupName)

        val loadedVersions = versions.value as List<*>?
        val versionsChanged = composer.changed(versions)
        var focusEffect = composer.rememberedValue()
        if (versionsChanged || focusEffect === empty) {
            focusEffect = ValueState(versions, focus, null, 1.toByte())
            composer.updateRememberedValue(focusEffect)
        }
        // Keyed on the loaded list, so focus is applied again once versions arrive or are
        // replaced.
        keyedEffect(focusEffect as SuspendBlock, composer, loadedVersions)

        val modifier = LayoutHelpers.padding(Sizes.fillMaxSize, 24.0f)
        val measurePolicy = ColumnPolicies.columnPolicy(Arrangements.top, UiConstants.start, composer, 0)
        val hashCode = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = LayoutKit.materialize(composer, modifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(NodeConstructors.constructor)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(UiConstants.setMeasurePolicy, composer, measurePolicy)
        NodeUpdater.set(UiConstants.setLocalMap, composer, localMap)
        NodeUpdater.set(UiConstants.setCompositeKeyHash, composer, hashCode)
        NodeUpdater.updateHash(composer)
        NodeUpdater.set(UiConstants.setModifier, composer, materialized)
        val titleStyle = (composer.consume(TypographyLocals.local) as TypographySet).titleStyle
        TextKit.text("Choose a version", null, AppColors.accent, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 6, 0,
            131066)
        val base = ModifierRoot.empty
        Spacers.spacer(composer, Sizes.height(base, 4.0f))
        val name = item.name ?: ""
        val textColor = AppColors.secondaryText
        TextKit.text(name, null, textColor, Units.sp(15), null, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 24576, 24960, 241642)
        Spacers.spacer(composer, Sizes.height(base, 14.0f))
        val value = versions.value as List<*>?
        if (failed.value as Boolean) {
            composer.startReplaceGroup(1585068231)
            TextKit.text("The versions could not be loaded. Press Back and try again.", null, textColor, 0L, null, null, 0L, null,
                0L, 0, false, 0, 0, null, null, composer, 6, 0, 262138)
            composer.end(false)
        } else if (value == null) {
            composer.startReplaceGroup(1585071808)
            ProgressIndicator(0, composer)
            composer.end(false)
        } else if (value.isEmpty()) {
            composer.startReplaceGroup(1585073278)
            TextKit.text("No other versions.", null, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                262138)
            composer.end(false)
        } else {
            composer.startReplaceGroup(1892708647)
            val arrangement = SpacedArrangement(6.0f, true, MergedHelpers(4.toByte()))
            val contentPadding = LayoutHelpers.paddingValues(7, 24.0f)
            // (dirty and 0x70000) == 131072 means onVersionChosen changed. The list content is
            // rebuilt so rows call the current handler.
            val listChanged = composer.changedInstance(value) or ((dirty and 0x70000) == 131072)
            var listContent = composer.rememberedValue()
            if (listChanged || listContent === empty) {
                listContent = ArrangementSpec(value, onVersionChosen, focus, 23.toByte())
                composer.updateRememberedValue(listContent)
            }
            LazyLists.lazyColumn(null, null, contentPadding, arrangement, null, null, false, null, listContent as ValueHandler, composer, 24960, 491)
            composer.end(false)
        }
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateBlock = SearchItemRestarter(host, actions, item, onSelect, onDismiss, onVersionChosen, changed, 1.toByte())
    }
}

fun MoviesContent(host: ScreenHost, actions: ActionSet, theme: ThemeConfig, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(978575247)
    val partial = (if (composer.changed(host)) 4 else 2) or changed or (if (composer.changedInstance(actions)) 32 else 16)
    // Theme is compared only when the caller left its bits (0x180) unset.
    val dirty = if ((changed and 0x180) == 0) partial or (if (composer.changedInstance(theme)) 256 else 128) else partial
    // The mask checks bit 0 and the low "unchanged" bit of host, actions and theme (0x93 against
    // 0x92).
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        var categoriesSlot = composer.rememberedValue()
        val emptyList = EmptyValues.list
        val empty = ComposerConstants.empty
        if (categoriesSlot === empty) {
            categoriesSlot = StateFactory.mutableStateOf(emptyList)
            composer.updateRememberedValue(categoriesSlot)
        }
        val categories = categoriesSlot as MutableStateRef
        var selectedSlot = composer.rememberedValue()
        if (selectedSlot === empty) {
            selectedSlot = StateFactory.mutableStateOf(null)
            composer.updateRememberedValue(selectedSlot)
        }
        val selectedCategory = selectedSlot as MutableStateRef
        var streamsSlot = composer.rememberedValue()
        if (streamsSlot === empty) {
            streamsSlot = StateFactory.mutableStateOf(emptyList)
            composer.updateRememberedValue(streamsSlot)
        }
        val streams = streamsSlot as MutableStateRef
        var loadingSlot = composer.rememberedValue()
        if (loadingSlot === empty) {
            loadingSlot = StateFactory.mutableStateOf(true)
            composer.updateRememberedValue(loadingSlot)
        }
        val loading = loadingSlot as MutableStateRef
        var openedSlot = composer.rememberedValue()
        if (openedSlot === empty) {
            openedSlot = StateFactory.mutableStateOf(null)
            composer.updateRememberedValue(openedSlot)
        }
        val openedStream = openedSlot as MutableStateRef

        val scrollState = ScrollStates.rememberState(composer)
        var searchSlot = composer.rememberedValue()
        if (searchSlot === empty) {
            searchSlot = SearchState()
            composer.updateRememberedValue(searchSlot)
        }
        val searchState = searchSlot as SearchState

        val actionsChanged = composer.changedInstance(actions)
        val hostFlags = dirty and 0xe
        // hostFlags == 4 means host changed.
        val reloadCategories = actionsChanged or (hostFlags == 4)
        var categoryLoader = composer.rememberedValue()
        val categoriesValue: StateValue = categories
        if (reloadCategories || categoryLoader === empty) {
            categoryLoader = CategoryLoader(actions, host, categories, selectedCategory, null, 1.toByte())
            composer.updateRememberedValue(categoryLoader)
        }
        // The key is a constant, not any state read here, so a category change does not rerun this
        // load.
        keyedEffect(categoryLoader as SuspendBlock, composer, UnitKey.value)

        val category = selectedCategory.value as Category?
        val reloadStreams = composer.changedInstance(actions) or (hostFlags == 4)
        var streamLoader = composer.rememberedValue()
        if (reloadStreams || streamLoader === empty) {
            streamLoader = StreamsLoader(2.toByte(), null, selectedCategory, loading, streams, host, actions)
            composer.updateRememberedValue(streamLoader)
        }
        // Keyed on the selected category, so streams reload on every selection, including a change
        // to null.
        keyedEffect(streamLoader as SuspendBlock, composer, category)

        // While a stream is open, its details replace the list.
        val opened = openedStream.value as VodStream?
        if (opened != null) {
            composer.startReplaceGroup(-1501845617)
            var closeCallback = composer.rememberedValue()
            if (closeCallback === empty) {
                closeCallback = StateClearer(openedStream, 21.toByte())
                composer.updateRememberedValue(closeCallback)
            }
            MovieDetails(host, actions, opened, theme, closeCallback as FlowSource, composer,
                hostFlags or 0x6000 or (dirty and 0x70) or ((dirty shl 3) and 0x1c00))
            composer.end(false)
            // This early return skips the shared ending below, so the restart group must be closed
            // and its update block set here too.
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = ScreenRestarter(host, actions, theme, changed, 7.toByte())
            }
            return
        }
        // An empty group is still opened and closed, so this branch occupies the same group
        // position as the details branch.
        composer.startReplaceGroup(-1501749517)
        composer.end(false)
        val categoryList = categoriesValue.value as List<Category>
        val currentCategory = selectedCategory.value as Category?
        val scrollChanged = composer.changed(scrollState)
        var selectCallback = composer.rememberedValue()
        if (scrollChanged || selectCallback === empty) {
            selectCallback = CategorySelector(scrollState, selectedCategory, 2.toByte())
            composer.updateRememberedValue(selectCallback)
        }
        val onCategorySelected = selectCallback as ValueHandler
        val isLoading = loading.value as Boolean
        val streamList = streams.value as List<VodStream>
        // Capacity is sized from the stream list, which is then mapped one poster per stream.
        val posters = ArrayList<Any?>(CollectionUtils.sizeOrDefault(streamList))
        for (stream in streamList) {
            posters.add(PosterItem(stream.streamId, stream.name, stream.streamIcon))
        }
        var openCallback = composer.rememberedValue()
        if (openCallback === empty) {
            openCallback = StreamSelector(streams, openedStream, 2.toByte())
            composer.updateRememberedValue(openCallback)
        }
        CategorySection(
            "Movies",
            categoryList,
            currentCategory,
            onCategorySelected,
            isLoading,
            posters,
            scrollState, searchState,
            openCallback as ValueHandler,
            composer, 100663302
        )
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.endRestartGroup() ?: return
    restartScope.updateBlock = ScreenRestarter(host, actions, theme, changed, 8.toByte())
}

fun SearchItemHeader(
    host: ScreenHost,
    actions: ActionSet,
    item: SearchItem,
    onSelect: ValueHandler,
    onDismiss: FlowSource,
    onVersionChosen: SuspendBlock,
    composer: UiComposer,
    changed: Int
) {
    composer.startRestartGroup(-653664674)
    val dirty = changed or (if (composer.changed(host)) 4 else 2) or (if (composer.changedInstance(actions)) 32 else 16) or
        (if (composer.changedInstance(item)) 256 else 128) or (if (composer.changedInstance(onSelect)) 2048 else 1024) or
        (if (composer.changedInstance(onVersionChosen)) 131072 else 65536)
    if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
        val groupChanged = composer.changed(item.group)
        var versionsSlot = composer.rememberedValue()
        val empty = ComposerConstants.empty
        if (groupChanged || versionsSlot === empty) {
            versionsSlot = StateFactory.mutableStateOf(null)
            composer.updateRememberedValue(versionsSlot)
        }
        val versions = versionsSlot as MutableStateRef
        val groupChangedAgain = composer.changed(item.group)
        var failedSlot = composer.rememberedValue()
        if (groupChangedAgain || failedSlot === empty) {
            failedSlot = StateFactory.mutableStateOf(false)
            composer.updateRememberedValue(failedSlot)
        }
        val failed = failedSlot as MutableStateRef
        val groupName = item.group
        val reloadNeeded = composer.changed(versions) or composer.changedInstance(actions) or ((dirty and 0xe) == 4) or
            composer.changedInstance(item) or ((dirty and 0x1c00) == 2048) or composer.changed(failed)
        var loader = composer.rememberedValue()
        if (reloadNeeded || loader === empty) {
            val builder = ChannelSectionBuilder(actions, host, item, onSelect, versions, failed, null, 0.toByte())
            composer.updateRememberedValue(builder)
            loader = builder
        }
        keyedEffect(loader as SuspendBlock, composer, groupName)
        Dialogs.dialog(onDismiss, LayoutHelpers.composableLambda(1103927462, DialogButtonContent(onDismiss, 2.toByte()), composer), null, null,
            ShapeSet.rounded, LayoutHelpers.composableLambda(2068583467, VersionListContent(onVersionChosen, versions, failed, 9.toByte()), composer),
            null, AppColors.background, 0L, 0L, 0L, null, composer, 1769526, 16028)
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateBlock = SearchItemRestarter(host, actions, item, onSelect, onDismiss, onVersionChosen, changed, 0.toByte())
    }
}

fun SectionTitle(value: Int, onSelect: ValueHandler, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(-654157759)
    val dirty = (if (composer.changedInt(value)) 4 else 2) or changed or (if (composer.changedInstance(onSelect)) 32 else 16)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        Surfaces.surface(null, AppColors.background, 0L, null,
            LayoutHelpers.composableLambda(-1247537560, ProgressText(value, onSelect), composer), composer, 196608)
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateBlock = SectionTitleRestarter(value, onSelect, changed)
    }
}

fun TabContent(host: ScreenHost, theme: ThemeConfig, onBack: FlowSource, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(-471592744)
    val dirty = changed or (if (composer.changed(host)) 4 else 2) or (if (composer.changedInstance(theme)) 32 else 16) or
        (if (composer.changedInstance(onBack)) 256 else 128)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val app = DalritixApp.instance
        val actions = AppContainer.get().actionSet()
        var tabSlot = composer.rememberedValue()
        val empty = ComposerConstants.empty
        if (tabSlot === empty) {
            tabSlot = StateFactory.mutableStateOf(ContentType.LIVE)
            composer.updateRememberedValue(tabSlot)
        }
        val selectedTab = tabSlot as MutableStateRef
        var focusSlot = composer.rememberedValue()
        if (focusSlot === empty) {
            focusSlot = SelectionHolder()
            composer.updateRememberedValue(focusSlot)
        }
        val focus = focusSlot as SelectionHolder
        val notOnLive = (selectedTab.value as ContentType) != ContentType.LIVE
        var backCallback = composer.rememberedValue()
        if (backCallback === empty) {
            backCallback = TabBackHandler(selectedTab, focus, 5.toByte())
            composer.updateRememberedValue(backCallback)
        }
        // Back is intercepted only off the LIVE tab. On LIVE the press falls through to the
        // enclosing handler.
        BackHandling.handleBack(notOnLive, backCallback as FlowSource, composer, 48, 0)

        val modifier = withColoredShape(Sizes.fillMaxSize, AppColors.surface, ShapeDefaults.rectangle)
        val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, UiConstants.top, composer, 0)
        val hashCode = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = LayoutKit.materialize(composer, modifier)
        composer.startReusableNode()
        val inserting = composer.inserting
        val constructor = NodeConstructors.constructor
        if (inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = UiConstants.setMeasurePolicy
        NodeUpdater.set(setMeasurePolicy, composer, rowPolicy)
        val setLocalMap = UiConstants.setLocalMap
        NodeUpdater.set(setLocalMap, composer, localMap)
        val setKeyHash = UiConstants.setCompositeKeyHash
        NodeUpdater.set(setKeyHash, composer, hashCode)
        NodeUpdater.updateHash(composer)
        val setModifier = UiConstants.setModifier
        NodeUpdater.set(setModifier, composer, materialized)

        val tab = selectedTab.value as ContentType
        var selectCallback = composer.rememberedValue()
        if (selectCallback === empty) {
            selectCallback = TabSelector(selectedTab, 3.toByte())
            composer.updateRememberedValue(selectCallback)
        }
        TabRow(tab, selectCallback as ValueHandler, focus, composer, 432)

        val contentModifier = LayoutHelpers.paddingEach(Sizes.fillMaxHeight(WeightModifier(1.0f, true), 1.0f), 8.0f, 0.0f, 0.0f, 0.0f, 14)
        val boxPolicy = BoxPolicies.boxPolicy(UiConstants.topStart, false)
        val contentHash = composer.compoundKeyHash.hashCode()
        val contentLocalMap = composer.currentLocalMap()
        val contentMaterialized = LayoutKit.materialize(composer, contentModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(setMeasurePolicy, composer, boxPolicy)
        NodeUpdater.set(setLocalMap, composer, contentLocalMap)
        NodeHashHelper.applyKeyHash(contentHash, composer, setKeyHash, composer)
        NodeUpdater.set(setModifier, composer, contentMaterialized)

        // Host bits stay in place. Theme bits shift from 4-6 to 7-9 because each screen takes
        // (host, actions, theme). The actions slot is left zero, so it is compared.
        val screenFlags = (dirty and 0xe) or ((dirty shl 3) and 0x380)
        // Ordinals 0-6 map one to one onto the screens. Any other value throws after closing its
        // group.
        when ((selectedTab.value as ContentType).ordinal) {
            0 -> {
                composer.startReplaceGroup(1221122609)
                LiveTvScreen(host, actions, theme, composer, screenFlags)
                composer.end(false)
            }
            1 -> {
                composer.startReplaceGroup(1221124818)
                GuideScreen(host, actions, theme, composer, screenFlags)
                composer.end(false)
            }
            2 -> {
                composer.startReplaceGroup(1221127088)
                MoviesContent(host, actions, theme, composer, screenFlags)
                composer.end(false)
            }
            3 -> {
                composer.startReplaceGroup(1221129299)
                FourthTabScreen(host, actions, theme, composer, screenFlags)
                composer.end(false)
            }
            4 -> {
                composer.startReplaceGroup(1221131702)
                FavoritesContent(host, actions, theme, composer, screenFlags)
                composer.end(false)
            }
            5 -> {
                composer.startReplaceGroup(1221134099)
                SixthTabScreen(host, actions, theme, composer, screenFlags)
                composer.end(false)
            }
            6 -> {
                composer.startReplaceGroup(1221136450)
                // Shifts onBack's bits from 7-9 down to 1-3, its position as the first argument.
                settingsScreen(onBack, composer, (dirty shr 6) and 0xe)
                composer.end(false)
            }
            else -> {
                composer.startReplaceGroup(1221121522)
                composer.end(false)
                MergedHelpers.throwNoWhenBranch()
                return
            }
        }
        // The first end closes the content box node and the second closes the row node opened
        // above.
        composer.end(true)
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateBlock = TabContentRestarter(host, theme, onBack, changed, 4.toByte())
    }
}

fun IconLabel(modifier: ModifierChain, alignment: BoxAlignment?, content: Content, composer: UiComposer, changed: Int, defaults: Int) {
    composer.startRestartGroup(380139498)
    var dirty = (if (composer.changed(modifier)) 4 else 2) or changed
    // Bit 2 of defaults means alignment was omitted. It then resolves to topStart, and its slot is
    // marked with 0x30 instead of being compared.
    val useDefaultAlignment = defaults and 2
    if (useDefaultAlignment != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(alignment)) 32 else 16)
    }
    // 0x180 fills content's slot, so content is never compared.
    val flags = dirty or 0x180
    val resolvedAlignment: BoxAlignment?
    if (composer.shouldExecute(flags and 1, (flags and 0x493) != 1170)) {
        resolvedAlignment = if (useDefaultAlignment != 0) UiConstants.topStart else alignment
        val boxPolicy = BoxPolicies.boxPolicy(resolvedAlignment, false)
        // The measure block is rebuilt only when the box policy differs, which follows the
        // resolved alignment.
        val policyChanged = composer.changed(boxPolicy)
        var measure = composer.rememberedValue()
        if (policyChanged || measure === ComposerConstants.empty) {
            measure = BoxMeasure(boxPolicy, content, 2.toByte())
            composer.updateRememberedValue(measure)
        }
        LayoutKit.layout(modifier, measure as SuspendBlock, composer, flags and 0xe, 0)
    } else {
        composer.skipToGroupEnd()
        // When skipped, the passed alignment and defaults go to the restart block, so a later run
        // resolves the default again.
        resolvedAlignment = alignment
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateBlock = IconLabelRestarter(modifier, resolvedAlignment, content, changed, defaults)
    }
}

/**
 * An empty vararg yields a fresh empty list. Otherwise the elements are copied into a new
 * ArrayList, so later changes to the array do not reach it.
 */
fun newArrayList(vararg os: Any?): ArrayList<Any?> {
    if (os.isEmpty()) {
        return ArrayList()
    }
    return ArrayList(os.asList())
}

fun ProgressIndicator(changed: Int, composer: UiComposer) {
    composer.startRestartGroup(-223118446)
    // With no parameters, the body is skipped only when changed is 0 and skipping is allowed.
    if (composer.shouldExecute(changed and 1, changed != 0)) {
        val fill = Sizes.fillMaxSize
        val boxPolicy = BoxPolicies.boxPolicy(UiConstants.center, false)
        val hashCode = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = LayoutKit.materialize(composer, fill)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(NodeConstructors.constructor)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(UiConstants.setMeasurePolicy, composer, boxPolicy)
        NodeUpdater.set(UiConstants.setLocalMap, composer, localMap)
        NodeUpdater.set(UiConstants.setCompositeKeyHash, composer, hashCode)
        NodeUpdater.updateHash(composer)
        NodeUpdater.set(UiConstants.setModifier, composer, materialized)
        ProgressIndicators.circular(null, AppColors.primary, 0.0f, 0L, 0, 0.0f, composer, 0, 61)
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateBlock = ProgressRestarter(changed, 17.toByte())
    }
}

// Waits for the head node to expire; returns the idle sentinel after a long idle wait, or null to retry.
@Throws(InterruptedException::class)
fun poll(): ParkableNode? {
    val lock = ParkableNode.lock
    // Slot 1 is the head of the heap array.
    val node = (lock.heap as Array<ParkableNode?>)[1]
    if (node == null) {
        // This marks the start of the idle wait, not a node deadline.
        val deadline = System.nanoTime()
        ParkableNode.ready.await(ParkableNode.timeoutMillis, TimeUnit.MILLISECONDS)
        // The idle sentinel is returned only if the heap is still empty and a full timeout has
        // passed. An early wake-up returns null so the caller polls again.
        return if ((lock.heap as Array<ParkableNode?>)[1] == null && System.nanoTime() - deadline >= ParkableNode.timeoutNanos) {
            ParkableNode.pool
        } else null
    }
    val now = System.nanoTime()
    val remaining = node.deadline - now
    // The wait is bounded by the head's remaining time. Null is returned afterwards because the
    // head may have been replaced by an earlier node meanwhile.
    if (remaining > 0L) {
        ParkableNode.ready.await(remaining, TimeUnit.NANOSECONDS)
        return null
    }
    // An expired node is removed from the heap before its state is set to 2 and it is handed out.
    lock.remove(node)
    node.state = 2
    return node
}
