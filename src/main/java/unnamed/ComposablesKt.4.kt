package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Icon
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.core.graphics.drawable.IconCompat
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import tv.dalritix.app.DalritixApp
import tv.dalritix.app.data.Category
import tv.dalritix.app.data.Episode
import tv.dalritix.app.data.SeriesItem
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationTargetException

/**
 * Lowercase digits, indexed by nibble value 0..15.
 */
@JvmField
val HEX_DIGITS = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

/**
 * A blank title counts as absent, and a null or unknown kind falls back to "Results".
 */
fun searchSectionTitle(kind: String?, title: String?): String {
    var customTitle = title
    if (customTitle != null) {
        if (customTitle.isBlank()) {
            customTitle = null
        }
        if (customTitle != null) {
            return customTitle
        }
    }
    if (kind != null) {
        when (kind) {
            "movies" -> return "Movies"
            "series" -> return "Series"
            "upcoming" -> return "Upcoming"
            "live_now" -> return "Live now"
            "channels" -> return "Channels"
            else -> {}
        }
    }
    return "Results"
}

fun episodeLabel(
    seasonNumbers: Map<Any?, Any?>,
    episodeNumbers: Map<Any?, Any?>,
    series: MutableValueState,
    episode: Episode
): String {
    val seriesName = (series.value as SeriesItem).name
    val season = seasonNumbers[episode.id]
    val number = episodeNumbers[episode.id]
    val displayName = episode.displayName
    // Season 2, episode 5 of "Show" titled "Pilot" gives "Show – S2 E5 Pilot". A missing map entry
    // prints "null", and a null series value throws at the cast.
    return StringBuilder().append(seriesName).append(" \u2013 S").append(season).append(" E").append(number)
        .append(" ").append(displayName).toString()
}

/** Skips the current element, including all of its nested elements. */
@Throws(IOException::class, XmlPullParserException::class)
fun skipTag(parser: XmlPullParser) {
    // Must be called with the parser on a START_TAG, which depth already counts. On return the
    // parser sits on the matching END_TAG.
    var depth = 1
    while (depth > 0) {
        val event = parser.next()
        if (event != XmlPullParser.START_TAG) {
            if (event != XmlPullParser.END_TAG) {
                continue
            }
            depth--
            continue
        }
        depth++
    }
}

