package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewParent
import tv.dalritix.app.DalritixApp
import tv.dalritix.app.data.Category
import tv.dalritix.app.data.LiveStream
import java.util.ArrayList
import java.util.HashSet
import kotlin.math.ceil

object CollectionsUtil {

    @JvmField
    var sharedNavigator: ScaledBitmap? = null

    @JvmField
    var cachedProvider: ScaledCanvas? = null

    @JvmField
    var appState: DrawState? = null

    /**
     * Lower-case hex digits, indexed by nibble value from 0 to 15.
     */
    @JvmField
    val HEX_DIGITS = charArrayOf(
        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
        'a', 'b', 'c', 'd', 'e', 'f'
    )

    @JvmField
    val firstContent: ComposableContent

    @JvmField
    val secondContent: ComposableContent

    @JvmField
    val thirdContent: ComposableContent

    @JvmField
    val fourthContent: ComposableContent

    @JvmField
    val fifthContent: ComposableContent

    @JvmField
    val sixthContent: ComposableContent

    @JvmField
    val seventhContent: ComposableContent

    @JvmField
    val sharedConfig: ConfigHolder

    @JvmField
    val activeIconColor: ColorToken

    @JvmField
    val activeIndicatorColor: ColorToken

    @JvmField
    val activeLabelColor: ColorToken

    @JvmField
    val inactiveIconColor: ColorToken

    @JvmField
    val inactiveLabelColor: ColorToken

    @JvmField
    val EMPTY_STACK: Array<StackTraceElement?>

    @JvmField
    val NO_STACK_TRACE_COPY: Array<StackTraceElement?>

    @JvmStatic
    fun skipSeiPayloads(presentationTimeUs: Long, seiBuffer: ByteReader, closedCaptionReaders: Array<CaptionReader?>) {
        // At least two bytes are needed to hold a payload type and a size. A single trailing byte,
        // such as stop-bit padding, ends the loop.
        while (seiBuffer.available() > 1) {
            // Type and size are each a run of 0xFF bytes followed by a final byte.
            var payloadType = 0
            // Each byte is added to the running value. For example, the bytes FF FF 05 give 255 +
            // 255 + 5 = 515. A buffer that runs out in the middle of a run gives -1.
            do {
                if (seiBuffer.available() == 0) {
                    payloadType = -1
                    break
                }
                val payloadTypeByte = seiBuffer.readUnsignedByte()
                payloadType += payloadTypeByte
            } while (payloadTypeByte == 0xFF)
            var payloadSize = 0
            do {
                if (seiBuffer.available() == 0) {
                    payloadSize = -1
                    break
                }
                val payloadSizeByte = seiBuffer.readUnsignedByte()
                payloadSize += payloadSizeByte
            } while (payloadSizeByte == 0xFF)

            // The next position is fixed before any payload bytes are read, so the seek at the end
            // of the loop lands on the next payload no matter how much parseCaptions consumed.
            var nextPayloadPosition = seiBuffer.position + payloadSize
            // A size that is unreadable or larger than the bytes left moves the position to the
            // limit, which ends the outer loop and drops the rest of the unit.
            if (payloadSize == -1 || payloadSize > seiBuffer.available()) {
                LogUtil.warn("CeaUtil", "Skipping remainder of malformed SEI NAL unit.")
                nextPayloadPosition = seiBuffer.limit
            } else if (payloadType == 4 && payloadSize >= 8) {
                val countryCode = seiBuffer.readUnsignedByte()
                val providerCode = seiBuffer.readUnsignedShort()
                // The four-byte identifier is present only for provider 0x31. For any other
                // provider, no bytes are read and the value stays 0.
                val userIdentifier = if (providerCode == 0x31) seiBuffer.readInt() else 0
                val userDataTypeCode = seiBuffer.readUnsignedByte()
                if (providerCode == 0x2F) {
                    // Provider 0x2F carries one extra byte before the user data, which is stepped
                    // over here.
                    seiBuffer.skipBytes(1)
                }
                var messageIsSupportedCeaCaption =
                    (countryCode == 0xB5
                        && (providerCode == 0x31 || providerCode == 0x2F)
                        && userDataTypeCode == 3)
                // For provider 0x31, the identifier must also match before the captions are
                // parsed.
                if (providerCode == 0x31) {
                    messageIsSupportedCeaCaption = (messageIsSupportedCeaCaption
                        && userIdentifier == 0x47413934)
                }
                if (messageIsSupportedCeaCaption) {
                    parseCaptions(presentationTimeUs, seiBuffer, closedCaptionReaders)
                }
            }

            seiBuffer.setPosition(nextPayloadPosition)
        }
    }

