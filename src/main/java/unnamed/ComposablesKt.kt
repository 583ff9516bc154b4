package unnamed

import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import tv.dalritix.app.data.Category
import tv.dalritix.app.data.LiveStream

// Guide screen: category chips, an hour ruler and one programme row per channel, all rows sharing one
// horizontal scroll state that starts half an hour before the current time.
fun GuideScreen(channel: Channel, repository: StreamRepository, themeConfig: ThemeConfig, composer: ComposerImpl, changed: Int) {
    val setModifier = UiConstants.setModifier
    val setCompositeKeyHash = UiConstants.setCompositeKeyHash
    val setLocalMap = UiConstants.setLocalMap
    val setMeasurePolicy = UiConstants.setMeasurePolicy
    composer.startRestartGroup(760019776)
    // Each parameter gets a two-bit field: channel in 0x6, repository in 0x30, themeConfig in
    // 0x180. The higher value (4, 32, 256) marks a change. themeConfig is only checked when the
    // caller left its bits at zero.
    var dirty = (if (composer.changed(channel)) 4 else 2) or changed or (if (composer.changedInstance(repository)) 32 else 16)
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(themeConfig)) 256 else 128)
    }
    // 146 is 2 | 16 | 128, meaning every parameter is marked unchanged and bit 0 is clear. The
    // body is skipped only in that case.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val empty = Composers.empty
        var categoriesSlot = composer.rememberedValue()
        if (categoriesSlot === empty) {
            categoriesSlot = StateHelpers.mutableStateOf(emptyList<Category>())
            composer.updateRememberedValue(categoriesSlot)
        }
        val categories = categoriesSlot as MutableState<*>
        var selectedSlot = composer.rememberedValue()
        if (selectedSlot === empty) {
            selectedSlot = StateHelpers.mutableStateOf(null)
            composer.updateRememberedValue(selectedSlot)
        }
        val selectedCategory = selectedSlot as MutableState<*>
        var streamsSlot = composer.rememberedValue()
        if (streamsSlot === empty) {
            streamsSlot = StateHelpers.mutableStateOf(emptyList<LiveStream>())
            composer.updateRememberedValue(streamsSlot)
        }
        val streams = streamsSlot as MutableState<*>
        var loadingSlot = composer.rememberedValue()
        if (loadingSlot === empty) {
            loadingSlot = StateHelpers.mutableStateOf(true)
            composer.updateRememberedValue(loadingSlot)
        }
        val loading = loadingSlot as MutableState<*>
        var allCategorySlot = composer.rememberedValue()
        if (allCategorySlot === empty) {
            // Remembered so the same "All channels" instance is reused across recompositions
            // instead of a new one each pass.
            allCategorySlot = Category("__all__", "All channels")
            composer.updateRememberedValue(allCategorySlot)
        }
        val allCategory = allCategorySlot as Category
        val categoriesChanged = composer.changed(categories.value as List<*>)
        var withAllSlot = composer.rememberedValue()
        // Rebuilt only when the category list compares as changed. The "All channels" entry always
        // comes first.
        if (categoriesChanged || withAllSlot === empty) {
            withAllSlot = listOfOne(allCategory) + (categories.value as List<*>)
            composer.updateRememberedValue(withAllSlot)
        }
        val categoriesWithAll = withAllSlot as List<*>
        val parentalSettings = AppServices.get().parentalSettings()
        val parentalEnabled = FlowStates.collectAsState(parentalSettings.enabled, true, composer)
        val pin = FlowStates.collectAsState(parentalSettings.pin, null, composer)
        // Locked categories are filtered out while parental control is on, a PIN is set and not yet entered.
        val filterLocked = (parentalEnabled.value as Boolean) &&
            (pin.value as String?).let { it != null && !it.isBlank() } &&
            !ParentalLock.isUnlocked()
        var lockedSlot = composer.rememberedValue()
        if (lockedSlot === empty) {
            lockedSlot = StateHelpers.mutableStateOf(emptySet<Any>())
            composer.updateRememberedValue(lockedSlot)
        }
        val lockedCategories = lockedSlot as MutableState<*>
        // A value of 4 here means the channel argument changed in this pass. The effects below use
        // it as one of their rebuild conditions.
        val channelFlag = dirty and 0xe
        val lockChanged = composer.changed(filterLocked) or composer.changedInstance(repository) or (channelFlag == 4)
        var lockEffect = composer.rememberedValue()
        if (lockChanged || lockEffect === empty) {
            lockEffect = ParentalFilterEffect(filterLocked, repository, channel, lockedCategories, null, 3.toByte())
            composer.updateRememberedValue(lockEffect)
        }
        keyedEffect(lockEffect as EffectBlock, composer, filterLocked)
        val categoriesEffectChanged = composer.changedInstance(repository) or (channelFlag == 4)
        var categoriesEffect = composer.rememberedValue()
        if (categoriesEffectChanged || categoriesEffect === empty) {
            categoriesEffect = CategoriesEffect(allCategory, repository, channel, categories, selectedCategory, null, 1.toByte())
            composer.updateRememberedValue(categoriesEffect)
        }
        keyedEffect(categoriesEffect as EffectBlock, composer, Unit)
        val selected = selectedCategory.value as Category?
        val lockedIds = lockedCategories.value as Set<*>
        val streamsEffectChanged = composer.changedInstance(repository) or (channelFlag == 4) or composer.changed(filterLocked)
        var streamsEffect = composer.rememberedValue()
        if (streamsEffectChanged || streamsEffect === empty) {
            streamsEffect = GuideStreamsEffect(filterLocked, selectedCategory, loading, repository, channel, lockedCategories, streams, null, 1.toByte())
            composer.updateRememberedValue(streamsEffect)
        }
        // The streams effect restarts whenever the selected category, the filter flag or the set
        // of locked category ids changes.
        keyedEffect3(selected, filterLocked, lockedIds, streamsEffect as EffectBlock, composer)
        // Remembered, so the start of day stays at the value taken on first composition for as
        // long as this screen remains composed.
        var midnightSlot = composer.rememberedValue()
        if (midnightSlot === empty) {
            val instance = Calendar.getInstance()
            instance.set(Calendar.HOUR_OF_DAY, 0)
            instance.set(Calendar.MINUTE, 0)
            instance.set(Calendar.SECOND, 0)
            instance.set(Calendar.MILLISECOND, 0)
            midnightSlot = instance.timeInMillis
            composer.updateRememberedValue(midnightSlot)
        }
        val startOfDay = (midnightSlot as Number).toLong()
        val density = composer.consume(CompositionLocals.localDensity) as Density
        var initialScrollSlot = composer.rememberedValue()
        if (initialScrollSlot === empty) {
            // Minutes since midnight, minus half an hour, at 3.5dp per minute.
            val minutes = ((System.currentTimeMillis() - startOfDay) / 60000L).toInt().coerceIn(0, 1440) - 30
            initialScrollSlot = density.roundToPx((if (minutes < 0) 0 else minutes) * 3.5f)
            composer.updateRememberedValue(initialScrollSlot)
        }
        // This single scroll state drives the hour ruler and is passed to every programme row
        // through GuideRowsContent. That keeps the ruler and the rows aligned horizontally.
        val scrollState = LayoutSupport.rememberScrollState((initialScrollSlot as Number).toInt(), composer, 6, 0)
        val screenModifier = Paddings.padding(Sizes.fillMaxSize, 24.0f, 24.0f, 12.0f, 0.0f, 8)
        val columnPolicy = ColumnPolicies.columnMeasurePolicy(LayoutSupport.top, UiConstants.start, composer, 0)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap()
        val columnModifier = Modifiers.materialize(composer, screenModifier)
        composer.startReusableNode()
        val inserting = composer.inserting
        val nodeFactory = UiNodes.factory
        if (inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updaters.set(setMeasurePolicy, composer, columnPolicy)
        Updaters.set(setLocalMap, composer, localMap)
        KeyHashes.setCompositeKeyHash(keyHash, composer, setCompositeKeyHash, composer)
        Updaters.set(setModifier, composer, columnModifier)
        val headline = (composer.consume(Typographies.local) as AppTypography).headline
        Texts.text("Guide", null, AppColors.textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, headline, composer, 6, 0, 131066)
        val modifierRoot = ModifierCompanion.instance
        Spacers.spacer(composer, Sizes.height(modifierRoot, 12.0f))
        val chipArrangement = SpacedArrangement(10.0f, true, ArrangementAlignment(4.toByte()))
        val chipsChanged = composer.changedInstance(categoriesWithAll)
        var chipsContent = composer.rememberedValue()
        if (chipsChanged || chipsContent === empty) {
            chipsContent = GuideCategoryChips(categoriesWithAll, selectedCategory, 1.toByte())
            composer.updateRememberedValue(chipsContent)
        }
        LazyLists.lazyRow(null, null, null, chipArrangement, null, null, false, null, chipsContent as Callback, composer, 24576, 495)
        Spacers.spacer(composer, Sizes.height(modifierRoot, 12.0f))
        val rowArrangement = LayoutSupport.start
        val rowAlignment = UiConstants.top
        val rulerPolicy = RowPolicies.rowMeasurePolicy(rowArrangement, rowAlignment, composer, 0)
        val rulerKeyHash = composer.compoundKeyHash.hashCode()
        val rulerLocalMap = composer.currentCompositionLocalMap()
        val rulerModifier = Modifiers.materialize(composer, modifierRoot)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updaters.set(setMeasurePolicy, composer, rulerPolicy)
        Updaters.set(setLocalMap, composer, rulerLocalMap)
        KeyHashes.setCompositeKeyHash(rulerKeyHash, composer, setCompositeKeyHash, composer)
        Updaters.set(setModifier, composer, rulerModifier)
        // Leaves room for the channel column before the hour labels.
        Spacers.spacer(composer, Sizes.width(modifierRoot, 190.0f))
        val hoursScrollModifier = LayoutSupport.horizontalScroll(modifierRoot, scrollState, false)
        val hoursPolicy = RowPolicies.rowMeasurePolicy(rowArrangement, rowAlignment, composer, 0)
        val hoursKeyHash = composer.compoundKeyHash.hashCode()
        val hoursLocalMap = composer.currentCompositionLocalMap()
        val hoursModifier = Modifiers.materialize(composer, hoursScrollModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updaters.set(setMeasurePolicy, composer, hoursPolicy)
        Updaters.set(setLocalMap, composer, hoursLocalMap)
        KeyHashes.setCompositeKeyHash(hoursKeyHash, composer, setCompositeKeyHash, composer)
        Updaters.set(setModifier, composer, hoursModifier)
        composer.startReplaceGroup(1157482459)
        for (hour in 0 until 24) {
            // Each hour cell is 210dp wide, which is 60 minutes × 3.5dp. This must stay in step
            // with the 3.5dp-per-minute factor used for the initial scroll offset, or the ruler
            // and the start position drift apart. 24 cells make a 5040dp strip.
            val cellWidth = Sizes.width(modifierRoot, 210.0f)
            val boxPolicy = BoxPolicies.boxMeasurePolicy(UiConstants.topStart, false)
            val cellKeyHash = composer.compoundKeyHash.hashCode()
            val cellLocalMap = composer.currentCompositionLocalMap()
            val cellModifier = Modifiers.materialize(composer, cellWidth)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updaters.set(setMeasurePolicy, composer, boxPolicy)
            Updaters.set(setLocalMap, composer, cellLocalMap)
            KeyHashes.setCompositeKeyHash(cellKeyHash, composer, setCompositeKeyHash, composer)
            Updaters.set(setModifier, composer, cellModifier)
            // Locale.US keeps the digits ASCII whatever the device locale. The labels run from
            // "00:00" to "23:00".
            Texts.text(String.format(Locale.US, "%02d:00", hour), null,
                AppColors.textSecondary, TextUnits.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122)
            // Closes the node for this hour cell. The node opened in each iteration must be closed
            // in the same iteration.
            composer.end(true)
        }
        // The three closing calls close, in order, the replace group around the hour loop, the
        // scrolling hours row and the ruler row.
        composer.end(false)
        composer.end(true)
        composer.end(true)
        Spacers.spacer(composer, Sizes.height(modifierRoot, 6.0f))
        // While loading, the indicator replaces the programme rows entirely.
        if (loading.value as Boolean) {
            composer.startReplaceGroup(-863009626)
            LoadingIndicator(0, composer)
            composer.end(false)
        } else {
            composer.startReplaceGroup(-862930824)
            val rowsArrangement = SpacedArrangement(3.0f, true, ArrangementAlignment(4.toByte()))
            val contentPadding = Paddings.paddingValues(7, 24.0f)
            val channelChanged = channelFlag == 4
            // Testing 0x380 against 256 means themeConfig changed. The rows lambda is also rebuilt
            // when the repository, the channel or the scroll state changes, so it never holds
            // stale arguments.
            val rowsChanged = composer.changedInstance(repository) or channelChanged or composer.changed(scrollState) or ((dirty and 0x380) == 256)
            var rowsContent = composer.rememberedValue()
            if (rowsChanged || rowsContent === empty) {
                rowsContent = GuideRowsContent(streams, channel, repository, startOfDay, scrollState, themeConfig)
                composer.updateRememberedValue(rowsContent)
            }
            LazyLists.lazyColumn(null, null, contentPadding, rowsArrangement, null, null, false, null, rowsContent as Callback, composer, 24960, 491)
            composer.end(false)
        }
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    // When a restart scope exists, it gets a block built from the same arguments, so the screen
    // can be recomposed with them.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = ScreenRestarter(channel, repository, themeConfig, changed, 2.toByte())
    }
}