fun SeriesScreen(session: Session, repository: CatalogRepository, player: EpisodePlayer, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(89888987)
    // Bit flags record which arguments changed since the last composition.
    val dirtyBase = (if (composer.changed(session)) 4 else 2) or changed or
        (if (composer.changedInstance(repository)) 32 else 16)
    // Player is compared only when the caller left its bits (0x180) at zero, while session and
    // repository are always compared.
    val dirty = if ((changed and 0x180) == 0) {
        dirtyBase or (if (composer.changedInstance(player)) 256 else 128)
    } else {
        dirtyBase
    }
    // The body is skipped only when bit 0 is clear and every argument reports the unchanged
    // pattern: 146 is 0x92, which is 2 for session, 16 for repository and 128 for player.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        // Remembered slots are read back in call order, so the remember blocks outside replace
        // groups must keep this order and run on every pass.
        var categoriesSlot = composer.rememberedValue()
        val noItems = emptyList<Any?>()
        val empty = ComposerSentinels.EMPTY
        if (categoriesSlot === empty) {
            categoriesSlot = StateFactory.mutableStateOf(noItems)
            composer.updateRememberedValue(categoriesSlot)
        }
        val categories = categoriesSlot as MutableValueState
        var selectedCategorySlot = composer.rememberedValue()
        if (selectedCategorySlot === empty) {
            selectedCategorySlot = StateFactory.mutableStateOf(null)
            composer.updateRememberedValue(selectedCategorySlot)
        }
        val selectedCategory = selectedCategorySlot as MutableValueState
        var seriesListSlot = composer.rememberedValue()
        if (seriesListSlot === empty) {
            seriesListSlot = StateFactory.mutableStateOf(noItems)
            composer.updateRememberedValue(seriesListSlot)
        }
        val seriesList = seriesListSlot as MutableValueState
        var loadingSlot = composer.rememberedValue()
        if (loadingSlot === empty) {
            loadingSlot = StateFactory.mutableStateOf(true)
            composer.updateRememberedValue(loadingSlot)
        }
        val loading = loadingSlot as MutableValueState
        var selectedSeriesSlot = composer.rememberedValue()
        if (selectedSeriesSlot === empty) {
            selectedSeriesSlot = StateFactory.mutableStateOf(null)
            composer.updateRememberedValue(selectedSeriesSlot)
        }
        val selectedSeries = selectedSeriesSlot as MutableValueState
        val scrollPosition = ScrollPositions.remember(composer)
        var focusTargetSlot = composer.rememberedValue()
        if (focusTargetSlot === empty) {
            focusTargetSlot = FocusTarget()
            composer.updateRememberedValue(focusTargetSlot)
        }
        val focusTarget = focusTargetSlot as FocusTarget
        val repositoryChanged = composer.changedInstance(repository)
        val sessionBits = dirty and 0xe
        // The category loader is rebuilt when the repository instance changes or session reported
        // changed (4 in bits 0xe). Its key stays Unit.
        val categoryKeysChanged = repositoryChanged or (sessionBits == 4)
        var loadCategories = composer.rememberedValue()
        if (categoryKeysChanged || loadCategories === empty) {
            loadCategories = CategoryLoadEffect(repository, session, categories, selectedCategory, null, 0.toByte())
            composer.updateRememberedValue(loadCategories)
        }
        runEffectOnce(loadCategories as EffectBlock, composer, Unit)
        val categoryKey = selectedCategory.value as Category?
        val seriesKeysChanged = composer.changedInstance(repository) or (sessionBits == 4)
        var loadSeries = composer.rememberedValue()
        if (seriesKeysChanged || loadSeries === empty) {
            loadSeries = SeriesLoadEffect(1.toByte(), null, selectedCategory, loading, seriesList, session, repository)
            composer.updateRememberedValue(loadSeries)
        }
        // Keyed on the selected category, so choosing another category reruns the series load.
        runEffectOnce(loadSeries as EffectBlock, composer, categoryKey)
        val openSeries = selectedSeries.value as SeriesItem?
        if (openSeries != null) {
            // A selected series replaces the grid with its detail section.
            composer.startReplaceGroup(2119285602)
            var closeSeries = composer.rememberedValue()
            if (closeSeries === empty) {
                closeSeries = StateActions(selectedSeries, 22.toByte())
                composer.updateRememberedValue(closeSeries)
            }
            // Session and repository bits pass through in place. Player's bits move left by three,
            // from 0x380 to 0x1c00, its field as fourth argument. openSeries gets no bits, so the
            // callee compares it itself.
            seriesItemSection(
                session, repository, openSeries, player, closeSeries as Action, composer,
                sessionBits or 0x6000 or (dirty and 0x70) or ((dirty shl 3) and 0x1c00)
            )
            // The detail branch returns early, but it must still close its groups and install the
            // restart block so recomposition can re-enter with the same arguments.
            composer.endGroup(false)
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = SeriesScreenRestart(session, repository, player, changed, 9.toByte())
            }
            return
        }
        // This empty group mirrors the detail branch, so both paths open a replace group under
        // distinct keys.
        composer.startReplaceGroup(2119382663)
        composer.endGroup(false)
        val categoryList = categories.value as List<*>
        val currentCategory = selectedCategory.value as Category?
        val scrollChanged = composer.changed(scrollPosition)
        var onCategory = composer.rememberedValue()
        if (scrollChanged || onCategory === empty) {
            onCategory = CategorySelectHandler(scrollPosition, selectedCategory, 3.toByte())
            composer.updateRememberedValue(onCategory)
        }
        val isLoading = loading.value as Boolean
        @Suppress("UNCHECKED_CAST")
        val items = seriesList.value as List<SeriesItem>
        // Tiles copy only id, name and cover; an empty series list gives no tiles.
        val tiles = ArrayList<SeriesTile>(items.size)
        for (item in items) {
            tiles.add(SeriesTile(item.seriesId, item.name, item.cover))
        }
        var onSeries = composer.rememberedValue()
        // Created once, since it captures only remembered states that persist across passes.
        if (onSeries === empty) {
            onSeries = SeriesSelectHandler(seriesList, selectedSeries, 3.toByte())
            composer.updateRememberedValue(onSeries)
        }
        categorySection(
            "Series", categoryList, currentCategory, onCategory as Callback, isLoading, tiles, scrollPosition,
            focusTarget, onSeries as Callback, composer, 100663302
        )
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.endRestartGroup() ?: return
    restartScope.updateBlock = SeriesScreenRestart(session, repository, player, changed, 10.toByte())
}