    @JvmStatic
    fun launchedEffect(block: SuspendBlock, composer: UiComposer, key: Any?) {
        val context = composer.applyCoroutineContext
        val changed = composer.changed(key)
        // The effect is rebuilt only when the key changed or no value is stored yet. Otherwise the
        // stored one is kept.
        var effect = composer.rememberedValue()
        if (changed || effect === ComposerDefaults.EMPTY) {
            effect = androidx.compose.runtime.b(context, block)
            composer.updateRememberedValue(effect)
        }
    }

    @JvmStatic
    fun parseCaptions(presentationTimeUs: Long, seiBuffer: ByteReader, closedCaptionReaders: Array<CaptionReader?>) {
        val headerByte = seiBuffer.readUnsignedByte()
        val processCcData = headerByte and 0x40 != 0
        if (!processCcData) {
            return
        }
        // One byte follows the header before the caption entries start. It is not used here.
        seiBuffer.skipBytes(1)

        // The low five bits count the three-byte caption entries. For example, a header of 0x4A
        // gives 10 entries, or 30 bytes.
        val captionDataLengthBytes = 3 * (headerByte and 0x1F)
        val sampleStartPosition = seiBuffer.position
        for (closedCaptionReader in closedCaptionReaders) {
            // Each reader is rewound to the same start, so every reader consumes identical caption
            // bytes.
            seiBuffer.setPosition(sampleStartPosition)
            // Every element of the array must be non-null, or this throws.
            closedCaptionReader!!.consume(captionDataLengthBytes, seiBuffer)
            // The timestamp must not be the "unset" marker.
            Preconditions.checkState(presentationTimeUs != -9223372036854775807L)
            // Each sample is emitted with flag 1, covers all the caption bytes and starts at
            // offset 0.
            closedCaptionReader.emit(presentationTimeUs, 1, captionDataLengthBytes, 0, null)
        }
    }

    @JvmStatic
    fun launchedEffectThreeKeys(key1: Any?, key2: Boolean?, key3: Any?, block: SuspendBlock, composer: UiComposer) {
        val context = composer.applyCoroutineContext
        // The non-short-circuit or makes all three changed calls run on every pass. Each call uses
        // its own composer slot, so skipping one would misalign later slots.
        val changed = composer.changed(key1) or composer.changed(key2) or composer.changed(key3)
        var effect = composer.rememberedValue()
        if (changed || effect === ComposerDefaults.EMPTY) {
            effect = androidx.compose.runtime.b(context, block)
            composer.updateRememberedValue(effect)
        }
    }

    // True when view sits somewhere below ancestor in the view hierarchy.
    @JvmStatic
    fun isDescendant(ancestor: View, view: View): Boolean {
        // A view is not its own descendant, so passing the same view gives false.
        if (view != ancestor) {
            var parent: ViewParent? = view.parent
            while (parent != null) {
                if (parent === ancestor) {
                    return true
                }
                parent = parent.parent
            }
        }
        return false
    }

    @JvmStatic
    fun launchedEffectTwoKeys(key1: Any?, key2: Any?, block: SuspendBlock, composer: UiComposer) {
        val context = composer.applyCoroutineContext
        val changed = composer.changed(key1) or composer.changed(key2)
        var effect = composer.rememberedValue()
        if (changed || effect === ComposerDefaults.EMPTY) {
            effect = androidx.compose.runtime.b(context, block)
            composer.updateRememberedValue(effect)
        }
    }

    @JvmStatic
    fun runCoroutineScope(block: SuspendBlock, continuation: ContinuationRef): Any? {
        // The block runs in a scope bound to the caller's context and starts without dispatching.
        val scope = ScopedJob(continuation, continuation.currentContext())
        return UndispatchedStarter.start(scope, true, scope, block)
    }

