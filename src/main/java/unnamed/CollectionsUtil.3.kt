package unnamed

import tv.dalritix.app.DalritixApp
import tv.dalritix.app.data.SearchItem
import tv.dalritix.app.data.SearchResponse
import tv.dalritix.app.data.SeriesItem
import tv.dalritix.app.data.VodStream

object CollectionsUtil {

    @JvmField
    val HEX_DIGITS = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

    lateinit var firstSymbol: Symbol
    lateinit var secondSymbol: Symbol
    lateinit var thirdSymbol: Symbol
    lateinit var fourthSymbol: Symbol
    lateinit var marker: Marker
    lateinit var stackTrace: Array<StackTraceElement>

    @JvmStatic
    fun SearchScreen(
        session: SessionContext,
        repository: ContentRepository,
        onPlay: PlayCallback,
        composer: UiComposer,
        changed: Int
    ) {
        composer.startRestartGroup(-308054644)
        // Each parameter gets a 3-bit field in the changed mask: session uses bits 1-3 (4 if
        // changed, 2 if the same) and repository uses bits 4-6 (32 or 16).
        val dirty0 = (if (composer.changed(session)) 4 else 2) or changed or
            (if (composer.changedInstance(repository)) 32 else 16)
        // The onPlay field (bits 7-9) is only worked out here when the caller passed no state for
        // it.
        val dirty = if ((changed and 0x180) == 0) {
            dirty0 or (if (composer.changedInstance(onPlay)) 256 else 128)
        } else {
            dirty0
        }
        // 146 is 2|16|128, meaning all three parameters are the same, so the body is skipped only
        // then, unless bit 1 forces a run.
        if (composer.shouldRun(dirty and 1, (dirty and 0x93) != 146)) {
            val empty = ComposerSlots.empty

            // Remembered values are read by position, so these slots must keep the same order on
            // every pass or their states get swapped.
            var querySlot = composer.rememberedValue()
            if (querySlot === empty) {
                querySlot = StateFactory.mutableState("")
                composer.updateRememberedValue(querySlot)
            }
            val query = querySlot as MutableValue

            var responseSlot = composer.rememberedValue()
            if (responseSlot === empty) {
                responseSlot = StateFactory.mutableState(null)
                composer.updateRememberedValue(responseSlot)
            }
            val response = responseSlot as MutableValue

            var lastQuerySlot = composer.rememberedValue()
            if (lastQuerySlot === empty) {
                lastQuerySlot = StateFactory.mutableState("")
                composer.updateRememberedValue(lastQuerySlot)
            }
            val lastQuery = lastQuerySlot as MutableValue

            var loadingSlot = composer.rememberedValue()
            if (loadingSlot === empty) {
                loadingSlot = StateFactory.mutableState(false)
                composer.updateRememberedValue(loadingSlot)
            }
            val loading = loadingSlot as MutableValue

            var vodSlot = composer.rememberedValue()
            if (vodSlot === empty) {
                vodSlot = StateFactory.mutableState(null)
                composer.updateRememberedValue(vodSlot)
            }
            val selectedVodStream = vodSlot as MutableValue

            var seriesSlot = composer.rememberedValue()
            if (seriesSlot === empty) {
                seriesSlot = StateFactory.mutableState(null)
                composer.updateRememberedValue(seriesSlot)
            }
            val selectedSeries = seriesSlot as MutableValue

            var hitSlot = composer.rememberedValue()
            if (hitSlot === empty) {
                hitSlot = StateFactory.mutableState(null)
                composer.updateRememberedValue(hitSlot)
            }
            val hit = hitSlot as MutableValue

            val listState = ListStates.remember(0, composer, 3)

            var searchStateSlot = composer.rememberedValue()
            if (searchStateSlot === empty) {
                searchStateSlot = SearchState()
                composer.updateRememberedValue(searchStateSlot)
            }
            val searchState = searchStateSlot as SearchState

            DalritixApp.instance
            val config = AppContainer.instance().config()
            val enabledState = FlowStates.collect(config.enabledFlag, true, composer)
            val configuredState = FlowStates.collect(config.configuredValue, null, composer)
            // The flag is true only when enabled, the configured value is non-null and non-blank,
            // and the device is not restricted.
            val useProxy = if (enabledState.value as Boolean) {
                val configured = configuredState.value as String?
                configured != null && !Strings.isBlank(configured) && !DeviceChecks.isRestricted()
            } else {
                false
            }

            var effectStateSlot = composer.rememberedValue()
            if (effectStateSlot === empty) {
                effectStateSlot = StateFactory.mutableState(Placeholders.empty)
                composer.updateRememberedValue(effectStateSlot)
            }
            val effectState = effectStateSlot as MutableValue

            // The session field equals 4 only when session changed.
            val sessionBits = dirty and 0xe
            val effectChanged = composer.changedFlag(useProxy) or composer.changedInstance(repository) or
                (sessionBits == 4)
            var effectSlot = composer.rememberedValue()
            // Rebuilt when useProxy, repository or session changes, so the effect never holds
            // stale values.
            if (effectChanged || effectSlot === empty) {
                effectSlot = EffectBlock(useProxy, repository, session, effectState, null, 5.toByte())
                composer.updateRememberedValue(effectSlot)
            }
            RunEffect(effectSlot as TwoArgCallback, composer, useProxy)

            val flagChanged = composer.changedFlag(useProxy)
            var toggleSlot = composer.rememberedValue()
            if (flagChanged || toggleSlot === empty) {
                toggleSlot = ToggleHandler(useProxy, effectState, 1.toByte())
                composer.updateRememberedValue(toggleSlot)
            }
            val onResultAction = toggleSlot as SingleArgCallback

            val currentQuery = query.value as String?
            val searchChanged = composer.changedInstance(repository) or (sessionBits == 4) or
                composer.changed(listState)
            var searchSlot = composer.rememberedValue()
            if (searchChanged || searchSlot === empty) {
                // A query change does not rebuild this block; it reads the query state itself, and
                // the effect below is keyed on the query text.
                searchSlot = SearchEffect(repository, session, listState, query, response, loading, lastQuery, null)
                composer.updateRememberedValue(searchSlot)
            }
            // Runs the search again whenever the query text changes
            RunEffect(searchSlot as TwoArgCallback, composer, currentQuery)

            // Overlays take precedence in this order: movie detail, then series detail, then
            // version selector, and only then the search list.
            val vodStream = selectedVodStream.value as VodStream?
            if (vodStream != null) {
                // Each branch uses its own group key, and the empty group on the other path keeps
                // the slot layout aligned between passes.
                composer.startReplaceGroup(1091155974)
                var closeSlot = composer.rememberedValue()
                if (closeSlot === empty) {
                    closeSlot = ClearStateAction(selectedVodStream, 18.toByte())
                    composer.updateRememberedValue(closeSlot)
                }
                // Session and repository flags pass straight through, onPlay's flags move up three
                // bits into the fourth slot, and 0x6000 marks the close action as static because
                // it is only created once.
                MovieDetail(
                    session, repository, vodStream, onPlay, closeSlot as NoArgCallback, composer,
                    sessionBits or 0x6000 or (dirty and 0x70) or ((dirty shl 3) and 0x1c00)
                )
                composer.end(false)
                val scope = composer.endRestartGroup()
                if (scope != null) {
                    // After an early return the restart group must still be closed and a restarter
                    // registered, or this screen could not recompose.
                    scope.block = ScreenRestarter(session, repository, onPlay, changed, 4.toByte())
                }
                return
            }
            composer.startReplaceGroup(1091155973)
            composer.end(false)

            val series = selectedSeries.value as SeriesItem?
            if (series != null) {
                composer.startReplaceGroup(1091285988)
                var closeSlot = composer.rememberedValue()
                if (closeSlot === empty) {
                    closeSlot = ClearStateAction(selectedSeries, 19.toByte())
                    composer.updateRememberedValue(closeSlot)
                }
                SeriesDetail(
                    session, repository, series, onPlay, closeSlot as NoArgCallback, composer,
                    sessionBits or 0x6000 or (dirty and 0x70) or ((dirty shl 3) and 0x1c00)
                )
                composer.end(false)
                val scope = composer.endRestartGroup()
                if (scope != null) {
                    scope.block = ScreenRestarter(session, repository, onPlay, changed, 5.toByte())
                }
                return
            }
            composer.startReplaceGroup(1091285987)
            composer.end(false)

            // (dirty and 0x380) == 256 holds only when onPlay changed.
            val openChanged = (sessionBits == 4) or composer.changedInstance(repository) or
                ((dirty and 0x380) == 256)
            var openSlot = composer.rememberedValue()
            if (openChanged || openSlot === empty) {
                openSlot = OpenItemHandler(session, onPlay, repository, selectedVodStream, selectedSeries)
                composer.updateRememberedValue(openSlot)
            }
            val onOpen = openSlot as TwoArgCallback

            val searchItem = hit.value as SearchItem?
            if (searchItem != null) {
                composer.startReplaceGroup(1092202193)
                var dismissSlot = composer.rememberedValue()
                if (dismissSlot === empty) {
                    dismissSlot = ClearStateAction(hit, 20.toByte())
                    composer.updateRememberedValue(dismissSlot)
                }
                val onDismiss = dismissSlot as NoArgCallback
                val onOpenChanged = composer.changed(onOpen)
                var itemSlot = composer.rememberedValue()
                // Rebuilt when onOpen changes, so picking a version always opens through the
                // current handler.
                if (onOpenChanged || itemSlot === empty) {
                    itemSlot = ItemActionHandler(onOpen, hit, 1.toByte())
                    composer.updateRememberedValue(itemSlot)
                }
                VersionSelector(
                    session, repository, searchItem, onResultAction, onDismiss, itemSlot as TwoArgCallback,
                    composer, sessionBits or 0x6000 or (dirty and 0x70)
                )
                composer.end(false)
                val scope = composer.endRestartGroup()
                if (scope != null) {
                    scope.block = ScreenRestarter(session, repository, onPlay, changed, 6.toByte())
                }
                return
            }
            composer.startReplaceGroup(1092202192)
            composer.end(false)

            val padded = Paddings.all(Sizing.fillMaxSize, 24.0f)
            val policy = ColumnLayout.measurePolicy(Arrangements.top, LayoutKeys.startAlignment, composer, 0)
            val keyHash = composer.compoundKeyHash.hashCode()
            val locals = composer.currentLocals()
            val modifier = Modifiers.materialize(composer, padded)
            // The node is created on the first pass and reused after that; policy, locals and key
            // hash are set before commit, and the modifier is set after it.
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(LayoutNodes.factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(LayoutKeys.setPolicy, composer, policy)
            NodeUpdater.set(LayoutKeys.setLocals, composer, locals)
            NodeUpdater.set(LayoutKeys.setKeyHash, composer, keyHash)
            NodeUpdater.commit(composer)
            NodeUpdater.set(LayoutKeys.setModifier, composer, modifier)

            val titleStyle = (composer.consume(ThemeLocals.typography) as TextStyles).headline
            Labels.text(
                "Search", null, AppColors.primaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                titleStyle, composer, 6, 0, 131066
            )
            val base = BaseModifier.instance
            Spacers.spacer(composer, Sizing.height(base, 14.0f))

            val queryText = query.value as String?
            var querySetterSlot = composer.rememberedValue()
            if (querySetterSlot === empty) {
                querySetterSlot = StateSetter(query, 5.toByte())
                composer.updateRememberedValue(querySetterSlot)
            }
            SearchField(
                queryText, querySetterSlot as SingleArgCallback, "Search channels, teams, movies, series",
                Sizing.fillMaxWidth(base, 0.7f), composer, 3504
            )
            Spacers.spacer(
                composer,
                Sizing.height(
                    base,
                    if ((loading.value as Boolean) && (response.value as SearchResponse?) != null) 6.0f else 8.0f
                )
            )
            // The thin bar appears only while loading over earlier results, and the first load
            // shows ProgressIndicator instead.
            if ((loading.value as Boolean) && (response.value as SearchResponse?) != null) {
                composer.startReplaceGroup(-2001579254)
                ProgressBars.linear(
                    Sizing.height(Sizing.fillMaxWidth(base, 0.7f), 2.0f), AppColors.accent, AppColors.track, 0, 0.0f,
                    composer, 6, 24
                )
                composer.end(false)
            } else {
                composer.startReplaceGroup(-2001454324)
                composer.end(false)
            }
            Spacers.spacer(composer, Sizing.height(base, 8.0f))

            val results = response.value as SearchResponse?
            if (Strings.isBlank(query.value as String)) {
                composer.startReplaceGroup(766724493)
                Labels.text(
                    "Type a channel, a team, a film or a series.", null, AppColors.secondaryText, Units.sp(16),
                    null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 24582, 0, 262122
                )
                composer.end(false)
            } else if (results == null) {
                composer.startReplaceGroup(766728126)
                if (loading.value as Boolean) {
                    composer.startReplaceGroup(766728452)
                    ProgressIndicator(0, composer)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(766729149)
                    Labels.text(
                        "Search is not available right now. Try again.", null, AppColors.secondaryText, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262138
                    )
                    composer.end(false)
                }
                composer.end(false)
            } else {
                composer.startReplaceGroup(766732098)
                val previousQuery = lastQuery.value as String?
                var selectSlot = composer.rememberedValue()
                if (selectSlot === empty) {
                    selectSlot = StateSetter(hit, 4.toByte())
                    composer.updateRememberedValue(selectSlot)
                }
                SearchResultsList(
                    results, previousQuery, onResultAction, listState, searchState, onOpen,
                    selectSlot as SingleArgCallback, composer, 1572864
                )
                composer.end(false)
            }
            // Closes the column node opened by startNode.
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        // The skip path also registers a restarter, so later changes can still recompose this
        // screen.
        val scope = composer.endRestartGroup() ?: return
        scope.block = ScreenRestarter(session, repository, onPlay, changed, 3.toByte())
    }

    // Maps a block size code to its sample count; codes 6 and 7 read the size that follows
    @JvmStatic
    fun itemSize(index: Int, theme: ThemeConfig): Int {
        // Code 0 and anything above 15 give -1, so callers must treat a negative result as an
        // invalid code.
        return when (index) {
            1 -> 192
            // Doubles from 576 per step: code 2 gives 576, code 3 gives 1152, code 5 gives 576 shl
            // 3 = 4608.
            2, 3, 4, 5 -> 576 shl (index - 2)
            // The stored value is one less than the size, so a stored byte of 255 means 256 and a
            // stored 0 means 1.
            6 -> theme.readUnsignedByte() + 1
            7 -> theme.readUnsignedShort() + 1
            // Doubles from 256 per step: code 8 gives 256, code 15 gives 256 shl 7 = 32768.
            8, 9, 10, 11, 12, 13, 14, 15 -> 256 shl (index - 8)
            else -> -1
        }
    }
}