/**
 * Always throws, even though it is declared as returning Unit.
 */
fun throwIndexOverflow() {
    throw ArithmeticException("Index overflow has happened.")
}

fun SettingsRow(
    title: String,
    value: String,
    modifier: UiModifier?,
    onClick: Action,
    composer: UiComposer,
    changed: Int,
    defaults: Int
) {
    composer.startRestartGroup(345480019)
    // Value is compared only when the caller left 0x30 clear.
    val dirtyBase = if ((changed and 0x30) == 0) {
        (if (composer.changed(value)) 32 else 16) or changed
    } else {
        changed
    }
    val modifierDefault = defaults and 4
    var rowModifier: UiModifier?
    var dirty: Int
    // Bit 4 of defaults means modifier was omitted. Its bits are then forced to 0x180 so it is
    // never compared, and the body substitutes ModifierRoot.EMPTY.
    if (modifierDefault != 0) {
        dirty = dirtyBase or 0x180
        rowModifier = modifier
    } else {
        rowModifier = modifier
        dirty = dirtyBase or (if (composer.changed(modifier)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(onClick)) 2048 else 1024)
    }
    // 1170 is 0x492: 2 for title, 16 for value, 128 for modifier and 1024 for onClick. Title is
    // never compared in this function, so its bits come only from changed.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        if (modifierDefault != 0) {
            rowModifier = ModifierRoot.EMPTY
        }
        var focusedSlot = composer.rememberedValue()
        val empty = ComposerSentinels.EMPTY
        if (focusedSlot === empty) {
            focusedSlot = StateFactory.mutableStateOf(false)
            composer.updateRememberedValue(focusedSlot)
        }
        val focused = focusedSlot as MutableValueState
        val widthModifier = SizeModifiers.fillMaxWidth(rowModifier, 1.0f)
        var onFocus = composer.rememberedValue()
        if (onFocus === empty) {
            onFocus = FocusChangeHandler(focused, 6.toByte())
            composer.updateRememberedValue(onFocus)
        }
        val rowContent = LayoutModifiers.paddingSymmetric(
            withColoredShape(
                LayoutModifiers.clickable(15, onClick, FocusModifiers.onFocusChanged(widthModifier, onFocus as Callback), null, false),
                if (focused.value as Boolean) Palette.accent else Palette.surface,
                Shapes.rounded(10.0f)
            ),
            20.0f,
            16.0f
        )
        val verticalAlignment = UiStatics.CENTER_VERTICALLY
        val rowPolicy = RowPolicies.rowMeasurePolicy(Layouts.ARRANGE_START, verticalAlignment, composer, 48)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(composer, rowContent)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(LayoutNodes.CONSTRUCTOR)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(UiStatics.SET_MEASURE_POLICY, composer, rowPolicy)
        NodeUpdater.set(UiStatics.SET_LOCALS, composer, localMap)
        NodeUpdater.set(UiStatics.SET_KEY_HASH, composer, keyHash)
        NodeUpdater.updateKeyHash(composer)
        NodeUpdater.set(UiStatics.SET_MODIFIER, composer, materialized)
        val titleColor = if (focused.value as Boolean) Palette.onAccent else Palette.textPrimary
        val titleSize = Units.sp(16)
        val weight = WeightModifier(1.0f, true)
        TextViews.Text(
            title, weight, titleColor, titleSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
            composer, 24582, 0, 262120
        )
        // A blank value draws no second Text. The two replace groups keep the slots of the two
        // branches apart.
        if (!value.isBlank()) {
            composer.startReplaceGroup(-496821328)
            // Shifting right by three moves value's bits from 0x70 into Text's first-argument
            // field 0xe, so 0x20 (changed) becomes 0x4.
            TextViews.Text(
                value, null, if (focused.value as Boolean) Palette.onAccent else Palette.accent, Units.sp(15),
                FontWeights.SECONDARY, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                ((dirty shr 3) and 0xe) or 0x186000, 0, 262058
            )
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(-496695437)
            composer.endGroup(false)
        }
        composer.endGroup(true)
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateBlock = SettingsRowRestart(title, value, rowModifier, onClick, changed, defaults)
    }
}