    @JvmStatic
    fun LiveChannelsScreen(account: AccountInfo, client: ContentClient, onItemAction: ItemCallback, composer: UiComposer, changed: Int) {
        composer.startRestartGroup(-1874016876)
        var dirty: Int
        // Each parameter has its own bit field in changed. 4 means the argument differs, and 2
        // means it is the same. The composer is asked only when the caller left that field at 0.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(account)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(client)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedInstance(onItemAction)) 256 else 128)
        }
        // The body is skipped only when all three fields read "same" (2 + 16 + 128 = 146) and bit
        // 0, the force flag, is clear.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            val empty = ComposerDefaults.EMPTY
            val emptyList = EmptyListHolder.INSTANCE

            // Remembered values come back in call order. Each read must happen on every pass, in
            // the same order, or later slots return the wrong objects.
            var categoriesValue = composer.rememberedValue()
            if (categoriesValue === empty) {
                categoriesValue = StateFactory.mutableState(emptyList)
                composer.updateRememberedValue(categoriesValue)
            }
            val categoriesState = categoriesValue as MutableValue

            var selectedCategoryValue = composer.rememberedValue()
            if (selectedCategoryValue === empty) {
                selectedCategoryValue = StateFactory.mutableState(null)
                composer.updateRememberedValue(selectedCategoryValue)
            }
            val selectedCategoryState = selectedCategoryValue as MutableValue

            var streamsValue = composer.rememberedValue()
            if (streamsValue === empty) {
                streamsValue = StateFactory.mutableState(emptyList)
                composer.updateRememberedValue(streamsValue)
            }
            val streamsState = streamsValue as MutableValue

            var loadingValue = composer.rememberedValue()
            if (loadingValue === empty) {
                loadingValue = StateFactory.mutableState(true)
                composer.updateRememberedValue(loadingValue)
            }
            val loadingState = loadingValue as MutableValue

            var errorValue = composer.rememberedValue()
            if (errorValue === empty) {
                errorValue = StateFactory.mutableState(null)
                composer.updateRememberedValue(errorValue)
            }
            val errorState = errorValue as MutableValue

            val app = DalritixApp.instance
            val repository = AppServices.instance().liveRepository()
            val hiddenKeysFlow = repository.hiddenKeys
            val emptySet = EmptySetHolder.INSTANCE
            val hiddenKeysState = UiUtil.collectAsState(hiddenKeysFlow, emptySet, composer)
            val favoritesState = UiUtil.collectAsState(repository.favorites, emptyList, composer)
            val favoritesChanged = composer.changed(favoritesState.value as List<*>?)
            var favoriteKeys = composer.rememberedValue()
            // Keys take the form of the kind name, a colon, then the key. They are rebuilt only
            // when the favorites list changes.
            if (favoritesChanged || favoriteKeys === empty) {
                val favorites = favoritesState.value as List<*>
                val keys = HashSet<String>()
                favoriteKeys = keys
                for (entry in favorites) {
                    val favoriteEntry = entry as FavoriteEntry
                    keys.add(favoriteEntry.kind.name + ":" + favoriteEntry.key)
                }
                composer.updateRememberedValue(favoriteKeys)
            }
            val favoriteKeySet = favoriteKeys as HashSet<*>

            val lockEnabledState = UiUtil.collectAsState(repository.lockEnabled, true, composer)
            val lockCodeState = UiUtil.collectAsState(repository.lockCode, null, composer)
            val hideLocked: Boolean
            // Locked content is hidden only when the lock is enabled, a non-blank code is set, and
            // the session is not unlocked. lockEnabled counts as true until its flow emits.
            if (lockEnabledState.value as Boolean) {
                val lockCode = lockCodeState.value as String?
                hideLocked = lockCode != null && !TextUtil.isBlank(lockCode) && !SessionFlags.isUnlocked()
            } else {
                hideLocked = false
            }

            var hiddenCategoriesValue = composer.rememberedValue()
            if (hiddenCategoriesValue === empty) {
                hiddenCategoriesValue = StateFactory.mutableState(emptySet)
                composer.updateRememberedValue(hiddenCategoriesValue)
            }
            val hiddenCategoriesState = hiddenCategoriesValue as MutableValue

            val lockChanged = composer.changedBoolean(hideLocked) or composer.changedInstance(client)
            // A value of 4 in the account field means the account argument changed on this pass.
            val accountBits = dirty and 0xe
            var lockEffect = composer.rememberedValue()
            // The lock effect is rebuilt when the account, the lock state or the client changes.
            // It is relaunched only when hideLocked changes.
            if (((accountBits == 4) or lockChanged) || lockEffect === empty) {
                lockEffect = LockedCategoriesEffect(hideLocked, client, account, hiddenCategoriesState, null, 1.toByte())
                composer.updateRememberedValue(lockEffect)
            }
            launchedEffect(lockEffect as SuspendBlock, composer, hideLocked)