// Hands the whole list to the playback queue when the stream is part of it, then starts playback.
fun openStream(channel: Channel, repository: StreamRepository, list: List<*>, stream: LiveStream, themeConfig: ThemeConfig, name: String, icon: String?) {
    // Linear search by streamId. The index is that of the first match, so duplicate ids resolve to
    // the earliest entry. The index is -1 when the stream is not in the list.
    val iterator = list.iterator()
    var index = 0
    while (true) {
        if (!iterator.hasNext()) {
            index = -1
            break
        }
        if ((iterator.next() as LiveStream).streamId == stream.streamId) {
            break
        }
        index++
    }
    // The queue is only replaced when the stream was found, so the queue index always points at
    // the stream being played. When it is not found, the existing queue is left untouched, but
    // playback still starts below.
    if (index >= 0) {
        val queue = ArrayList<QueueItem>(list.size)
        // Every element must be a LiveStream or the cast fails. A stream URL is built for each
        // item, so the cost grows with the list size.
        for (item in list as List<LiveStream>) {
            queue.add(QueueItem(item.streamId, item.name, item.streamIcon, repository.streamUrl(channel, item)))
        }
        PlaybackQueue.setQueue(channel, queue, index)
    }
    themeConfig.play(repository.streamUrl(channel, stream), name, true, null, icon)
}

