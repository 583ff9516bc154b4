package unnamed

import tv.dalritix.app.DalritixApp
import tv.dalritix.app.data.TmdbResult
import tv.dalritix.app.data.VodInfo
import tv.dalritix.app.data.VodInfoDetail
import tv.dalritix.app.data.VodStream

/**
 * Starts null. Readers must handle the unset case.
 */
@JvmField
var cachedProvider: ProviderEntry? = null

@JvmField
var appState: AppState? = null

/**
 * Lower-case hex lookup table indexed by a nibble value from 0 to 15.
 */
@JvmField
val HEX_DIGITS: CharArray = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

/**
 * These lateinit values throw if read before they are assigned.
 */
lateinit var lightColors: ThemeLambda

lateinit var BodyStyle: ThemeLambda

lateinit var LabelStyle: ThemeLambda

lateinit var LIST_STYLE: StyleValue

lateinit var ShapeLarge: StyleValue

lateinit var EMPTY_STACK: Array<StackTraceElement>

fun MovieDetailScreen(
    host: ScreenHost,
    viewModel: CatalogViewModel,
    stream: VodStream,
    playback: PlaybackHandler,
    onBack: Callback,
    composer: UiComposer,
    changed: Int
) {
    composer.startRestartGroup(315071950)
    var dirty = (if (composer.changed(host)) 4 else 2) or changed or
        (if (composer.changedInstance(viewModel)) 32 else 16) or
        (if (composer.changed(stream)) 256 else 128)
    // Playback is compared only when the caller left its group (bits 10 and 11) empty. A
    // caller-supplied state is used as given.
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(playback)) 2048 else 1024)
    }
    // Each parameter owns a three-bit group in dirty. 4, 32, 256 and 2048 mark changed and 2, 16,
    // 128 and 1024 mark unchanged, while bit 0 comes only from changed. The mask keeps bit 0 and
    // the low bit of each group, so the second argument is false only when every group reads
    // 0b010, i.e. 0x2492 = 9362.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
        // The state is reseeded only when the parameter's streamId changes. Otherwise a stream
        // chosen in the picker survives recomposition, so every later key reads streamState, not
        // the stream parameter.
        val streamChanged = composer.changedLong(stream.streamId)
        // Remembered slots are matched by call order, so every branch must read them in the same
        // sequence each composition.
        var streamSlot = composer.rememberedValue()
        val empty = ComposerSlots.EMPTY
        if (streamChanged || streamSlot === empty) {
            streamSlot = StateFactory.mutableStateOf(stream)
            composer.updateRememberedValue(streamSlot)
        }
        val streamState = streamSlot as MutableValue
        val streamId = stream.streamId
        val name = stream.name
        val hostBits = dirty and 0xe
        val contentType = ContentType.MOVIE
        // The packed flags pass on the caller's viewModel and host bits, plus the fixed bits for
        // the constant content type.
        val sources = UiSupport.loadSources(host, viewModel, contentType, streamId, name, composer, (dirty and 0x70) or (hostBits or 0x180))
        var pickerSlot = composer.rememberedValue()
        if (pickerSlot === empty) {
            pickerSlot = StateFactory.mutableStateOf(false)
            composer.updateRememberedValue(pickerSlot)
        }
        val showPicker = pickerSlot as MutableValue
        var infoSlot = composer.rememberedValue()
        if (infoSlot === empty) {
            infoSlot = StateFactory.mutableStateOf(null)
            composer.updateRememberedValue(infoSlot)
        }
        val vodInfo = infoSlot as MutableValue
        // The TMDB result is cleared whenever the displayed stream id changes, so a result from
        // the previous movie is never shown for the next one.
        val idChanged = composer.changedLong((streamState.value as VodStream).streamId)
        var tmdbSlot = composer.rememberedValue()
        if (idChanged || tmdbSlot === empty) {
            tmdbSlot = StateFactory.mutableStateOf(null)
            composer.updateRememberedValue(tmdbSlot)
        }
        val tmdbResult = tmdbSlot as MutableValue
        val loadKey: Long = (streamState.value as VodStream).streamId
        // hostBits == 4 means the caller reported host as changed. Together with the viewModel and
        // streamState checks, this rebuilds the load task when any of its inputs changes.
        val loadChanged = composer.changedInstance(viewModel) or (hostBits == 4) or composer.changed(streamState)
        var loadSlot = composer.rememberedValue()
        if (loadChanged || loadSlot === empty) {
            loadSlot = ScreenLoadTask(viewModel, host, streamState, vodInfo, null, 11.toByte())
            composer.updateRememberedValue(loadSlot)
        }
        // Keyed on the stream id, so the load restarts whenever the displayed stream changes.
        runKeyedEffect(loadSlot as EffectBlock, composer, loadKey)
        val lookupKey: Long = (streamState.value as VodStream).streamId
        val lookupChanged = composer.changed(tmdbResult) or composer.changedInstance(viewModel) or composer.changed(streamState)
        var lookupSlot = composer.rememberedValue()
        if (lookupChanged || lookupSlot === empty) {
            lookupSlot = TmdbLookupTask(viewModel, streamState, tmdbResult, null)
            composer.updateRememberedValue(lookupSlot)
        }
        runKeyedEffect(lookupSlot as EffectBlock, composer, lookupKey)
        val app = DalritixApp.instance
        val savedRepository = AppServices.get().savedRepository()
        var scopeSlot = composer.rememberedValue()
        if (scopeSlot === empty) {
            scopeSlot = createScope(composer)
            composer.updateRememberedValue(scopeSlot)
        }
        val scope = scopeSlot as UiScope
        val savedEntries = FlowStates.collectAsState(savedRepository.entries, CoroutineContexts.EMPTY, composer)
        // The key pairs "movie:" with the stream id. It has to match the form used for saved
        // entries, or the lookup below never finds the entry.
        val movieKey = ComposeHelpers.prefixedKey((streamState.value as VodStream).streamId, "movie:")
        val entriesChanged = composer.changed(savedEntries.value as List<*>) or composer.changed(movieKey)
        var entrySlot = composer.rememberedValue()
        // Recomputed only when the saved list or the key changes. On an empty list, or when no key
        // matches, this yields null. With duplicate keys the first match wins.
        if (entriesChanged || entrySlot === empty) {
            // First saved entry whose key matches this movie, or null
            val iterator = (savedEntries.value as List<*>).iterator()
            var candidate: Any?
            do {
                if (!iterator.hasNext()) {
                    candidate = null
                    break
                }
                candidate = iterator.next()
            } while ((candidate as SavedEntry).key != movieKey)
            entrySlot = candidate as SavedEntry?
            composer.updateRememberedValue(entrySlot)
        }
        val savedEntry = entrySlot as SavedEntry?
        var backSlot = composer.rememberedValue()
        if (backSlot === empty) {
            backSlot = CallbackLambda(onBack, 18.toByte())
            composer.updateRememberedValue(backSlot)
        }
        BackHandling.handle(true, backSlot as Callback, composer, 6, 0)
        var focusSlot = composer.rememberedValue()
        if (focusSlot === empty) {
            focusSlot = FocusTarget()
            composer.updateRememberedValue(focusSlot)
        }
        val focus = focusSlot as FocusTarget
        val pickerVisible = showPicker.value as Boolean
        val pickerKey: Long = (streamState.value as VodStream).streamId
        var pickerTaskSlot = composer.rememberedValue()
        if (pickerTaskSlot === empty) {
            pickerTaskSlot = PickerFocusTask(showPicker, focus, null, 0.toByte())
            composer.updateRememberedValue(pickerTaskSlot)
        }
        // Rerun when visibility or the stream id changes, so focus moves correctly on opening or
        // closing the picker.
        runDoubleKeyedEffect(pickerVisible, pickerKey, pickerTaskSlot as EffectBlock, composer)
        // While the picker is shown, the detail layout is not emitted at all. The early return
        // still ends the restart group and registers the restart block, which the return skips at
        // the bottom.
        if (showPicker.value as Boolean) {
            composer.startReplaceGroup(1806463345)
            val pickerTitle = stream.name
            val pickerStreamId = (streamState.value as VodStream).streamId
            var dismissSlot = composer.rememberedValue()
            if (dismissSlot === empty) {
                dismissSlot = StateLambda(showPicker, 26.toByte())
                composer.updateRememberedValue(dismissSlot)
            }
            val onDismiss = dismissSlot as Callback
            val streamStateChanged = composer.changed(streamState)
            var selectSlot = composer.rememberedValue()
            if (streamStateChanged || selectSlot === empty) {
                selectSlot = StatePairLambda(showPicker, streamState, 6.toByte())
                composer.updateRememberedValue(selectSlot)
            }
            SourceSelectionDialog(pickerTitle, sources, contentType, pickerStreamId, onDismiss, selectSlot as ValueCallback, composer, 24960)
            composer.endGroup(false)
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = MovieDetailRestart(host, viewModel, stream, playback, onBack, changed, 0.toByte())
                return
            }
            return
        }
        // An empty group keeps the group structure matched to the picker branch above.
        composer.startReplaceGroup(1806681492)
        composer.endGroup(false)
        val info: VodInfoDetail? = (vodInfo.value as VodInfo?)?.info
        // Poster: detail image, then stream icon, then TMDB poster
        var movieImage: String? = info?.movieImage?.takeIf { !it.isBlank() }
        if (movieImage == null) {
            movieImage = (streamState.value as VodStream).streamIcon?.takeIf { !it.isBlank() }
                ?: (tmdbResult.value as TmdbResult?)?.posterUrl()
        }
        // Keeps the first four characters, e.g. "2019-05-03" becomes "2019". A date shorter than
        // four characters is skipped in favour of the TMDB date.
        val year: String? = info?.releaseDate?.takeIf { it.length >= 4 }?.take(4)
            ?: (tmdbResult.value as TmdbResult?)?.releaseDate?.takeIf { it.length >= 4 }?.take(4)
        // The TMDB overview is not blank-checked here. The check before the plot section turns a
        // blank value into null.
        var plot: String? = info?.plot?.takeIf { !it.isBlank() }
            ?: (tmdbResult.value as TmdbResult?)?.overview
        val rating: String? = (streamState.value as VodStream).rating?.takeIf { !it.isBlank() }
            ?: (tmdbResult.value as TmdbResult?)?.ratingText
        val duration: String? = info?.duration?.takeIf { !it.isBlank() }
        val genre: String? = info?.genre?.takeIf { !it.isBlank() }
        // With every part present this reads "2019   ·   1h 52m   ·   Drama   ·   ★ 7.5". The
        // details line is hidden below when the result is blank.
        val details = nonNullList(year, duration, genre, if (rating != null) "\u2605 $rating" else null)
            .joinToString("   \u00b7   ")
        val fillSize = Sizing.FILL_MAX_SIZE
        val rowModifier = Modifiers.padding(fillSize, 36.0f)
        val rowPolicy = RowLayout.measurePolicy(LayoutArrangements.START, LayoutRefs.ROW_TOP, composer, 0)
        val rowKeyHash = composer.compoundKeyHash.hashCode()
        val rowLocals = composer.currentLocalMap()
        val rowNodeModifier = ModifierSupport.materialize(composer, rowModifier)
        composer.startNode()
        val inserting = composer.inserting
        val nodeFactory = NodeFactories.UI_NODE
        if (inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setPolicy = LayoutRefs.SET_MEASURE_POLICY
        NodeUpdates.set(setPolicy, composer, rowPolicy)
        val setLocals = LayoutRefs.SET_LOCALS
        NodeUpdates.set(setLocals, composer, rowLocals)
        val setKeyHash = LayoutRefs.SET_KEY_HASH
        NodeUpdates.set(setKeyHash, composer, rowKeyHash)
        NodeUpdates.afterKeyHash(composer)
        val setModifier = LayoutRefs.SET_MODIFIER
        NodeUpdates.set(setModifier, composer, rowNodeModifier)
        val base = ModifierRoot.INSTANCE
        // 0.6666667 is a 2:3 poster ratio, so the 240-wide box is 360 tall.
        val posterModifier = background(ModifierSupport.aspectRatio(Sizing.width(base, 240.0f), 0.6666667f), Palette.SURFACE, Shapes.rounded(10.0f))
        val boxPolicy = BoxLayout.measurePolicy(LayoutRefs.BOX_ALIGNMENT, false)
        val boxKeyHash = composer.compoundKeyHash.hashCode()
        val boxLocals = composer.currentLocalMap()
        val boxNodeModifier = ModifierSupport.materialize(composer, posterModifier)
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeUpdates.set(setPolicy, composer, boxPolicy)
        NodeUpdates.set(setLocals, composer, boxLocals)
        ComposeHelpers.setKeyHash(boxKeyHash, composer, setKeyHash, composer)
        NodeUpdates.set(setModifier, composer, boxNodeModifier)
        // Still needed because the TMDB poster URL is not blank-checked above. A null or blank URL
        // shows the placeholder icon instead.
        if (movieImage != null && !movieImage.isBlank()) {
            composer.startReplaceGroup(-1075815844)
            RemoteImage.show(movieImage, (streamState.value as VodStream).name, Modifiers.padding(fillSize, 2.0f), ImageScales.CROP, composer, 1573248, 1976)
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(-1075638524)
            val placeholderIcon = IconSet.placeholder()
            val iconColor = Palette.TEXT_SECONDARY
            IconView.show(placeholderIcon, null, Sizing.size(base, 40.0f), iconColor, composer, 432, 0)
            composer.endGroup(false)
        }
        // Closes the poster box. The row and the column are closed at the end of the content.
        composer.endGroup(true)
        Spacers.spacer(composer, Sizing.width(base, 32.0f))
        val columnModifier = LayoutArrangements.verticalScroll(Sizing.fillMaxHeight(WeightModifier(1.0f, true), 1.0f), LayoutArrangements.rememberScrollState(0, composer, 0, 1), true)
        val columnPolicy = ColumnLayout.measurePolicy(LayoutArrangements.TOP, LayoutRefs.COLUMN_START, composer, 0)
        val columnKeyHash = composer.compoundKeyHash.hashCode()
        val columnLocals = composer.currentLocalMap()
        val columnNodeModifier = ModifierSupport.materialize(composer, columnModifier)
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeUpdates.set(setPolicy, composer, columnPolicy)
        NodeUpdates.set(setLocals, composer, columnLocals)
        ComposeHelpers.setKeyHash(columnKeyHash, composer, setKeyHash, composer)
        NodeUpdates.set(setModifier, composer, columnNodeModifier)
        val movieTitle = (streamState.value as VodStream).name
        val white = Palette.TEXT_PRIMARY
        val titleSize = TextUnits.sp(30)
        val bold = TextWeight.BOLD
        var castText: String? = null
        Label.text(movieTitle, null, white, titleSize, bold, null, 0L, null, 0L, 2, false, 2, 0, null, null, composer, 1597440, 24960, 241578)
        if (!details.isBlank()) {
            GroupSupport.spacedGroup(composer, 607613662, base, 8.0f, composer)
            Label.text(details, null, Palette.TEXT_SECONDARY, TextUnits.sp(15), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0,
                262122)
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(607732826)
            composer.endGroup(false)
        }
        Spacers.spacer(composer, Sizing.height(base, 20.0f))
        UiSupport.wrapRow(null, SpacedArrangement(14.0f, true, AlignmentLambda(4.toByte())), SpacedArrangement(14.0f, true, AlignmentLambda(4.toByte())), null, 0, 0,
            Modifiers.composableLambda(-1953111795, MovieActionsContent(savedEntry, focus, playback, viewModel, host, streamState, movieKey, movieImage, scope, savedRepository, sources, showPicker), composer), composer,
            1573296, 57)
        // Normalises a blank plot to null so one null check decides whether the section is drawn.
        if (plot == null || plot.isBlank()) {
            plot = null
        }
        if (plot == null) {
            composer.startReplaceGroup(610268408)
            composer.endGroup(false)
        } else {
            GroupSupport.spacedGroup(composer, 610268409, base, 24.0f, composer)
            Label.text("PLOT", null, Palette.ACCENT, TextUnits.sp(13), bold, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 1597446, 0,
                262058)
            Spacers.spacer(composer, Sizing.height(base, 4.0f))
            Label.text(plot, null, ColorMath.withAlpha(0.85f, white), TextUnits.sp(15), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                24576, 0, 262122)
            composer.endGroup(false)
        }
        if (info != null) {
            val cast = info.cast
            if (cast != null && !cast.isBlank()) {
                castText = cast
            }
        }
        if (castText == null) {
            composer.startReplaceGroup(610604696)
            composer.endGroup(false)
        } else {
            GroupSupport.spacedGroup(composer, 610604697, base, 16.0f, composer)
            Label.text("CAST", null, Palette.ACCENT, TextUnits.sp(13), bold, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 1597446, 0,
                262058)
            Spacers.spacer(composer, Sizing.height(base, 4.0f))
            Label.text(castText, null, ColorMath.withAlpha(0.85f, white), TextUnits.sp(15), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                24576, 0, 262122)
            composer.endGroup(false)
        }
        // Closes the text column, then the outer row, in the reverse of the order they were
        // opened.
        composer.endGroup(true)
        composer.endGroup(true)
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope == null) {
        return
    }
    restartScope.block = MovieDetailRestart(host, viewModel, stream, playback, onBack, changed, 1.toByte())
}