            var scopeValue = composer.rememberedValue()
            if (scopeValue === empty) {
                scopeValue = createCompositionScope(composer)
                composer.updateRememberedValue(scopeValue)
            }
            val scope = scopeValue as ScopeHandle

            var allCategoryValue = composer.rememberedValue()
            if (allCategoryValue === empty) {
                // The synthetic "__all__" category is remembered once, so the same instance always
                // stays first in the visible list.
                allCategoryValue = Category("__all__", "All channels")
                composer.updateRememberedValue(allCategoryValue)
            }
            val allCategory = allCategoryValue as Category

            val categories = categoriesState.value as List<*>?
            val hiddenKeys = hiddenKeysState.value as Set<*>?
            val categoriesChanged = composer.changed(categories) or composer.changed(hiddenKeys)
            var visibleCategoriesValue = composer.rememberedValue()
            if (categoriesChanged || visibleCategoriesValue === empty) {
                val leading = listOfOne(allCategory)
                val loaded = categoriesState.value as List<*>
                val shown = ArrayList<Any?>()
                for (item in loaded) {
                    val category = item as Category
                    // Categories are filtered by their "live"-scoped key against the hidden set
                    // from the repository.
                    if (!(hiddenKeysState.value as Set<*>).contains(ComposeHelpers.scopedKey("live", category.categoryId))) {
                        shown.add(item)
                    }
                }
                visibleCategoriesValue = CollectionExt.plus(leading, shown)
                composer.updateRememberedValue(visibleCategoriesValue)
            }
            val visibleCategories = visibleCategoriesValue as List<*>

            val loadKeysChanged = composer.changedInstance(client) or (accountBits == 4)
            var categoriesEffect = composer.rememberedValue()
            if (loadKeysChanged || categoriesEffect === empty) {
                categoriesEffect = CategoriesLoadEffect(0.toByte(), null, categoriesState, errorState, loadingState, account, client)
                composer.updateRememberedValue(categoriesEffect)
            }
            // This effect is keyed on a constant, so it launches once per entry into composition.
            launchedEffect(categoriesEffect as SuspendBlock, composer, UnitValue.INSTANCE)

            val listChanged = composer.changedInstance(visibleCategories)
            var selectEffect = composer.rememberedValue()
            if (listChanged || selectEffect === empty) {
                selectEffect = CategorySelectEffect(visibleCategories, selectedCategoryState, null, 0.toByte())
                composer.updateRememberedValue(selectEffect)
            }
            // Category selection reruns whenever the visible list instance changes.
            launchedEffect(selectEffect as SuspendBlock, composer, visibleCategories)

            val selectedCategory = selectedCategoryState.value as Category?
            val streamKeysChanged = composer.changedInstance(client) or (accountBits == 4)
            var streamsEffect = composer.rememberedValue()
            if (streamKeysChanged || streamsEffect === empty) {
                streamsEffect = StreamsLoadEffect(client, account, selectedCategoryState, loadingState, errorState, streamsState, null, 1.toByte())
                composer.updateRememberedValue(streamsEffect)
            }
            // Streams reload whenever the selected category changes.
            launchedEffect(streamsEffect as SuspendBlock, composer, selectedCategory)

            val streams = streamsState.value as List<*>?
            val hiddenCategories = hiddenCategoriesState.value as Set<*>?
            val streamsChanged = composer.changed(streams) or composer.changedBoolean(hideLocked) or composer.changed(hiddenCategories)
            var visibleStreamsValue = composer.rememberedValue()
            if (streamsChanged || visibleStreamsValue === empty) {
                // The hidden-category filter applies only while hideLocked is true. Otherwise the
                // loaded list is shown unchanged.
                if (hideLocked) {
                    val loaded = streamsState.value as List<*>
                    val shown = ArrayList<Any?>()
                    visibleStreamsValue = shown
                    for (item in loaded) {
                        val stream = item as LiveStream
                        if (!CollectionExt.contains(hiddenCategoriesState.value as Set<*>, stream.categoryId)) {
                            shown.add(item)
                        }
                    }
                } else {
                    visibleStreamsValue = streamsState.value as List<*>?
                }
                composer.updateRememberedValue(visibleStreamsValue)
            }
            val visibleStreams = visibleStreamsValue as List<*>?