fun LiveTvScreen(channel: Channel, repository: StreamRepository, themeConfig: ThemeConfig, composer: ComposerImpl, changed: Int) {
    composer.startRestartGroup(1413188304)
    val base = (if (composer.changed(channel)) 4 else 2) or changed or (if (composer.changedInstance(repository)) 32 else 16)
    // Same two-bit change fields as in GuideScreen. themeConfig is only compared when the caller
    // left bits 0x180 at zero.
    val dirty = if ((changed and 0x180) == 0) base or (if (composer.changedInstance(themeConfig)) 256 else 128) else base
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val empty = Composers.empty
        var categoriesSlot = composer.rememberedValue()
        if (categoriesSlot === empty) {
            categoriesSlot = StateHelpers.mutableStateOf(emptyList<Category>())
            composer.updateRememberedValue(categoriesSlot)
        }
        val categories = categoriesSlot as MutableState<*>
        var selectedSlot = composer.rememberedValue()
        if (selectedSlot === empty) {
            selectedSlot = StateHelpers.mutableStateOf(null)
            composer.updateRememberedValue(selectedSlot)
        }
        val selectedCategory = selectedSlot as MutableState<*>
        var streamsSlot = composer.rememberedValue()
        if (streamsSlot === empty) {
            streamsSlot = StateHelpers.mutableStateOf(emptyList<LiveStream>())
            composer.updateRememberedValue(streamsSlot)
        }
        val streams = streamsSlot as MutableState<*>
        var querySlot = composer.rememberedValue()
        if (querySlot === empty) {
            querySlot = StateHelpers.mutableStateOf("")
            composer.updateRememberedValue(querySlot)
        }
        val searchQuery = querySlot as MutableState<*>
        var loadingSlot = composer.rememberedValue()
        if (loadingSlot === empty) {
            loadingSlot = StateHelpers.mutableStateOf(true)
            composer.updateRememberedValue(loadingSlot)
        }
        val loading = loadingSlot as MutableState<*>
        var allCategorySlot = composer.rememberedValue()
        if (allCategorySlot === empty) {
            allCategorySlot = Category("__all__", "All channels")
            composer.updateRememberedValue(allCategorySlot)
        }
        val allCategory = allCategorySlot as Category
        val categoriesChanged = composer.changed(categories.value as List<*>)
        var withAllSlot = composer.rememberedValue()
        if (categoriesChanged || withAllSlot === empty) {
            withAllSlot = listOfOne(allCategory) + (categories.value as List<*>)
            composer.updateRememberedValue(withAllSlot)
        }
        val categoriesWithAll = withAllSlot as List<*>
        val repositoryChanged = composer.changedInstance(repository)
        val channelFlag = dirty and 0xe
        val loadCategoriesChanged = repositoryChanged or (channelFlag == 4)
        var loadCategories = composer.rememberedValue()
        if (loadCategoriesChanged || loadCategories === empty) {
            loadCategories = LoadCategoriesEffect(repository, channel, categories, null, 10.toByte())
            composer.updateRememberedValue(loadCategories)
        }
        keyedEffect(loadCategories as EffectBlock, composer, Unit)
        val withAllChanged = composer.changedInstance(categoriesWithAll)
        var defaultCategory = composer.rememberedValue()
        if (withAllChanged || defaultCategory === empty) {
            defaultCategory = DefaultCategoryEffect(categoriesWithAll, selectedCategory, null, 1.toByte())
            composer.updateRememberedValue(defaultCategory)
        }
        // Keyed on the list that includes "All channels", so it reruns whenever the categories are
        // reloaded.
        keyedEffect(defaultCategory as EffectBlock, composer, categoriesWithAll)
        val selected = selectedCategory.value as Category?
        val loadStreamsChanged = composer.changedInstance(repository) or (channelFlag == 4)
        var loadStreams = composer.rememberedValue()
        if (loadStreamsChanged || loadStreams === empty) {
            loadStreams = LoadStreamsEffect(null, selectedCategory, loading, streams, channel, repository)
            composer.updateRememberedValue(loadStreams)
        }
        // Streams are reloaded each time the selected category changes.
        keyedEffect(loadStreams as EffectBlock, composer, selected)
        val parentalSettings = AppServices.get().parentalSettings()
        val parentalEnabled = FlowStates.collectAsState(parentalSettings.enabled, true, composer)
        val pin = FlowStates.collectAsState(parentalSettings.pin, null, composer)
        // Decides whether the PIN prompt replaces the channel list further down.
        val categoryLocked = ParentalLock.isCategoryLocked(selectedCategory.value as Category?, parentalEnabled.value as Boolean, pin.value as String?)
        // Locked categories are filtered out while parental control is on, a PIN is set and not yet entered.
        val filterLocked = (parentalEnabled.value as Boolean) &&
            (pin.value as String?).let { it != null && !it.isBlank() } &&
            !ParentalLock.isUnlocked()
        var lockedSlot = composer.rememberedValue()
        if (lockedSlot === empty) {
            lockedSlot = StateHelpers.mutableStateOf(emptySet<Any>())
            composer.updateRememberedValue(lockedSlot)
        }
        val lockedCategories = lockedSlot as MutableState<*>
        val lockChanged = composer.changed(filterLocked) or composer.changedInstance(repository) or (channelFlag == 4)
        var lockEffect = composer.rememberedValue()
        if (lockChanged || lockEffect === empty) {
            lockEffect = ParentalFilterEffect(filterLocked, repository, channel, lockedCategories, null, 4.toByte())
            composer.updateRememberedValue(lockEffect)
        }
        keyedEffect(lockEffect as EffectBlock, composer, filterLocked)
        val query = searchQuery.value as String
        val streamList = streams.value as List<*>
        val lockedIds = lockedCategories.value as Set<*>
        // The filtered list is recomputed whenever the query, the loaded streams, the filter flag
        // or the locked set changes.
        val filterChanged = composer.changed(query) or composer.changed(streamList) or composer.changed(filterLocked) or composer.changed(lockedIds)
        var filteredSlot = composer.rememberedValue()
        if (filterChanged || filteredSlot === empty) {
            val source: List<*>
            // Streams in locked categories are dropped before the search query is applied. When
            // filtering is off, the locked set is ignored.
            if (filterLocked) {
                val allStreams = streams.value as List<*>
                val allowed = ArrayList<Any?>()
                source = allowed
                for (item in allStreams) {
                    val liveStream = item as LiveStream
                    val hidden: Iterable<Any?> = lockedCategories.value as Set<*>
                    if (!hidden.contains(liveStream.categoryId)) {
                        allowed.add(item)
                    }
                }
            } else {
                source = streams.value as List<*>
            }
            // The search runs only on streams that survived the lock filter. An empty source list
            // yields an empty result, which shows "No channels."
            filteredSlot = SearchFilter.filter(source, searchQuery.value as String, StreamNameKey(29.toByte()))
            composer.updateRememberedValue(filteredSlot)
        }
        val visibleStreams = filteredSlot as List<*>
        val listState = LazyListStates.rememberLazyListState(0, composer, 3)
        val listStateChanged = composer.changed(listState)
        var scrollToTop = composer.rememberedValue()
        if (listStateChanged || scrollToTop === empty) {
            scrollToTop = ScrollToTopEffect(listState, null, 4.toByte())
            composer.updateRememberedValue(scrollToTop)
        }
        // Keyed on the visible list, so this effect reruns whenever the filtered result changes.
        keyedEffect(scrollToTop as EffectBlock, composer, visibleStreams)
        // A plain map remembered for the lifetime of this screen. The same instance is shared by
        // the EPG effect and the channel rows, which both read it.
        var epgCacheSlot = composer.rememberedValue()
        if (epgCacheSlot === empty) {
            epgCacheSlot = HashMap<Any?, Any?>()
            composer.updateRememberedValue(epgCacheSlot)
        }
        val epgCache = epgCacheSlot as HashMap<*, *>
        var tickSlot = composer.rememberedValue()
        if (tickSlot === empty) {
            tickSlot = StateHelpers.mutableStateOf(null)
            composer.updateRememberedValue(tickSlot)
        }
        val tick = tickSlot as MutableState<*>
        var tickUpdater = composer.rememberedValue()
        if (tickUpdater === empty) {
            tickUpdater = StateUpdater(tick, 1.toByte())
            composer.updateRememberedValue(tickUpdater)
        }
        // Registers tickUpdater for the tick state that keys the EPG effect below.
        StateHelpers.disposableEffect(null, tickUpdater as Callback, composer, 390)
        val tickValue = tick.value as Long?
        val epgChanged = composer.changedInstance(visibleStreams) or composer.changed(listState) or composer.changedInstance(epgCache)
        var epgEffect = composer.rememberedValue()
        if (epgChanged || epgEffect === empty) {
            epgEffect = VisibleEpgEffect(visibleStreams, listState, tick, epgCache, null)
            composer.updateRememberedValue(epgEffect)
        }
        // The EPG effect restarts when the tick value or the visible list changes. Its block is
        // rebuilt when the list, the list state or the cache instance changes.
        keyedEffect2(tickValue, visibleStreams, epgEffect as EffectBlock, composer)
        val fillMaxSize = Sizes.fillMaxSize
        val screenModifier = Paddings.paddingAll(fillMaxSize, 24.0f)
        val columnPolicy = ColumnPolicies.columnMeasurePolicy(LayoutSupport.top, UiConstants.start, composer, 0)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap()
        val columnModifier = Modifiers.materialize(composer, screenModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(UiNodes.factory)
        } else {
            composer.useNode()
        }
        Updaters.set(UiConstants.setMeasurePolicy, composer, columnPolicy)
        Updaters.set(UiConstants.setLocalMap, composer, localMap)
        Updaters.set(UiConstants.setCompositeKeyHash, composer, keyHash)
        Updaters.afterKeyHash(composer)
        Updaters.set(UiConstants.setModifier, composer, columnModifier)
        val headline = (composer.consume(Typographies.local) as AppTypography).headline
        Texts.text("Live TV", null, AppColors.textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, headline, composer, 6, 0, 131066)
        val modifierRoot = ModifierCompanion.instance
        Spacers.spacer(composer, Sizes.height(modifierRoot, 14.0f))
        val queryText = searchQuery.value as String
        var onQueryChange = composer.rememberedValue()
        if (onQueryChange === empty) {
            onQueryChange = StateUpdater(searchQuery, 2.toByte())
            composer.updateRememberedValue(onQueryChange)
        }
        SearchField(queryText, onQueryChange as Callback, "Search channels", Sizes.fillMaxWidth(modifierRoot, 0.6f), composer, 3504)
        Spacers.spacer(composer, Sizes.height(modifierRoot, 14.0f))
        val chipArrangement = SpacedArrangement(10.0f, true, ArrangementAlignment(4.toByte()))
        val chipsChanged = composer.changedInstance(categoriesWithAll)
        var chipsContent = composer.rememberedValue()
        if (chipsChanged || chipsContent === empty) {
            chipsContent = LiveCategoryChips(categoriesWithAll, selectedCategory, searchQuery, 21.toByte())
            composer.updateRememberedValue(chipsContent)
        }
        LazyLists.lazyRow(null, null, null, chipArrangement, null, null, false, null, chipsContent as Callback, composer, 24576, 495)
        Spacers.spacer(composer, Sizes.height(modifierRoot, 16.0f))
        // The order of the branches matters. A locked category shows the PIN prompt before the
        // loading state is considered, so its streams are never listed, even after they have
        // loaded.
        if (categoryLocked) {
            composer.startReplaceGroup(449146049)
            var pinText = pin.value as String?
            if (pinText == null) {
                pinText = ""
            }
            var onUnlock = composer.rememberedValue()
            if (onUnlock === empty) {
                onUnlock = UnlockCallback(14.toByte())
                composer.updateRememberedValue(onUnlock)
            }
            ParentalPin.prompt(pinText, onUnlock as Action, null, composer, 48)
            composer.end(false)
        } else if (loading.value as Boolean) {
            composer.startReplaceGroup(449149032)
            LoadingIndicator(0, composer)
            composer.end(false)
        } else if (visibleStreams.isEmpty()) {
            composer.startReplaceGroup(449150528)
            Texts.text("No channels.", null, AppColors.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                262138)
            composer.end(false)
        } else {
            composer.startReplaceGroup(449153511)
            val contentPadding = Paddings.paddingValues(7, 24.0f)
            val rowsArrangement = SpacedArrangement(6.0f, true, ArrangementAlignment(4.toByte()))
            // The rows lambda captures the visible list, channel, repository, EPG cache and
            // themeConfig, so a change in any of them rebuilds it.
            val itemsChanged = composer.changedInstance(visibleStreams) or (channelFlag == 4) or composer.changedInstance(repository) or
                composer.changedInstance(epgCache) or ((dirty and 0x380) == 256)
            var itemsContent = composer.rememberedValue()
            if (itemsChanged || itemsContent === empty) {
                itemsContent = ChannelListContent(visibleStreams, channel, repository, epgCache, themeConfig, 4.toByte())
                composer.updateRememberedValue(itemsContent)
            }
            LazyLists.lazyColumn(fillMaxSize, listState, contentPadding, rowsArrangement, null, null, false, null, itemsContent as Callback, composer, 24966, 488)
            composer.end(false)
        }
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = ScreenRestarter(channel, repository, themeConfig, changed, 1.toByte())
    }
}

/**
 * Uses the stream's own name and icon for playback.
 */
fun openLiveStream(channel: Channel, repository: StreamRepository, list: List<*>, stream: LiveStream, themeConfig: ThemeConfig) {
    openStream(channel, repository, list, stream, themeConfig, stream.name, stream.streamIcon)
}