// Adds an integer offset to a float offset, both packed as two 32-bit halves
fun addIntOffset(offset: Long, intOffset: Long): Long {
    // High halves hold x and low halves hold y. The offset halves are float bits and the intOffset
    // halves are signed ints, e.g. (1.5f, 2.0f) + (3, -1) = (4.5f, 1.0f).
    val x = Float.fromBits((offset shr 32).toInt()) + (intOffset shr 32).toInt()
    val y = Float.fromBits((offset and 0xffffffffL).toInt()) + (intOffset and 0xffffffffL).toInt()
    // y is masked before or-ing because toLong sign-extends, and a negative y would otherwise
    // overwrite the x half.
    return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}

fun PinSetupScreen(
    hasPin: Boolean,
    onPinSet: ValueCallback,
    onRemovePin: Callback,
    onDismiss: Callback,
    composer: UiComposer,
    changed: Int
) {
    composer.startRestartGroup(2093429178)
    val dirty = changed or (if (composer.changedBoolean(hasPin)) 4 else 2) or
        (if (composer.changedInstance(onPinSet)) 32 else 16) or
        (if (composer.changedInstance(onRemovePin)) 256 else 128)
    // Only hasPin, onPinSet and onRemovePin are compared. 0x492 = 1170 means all three read
    // unchanged.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        var pinSlot = composer.rememberedValue()
        val empty = ComposerSlots.EMPTY
        if (pinSlot === empty) {
            pinSlot = StateFactory.mutableStateOf("")
            composer.updateRememberedValue(pinSlot)
        }
        val pin = pinSlot as MutableValue
        var confirmSlot = composer.rememberedValue()
        if (confirmSlot === empty) {
            confirmSlot = StateFactory.mutableStateOf("")
            composer.updateRememberedValue(confirmSlot)
        }
        val confirmPin = confirmSlot as MutableValue
        var confirmingSlot = composer.rememberedValue()
        if (confirmingSlot === empty) {
            confirmingSlot = StateFactory.mutableStateOf(false)
            composer.updateRememberedValue(confirmingSlot)
        }
        val confirming = confirmingSlot as MutableValue
        var errorSlot = composer.rememberedValue()
        if (errorSlot === empty) {
            errorSlot = StateFactory.mutableStateOf(null)
            composer.updateRememberedValue(errorSlot)
        }
        val error = errorSlot as MutableValue
        var backSlot = composer.rememberedValue()
        if (backSlot === empty) {
            backSlot = CallbackLambda(onDismiss, 20.toByte())
            composer.updateRememberedValue(backSlot)
        }
        BackHandling.handle(false, backSlot as Callback, composer, 0, 1)
        val columnModifier = Modifiers.padding(Sizing.FILL_MAX_SIZE, 36.0f)
        val centerHorizontally = LayoutRefs.CENTER_HORIZONTALLY
        val columnPolicy = ColumnLayout.measurePolicy(LayoutArrangements.CENTER, centerHorizontally, composer, 54)
        val keyHash = composer.compoundKeyHash.hashCode()
        val locals = composer.currentLocalMap()
        val nodeModifier = ModifierSupport.materialize(composer, columnModifier)
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(NodeFactories.UI_NODE)
        } else {
            composer.useNode()
        }
        NodeUpdates.set(LayoutRefs.SET_MEASURE_POLICY, composer, columnPolicy)
        NodeUpdates.set(LayoutRefs.SET_LOCALS, composer, locals)
        NodeUpdates.set(LayoutRefs.SET_KEY_HASH, composer, keyHash)
        NodeUpdates.afterKeyHash(composer)
        NodeUpdates.set(LayoutRefs.SET_MODIFIER, composer, nodeModifier)
        // The title follows the phase. The confirm step wins, then replacing an existing PIN, then
        // setting a first one.
        Label.text(if (confirming.value as Boolean) "Confirm PIN" else if (hasPin) "Enter a new PIN" else "Set a PIN", null,
            Palette.TEXT_PRIMARY, TextUnits.sp(22), TextWeight.BOLD, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262058)
        val base = ModifierRoot.INSTANCE
        Spacers.spacer(composer, Sizing.height(base, 16.0f))
        // The dot count follows whichever PIN is being typed in the current phase. The flag lets
        // the dots show the error state.
        PinPad.dots((if (confirming.value as Boolean) confirmPin.value as String else pin.value as String).length,
            0, composer, (error.value as String?) != null)
        val errorText = error.value as String?
        if (errorText == null) {
            composer.startReplaceGroup(1623047453)
            composer.endGroup(false)
        } else {
            GroupSupport.spacedGroup(composer, 1623047454, base, 10.0f, composer)
            Label.text(errorText, null, Palette.DANGER, TextUnits.sp(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0,
                262122)
            composer.endGroup(false)
        }
        Spacers.spacer(composer, Sizing.height(base, 20.0f))
        // (dirty & 0x70) == 32 means onPinSet was reported changed, so the handler is rebuilt
        // around the new callback. Otherwise the remembered handler keeps its own state objects.
        val submitChanged = (dirty and 0x70) == 32
        var inputSlot = composer.rememberedValue()
        if (submitChanged || inputSlot === empty) {
            inputSlot = PinInputHandler(onPinSet, error, confirming, pin, confirmPin)
            composer.updateRememberedValue(inputSlot)
        }
        val onInput = inputSlot as ValueCallback
        var resetSlot = composer.rememberedValue()
        if (resetSlot === empty) {
            resetSlot = PinResetLambda(error, confirming, confirmPin, pin, 6.toByte())
            composer.updateRememberedValue(resetSlot)
        }
        PinPad.keypad(onInput, resetSlot as Callback, composer, 48)
        if (hasPin) {
            composer.startReplaceGroup(1624048847)
            Spacers.spacer(composer, Sizing.height(base, 20.0f))
            var focusedSlot = composer.rememberedValue()
            if (focusedSlot === empty) {
                focusedSlot = StateFactory.mutableStateOf(false)
                composer.updateRememberedValue(focusedSlot)
            }
            val focused = focusedSlot as MutableValue
            // The focused and unfocused colors swap between text and background, so the focused
            // button is filled and the unfocused one is outlined in text color only.
            val textColor = if (focused.value as Boolean) Palette.ON_DANGER else Palette.DANGER
            val textSize = TextUnits.sp(15)
            val weight = TextWeight.SEMI_BOLD
            var focusChangeSlot = composer.rememberedValue()
            if (focusChangeSlot === empty) {
                focusChangeSlot = FocusStateLambda(focused, 9.toByte())
                composer.updateRememberedValue(focusChangeSlot)
            }
            val focusModifier = FocusModifiers.onFocusChanged(base, focusChangeSlot as ValueCallback)
            // (dirty & 0x380) == 256 means onRemovePin changed, so the click lambda is rebuilt
            // with it.
            val removeChanged = (dirty and 0x380) == 256
            var removeSlot = composer.rememberedValue()
            if (removeChanged || removeSlot === empty) {
                removeSlot = CallbackLambda(onRemovePin, 21.toByte())
                composer.updateRememberedValue(removeSlot)
            }
            Label.text("Remove PIN",
                Modifiers.paddingSymmetric(background(Modifiers.clickable(15, removeSlot as Callback, focusModifier, null, false),
                    if (focused.value as Boolean) Palette.DANGER else Palette.SURFACE, Shapes.rounded(10.0f)), 24.0f, 12.0f), textColor, textSize,
                weight, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 1597446, 0, 262056)
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(1624636018)
            composer.endGroup(false)
        }
        composer.endGroup(true)
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.block = PinSetupRestart(hasPin, onPinSet, onRemovePin, onDismiss, changed)
    }
}