            val currentCategory = selectedCategoryState.value as Category?
            var onSelectValue = composer.rememberedValue()
            if (onSelectValue === empty) {
                onSelectValue = StateSetter(selectedCategoryState, 7.toByte())
                composer.updateRememberedValue(onSelectValue)
            }
            val onCategorySelected = onSelectValue as Callback
            var itemCallbackValue = composer.rememberedValue()
            if (itemCallbackValue === empty) {
                itemCallbackValue = DefaultItemCallback(7.toByte())
                composer.updateRememberedValue(itemCallbackValue)
            }
            CategoryBrowser.browser(
                visibleCategories,
                currentCategory,
                onCategorySelected,
                visibleStreams,
                itemCallbackValue as Callback,
                loadingState.value as Boolean?,
                errorState.value as String?,
                "Search channels",
                null,
                null,
                ModifierUtil.composableLambda(-1893684822, ChannelListContent(account, client, favoriteKeySet, scope, repository, onItemAction), composer),
                composer,
                12607872,
                768
            )
        } else {
            composer.skipToGroupEnd()
        }
        val endRestartGroup = composer.endRestartGroup()
        if (endRestartGroup != null) {
            // The restart block captures the original changed value, so a recomposition re-enters
            // with the same arguments.
            endRestartGroup.block = ChannelScreenRestart(account, client, onItemAction, changed, 5.toByte())
        }
    }

    @JvmStatic
    fun createCompositionScope(composer: UiComposer): ScopeHandle {
        val context = composer.applyCoroutineContext
        return androidx.compose.runtime.d(context)
    }

    @JvmStatic
    fun SectionTab(
        contentType: ContentType,
        focused: Boolean,
        modifier: UiModifier,
        foreground: FlowSource,
        composer: UiComposer,
        changed: Int
    ) {
        composer.startRestartGroup(1908784278)
        // One bit pair is set per parameter: 4/2, 32/16, 256/128 and 2048/1024 mean changed or
        // same.
        val dirty = changed or
            (if (composer.changedInt(contentType.ordinal)) 4 else 2) or
            (if (composer.changedBoolean(focused)) 32 else 16) or
            (if (composer.changed(modifier)) 256 else 128) or
            (if (composer.changedInstance(foreground)) 2048 else 1024)
        // The body is skipped only when all four fields read "same" (2 + 16 + 128 + 1024 = 1170)
        // and bit 0 is clear.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
            val empty = ComposerDefaults.EMPTY
            var paneValue = composer.rememberedValue()
            if (paneValue === empty) {
                paneValue = StateFactory.mutableState(false)
                composer.updateRememberedValue(paneValue)
            }
            val paneState = paneValue as MutableValue
            // The state tracked by the focus callback takes precedence over the focused argument,
            // and the plain surface color is the fallback.
            val accent = if (paneState.value as Boolean) AppColors.highlight else if (focused) AppColors.selectedBackground else AppColors.surface
            val mutedForeground = if (paneState.value as Boolean) AppColors.onHighlight else if (focused) AppColors.highlight else AppColors.mutedText
            val paddedModifier = ModifierUtil.padding(SizeModifiers.fillMaxWidth(modifier, 1.0f), 12.0f, 3.0f)
            var focusValue = composer.rememberedValue()
            if (focusValue === empty) {
                focusValue = FocusStateUpdater(paneState, 8.toByte())
                composer.updateRememberedValue(focusValue)
            }
            val tabModifier = ModifierUtil.padding(
                withBackground(
                    ModifierUtil.clickable(15, foreground, FocusModifiers.onFocusChanged(paddedModifier, focusValue as Callback), null, false),
                    accent,
                    Shapes.rounded(10.0f)
                ),
                16.0f,
                14.0f
            )
            val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, LayoutKeys.centerVertically, composer, 48)
            val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
            val locals = composer.currentLocalsMap()
            val materializedModifier = ComposeHelpers.materializeModifier(composer, tabModifier)
            composer.startReusableNode()
            // A new layout node is created on first insertion. On later passes the existing node
            // is reused.
            if (composer.inserting) {
                composer.createNode(NodeFactories.layoutNode)
            } else {
                composer.useNode()
            }
            // All node properties are set before the modifier is applied.
            NodeUpdater.set(LayoutKeys.setMeasurePolicy, composer, rowPolicy)
            NodeUpdater.set(LayoutKeys.setLocals, composer, locals)
            NodeUpdater.set(LayoutKeys.setKeyHash, composer, keyHash)
            NodeUpdater.applyHash(composer)
            NodeUpdater.set(LayoutKeys.setModifier, composer, materializedModifier)
            val icon = contentType.icon
            val label = contentType.label
            val baseModifier = BaseModifier.INSTANCE
            IconView.icon(icon, label, SizeModifiers.size(baseModifier, 22.0f), mutedForeground, composer, 384, 0)
            SpacerView.spacer(composer, SizeModifiers.width(baseModifier, 14.0f))
            // Emphasis applies when either the argument or the tracked focus state is true.
            val fontWeight = if (!focused && !(paneState.value as Boolean)) FontWeights.regular else FontWeights.emphasized
            TextLabel.text(
                label,
                null,
                mutedForeground,
                Preconditions.sp(16),
                fontWeight,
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
                24576,
                0,
                262058
            )
            composer.endGroup(true)
        } else {
            composer.skipToGroupEnd()
        }
        val endRestartGroup = composer.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.block = ContentLambda(contentType, focused, modifier, foreground, changed, 3.toByte())
        }
    }

    // Draws a black square and circle of the given size into a shared, reused bitmap.
    @JvmStatic
    fun renderCornerMask(density: LayoutRef, sizePx: Float): ScaledBitmap {
        // The bitmap is twice the rounded-up size, so a circle of radius sizePx centred at
        // (sizePx, sizePx) fits. For example, 10.3 gives 11 * 2 = 22 pixels.
        val largeSizePx = ceil(sizePx.toDouble()).toFloat().toInt() * 2
        var localSharedNavigator = sharedNavigator
        var localCachedProvider = cachedProvider
        var appState = appState
        // The shared bitmap only grows. It is replaced when it is too small, so it can be larger
        // than 2 * sizePx.
        if (localSharedNavigator == null || localCachedProvider == null
            || largeSizePx > localSharedNavigator.bitmap.width || largeSizePx > localSharedNavigator.bitmap.height) {
            localSharedNavigator = UiUtil.createBitmap(largeSizePx, largeSizePx, 1)
            sharedNavigator = localSharedNavigator
            val emptyCanvas: Canvas = CanvasDefaults.emptyCanvas
            localCachedProvider = ScaledCanvas()
            localCachedProvider.canvas = Canvas(BitmapUtil.asAndroidBitmap(localSharedNavigator))
            cachedProvider = localCachedProvider
        }
        if (appState == null) {
            appState = DrawState()
            CollectionsUtil.appState = appState
        }

        val params = appState.drawParams
        val layoutDirection = density.drawScope.layoutDirection
        val bitmap: Bitmap = localSharedNavigator.bitmap
        val width = bitmap.width.toFloat()
        val height = bitmap.height.toFloat()
        // Width goes in the high 32 bits and height in the low 32 bits, packed as raw float bits.
        val bitmapSize = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)
        // The draw parameters belong to the shared DrawState, so the old values are saved here and
        // restored after drawing.
        val previousDensity = params.density
        val previousLayoutDirection = params.layoutDirection
        val previousCanvas = params.canvas
        val previousSize = params.size
        params.density = density
        params.layoutDirection = layoutDirection
        params.canvas = localCachedProvider
        params.size = bitmapSize
        localCachedProvider.save()
        // The whole bitmap is cleared first, because earlier calls leave their drawing in the
        // shared bitmap.
        DrawUtil.drawRect(appState, ColorUtil.transparent, 0L, appState.size(), 58)

        val circleColor = UiUtil.colorOf(0xFF000000L)
        val sizeBits = sizePx.toRawBits().toLong()
        // The square spans from the origin to sizePx in both directions.
        DrawUtil.drawRect(appState, circleColor, 0L, (sizePx.toRawBits().toLong() and 0xFFFFFFFFL) or (sizeBits shl 32), 120)
        DrawUtil.drawCircle(
            appState,
            UiUtil.colorOf(0xFF000000L),
            sizePx,
            (sizePx.toRawBits().toLong() shl 32) or (sizePx.toRawBits().toLong() and 0xFFFFFFFFL),
            120
        )

        localCachedProvider.restore()
        params.density = previousDensity
        params.layoutDirection = previousLayoutDirection
        params.canvas = previousCanvas
        params.size = previousSize
        return localSharedNavigator
    }

    @JvmStatic
    fun MainNavigationBar(
        height: Int,
        axis: Callback,
        axisThickness: FlowSource,
        mutedForeground: FlowSource,
        mutedForeground2: FlowSource,
        accent: FlowSource,
        composer: UiComposer,
        changed: Int
    ) {
        composer.startRestartGroup(371571550)
        val dirty = changed or
            (if (composer.changedInt(height)) 4 else 2) or
            (if (composer.changedInstance(axis)) 32 else 16) or
            (if (composer.changedInstance(accent)) 131072 else 65536)
        // The body is skipped only when all six parameter fields read "same" (74898) and bit 0 is
        // clear.
        if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
            val highlightColor = AppColors.highlight
            val indicatorColor = AppColors.selectedBackground
            val mutedColor = AppColors.mutedText
            val disabledIconColor = ColorUtil.withAlpha(0.38f, mutedColor)
            val disabledTextColor = ColorUtil.withAlpha(0.38f, mutedColor)
            val scheme = composer.consume(ColorSchemes.localColorScheme) as ColorSchemeRef
            // The default item colors are built once per color scheme and cached on it. The
            // disabled colors use 38% alpha of the inactive ones.
            var defaults = scheme.navItemColors
            if (defaults == null) {
                val inactiveIcon = inactiveIconColor
                val inactiveLabel = inactiveLabelColor
                defaults = NavItemColors(
                    ColorSchemes.fromToken(scheme, activeIconColor),
                    ColorSchemes.fromToken(scheme, activeLabelColor),
                    ColorSchemes.fromToken(scheme, activeIndicatorColor),
                    ColorSchemes.fromToken(scheme, inactiveIcon),
                    ColorSchemes.fromToken(scheme, inactiveLabel),
                    ColorUtil.withAlpha(0.38f, ColorSchemes.fromToken(scheme, inactiveIcon)),
                    ColorUtil.withAlpha(0.38f, ColorSchemes.fromToken(scheme, inactiveLabel))
                )
                scheme.navItemColors = defaults
            }
            // 16L marks an unspecified color, which falls back to the scheme default.
            val selectedIcon = if (highlightColor != 16L) highlightColor else defaults.selectedIcon
            val selectedText = if (highlightColor != 16L) highlightColor else defaults.selectedText
            val selectedIndicator = if (indicatorColor == 16L) defaults.selectedIndicator else indicatorColor
            val unselectedIcon = if (mutedColor != 16L) mutedColor else defaults.unselectedIcon
            val unselectedText = if (mutedColor == 16L) defaults.unselectedText else mutedColor
            val disabledIcon = if (disabledIconColor == 16L) defaults.disabledIcon else disabledIconColor
            val disabledText = if (disabledTextColor != 16L) disabledTextColor else defaults.disabledText
            // Each slot takes the app color unless that color is unspecified.
            val itemColors = NavItemColors(selectedIcon, selectedText, selectedIndicator, unselectedIcon, unselectedText, disabledIcon, disabledText)
            NavBar.navigationBar(
                null,
                AppColors.surface,
                0L,
                ModifierUtil.composableLambda(-73329980, APIWrapper(axisThickness, 0.toByte()), composer),
                null,
                ModifierUtil.composableLambda(-3682106, UserDataProvider(mutedForeground2, itemColors, mutedForeground, accent, height, axis), composer),
                composer,
                199680
            )
        } else {
            composer.skipToGroupEnd()
        }
        val endRestartGroup = composer.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.block = ThemeLambda(height, axis, axisThickness, mutedForeground, mutedForeground2, accent, changed)
        }
    }

    @JvmStatic
    fun currentValueOf(node: NodeRef, key: LocalKey): Any? {
        // Locals are read only from an attached node. A detached node is reported as an illegal
        // state before any read.
        if (!(node as AttachableNode).owner.attached) {
            ErrorUtil.illegalState("Cannot read CompositionLocal because the Modifier node is not currently attached.")
        }
        val locals = NodeUtil.requireLayoutNode(node).compositionLocalMap as LocalsMap
        return UiUtil.readLocal(locals, key)
    }
}