fun toPlatformIcon(compat: IconCompat, context: Context?): Icon? {
    val type = compat.mType
    var resPackage: String? = null
    val icon: Icon
    // Type -1 already wraps a platform Icon and is returned as is, with no tint list or tint mode
    // applied.
    when (type) {
        -1 -> return compat.mObj1 as Icon?
        1 -> icon = Icon.createWithBitmap(compat.mObj1 as Bitmap)
        2 -> {
            if (type == -1) {
                val platformIcon = compat.mObj1
                if (Build.VERSION.SDK_INT >= 28) {
                    resPackage = (platformIcon as Icon).resPackage
                } else {
                    try {
                        resPackage = platformIcon!!.javaClass.getMethod("getResPackage").invoke(platformIcon) as String?
                    } catch (e: IllegalAccessException) {
                        Log.e("IconCompat", "Unable to get icon package", e)
                    } catch (e: InvocationTargetException) {
                        Log.e("IconCompat", "Unable to get icon package", e)
                    } catch (e: NoSuchMethodException) {
                        Log.e("IconCompat", "Unable to get icon package", e)
                    }
                }
            } else {
                if (type != 2) {
                    throw IllegalStateException("called getResPackage() on $compat")
                }
                // mString1 wins when non-empty. Otherwise the package is the text before the first
                // ':' of mObj1, so "pkg:drawable/icon" gives "pkg".
                val packageName = compat.mString1
                resPackage = if (packageName != null && !TextUtils.isEmpty(packageName)) {
                    compat.mString1
                } else {
                    (compat.mObj1 as String).split(":")[0]
                }
            }
            icon = Icon.createWithResource(resPackage, compat.mInt1)
        }
        3 -> icon = Icon.createWithData(compat.mObj1 as ByteArray, compat.mInt1, compat.mInt2)
        4 -> icon = Icon.createWithContentUri(compat.mObj1 as String)
        5 -> icon = Icon.createWithAdaptiveBitmap(compat.mObj1 as Bitmap)
        6 -> {
            // From API 30 the platform reads the adaptive bitmap from the uri itself. Below that
            // the bitmap is decoded here, and a Context is required even when the file-path branch
            // ends up used.
            if (Build.VERSION.SDK_INT >= 30) {
                icon = Icon.createWithAdaptiveBitmapContentUri(compat.uri)
            } else {
                if (context == null) {
                    throw IllegalArgumentException(
                        "Context is required to resolve the file uri of the icon: " + compat.uri
                    )
                }
                val uri = compat.uri
                val scheme = uri.scheme
                val stream: InputStream?
                if ("content" != scheme && "file" != scheme) {
                    // Any scheme other than content or file treats mObj1 as a plain file path.
                    stream = try {
                        FileInputStream(File(compat.mObj1 as String))
                    } catch (e: FileNotFoundException) {
                        Log.w("IconCompat", "Unable to load image from path: $uri", e)
                        null
                    }
                } else {
                    stream = try {
                        context.contentResolver.openInputStream(uri)
                    } catch (e: Exception) {
                        Log.w("IconCompat", "Unable to load image from URI: $uri", e)
                        null
                    }
                }
                // A source that could not be opened was only logged above; here it becomes an
                // IllegalStateException.
                if (stream != null) {
                    icon = Icon.createWithAdaptiveBitmap(BitmapFactory.decodeStream(stream))
                } else {
                    throw IllegalStateException("Cannot load adaptive icon from uri: " + compat.uri)
                }
            }
        }
        else -> throw IllegalArgumentException("Unknown type")
    }
    // Tint is applied only when a tint list is set, and the mode only when it differs from the
    // default.
    val tintList = compat.mTintList
    if (tintList != null) {
        icon.setTintList(tintList)
    }
    val tintMode = compat.mTintMode
    if (tintMode != IconCompat.DEFAULT_TINT_MODE) {
        icon.setTintMode(tintMode)
    }
    return icon
}