// Multiplies two 4x4 matrices and stores the product in the first one
fun multiplyMatrix(matrix: FloatArray, other: FloatArray) {
    val m00 = dotRowColumn(0, 0, other, matrix)
    val m01 = dotRowColumn(0, 1, other, matrix)
    val m02 = dotRowColumn(0, 2, other, matrix)
    val m03 = dotRowColumn(0, 3, other, matrix)
    val m10 = dotRowColumn(1, 0, other, matrix)
    val m11 = dotRowColumn(1, 1, other, matrix)
    val m12 = dotRowColumn(1, 2, other, matrix)
    val m13 = dotRowColumn(1, 3, other, matrix)
    val m20 = dotRowColumn(2, 0, other, matrix)
    val m21 = dotRowColumn(2, 1, other, matrix)
    val m22 = dotRowColumn(2, 2, other, matrix)
    val m23 = dotRowColumn(2, 3, other, matrix)
    val m30 = dotRowColumn(3, 0, other, matrix)
    val m31 = dotRowColumn(3, 1, other, matrix)
    val m32 = dotRowColumn(3, 2, other, matrix)
    val m33 = dotRowColumn(3, 3, other, matrix)
    matrix[0] = m00
    matrix[1] = m01
    matrix[2] = m02
    matrix[3] = m03
    matrix[4] = m10
    matrix[5] = m11
    matrix[6] = m12
    matrix[7] = m13
    matrix[8] = m20
    matrix[9] = m21
    matrix[10] = m22
    matrix[11] = m23
    matrix[12] = m30
    matrix[13] = m31
    matrix[14] = m32
    matrix[15] = m33
}
