package unnamed

import android.view.KeyEvent
import java.util.Locale

import tv.dalritix.app.DalritixApp
import tv.dalritix.app.data.SearchItem
import tv.dalritix.app.data.SearchResponse
import tv.dalritix.app.data.SearchSection
import tv.dalritix.app.data.SeriesItem
import tv.dalritix.app.data.VodStream

object CollectionsUtil {
    @JvmField
    val HEX_DIGITS: CharArray = "0123456789abcdef".toCharArray()
    /**
     * These lateinit fields must be assigned before first read; an earlier read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var DEFAULT_SPEC: ComposableBlock
    lateinit var BodyStyle: ComposableBlock
    lateinit var LabelStyle: ComposableBlock
    lateinit var CaptionStyle: ComposableBlock
    lateinit var ShapeSmall: UiShape
    lateinit var LIST_STYLE: UiShape
    lateinit var ShapeLarge: UiShape
    lateinit var EMPTY_STACK: Array<StackTraceElement>

    @JvmStatic
    fun SearchResults(
        response: SearchResponse,
        query: String,
        onResultClick: Lambda1,
        listState: ListScrollState,
        onItemClick: Lambda2,
        onItemSelect: Lambda1,
        composer: UiComposer,
        changed: Int
    ) {
        composer.startRestartGroup(1310629743)
        val dirty = changed or (if (composer.changedInstance(response)) 4 else 2) or
                (if (composer.changed(query)) 32 else 16) or
                (if (composer.changedInstance(onResultClick)) 256 else 128) or
                (if (composer.changed(listState)) 2048 else 1024) or
                (if (composer.changedInstance(onItemClick)) 16384 else 8192)
        // The second argument is false only when bit 0 is clear and every masked slot holds its
        // "unchanged" value (2, 16, 128, 1024, 8192, 65536). Slots whose "changed" value is set
        // keep it true.
        if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
            val sections: Iterable<SearchSection> = response.displaySections()
            val grouped = ArrayList<ValuePair>(IterableUtils.sizeOrDefault(sections))
            for (section in sections) {
                val items = section.items
                val kept = ArrayList<Any?>()
                for (item in items) {
                    // onResultClick is used here as a predicate. Its Boolean result decides
                    // whether the item stays in its section, so it must return a Boolean or the
                    // cast fails.
                    if (onResultClick.invoke(item) as Boolean) {
                        kept.add(item)
                    }
                }
                grouped.add(ValuePair(section, kept))
            }
            // Sections left without any matching item are not shown
            val filteredSections = ArrayList<Any?>()
            val size = grouped.size
            var index = 0
            while (index < size) {
                val pair = grouped[index]
                index++
                if (!(pair.second as Collection<*>).isEmpty()) {
                    filteredSections.add(pair)
                }
            }
            val corrected = SearchSectionsBuilder.correctedQueryFor(response, query)
            val fillMaxSize = SizeModifiers.fillMaxSize
            val contentPadding = ComposeHelpers.paddingValues(7, 20.0f)
            // The remembered list content is rebuilt when the query, corrected query, sections,
            // response, filter or click handler change.
            val invalid = ((dirty and 0x70) == 32) or
                    (composer.changed(corrected) or composer.changedInstance(filteredSections) or composer.changedInstance(response)) or
                    ((dirty and 0x380) == 256) or
                    ((0xe000 and dirty) == 16384)
            var content = composer.rememberedValue()
            if (invalid || content === ComposerSentinel.EMPTY) {
                val block = SearchResultsContent(
                    corrected, filteredSections, response, onResultClick, query, onItemClick, onItemSelect, 1.toByte()
                )
                composer.updateRememberedValue(block)
                content = block
            }
            LazyLists.lazyColumn(
                fillMaxSize, listState, contentPadding, null, null, null, false, null, content as Lambda1, composer,
                ((dirty shr 6) and 0x70) or 0x186, 504
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope = SearchResultsRestart(
                response, query, onResultClick, listState, onItemClick, onItemSelect, changed, 2.toByte()
            )
        }
    }

    @JvmStatic
    fun lastIndex(list: List<*>): Int = list.size - 1

    @JvmStatic
    fun SearchPage(
        navigator: Navigator,
        repository: ContentRepository,
        openContent: ContentOpener,
        onBack: Lambda0,
        composer: UiComposer,
        changed: Int
    ) {
        composer.startRestartGroup(-868697968)
        val baseDirty = (if (composer.changed(navigator)) 4 else 2) or changed or
                (if (composer.changedInstance(repository)) 32 else 16)
        // When the caller already supplied openContent's bits in 0x180, it is not compared again.
        val dirty = if ((changed and 0x180) == 0) {
            baseDirty or (if (composer.changedInstance(openContent)) 256 else 128)
        } else {
            baseDirty
        }
        // Mask 0x493 covers bit 0 and the "unchanged" bits of the first four slots; 1170 is that
        // mask with bit 0 clear.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
            val empty = ComposerSentinel.EMPTY
            // Each rememberedValue call reads the next remembered slot in order. These blocks must
            // keep the same order and count on every pass, or a later read gets another block's
            // state.
            var queryValue = composer.rememberedValue()
            if (queryValue === empty) {
                queryValue = StateFactory.mutableStateOf("")
                composer.updateRememberedValue(queryValue)
            }
            val queryState = queryValue as MutableStateHolder
            var responseValue = composer.rememberedValue()
            if (responseValue === empty) {
                responseValue = StateFactory.mutableStateOf(null)
                composer.updateRememberedValue(responseValue)
            }
            val responseState = responseValue as MutableStateHolder
            var lastQueryValue = composer.rememberedValue()
            if (lastQueryValue === empty) {
                lastQueryValue = StateFactory.mutableStateOf("")
                composer.updateRememberedValue(lastQueryValue)
            }
            val lastQueryState = lastQueryValue as MutableStateHolder
            var loadingValue = composer.rememberedValue()
            if (loadingValue === empty) {
                loadingValue = StateFactory.mutableStateOf(java.lang.Boolean.FALSE)
                composer.updateRememberedValue(loadingValue)
            }
            val loadingState = loadingValue as MutableStateHolder
            var errorValue = composer.rememberedValue()
            if (errorValue === empty) {
                errorValue = StateFactory.mutableStateOf(null)
                composer.updateRememberedValue(errorValue)
            }
            val errorState = errorValue as MutableStateHolder
            var seriesValue = composer.rememberedValue()
            if (seriesValue === empty) {
                seriesValue = StateFactory.mutableStateOf(null)
                composer.updateRememberedValue(seriesValue)
            }
            val seriesState = seriesValue as MutableStateHolder
            var vodValue = composer.rememberedValue()
            if (vodValue === empty) {
                vodValue = StateFactory.mutableStateOf(null)
                composer.updateRememberedValue(vodValue)
            }
            val vodState = vodValue as MutableStateHolder
            var selectedValue = composer.rememberedValue()
            if (selectedValue === empty) {
                selectedValue = StateFactory.mutableStateOf(null)
                composer.updateRememberedValue(selectedValue)
            }
            val selectedItemState = selectedValue as MutableStateHolder
            val listState = ListScrollStates.remember(0, composer, 3)
            var focusValue = composer.rememberedValue()
            if (focusValue === empty) {
                focusValue = FocusHandle()
                composer.updateRememberedValue(focusValue)
            }
            val focusHandle = focusValue as FocusHandle
            val app = DalritixApp.instance
            val preferences = ServiceLocator.current().searchPreferences()
            val enabledState = ComposeWidgets.collectAsState(preferences.enabledFlow, java.lang.Boolean.TRUE, composer)
            val tokenState = ComposeWidgets.collectAsState(preferences.tokenFlow, null, composer)
            // The token is only read while the feature is switched on
            val token: String? = if (enabledState.value as Boolean) tokenState.value as String? else null
            // Remote filtering needs a non-blank token and an unrestricted device. A switched-off
            // preference forces the token to null, which also disables it.
            val remoteEnabled = token != null && !StringHelpers.isBlank(token) && !DeviceChecks.isRestricted()
            var filterValue = composer.rememberedValue()
            if (filterValue === empty) {
                filterValue = StateFactory.mutableStateOf(EmptyResults.INSTANCE)
                composer.updateRememberedValue(filterValue)
            }
            val filterState = filterValue as MutableStateHolder
            val enabledKey: Boolean = remoteEnabled
            val instanceChanged = composer.changedBoolean(remoteEnabled) or composer.changedInstance(repository)
            val navigatorBits = dirty and 0xe
            // navigatorBits equal to 4 means the navigator was reported changed.
            val remoteInvalid = instanceChanged or (navigatorBits == 4)
            var remoteEffect = composer.rememberedValue()
            if (remoteInvalid || remoteEffect === empty) {
                val block = RemoteFilterEffect(remoteEnabled, repository, navigator, filterState, null, 2.toByte())
                composer.updateRememberedValue(block)
                remoteEffect = block
            }
            // Keyed on enabledKey, so this effect restarts whenever remoteEnabled flips.
            launchedEffect(remoteEffect as Lambda2, composer, enabledKey)
            val enabledChanged = composer.changedBoolean(remoteEnabled)
            var filterBlock = composer.rememberedValue()
            if (enabledChanged || filterBlock === empty) {
                filterBlock = ResultFilter(remoteEnabled, filterState, 0.toByte())
                composer.updateRememberedValue(filterBlock)
            }
            val resultFilter = filterBlock as Lambda1
            var focusEffect = composer.rememberedValue()
            if (focusEffect === empty) {
                focusEffect = CoroutineStep(focusHandle, null, 29.toByte())
                composer.updateRememberedValue(focusEffect)
            }
            // Keyed on a constant, so the focus request runs once while this stays composed.
            launchedEffect(focusEffect as Lambda2, composer, UnitValue.INSTANCE)
            val query = queryState.value as String
            val searchInvalid = composer.changedInstance(repository) or (navigatorBits == 4) or composer.changed(listState)
            var searchEffect = composer.rememberedValue()
            if (searchInvalid || searchEffect === empty) {
                val block = SearchQueryEffect(
                    repository, navigator, listState, queryState, errorState, responseState, loadingState,
                    lastQueryState, null
                )
                composer.updateRememberedValue(block)
                searchEffect = block
            }
            // Keyed on the query text, so every edit relaunches the search effect.
            launchedEffect(searchEffect as Lambda2, composer, query)
            // While a series, VOD or selected item is shown, this back handler is disabled and
            // onBack is not called from it.
            val noDetailOpen = (seriesState.value as SeriesItem?) == null && (vodState.value as VodStream?) == null &&
                    (selectedItemState.value as SearchItem?) == null
            var backAction = composer.rememberedValue()
            if (backAction === empty) {
                backAction = ActionWrapper(onBack, 8.toByte())
                composer.updateRememberedValue(backAction)
            }
            ScreenParts.backHandler(noDetailOpen, backAction as Lambda0, composer, 0, 0)
            val series = seriesState.value as SeriesItem?
            if (series != null) {
                composer.startReplaceGroup(2094278148)
                var dismissSeries = composer.rememberedValue()
                if (dismissSeries === empty) {
                    dismissSeries = ClearStateAction(seriesState, 0.toByte())
                    composer.updateRememberedValue(dismissSeries)
                }
                ScreenParts.seriesDetail(
                    navigator, repository, series, openContent, dismissSeries as Lambda0, composer,
                    navigatorBits or 0x6000 or (dirty and 0x70) or ((dirty shl 3) and 0x1c00)
                )
                // The replace group is closed and the restart scope is set before returning. While
                // a series is open, none of the search UI below is composed.
                composer.end(false)
                val scope = composer.endRestartGroup()
                if (scope != null) {
                    scope.updateScope = SearchPageRestart(navigator, repository, openContent, onBack, changed, 4.toByte())
                    return
                }
                return
            }
            // This empty group and its sibling keep the group sequence alike whichever branch
            // runs. The same holds at the VOD branch below.
            composer.startReplaceGroup(2094278147)
            composer.end(false)
            val vod = vodState.value as VodStream?
            if (vod != null) {
                composer.startReplaceGroup(2094403078)
                var dismissVod = composer.rememberedValue()
                if (dismissVod === empty) {
                    dismissVod = ClearStateAction(vodState, 1.toByte())
                    composer.updateRememberedValue(dismissVod)
                }
                VodScreens.vodDetail(
                    navigator, repository, vod, openContent, dismissVod as Lambda0, composer,
                    navigatorBits or 0x6000 or (dirty and 0x70) or ((dirty shl 3) and 0x1c00)
                )
                composer.end(false)
                val scope = composer.endRestartGroup()
                if (scope != null) {
                    scope.updateScope = SearchPageRestart(navigator, repository, openContent, onBack, changed, 5.toByte())
                    return
                }
                return
            }
            composer.startReplaceGroup(2094403077)
            composer.end(false)
            // The click handler is rebuilt when the navigator, repository or openContent change.
            val clickInvalid = (navigatorBits == 4) or composer.changedInstance(repository) or ((dirty and 0x380) == 256)
            var clickHandler = composer.rememberedValue()
            if (clickInvalid || clickHandler === empty) {
                val handler = SearchItemClickHandler(navigator, repository, openContent, vodState, seriesState)
                composer.updateRememberedValue(handler)
                clickHandler = handler
            }
            val onItemClick = clickHandler as Lambda2
            val rootModifier = SearchWidgets.withBackground(SizeModifiers.fillMaxSize, SearchWidgets.screenBackground)
            val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.TOP, UiConstants.alignStart, composer, 0)
            val keyHash = composer.compoundKeyHash.hashCode()
            val locals = composer.currentLocals()
            val materialized = ModifierOps.materialize(composer, rootModifier)
            composer.startReusableNode()
            val inserting = composer.inserting
            val constructor = LayoutNodes.CONSTRUCTOR
            // A new layout node is created on first insertion; afterwards the existing one is
            // reused.
            if (inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = UiConstants.setMeasurePolicy
            NodeUpdater.set(setMeasurePolicy, composer, columnPolicy)
            val setLocals = UiConstants.setLocals
            NodeUpdater.set(setLocals, composer, locals)
            val boxedKeyHash: Int? = keyHash
            val setKeyHash = UiConstants.setKeyHash
            NodeUpdater.set(setKeyHash, composer, boxedKeyHash)
            // Pending node updates are applied before the modifier is set.
            NodeUpdater.applyPending(composer)
            val setModifier = UiConstants.setModifier
            NodeUpdater.set(setModifier, composer, materialized)
            val baseModifier = EmptyModifier.INSTANCE
            val rowModifier = ComposeHelpers.padding(SizeModifiers.fillMaxWidth(baseModifier, 1.0f), 4.0f, 6.0f, 14.0f, 8.0f)
            val centerVertically = UiConstants.centerVertically
            val rowPolicy = RowPolicies.rowPolicy(Arrangements.START, centerVertically, composer, 48)
            val rowKeyHash = composer.compoundKeyHash.hashCode()
            val rowLocals = composer.currentLocals()
            val rowMaterialized = ModifierOps.materialize(composer, rowModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(setMeasurePolicy, composer, rowPolicy)
            NodeUpdater.set(setLocals, composer, rowLocals)
            NodeHelpers.setKeyHash(rowKeyHash, composer, setKeyHash, composer)
            NodeUpdater.set(setModifier, composer, rowMaterialized)
            Buttons.iconButton(onBack, null, false, null, null, IconContents.BACK, composer, 1572870, 62)
            val queryText = queryState.value as String
            var onQueryChange = composer.rememberedValue()
            if (onQueryChange === empty) {
                onQueryChange = StateSetter(queryState, 16.toByte())
                composer.updateRememberedValue(onQueryChange)
            }
            SearchWidgets.searchField(
                queryText, onQueryChange as Lambda1, "Search channels, teams, movies & series",
                SizeModifiers.fillMaxWidth(ComposeHelpers.focusRequester(baseModifier, focusHandle), 1.0f), null, null,
                composer, 432, 48
            )
            composer.end(true)
            // The bar appears only while a new load runs over an earlier response. Otherwise a
            // spacer of the same 2.0f height keeps the list from shifting.
            if ((loadingState.value as Boolean) && (responseState.value as SearchResponse?) != null) {
                composer.startReplaceGroup(1315850078)
                val barModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(baseModifier, 1.0f), 2.0f)
                val accent = Palette.ACCENT
                val track = Palette.TRACK
                ProgressIndicators.linear(barModifier, accent, track, 0, 0.0f, composer, 6, 24)
                composer.end(false)
            } else {
                LayoutHelpers.spacerGroup(composer, 1315978759, baseModifier, 2.0f, composer)
                composer.end(false)
            }
            val response = responseState.value as SearchResponse?
            if (StringHelpers.trim(queryState.value as String).toString().length == 0) {
                composer.startReplaceGroup(-650280952)
                ComposeWidgets.messageText("Search live TV, sports events, movies and series.", false, composer, 6, 2)
                composer.end(false)
            } else if ((errorState.value as String?) != null && response == null) {
                composer.startReplaceGroup(-650277492)
                val message = errorState.value as String?
                ComposeWidgets.messageText(message!!, true, composer, 48, 0)
                composer.end(false)
            } else if (response != null) {
                composer.startReplaceGroup(-650274285)
                val searchedQuery = lastQueryState.value as String
                var onSelect = composer.rememberedValue()
                if (onSelect === empty) {
                    onSelect = StateSetter(selectedItemState, 15.toByte())
                    composer.updateRememberedValue(onSelect)
                }
                SearchResults(response, searchedQuery, resultFilter, listState, onItemClick, onSelect as Lambda1, composer, 196608)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-650275468)
                ComposeWidgets.loadingIndicator(0, composer)
                composer.end(false)
            }
            composer.end(true)
            val selected = selectedItemState.value as SearchItem?
            if (selected == null) {
                composer.startReplaceGroup(2096287257)
                composer.end(false)
            } else {
                composer.startReplaceGroup(2096287258)
                var dismissSelected = composer.rememberedValue()
                if (dismissSelected === empty) {
                    dismissSelected = StateAction(selectedItemState, 29.toByte())
                    composer.updateRememberedValue(dismissSelected)
                }
                val onDismiss = dismissSelected as Lambda0
                // The item action is rebuilt whenever the click handler instance changes.
                val handlerChanged = composer.changed(onItemClick)
                var itemAction = composer.rememberedValue()
                if (handlerChanged || itemAction === empty) {
                    itemAction = ItemActionHandler(onItemClick, selectedItemState, 0.toByte())
                    composer.updateRememberedValue(itemAction)
                }
                searchItemSheet(
                    navigator, repository, selected, resultFilter, onDismiss, itemAction as Lambda2, composer,
                    navigatorBits or 0x6000 or (dirty and 0x70)
                )
                composer.end(false)
            }
        } else {
            composer.skipToGroupEnd()
        }
        // A null scope means no restart is needed, so nothing is recorded.
        val scope = composer.endRestartGroup() ?: return
        scope.updateScope = SearchPageRestart(navigator, repository, openContent, onBack, changed, 3.toByte())
    }

    @JvmStatic
    fun modifierMask(event: KeyEvent): Int {
        // Alt, Ctrl, Meta and Shift map to bits 1, 2, 4 and 8. Ctrl plus Shift gives 10.
        return (if (event.isAltPressed) 1 else 0) or (if (event.isCtrlPressed) 2 else 0) or
                (if (event.isMetaPressed) 4 else 0) or (if (event.isShiftPressed) 8 else 0)
    }

    @JvmStatic
    fun SectionHeader(title: String, count: Int, composer: UiComposer, changed: Int) {
        composer.startRestartGroup(-9799422)
        val dirty = changed or (if (composer.changed(title)) 4 else 2) or (if (composer.changedInt(count)) 32 else 16)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            // Locale.ROOT keeps upper-casing independent of the device language.
            val upper = title.uppercase(Locale.ROOT)
            // A title "Movies" with count 3 becomes "MOVIES  ·  3".
            val label = StringBuilder(upper).append("  \u00b7  ").append(count).toString()
            val style = (composer.consume(TypographyLocals.LOCAL) as TypeScale).label
            val accent = Palette.ACCENT
            TextViews.text(
                label, ComposeHelpers.paddingWithDefaults(EmptyModifier.INSTANCE, 16.0f, 16.0f, 0.0f, 6.0f, 4), accent,
                0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 131064
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope = SectionHeaderRestart(count, changed, title)
        }
    }

    @JvmStatic
    fun scheduleTimeout(node: TimeoutNode) {
        // The sentinel and the watchdog thread are created once, on the first scheduled node.
        // Being a daemon, the thread does not keep the process alive.
        if (TimeoutNode.sentinel == null) {
            TimeoutNode.sentinel = TimeoutNode()
            val thread: Thread = TimeoutWatchdog("Okio Watchdog")
            thread.isDaemon = true
            thread.start()
        }
        val nanoTime = System.nanoTime()
        val timeoutNanos = node.timeoutNanos
        val hasDeadline = node.hasDeadline
        if (timeoutNanos != 0L && hasDeadline) {
            // With both a timeout and a deadline, the earlier one wins. With nanoTime 1000,
            // timeout 500 and a deadline at 1300, min(500, 300) + 1000 gives 1300.
            node.timeoutAt = Math.min(timeoutNanos, node.deadlineNanoTime() - nanoTime) + nanoTime
        } else if (timeoutNanos != 0L) {
            node.timeoutAt = nanoTime + timeoutNanos
        } else {
            if (!hasDeadline) {
                // A node with neither a timeout nor a deadline must never be scheduled.
                throw AssertionError()
            }
            node.timeoutAt = node.deadlineNanoTime()
        }
        val queue = TimeoutNode.queue
        val size = queue.size + 1
        queue.size = size
        val items = queue.items as Array<TimeoutNode?>
        // Grow the heap storage when it is full
        if (size == items.size) {
            val grown = arrayOfNulls<TimeoutNode>(size * 2)
            ArrayHelpers.copyIntoDefault(0, 0, 14, items, grown)
            queue.items = grown
        }
        queue.siftUp(size, node)
        if (node.state == 1) {
            TimeoutNode.condition.signal()
        }
    }

    @JvmStatic
    fun SelectionHandle(
        offsetProvider: OffsetProvider,
        isStartHandle: Boolean,
        direction: ResolvedDirection,
        handlesCrossed: Boolean,
        touchSize: Long,
        lineHeight: Float,
        modifier: UiModifier,
        composer: UiComposer,
        changed: Int
    ) {
        composer.startRestartGroup(-466280168)
        var dirty: Int
        if ((changed and 6) == 0) {
            val providerChanged = if ((changed and 8) == 0) {
                composer.changed(offsetProvider)
            } else {
                composer.changedInstance(offsetProvider)
            }
            dirty = (if (providerChanged) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedBoolean(isStartHandle)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedInt(direction.ordinal)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changedBoolean(handlesCrossed)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            // touchSize is never compared; its slot is always marked with 0x2000.
            dirty = dirty or 0x2000
        }
        if ((0x180000 and changed) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 1048576 else 524288)
        }
        var handleSize = touchSize
        val usedSize: Long
        if (composer.shouldExecute(dirty and 1, (0x82493 and dirty) != 533650)) {
            composer.startDefaults()
            val defaultsDirty: Int
            if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd()
                defaultsDirty = dirty and 0xe000.inv()
            } else {
                defaultsDirty = dirty and 0xe000.inv()
                // Packed pair of NaN values: no size given
                handleSize = 9205357640488583168L
            }
            composer.endDefaults()
            val rtl = ResolvedDirection.Rtl
            val ltr = ResolvedDirection.Ltr
            val isLeft: Boolean
            if (isStartHandle) {
                val config = SelectionConfigs.DEFAULT
                // The start handle sits on the left for LTR text with uncrossed handles or RTL
                // text with crossed handles. The end handle takes the opposite side, so LTR
                // crossed puts the start handle on the right anchor.
                isLeft = direction == ltr && !handlesCrossed || direction == rtl && handlesCrossed
            } else {
                val config = SelectionConfigs.DEFAULT
                if (direction == ltr && !handlesCrossed || direction == rtl && handlesCrossed) {
                    isLeft = false
                } else {
                    isLeft = true
                }
            }
            val anchor = if (isLeft) ComposeWidgets.leftHandleAnchor else ComposeWidgets.rightHandleAnchor
            val providerBits = defaultsDirty and 0xe
            // The semantics block is rebuilt when the provider, isStartHandle or the resolved side
            // changes. Direction and handlesCrossed reach it only through isLeft.
            val invalid = (providerBits == 4 || (defaultsDirty and 8) != 0 && composer.changedInstance(offsetProvider)) or
                    ((defaultsDirty and 0x70) == 32) or composer.changedBoolean(isLeft)
            var semanticsBlock = composer.rememberedValue()
            if (invalid || semanticsBlock === ComposerSentinel.EMPTY) {
                semanticsBlock = HandleSemanticsBlock(offsetProvider, isStartHandle, isLeft)
                composer.updateRememberedValue(semanticsBlock)
            }
            val handleModifier = SemanticsModifiers.semantics(modifier, false, semanticsBlock as Lambda1)
            val viewConfig = composer.consume(UiLocals.viewConfiguration) as ViewConfig
            usedSize = handleSize
            handlePopup(
                offsetProvider, anchor,
                ComposeHelpers.rememberComposableLambda(
                    1365123137, HandleContent(viewConfig, usedSize, isLeft, handleModifier, offsetProvider), composer
                ),
                composer, providerBits or 0x180
            )
        } else {
            composer.skipToGroupEnd()
            usedSize = handleSize
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // usedSize, not the touchSize argument, is passed on, so a restart reuses the size
            // this pass resolved.
            scope.updateScope = SelectionHandleRestart(
                offsetProvider, isStartHandle, direction, handlesCrossed, usedSize, lineHeight, modifier, changed
            )
        }
    }

    @JvmStatic
    fun isActive(scope: ScopeOwner): Boolean {
        // A context without a job counts as active.
        val job = scope.context().get(UiConstants.jobKey) as JobHandle?
        if (job != null) {
            return job.isActive()
        }
        return true
    }

    @JvmStatic
    fun HandleGraphic(modifier: UiModifier, visibility: Lambda0, isLeft: Boolean, composer: UiComposer, changed: Int) {
        composer.startRestartGroup(2111672474)
        val dirty = (if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed) or
                (if (composer.changedInstance(visibility)) 32 else 16) or
                (if (composer.changedBoolean(isLeft)) 256 else 128)
        // Mask 0x93 covers bit 0 and the "unchanged" bits of the first three slots; 146 is that
        // mask with bit 0 clear.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            val config = SelectionConfigs.DEFAULT
            Spacers.spacer(
                composer,
                ModifierOps.drawWith(SizeModifiers.size(modifier, 25.0f, 25.0f), HandleDrawer(visibility, isLeft))
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope = HandleGraphicRestart(modifier, visibility, isLeft, changed)
        }
    }

    @JvmStatic
    fun hasSecondBit(value: Long): Boolean = (value and 2L) != 0L
}