fun SettingsScreen(onSignOut: Action, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(1602941409)
    val dirty = if ((changed and 6) == 0) {
        (if (composer.changedInstance(onSignOut)) 4 else 2) or changed
    } else {
        changed
    }
    // Skipped only when onSignOut reports unchanged (2) and bit 0 is clear.
    if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        val app = DalritixApp.instance
        val settings = AppContainer.get().settingsStore()
        var scopeSlot = composer.rememberedValue()
        val empty = ComposerSentinels.EMPTY
        if (scopeSlot === empty) {
            scopeSlot = rememberScope(composer)
            composer.updateRememberedValue(scopeSlot)
        }
        val scope = scopeSlot as UiScope
        // These initial values show until each flow emits: fit, subtitles off, volume evening on,
        // adult lock on, normal buffer, auto mode, and no PIN.
        val videoFit = FlowStates.collectAsState(settings.videoFit, "fit", composer)
        val subtitlesFlow = settings.subtitlesByDefault
        val off = false
        val subtitles = FlowStates.collectAsState(subtitlesFlow, off, composer)
        val evenOutVolumeFlow = settings.evenOutVolume
        val on = true
        val evenOutVolume = FlowStates.collectAsState(evenOutVolumeFlow, on, composer)
        val lockAdult = FlowStates.collectAsState(settings.lockAdult, on, composer)
        val bufferSize = FlowStates.collectAsState(settings.bufferSize, "normal", composer)
        val playbackMode = FlowStates.collectAsState(settings.playbackMode, "auto", composer)
        val parentalPin = FlowStates.collectAsState(settings.parentalPin, null, composer)
        var pinDialogSlot = composer.rememberedValue()
        if (pinDialogSlot === empty) {
            pinDialogSlot = StateFactory.mutableStateOf(off)
            composer.updateRememberedValue(pinDialogSlot)
        }
        val showPinDialog = pinDialogSlot as MutableValueState
        // The PIN dialog replaces the whole screen and returns early after installing the restart
        // block.
        if (showPinDialog.value as Boolean) {
            composer.startReplaceGroup(1781921989)
            val pin = parentalPin.value as String?
            val hasPin = !(pin == null || pin.isBlank())
            val saveKeysChanged = composer.changedInstance(scope) or composer.changedInstance(settings)
            var onSave = composer.rememberedValue()
            if (saveKeysChanged || onSave === empty) {
                onSave = PinSaveHandler(scope, settings, showPinDialog, 1.toByte())
                composer.updateRememberedValue(onSave)
            }
            val removeKeysChanged = composer.changedInstance(scope) or composer.changedInstance(settings)
            var onRemove = composer.rememberedValue()
            if (removeKeysChanged || onRemove === empty) {
                onRemove = SettingsActions(scope, settings, showPinDialog, 2.toByte())
                composer.updateRememberedValue(onRemove)
            }
            // Dismiss touches only showPinDialog, so it is created once and never rebuilt.
            var onDismiss = composer.rememberedValue()
            if (onDismiss === empty) {
                onDismiss = StateActions(showPinDialog, 17.toByte())
                composer.updateRememberedValue(onDismiss)
            }
            PinEntryDialog(hasPin, onSave as Callback, onRemove as Action, onDismiss as Action, composer, 3072)
            composer.endGroup(false)
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = SettingsScreenRestart(onSignOut, changed, 0.toByte())
            }
            return
        }
        composer.startReplaceGroup(1782225665)
        composer.endGroup(false)
        var focusSlot = composer.rememberedValue()
        if (focusSlot === empty) {
            focusSlot = FocusHandle()
            composer.updateRememberedValue(focusSlot)
        }
        val firstRowFocus = focusSlot as FocusHandle
        var focusEffect = composer.rememberedValue()
        if (focusEffect === empty) {
            focusEffect = FocusRequestEffect(firstRowFocus, null, 4.toByte())
            composer.updateRememberedValue(focusEffect)
        }
        // Keyed on Unit. It moves focus to the first row, which carries firstRowFocus.
        runEffectOnce(focusEffect as EffectBlock, composer, Unit)
        val screenModifier = Layouts.verticalScroll(
            LayoutModifiers.padding(SizeModifiers.FILL_MAX_SIZE, 36.0f),
            Layouts.rememberScrollState(0, composer, 0, 1),
            true
        )
        val arrangement = Layouts.ARRANGE_TOP
        val start = UiStatics.START
        val columnPolicy = ColumnPolicies.columnMeasurePolicy(arrangement, start, composer, 0)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(composer, screenModifier)
        composer.startReusableNode()
        val inserting = composer.inserting
        val nodeFactory = LayoutNodes.CONSTRUCTOR
        if (inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = UiStatics.SET_MEASURE_POLICY
        NodeUpdater.set(setMeasurePolicy, composer, columnPolicy)
        val setLocals = UiStatics.SET_LOCALS
        NodeUpdater.set(setLocals, composer, localMap)
        val setKeyHash = UiStatics.SET_KEY_HASH
        NodeUpdater.set(setKeyHash, composer, keyHash)
        NodeUpdater.updateKeyHash(composer)
        val setModifier = UiStatics.SET_MODIFIER
        NodeUpdater.set(setModifier, composer, materialized)
        val titleStyle = (composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY) as AppTypography).headline
        val textColor = Palette.textPrimary
        val unchanged = 0
        TextViews.Text(
            "Settings", null, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle,
            composer, 6, 0, 131066
        )
        val base = ModifierRoot.EMPTY
        Spacers.Spacer(composer, SizeModifiers.height(base, 20.0f))
        // Rows take 62% of the width, with 8 of spacing between them.
        val listModifier = SizeModifiers.fillMaxWidth(base, 0.62f)
        val listPolicy = ColumnPolicies.columnMeasurePolicy(
            SpacedArrangement(8.0f, true, HorizontalAlign(4.toByte())), start, composer, 6
        )
        val listKeyHash = composer.compoundKeyHash.hashCode()
        val listLocalMap = composer.currentLocalMap()
        val listMaterialized = ModifierMaterializer.materialize(composer, listModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(setMeasurePolicy, composer, listPolicy)
        NodeUpdater.set(setLocals, composer, listLocalMap)
        NodeUpdater.set(setKeyHash, composer, listKeyHash)
        NodeUpdater.updateKeyHash(composer)
        NodeUpdater.set(setModifier, composer, listMaterialized)
        val fit = videoFit.value as String?
        val fitLabel = if (fit == "fill") "Zoom to fill" else if (fit == "stretch") "Stretch" else "Fit"
        val fitRowModifier = LayoutModifiers.focusRequester(base, firstRowFocus)
        val fitKeysChanged = composer.changed(videoFit) or composer.changedInstance(scope) or composer.changedInstance(settings)
        var onFit = composer.rememberedValue()
        if (fitKeysChanged || onFit === empty) {
            onFit = SettingsActions(scope, videoFit, settings, 3.toByte())
            composer.updateRememberedValue(onFit)
        }
        // Only this row passes defaults 0, because it supplies the focus-requester modifier that
        // the startup focus effect targets.
        SettingsRow("Video fit", fitLabel, fitRowModifier, onFit as Action, composer, 6, 0)
        val subtitlesLabel = if (subtitles.value as Boolean) "On" else "Off"
        val subtitlesKeysChanged = composer.changedInstance(scope) or composer.changedInstance(settings) or composer.changed(subtitles)
        var onSubtitles = composer.rememberedValue()
        if (subtitlesKeysChanged || onSubtitles === empty) {
            onSubtitles = SettingsActions(scope, settings, subtitles, 4.toByte())
            composer.updateRememberedValue(onSubtitles)
        }
        SettingsRow("Subtitles on by default", subtitlesLabel, null, onSubtitles as Action, composer, 6, 4)
        val volumeLabel = if (evenOutVolume.value as Boolean) "On" else "Off"
        val volumeKeysChanged = composer.changedInstance(scope) or composer.changedInstance(settings) or composer.changed(evenOutVolume)
        var onVolume = composer.rememberedValue()
        if (volumeKeysChanged || onVolume === empty) {
            onVolume = SettingsActions(scope, settings, evenOutVolume, 5.toByte())
            composer.updateRememberedValue(onVolume)
        }
        SettingsRow("Even out volume", volumeLabel, null, onVolume as Action, composer, 6, 4)
        val buffer = bufferSize.value as String?
        val bufferLabel = if (buffer == "low") "Low" else if (buffer == "high") "High" else "Normal"
        val bufferKeysChanged = composer.changed(bufferSize) or composer.changedInstance(scope) or composer.changedInstance(settings)
        var onBuffer = composer.rememberedValue()
        if (bufferKeysChanged || onBuffer === empty) {
            onBuffer = SettingsActions(scope, bufferSize, settings, 6.toByte())
            composer.updateRememberedValue(onBuffer)
        }
        SettingsRow("Buffer size", bufferLabel, null, onBuffer as Action, composer, 6, 4)
        val mode = playbackMode.value as String?
        val modeLabel = if (mode == "on") "TV direct" else if (mode == "off") "Standard" else "Auto (recommended)"
        val modeKeysChanged = composer.changed(playbackMode) or composer.changedInstance(scope) or composer.changedInstance(settings)
        var onMode = composer.rememberedValue()
        if (modeKeysChanged || onMode === empty) {
            onMode = SettingsActions(scope, playbackMode, settings, 7.toByte())
            composer.updateRememberedValue(onMode)
        }
        SettingsRow("Video playback mode", modeLabel, null, onMode as Action, composer, 6, 4)
        var resetDoneSlot = composer.rememberedValue()
        if (resetDoneSlot === empty) {
            resetDoneSlot = StateFactory.mutableStateOf(off)
            composer.updateRememberedValue(resetDoneSlot)
        }
        val resetDone = resetDoneSlot as MutableValueState
        // Blank while resetDone is false, so the row shows no value text.
        val resetLabel = if (resetDone.value as Boolean) "Done" else ""
        val resetKeysChanged = composer.changedInstance(scope) or composer.changedInstance(settings)
        var onReset = composer.rememberedValue()
        if (resetKeysChanged || onReset === empty) {
            onReset = SettingsActions(scope, settings, resetDone, 8.toByte())
            composer.updateRememberedValue(onReset)
        }
        SettingsRow("Reset video fixes", resetLabel, null, onReset as Action, composer, 6, 4)
        val adultLabel = if (lockAdult.value as Boolean) "On" else "Off"
        val adultKeysChanged = composer.changedInstance(scope) or composer.changedInstance(settings) or composer.changed(lockAdult)
        var onAdult = composer.rememberedValue()
        if (adultKeysChanged || onAdult === empty) {
            onAdult = SettingsActions(scope, settings, lockAdult, 9.toByte())
            composer.updateRememberedValue(onAdult)
        }
        SettingsRow("Lock adult content", adultLabel, null, onAdult as Action, composer, 6, 4)
        val currentPin = parentalPin.value as String?
        val pinLabel = if (currentPin != null && !currentPin.isBlank()) "On \u2014 change / remove" else "Off \u2014 set one"
        var onPin = composer.rememberedValue()
        if (onPin === empty) {
            onPin = StateActions(showPinDialog, 24.toByte())
            composer.updateRememberedValue(onPin)
        }
        // 3078 is 0xc06. Besides title's bits it presets onClick's bits (0xc00), so SettingsRow
        // skips its own instance check on this remembered action.
        SettingsRow("Parental PIN", pinLabel, null, onPin as Action, composer, 3078, 4)
        var onCheckUpdates = composer.rememberedValue()
        if (onCheckUpdates === empty) {
            onCheckUpdates = StaticAction(16.toByte())
            composer.updateRememberedValue(onCheckUpdates)
        }
        SettingsRow("Check for updates", "v1.3.65", null, onCheckUpdates as Action, composer, 3078, 4)
        // The wrapper is rebuilt only when onSignOut reported changed, which is 4 in bits 0xe.
        val signOutChanged = if ((dirty and 0xe) == 4) 1 else unchanged
        var onSignOutClick = composer.rememberedValue()
        if (signOutChanged != 0 || onSignOutClick === empty) {
            onSignOutClick = CallbackWrapper(onSignOut, 19.toByte())
            composer.updateRememberedValue(onSignOutClick)
        }
        // 54 is 0x36, which presets both title and value bits, so the blank value is never
        // compared.
        SettingsRow("Sign out", "", null, onSignOutClick as Action, composer, 54, 4)
        // Closes the list column first, then the outer column.
        composer.endGroup(true)
        composer.endGroup(true)
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateBlock = SettingsScreenRestart(onSignOut, changed, 1.toByte())
    }
}
