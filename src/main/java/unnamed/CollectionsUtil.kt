package unnamed

import java.util.ArrayList
import java.util.Collections
import tv.dalritix.app.R
import tv.dalritix.app.data.LiveStream
import tv.dalritix.app.data.SearchItem
import android.content.res.Resources
import android.util.Base64
import android.util.TypedValue
import tv.dalritix.app.data.SearchResponse
import tv.dalritix.app.data.SearchSection
import tv.dalritix.app.DalritixApp
import tv.dalritix.app.data.SeriesItem
import tv.dalritix.app.data.VodStream
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewParent
import tv.dalritix.app.data.Category
import java.util.HashSet
import kotlin.math.ceil
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.XmlResourceParser
import android.util.Log
import android.util.SparseArray
import android.view.KeyEvent
import java.util.Locale
import androidx.activity.compose.BackHandlerKt
import androidx.compose.material3.IconButtonKt
import androidx.compose.material3.LinearProgressKt
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.BorderKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.FocusableKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.AspectRatioKt
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsPaddingKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.lazy.LazyListStateKt
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridDslKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextFieldKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.LaunchedEffectImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.focus.FocusChangedModifierKt
import androidx.compose.ui.focus.FocusRequesterModifierKt
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.KeyInputModifierKt
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnitKt
import coil.compose.SingletonAsyncImageKt
import kotlinx.coroutines.CoroutineScope

object CollectionsUtil {
    /** Modifier.background(color, shape), for the player's Java code. */
    @JvmStatic fun <T : androidx.compose.ui.Modifier> background(modifier: androidx.compose.ui.Modifier, color: Long, shape: androidx.compose.ui.graphics.Shape): T =
        SizeModifiers.view(androidx.compose.foundation.BackgroundKt.background(modifier, color, shape))
    /**
     * Same call as background with identical arguments, so both names give the same result.
     */
    @JvmStatic fun <T : androidx.compose.ui.Modifier> withBackground(modifier: androidx.compose.ui.Modifier, color: Long, shape: androidx.compose.ui.graphics.Shape): T =
        background(modifier, color, shape)
    /** LaunchedEffect(key1, key2, block). */
    @JvmStatic fun runEffect(key1: Any?, key2: Any?, block: Any, composer: androidx.compose.runtime.Composer) =
        androidx.compose.runtime.launchKeyed(composer, arrayOf(key1, key2), block)
    /**
     * Same forwarding as launchEffect below: the single key is wrapped in a one-element array
     * before launchKeyed.
     */
    @JvmStatic fun runKeyedEffect(block: Any, composer: androidx.compose.runtime.Composer, key: Any?) =
        androidx.compose.runtime.launchKeyed(composer, arrayOf(key), block)
    /** LaunchedEffect(key, block). */
    @JvmStatic fun launchEffect(block: Any, composer: androidx.compose.runtime.Composer, key: Any?) =
        androidx.compose.runtime.launchKeyed(composer, arrayOf(key), block)

    /**
     * Collections.singletonList gives a fixed-size list, so add, remove and set on the result
     * throw.
     */
    @JvmStatic fun <T> singletonListOf(element: T): List<T> = Collections.singletonList(element)
    /**
     * Declared to return Nothing, so it can stand in expression position; every call throws
     * ArithmeticException with the same message.
     */
    @JvmStatic fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")
    /** arrayListOf(*elements): a list the caller may add to. */
    @JvmStatic fun <T> newList(elements: Array<T>): ArrayList<T> = arrayListOf(*elements)
    /**
     * When the scope's context holds no Job the call does nothing; otherwise that Job is cancelled
     * with the given cause, which may be null.
     */
    @JvmStatic fun cancelScope(scope: CoroutineScope, cause: java.util.concurrent.CancellationException?) { scope.coroutineContext[kotlinx.coroutines.Job]?.cancel(cause) }

        /**
         * Bitmap shared by renderCornerMask and replaced there whenever a request needs a larger
         * side than the current one has.
         */
        @JvmField
        var sharedNavigator: ScaledBitmap? = null
        /**
         * Canvas wrapper bound to sharedNavigator; renderCornerMask creates a new one each time it
         * replaces the bitmap, so both always refer to the same pixels.
         */
        @JvmField
        var cachedProvider: ScaledCanvas? = null
        /**
         * Draw state created lazily by renderCornerMask on first use and kept for later calls; its
         * drawParams are borrowed and restored around each drawing.
         */
        @JvmField
        var appState: DrawState? = null

        /**
         * Lowercase hexadecimal digits indexed by nibble value, so a byte 0x3C maps to
         * HEX_DIGITS[3] and HEX_DIGITS[12], giving "3c".
         */
        @JvmField
        val HEX_DIGITS = charArrayOf(
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
        )

        // Composable lambda singletons, keyed by their group hash
        @JvmField
        val lambdaN1565403548 = ComposableLambdaHolder(-1565403548, false, ContentLambdas(4.toByte()))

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
        /**
         * In MainNavigationBar the five tokens below are resolved against the current color scheme
         * when scheme.navItemColors is still null, and the result is cached on the scheme.
         */
        @JvmField
        val activeIconColor: ColorToken = ColorToken.OnSecondaryContainer
        @JvmField
        val activeIndicatorColor: ColorToken = ColorToken.SecondaryContainer
        @JvmField
        val activeLabelColor: ColorToken = ColorToken.Secondary
        @JvmField
        val inactiveIconColor: ColorToken = ColorToken.OnSurfaceVariant
        /**
         * Same reference as inactiveIconColor, not a separate token.
         */
        @JvmField
        val inactiveLabelColor: ColorToken = inactiveIconColor
        /**
         * Zero-length arrays; the two fields are distinct objects even though both are empty.
         */
        @JvmField
        val emptyStackTrace = arrayOf<StackTraceElement>()
        @JvmField
        val emptyFrames = arrayOf<StackTraceElement>()

        /**
         * Records the effect to run once the composition has been applied.
         */
        @JvmStatic
        fun sideEffect(effect: FlowSource, composer: Composer) {
            composer.recordSideEffect(effect)
        }

        /**
         * Tests bit 0 alone, so 5 gives true and 4 gives false.
         */
        @JvmStatic
        fun isLowBitSet(value: Long): Boolean = (value and 1L) != 0L

        /**
         * Top bar: a full-width row below the status-bar insets with the logo, the title, a
         * weight-1 spacer and four icon buttons, which the spacer pushes to the right edge. Only
         * onFourthAction is compared here; the other three callbacks count as unchanged only when
         * the caller's changedFlags say so. The row node is built by hand: start a reusable node,
         * create or reuse it, set the measure policy, locals, key hash and modifier, emit the
         * children, then end(true).
         */
        @JvmStatic
        fun TopBar(
            onFirstAction: FlowSource,
            onThirdAction: FlowSource,
            onSecondAction: FlowSource,
            onFourthAction: FlowSource,
            composer: Composer,
            changedFlags: Int,
        ) {
            composer.startRestartGroup(1655282483)
            // onFourthAction's slot starts at bit 10, where 2048 marks it changed and 1024
            // unchanged; the other slots keep whatever bits the caller put into changedFlags.
            val dirty = changedFlags or (if (composer.changedInstance(onFourthAction)) 2048 else 1024)
            // 0x493 masks bit 0 and the low bit of each of the four slots; the body may be skipped
            // only when the result is 1170 (2 + 16 + 128 + 1024), that is, bit 0 is clear and
            // every slot reads unchanged.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                val base = Modifier
                // The background is applied to the full width before the status-bar inset padding,
                // so the bar color also covers the inset area; the inner padding of 18 start, 6
                // top, 8 end and 10 bottom then insets the content.
                val barModifier = PaddingKt.padding(
                    WindowInsetsPaddingKt.windowInsetsPadding(
                        BackgroundKt.background(SizeKt.fillMaxWidth(base, 1.0f), Palette.background, RectangleShapeKt.RectangleShape),
                        WindowInsets.statusBars
                    ),
                    18.0f, 6.0f, 8.0f, 10.0f
                )
                val verticalAlignment = Alignment.CenterVertically
                val rowPolicy = RowMeasure.policy(Arrangement.Start, verticalAlignment, composer, 48)
                // These three values are read before the node starts and are written into it by
                // the NodeUpdater calls that follow.
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap()
                val materialized = ModifierOps.materialize(composer, barModifier)
                composer.startReusableNode()
                // inserting is true on the first composition at this position, when a node must be
                // created; on later passes useNode attaches to the existing node.
                if (composer.inserting) {
                    composer.createNode(NodeFactory.CONSTRUCTOR)
                } else {
                    composer.useNode()
                }
                // The setters run on every pass, including recompositions of an existing node, so
                // the node always carries the current policy, locals, key hash and modifier.
                NodeUpdater.set(LayoutConstants.SET_MEASURE_POLICY, composer, rowPolicy)
                NodeUpdater.set(LayoutConstants.SET_LOCALS, composer, locals)
                NodeUpdater.set(LayoutConstants.SET_KEY_HASH, composer, keyHash)
                NodeUpdater.updateKeyHash(composer)
                NodeUpdater.set(LayoutConstants.SET_MODIFIER, composer, materialized)
                // The logo is constrained only by height (26), so its width follows the painter's
                // aspect ratio.
                ImageKt.Image(
                    PainterResources_androidKt.painterResource(R.drawable.ic_dalritix_logo, composer),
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
                val titleStyle = (composer.consume(TypographyKt.LocalTypography) as Typography).titleLarge
                TextComponents.renderText(
                    "NOVATV",
                    null,
                    Palette.text,
                    0L,
                    FontWeight.ExtraBold,
                    null,
                    TextUnitKt.getSp(1),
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
                // Weight 1 with fill true takes all the width left in the row, pushing the four
                // icon buttons to its end.
                Spacers.spacer(composer, LayoutWeightElement(1.0f, true))
                // These three calls pass a constant flags word, so IconButton is not told by this
                // function whether these callbacks changed.
                IconButtonKt.IconButton(onFirstAction, null, false, null, null, DispatchHelper.FIRST_ACTION_ICON, composer, 1572870, 62)
                IconButtonKt.IconButton(onSecondAction, null, false, null, null, DispatchHelper.SECOND_ACTION_ICON, composer, 1572870, 62)
                IconButtonKt.IconButton(onThirdAction, null, false, null, null, DispatchHelper.THIRD_ACTION_ICON, composer, 1572870, 62)
                // (dirty shr 9) and 0xe moves onFourthAction's slot from bits 10..12 down to bits
                // 1..3, IconButton's first slot, so its change state is forwarded.
                IconButtonKt.IconButton(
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
                // Closes the row node opened with startReusableNode; each node start needs exactly
                // one matching end(true).
                composer.end(true)
            } else {
                // Reached when every tracked slot reads unchanged and skipping is allowed; the
                // group's earlier output is kept as is.
                composer.skipToGroupEnd()
            }
            // endRestartGroup returns null when the group needs no restart; otherwise the scope
            // gets a block that calls TopBar again with the same arguments and the original
            // changedFlags.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = RestartLambda(onFirstAction, onThirdAction, onSecondAction, onFourthAction, changedFlags, 6.toByte())
            }
        }

        /**
         * Appends a CallbackElement built from callback after every element already in modifier.
         */
        @JvmStatic
        fun thenCallback(modifier: Modifier, callback: ElementCallback): Modifier {
            return modifier.then(CallbackElement(callback))
        }

        /**
         * Clickable live-channel row: a 52 square icon box, the channel name and, when a program
         * is current, its title and an elapsed-time bar, then a play icon. The row keeps its own
         * remembered focus flag and uses it to switch the background, border and play-icon colors.
         * The program comes from ProgramStates.currentProgram for stream.streamId on the given
         * channel and actions.
         */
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
            // Slots start at bits 1, 4, 7, 10 and 13 for stream, channel, actions, modifier and
            // onClick, and the higher value of each pair marks a change; e.g. only modifier
            // changed gives 2 + 16 + 128 + 2048 + 8192 = 10386 before changedFlags is or-ed in.
            val dirty = changedFlags or (if (composer.changed(stream)) 4 else 2) or
                (if (composer.changed(channel)) 32 else 16) or
                (if (composer.changedInstance(actions)) 256 else 128) or
                (if (composer.changed(modifier)) 2048 else 1024) or
                (if (composer.changedInstance(onClick)) 16384 else 8192)
            // The body may be skipped only when the masked bits equal 9362 (2 + 16 + 128 + 1024 +
            // 8192): bit 0 clear and all five slots reading unchanged.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                // The first remembered slot holds the focus flag; it starts false and is created
                // once per row position.
                var focusedSlot = composer.rememberedValue()
                val emptySlot = Composer.Empty
                if (focusedSlot === emptySlot) {
                    focusedSlot = StateFactory.mutableStateOf(false)
                    composer.updateRememberedValue(focusedSlot)
                }
                val focused = focusedSlot as MutableValueState
                // (dirty shr 3) and 0x7e moves the channel and actions slots from bits 4..9 to
                // bits 1..6, the callee's first two slots.
                val program = ProgramStates.currentProgram(channel, actions, stream.streamId, composer, dirty shr 3 and 0x7e).program
                val fullWidth = SizeUtil.fillMaxWidth(modifier, 1.0f)
                // Remembered without a key because it captures only the remembered focus state,
                // whose identity does not change for this row position.
                var focusCallback = composer.rememberedValue()
                if (focusCallback === emptySlot) {
                    focusCallback = ChannelSectionBuilder2(focused, 25.toByte())
                    composer.updateRememberedValue(focusCallback)
                }
                // Padding comes last in the chain, so the 16 horizontal and 12 vertical padding
                // sits inside the clickable, colored and bordered area.
                val rowModifier = PaddingKt.padding(
                    BorderKt.border(
                        BackgroundKt.background(
                            ClickableKt.clickable(15, onClick, FocusChangedModifierKt.onFocusChanged(fullWidth, focusCallback as Callback), null, false),
                            if (focused.value as Boolean) Palette.surface else Palette.background,
                            RoundedCornerShapeKt.RoundedCornerShape(10.0f)
                        ),
                        2.0f,
                        if (focused.value as Boolean) Palette.accent else ColorUtils.TRANSPARENT,
                        RoundedCornerShapeKt.RoundedCornerShape(10.0f)
                    ),
                    16.0f,
                    12.0f
                )
                val verticalAlignment = Alignment.CenterVertically
                val rowPolicy = RowMeasure.policy(Arrangement.Start, verticalAlignment, composer, 48)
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
                val base = Modifier
                // The icon box is a fixed 52 square with a 6-radius surface background; the box
                // policy centers its single child.
                val iconBoxSize = SizeUtil.size(base, 52.0f)
                val focusedState: ValueState = focused
                val surfaceColor = Palette.surface
                val iconBoxModifier = BackgroundKt.background(iconBoxSize, surfaceColor, RoundedCornerShapeKt.RoundedCornerShape(6.0f))
                val boxPolicy = BoxPolicies.boxPolicy(Alignment.Center, false)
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
                // Nested nodes set their key hash through KeyHashes.setCompositeKeyHash instead of
                // the separate set and updateKeyHash pair used for the outer row.
                KeyHashes.setCompositeKeyHash(boxKeyHash, composer, setKeyHash, composer)
                NodeUpdater.set(setModifier, composer, boxMaterialized)
                val streamIcon = stream.streamIcon
                // A null or blank icon URL falls back to the placeholder icon; the two branches
                // use distinct replace-group keys, so switching between them replaces the slots
                // instead of reusing mismatched ones.
                if (streamIcon != null && !streamIcon.isBlank()) {
                    composer.startReplaceGroup(-1260109718)
                    // The image fills the 52 square minus 6 padding on each side, leaving 40 for
                    // the picture.
                    SingletonAsyncImageKt.AsyncImage(
                        stream.streamIcon,
                        null,
                        PaddingKt.padding(SizeKt.size(base, 52.0f), 6.0f),
                        null,
                        composer,
                        432,
                        2040
                    )
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-1259949138)
                    val placeholder = AppIcons.live
                    val secondaryText = Palette.textSecondary
                    IconKt.Icon(placeholder, null, SizeKt.size(base, 24.0f), secondaryText, composer, 432, 0)
                    composer.end(false)
                }
                // Closes the icon box node; the spacer and text column that follow are siblings
                // inside the row.
                composer.end(true)
                SpacerUtil.spacer(composer, SizeUtil.width(base, 14.0f))
                // Weight 1 gives the text column the width left between the icon box with its
                // spacer and the trailing play icon.
                val weight = LayoutWeightElement(1.0f, true)
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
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
                KeyHashes.setCompositeKeyHash(columnKeyHash, composer, setKeyHash, composer)
                NodeUpdater.set(setModifier, composer, columnMaterialized)
                TextComponents.renderText(
                    stream.name,
                    null,
                    Palette.text,
                    TextUnitKt.getSp(17),
                    FontWeight.Medium,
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
                // Without a program, only an empty group with its own key is emitted, so the slot
                // layout still differs between the two branches.
                if (program != null) {
                    val startTime = program.start
                    // spacedGroup is given this branch's group key; the end(false) at the close of
                    // this branch closes that group.
                    GroupSupport.spacedGroup(composer, -790032422, base, 3.0f, composer)
                    TextComponents.renderText(
                        program.title,
                        null,
                        Palette.textSecondary,
                        TextUnitKt.getSp(13),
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
                    // e.g. start 1000 ms, end 4000 ms and now 2500 ms give duration 3000 and
                    // progress (2500 - 1000) / 3000 = 0.5; before the start the value clamps to 0
                    // and after the end to 1.
                    val duration = program.end - startTime
                    // Guard against zero or negative durations
                    val safeDuration = if (duration < 1L) 1L else duration
                    // The clock is read during composition, so the bar moves only when this row
                    // recomposes.
                    val progress = ((System.currentTimeMillis() - startTime).toFloat() / safeDuration).coerceIn(0.0f, 1.0f)
                    SpacerUtil.spacer(composer, SizeUtil.height(base, 4.0f))
                    // The provider lambda is rebuilt whenever progress changes, so the indicator
                    // reads the value from the latest composition.
                    val progressChanged = composer.changed(progress)
                    var progressProvider = composer.rememberedValue()
                    if (progressChanged || progressProvider === emptySlot) {
                        progressProvider = FlowSource { progress }
                        composer.updateRememberedValue(progressProvider)
                    }
                    // Half the row's width and 2 tall; the track uses the same surface color as
                    // the icon box.
                    LinearProgressKt.LinearProgressIndicator(
                        progressProvider as FlowSource,
                        SizeUtil.height(SizeUtil.fillMaxWidth(base, 0.5f), 2.0f),
                        Palette.accent,
                        surfaceColor,
                        0,
                        0.0f,
                        null,
                        composer,
                        48
                    )
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-789499067)
                    composer.end(false)
                }
                composer.end(true)
                IconKt.Icon(
                    AppIcons.play,
                    "Play",
                    null,
                    if (focusedState.value as Boolean) Palette.accent else Palette.textSecondary,
                    composer,
                    48,
                    4
                )
                // Closes the outer row node opened before the icon box.
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block receives the original changedFlags, not the computed dirty
                // bits.
                scope.updateBlock = StreamItemLambda(stream, channel, actions, modifier, onClick, changedFlags)
            }
        }

        /**
         * Collections.singletonList gives a fixed-size list; LiveChannelsScreen uses it to start
         * the category list with the all-channels entry.
         */
        @JvmStatic
        fun listOfOne(element: Any?): List<*> {
            return Collections.singletonList(element)
        }

        /**
         * Version chooser list. Back presses go to onDismiss through BackHandler; the list opens
         * scrolled to the item whose id matches selectedId, and a remembered SelectionHolder is
         * shared with a launched task and with the list content. kind is passed to ObjectUtil.idOf
         * to read each item's id and to the list content.
         */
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
            // Only title, items, selectedId and onSelect are compared here, at slots starting at
            // bits 1, 4, 10 and 16; kind and onDismiss rely on the caller's changedFlags.
            val dirty = changedFlags or (if (composer.changed(title)) 4 else 2) or
                (if (composer.changedInstance(items)) 32 else 16) or
                (if (composer.changed(selectedId)) 2048 else 1024) or
                (if (composer.changedInstance(onSelect)) 131072 else 65536)
            // 74898 is 2 + 16 + 128 + 1024 + 8192 + 65536: bit 0 clear and all six slots reading
            // unchanged.
            if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
                // The back callback is remembered once, on the first composition at this position.
                var backCallback = composer.rememberedValue()
                val emptySlot = Composer.Empty
                if (backCallback === emptySlot) {
                    backCallback = TaskRunner(onDismiss, 15.toByte())
                    composer.updateRememberedValue(backCallback)
                }
                // enabled is fixed at true, so back presses are taken for as long as this
                // composable is in the composition.
                BackHandlerKt.BackHandler(true, backCallback as FlowSource, composer, 6, 0)
                var selectionSlot = composer.rememberedValue()
                if (selectionSlot === emptySlot) {
                    selectionSlot = SelectionHolder()
                    composer.updateRememberedValue(selectionSlot)
                }
                val selection = selectionSlot as SelectionHolder
                val iterator = items.iterator()
                // Index of the item whose id matches the selected one, -1 if none
                var selectedIndex = 0
                // e.g. ids 7, 9, 12 with selectedId 12 stop at index 2; an item whose id is null
                // never matches.
                while (true) {
                    if (!iterator.hasNext()) {
                        selectedIndex = -1
                        break
                    }
                    val id = ObjectUtil.idOf(iterator.next(), kind)
                    if (id != null && id == selectedId) {
                        break
                    }
                    selectedIndex++
                }
                // No match leaves -1, which is clamped to 0 so the list starts at the top.
                if (selectedIndex < 0) {
                    selectedIndex = 0
                }
                var focusTask = composer.rememberedValue()
                if (focusTask === emptySlot) {
                    // Remembered without a key, so the same task object is kept for this position;
                    // launched with key Unit, it runs once when first composed.
                    focusTask = SuspendTaskLambda(selection, null, 3.toByte())
                    composer.updateRememberedValue(focusTask)
                }
                launchedEffect(focusTask as SuspendBlock, composer, Unit)
                val columnModifier = PaddingKt.padding(SizeKt.FillWholeMaxWidth, 24.0f)
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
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
                val headlineStyle = (composer.consume(TypographyKt.LocalTypography) as Typography).headlineMedium
                TextComponents.renderText(
                    "Choose a version",
                    null,
                    Palette.text,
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
                val base = Modifier
                SpacerUtil.spacer(composer, SizeUtil.height(base, 4.0f))
                TextComponents.renderText(
                    title,
                    null,
                    Palette.textSecondary,
                    TextUnitKt.getSp(15),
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
                // The index only seeds a newly created list state; a later change of selectedIndex
                // does not scroll an existing one.
                val listState = LazyListStateKt.rememberLazyListState(selectedIndex, composer, 2)
                val arrangement = Arrangement.SpacedAligned(6.0f, true, ArrangementAlignment(4.toByte()))
                val contentPadding = PaddingKt.PaddingValues(7, 24.0f)
                // The content lambda is rebuilt when items change, when onSelect's slot reads
                // changed (0x70000 masked equals 131072), when selectedIndex changes, or when
                // selectedId's slot reads changed (0x1c00 masked equals 2048); kind and selection
                // are taken from the build that last ran.
                val contentChanged = composer.changedInstance(items) or ((0x70000 and dirty) == 131072) or
                    composer.changed(selectedIndex) or ((dirty and 0x1c00) == 2048)
                var content = composer.rememberedValue()
                if (contentChanged || content === emptySlot) {
                    val listContent = SearchListCallback(items, onSelect, selectedIndex, selection, kind, selectedId)
                    composer.updateRememberedValue(listContent)
                    content = listContent
                }
                LazyDslKt.LazyColumn(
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
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = VersionPickerLambda(title, items, kind, selectedId, onDismiss, onSelect, changedFlags)
            }
        }

        /**
         * No arguments give emptyList(); otherwise asList wraps the vararg array itself, so the
         * list has a fixed size and shares storage with that array.
         */
        @JvmStatic
        fun listOfAll(vararg elements: Any?): List<*> {
            if (elements.size > 0) {
                return elements.asList()
            }
            return emptyList<Any?>()
        }

        /**
         * Bordered, clickable row with an icon and a label that falls back to fallbackLabel once
         * the label reports that it does not fit. defaultFlags values 2, 4 and 8 mark modifier,
         * icon and fallbackLabel as omitted; they then become Modifier, AppIcons.play and null.
         * Focus swaps the fill and content colors between accent and surface.
         */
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
            composer.startRestartGroup(579672350)
            val dirty: Int
            // When the caller already put a state into label's slot (bits 1..2), it is used as is
            // and changed() is not called.
            if ((changedFlags and 6) == 0) {
                dirty = (if (composer.changed(label)) 4 else 2) or changedFlags
            } else {
                dirty = changedFlags
            }
            val modifierDefault = defaultFlags and 2
            val withModifier: Int
            var resolvedModifier: Modifier?
            if (modifierDefault != 0) {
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
                iconFlag = 128
            }
            val withIcon = withModifier or iconFlag
            val fallbackDefault = defaultFlags and 8
            var flags: Int
            var resolvedFallback: String?
            if (fallbackDefault != 0) {
                flags = withIcon or 0xc00
                resolvedFallback = fallbackLabel
            } else {
                resolvedFallback = fallbackLabel
                flags = withIcon or (if (composer.changed(fallbackLabel)) 2048 else 1024)
            }
            // onClick's slot (bits 13..15) is computed only when the caller left it empty.
            if ((changedFlags and 0x6000) == 0) {
                flags = flags or (if (composer.changedInstance(onClick)) 16384 else 8192)
            }
            // The body may be skipped only when the five slots masked by 0x2493 read unchanged and
            // bit 0 is clear, i.e. the result is 9362.
            if (composer.shouldExecute(flags and 1, (flags and 0x2493) != 9362)) {
                composer.startDefaults()
                val base = Modifier
                // Bit 0 set with valid defaults means the call is being restarted: the earlier
                // defaults stand, so the default expressions are not evaluated again.
                if ((changedFlags and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    if ((defaultFlags and 4) != 0) {
                        // Clears the icon slot (0x380), so later code does not treat the
                        // substituted icon as known unchanged.
                        flags = flags and 0x380.inv()
                    }
                } else {
                    // Apply default arguments
                    if (modifierDefault != 0) {
                        resolvedModifier = base
                    }
                    if ((defaultFlags and 4) != 0) {
                        resolvedIcon = AppIcons.play
                        flags = flags and 0x380.inv()
                    }
                    if (fallbackDefault != 0) {
                        resolvedFallback = null
                    }
                }
                composer.endDefaults()
                var focusedSlot = composer.rememberedValue()
                val emptySlot = Composer.Empty
                if (focusedSlot === emptySlot) {
                    focusedSlot = StateFactory.mutableStateOf(false)
                    composer.updateRememberedValue(focusedSlot)
                }
                val focused = focusedSlot as MutableValueState
                // 4 in label's slot means the label changed; the fit flag is then reset to true,
                // so each new label is first tried at full length.
                val labelChanged = (flags and 0xe) == 4
                var labelFitsSlot = composer.rememberedValue()
                if (labelChanged || labelFitsSlot === emptySlot) {
                    labelFitsSlot = StateFactory.mutableStateOf(true)
                    composer.updateRememberedValue(labelFitsSlot)
                }
                val labelFits: ValueState = labelFitsSlot as MutableValueState
                var focusCallback = composer.rememberedValue()
                if (focusCallback === emptySlot) {
                    focusCallback = ChannelSectionBuilder2(focused, 26.toByte())
                    composer.updateRememberedValue(focusCallback)
                }
                // The 2-wide accent border is always drawn; focus only swaps the fill between
                // accent and surface, and the 28 by 14 padding sits inside.
                val buttonModifier = PaddingKt.padding(
                    BorderKt.border(
                        BackgroundKt.background(
                            ClickableKt.clickable(15, onClick, FocusChangedModifierKt.onFocusChanged(resolvedModifier!!, focusCallback as Callback), null, false),
                            if (focused.value as Boolean) Palette.accent else Palette.surface,
                            RoundedCornerShapeKt.RoundedCornerShape(10.0f)
                        ),
                        2.0f,
                        Palette.accent,
                        RoundedCornerShapeKt.RoundedCornerShape(10.0f)
                    ),
                    28.0f,
                    14.0f
                )
                val verticalAlignment = Alignment.CenterVertically
                val rowPolicy = RowMeasure.policy(Arrangement.Start, verticalAlignment, composer, 48)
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
                // (flags shr 6) and 0xe moves the icon's slot from bits 7..9 to the callee's first
                // slot; the tint switches to the background color while the fill is accent.
                IconKt.Icon(
                    resolvedIcon!!,
                    null,
                    null,
                    if (focused.value as Boolean) Palette.background else Palette.text,
                    composer,
                    flags shr 6 and 0xe or 0x30,
                    4
                )
                SpacerUtil.spacer(composer, SizeUtil.width(base, 10.0f))
                // Show the fallback label once the full label no longer fits
                val shownLabel = if (!(labelFits.value as Boolean) && resolvedFallback != null) resolvedFallback else label
                val textColor = if (focused.value as Boolean) Palette.background else Palette.text
                val fontSize = TextUnitKt.getSp(17)
                val fontWeight = FontWeight.SemiBold
                // Rebuilt when the labelFits state object changes or fallbackLabel's slot reads
                // changed (0x1c00 masked equals 2048), so the callback sees the current fallback.
                val layoutChanged = composer.changed(labelFits) or ((flags and 0x1c00) == 2048)
                var layoutCallback = composer.rememberedValue()
                if (layoutChanged || layoutCallback === emptySlot) {
                    layoutCallback = ItemRowCallback(resolvedFallback, labelFits, 16.toByte())
                    composer.updateRememberedValue(layoutCallback)
                }
                TextComponents.renderText(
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
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The resolved values are passed, so a restart after defaults were applied reuses
                // them.
                scope.updateBlock = ItemRowLambda(label, resolvedModifier, resolvedIcon, resolvedFallback, onClick, changedFlags, defaultFlags)
            }
        }

        /**
         * Copies the non-null arguments in order into a new ArrayList; all-null input or none at
         * all yields an empty list the caller may add to.
         */
        @JvmStatic
        fun arrayListOfNotNull(vararg elements: Any?): ArrayList<Any?> {
            val list = ArrayList<Any?>()
            for (element in elements) {
                if (element != null) {
                    list.add(element)
                }
            }
            return list
        }

        /**
         * Focusable card with a fixed-width accent title, a weighted subtitle and a play icon in
         * one row and, when progress is above 0.01, a full-width progress bar below them. title,
         * subtitle, progress and onClick have their own slots starting at bits 1, 4, 7 and 10.
         */
        @JvmStatic
        fun DetailRow(title: String, subtitle: String, progress: Float?, onClick: FlowSource, composer: Composer, changedFlags: Int) {
            composer.startRestartGroup(-1244922571)
            val dirty = changedFlags or (if (composer.changed(title)) 4 else 2) or
                (if (composer.changed(subtitle)) 32 else 16) or
                (if (composer.changed(progress)) 256 else 128) or
                (if (composer.changedInstance(onClick)) 2048 else 1024)
            // The body may be skipped only when the masked bits equal 1170: bit 0 clear and all
            // four slots unchanged.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                var focusedSlot = composer.rememberedValue()
                val emptySlot = Composer.Empty
                if (focusedSlot === emptySlot) {
                    focusedSlot = StateFactory.mutableStateOf(false)
                    composer.updateRememberedValue(focusedSlot)
                }
                val focused = focusedSlot as MutableValueState
                val base = Modifier
                val fullWidth = SizeUtil.fillMaxWidth(base, 1.0f)
                var focusCallback = composer.rememberedValue()
                if (focusCallback === emptySlot) {
                    focusCallback = FocusChangeLambda(focused, 0.toByte())
                    composer.updateRememberedValue(focusCallback)
                }
                val cardModifier = PaddingKt.padding(
                    BorderKt.border(
                        BackgroundKt.background(
                            ClickableKt.clickable(15, onClick, FocusChangedModifierKt.onFocusChanged(fullWidth, focusCallback as Callback), null, false),
                            if (focused.value as Boolean) Palette.surface else Palette.background,
                            RoundedCornerShapeKt.RoundedCornerShape(10.0f)
                        ),
                        2.0f,
                        if (focused.value as Boolean) Palette.accent else ColorUtils.TRANSPARENT,
                        RoundedCornerShapeKt.RoundedCornerShape(10.0f)
                    ),
                    16.0f,
                    12.0f
                )
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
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
                val verticalAlignment = Alignment.CenterVertically
                val rowPolicy = RowMeasure.policy(Arrangement.Start, verticalAlignment, composer, 48)
                val rowKeyHash = composer.compoundKeyHash.hashCode()
                val rowLocals = composer.currentCompositionLocalMap()
                val rowMaterialized = ModifierOps.materialize(composer, base)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(setMeasurePolicy, composer, rowPolicy)
                NodeUpdater.set(setLocals, composer, rowLocals)
                KeyHashes.setCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer)
                NodeUpdater.set(setModifier, composer, rowMaterialized)
                val accent = Palette.accent
                val titleSize = TextUnitKt.getSp(15)
                val titleWeight = FontWeight.SemiBold
                // The title is fixed at 64 wide, so subtitles in stacked cards start at the same
                // horizontal position.
                TextComponents.renderText(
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
                val primary = Palette.text
                val subtitleSize = TextUnitKt.getSp(16)
                // Weight 1 gives the subtitle the width between the fixed title and the play icon;
                // (dirty shr 3) and 0xe moves subtitle's slot from bits 4..6 to the callee's first
                // slot.
                TextComponents.renderText(
                    subtitle,
                    LayoutWeightElement(1.0f, true),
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
                IconKt.Icon(
                    AppIcons.play,
                    null,
                    null,
                    if (focused.value as Boolean) accent else Palette.textSecondary,
                    composer,
                    48,
                    4
                )
                composer.end(true)
                // Null and values up to 0.01 show no bar, e.g. 0.005 hides it and 0.4 shows a bar
                // 40 percent full; only an empty replace group is emitted then.
                if (progress != null && progress > 0.01f) {
                    GroupSupport.spacedGroup(composer, 9274681, base, 6.0f, composer)
                    // 256 in progress's slot (0x380) means progress changed, so the supplier is
                    // rebuilt with the new value.
                    val progressChanged = (dirty and 0x380) == 256
                    var progressProvider = composer.rememberedValue()
                    if (progressChanged || progressProvider === emptySlot) {
                        progressProvider = FloatSupplier(progress, 26.toByte())
                        composer.updateRememberedValue(progressProvider)
                    }
                    LinearProgressKt.LinearProgressIndicator(
                        progressProvider as FlowSource,
                        SizeUtil.height(SizeUtil.fillMaxWidth(base, 1.0f), 3.0f),
                        accent,
                        Palette.surfaceVariant,
                        0,
                        0.0f,
                        null,
                        composer,
                        48
                    )
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(9549527)
                    composer.end(false)
                }
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = RestartLambda(title, subtitle, progress, onClick, changedFlags, 10.toByte())
            }
        }

    /**
     * Reading either style before it has been assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var LABEL_STYLE: zy

    lateinit var CAPTION_STYLE: zy

    /**
     * Shows [text] (or [instanceKey] while empty) as a clickable row; once clicked it switches to an
     * editable field that reports changes through [isSelected].
     */
    @JvmStatic
    fun ToggleableText(
        text: String,
        isSelected: yy0,
        instanceKey: String,
        modifier: t42,
        composer: h01,
        changed: Int,
    ) {
        composer.startRestartGroup(1932272410)
        // Only text is compared; the slots of isSelected, instanceKey and modifier come from the
        // caller's changed bits alone.
        val dirty = changed or (if (composer.changed(text)) 4 else 2)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
            val empty = Composer.Empty
            // editing decides which of the two layouts is shown; it starts false, so a new
            // instance shows the read-only row first.
            var editingValue = composer.rememberedValue()
            if (editingValue === empty) {
                editingValue = StateFactory.mutableStateOf(false)
                composer.updateRememberedValue(editingValue)
            }
            val editing = editingValue as y82
            // The editing branch ends the restart group itself and returns, skipping the row
            // layout and the endRestartGroup at the end; both paths register a restart block that
            // differs only in its last byte.
            if (editing.value as Boolean) {
                composer.startReplaceGroup(-1119080264)
                // The requester is remembered once and shared by the focusRequester modifier and
                // the launched effect.
                var requesterValue = composer.rememberedValue()
                if (requesterValue === empty) {
                    requesterValue = cw0()
                    composer.updateRememberedValue(requesterValue)
                }
                val focusRequester = requesterValue as cw0
                val keyboard = composer.consume(CompositionLocalsKt.LocalSoftwareKeyboardController) as uj3
                val focusManager = composer.consume(CompositionLocalsKt.LocalFocusManager) as sv0
                var focusedValue = composer.rememberedValue()
                if (focusedValue === empty) {
                    focusedValue = StateFactory.mutableStateOf(false)
                    composer.updateRememberedValue(focusedValue)
                }
                val focused = focusedValue as y82
                val keyboardChanged = composer.changed(keyboard)
                // Rebuilt when the keyboard controller changes; launched with key Unit, so it runs
                // when the editing branch is first composed and again only after the branch is
                // left and re-entered.
                var effect = composer.rememberedValue()
                if (keyboardChanged || effect === empty) {
                    effect = ss1(keyboard, focusRequester, null, 5.toByte())
                    composer.updateRememberedValue(effect)
                }
                launchedEffect(effect as mz0, composer, Unit)
                // Modifier order is focusRequester, then onFocusChanged, then onPreviewKeyEvent;
                // the focus callback receives both the focused and the editing states.
                val requesterModifier = FocusRequesterModifierKt.focusRequester(modifier, focusRequester)
                var focusCallback = composer.rememberedValue()
                if (focusCallback === empty) {
                    focusCallback = f62(focused, editing, 5.toByte())
                    composer.updateRememberedValue(focusCallback)
                }
                val focusModifier = FocusChangedModifierKt.onFocusChanged(requesterModifier, focusCallback as yy0)
                // The key handler captures focusManager and is rebuilt when a different instance
                // is provided.
                val managerChanged = composer.changedInstance(focusManager)
                var keyCallback = composer.rememberedValue()
                if (managerChanged || keyCallback === empty) {
                    keyCallback = z9(focusManager, 6.toByte())
                    composer.updateRememberedValue(keyCallback)
                }
                val keyModifier = KeyInputModifierKt.onPreviewKeyEvent(focusModifier, keyCallback as yy0)
                val keyboardOptions = qh1(0, 3, 119)
                // Both changed() calls always run because or does not short-circuit, which keeps
                // the following slot positions stable.
                val actionChanged = composer.changed(keyboard) or composer.changedInstance(focusManager)
                var doneCallback = composer.rememberedValue()
                if (actionChanged || doneCallback === empty) {
                    doneCallback = hz2(keyboard, focusManager, 17.toByte())
                    composer.updateRememberedValue(doneCallback)
                }
                val onDone = doneCallback as yy0
                // (dirty and 0xe) passes text's slot on as the field's first slot.
                TextFieldKt.TextField(
                    text, isSelected, instanceKey, keyModifier, keyboardOptions, ph1(47, onDone), composer,
                    (dirty and 0xe) or 0x61b0, 0,
                )
                composer.end(false)
                val scope = composer.endRestartGroup()
                if (scope != null) {
                    scope.updateBlock = h74(text, isSelected, instanceKey, modifier, changed, 0.toByte())
                }
                return
            }
            // An empty group with its own key marks the read-only branch, so its slots do not line
            // up with those of the editing branch.
            composer.startReplaceGroup(-1117927064)
            composer.end(false)
            // A separate focus flag for the read-only row, remembered at a different position from
            // the one in the editing branch.
            var focusedValue = composer.rememberedValue()
            if (focusedValue === empty) {
                focusedValue = StateFactory.mutableStateOf(false)
                composer.updateRememberedValue(focusedValue)
            }
            val focused = focusedValue as y82
            val shaped = ClipKt.clip(modifier, RoundedCornerShapeKt.RoundedCornerShape(12.0f))
            var focusCallback = composer.rememberedValue()
            if (focusCallback === empty) {
                focusCallback = y64(focused, 7.toByte())
                composer.updateRememberedValue(focusCallback)
            }
            val focusModifier = FocusChangedModifierKt.onFocusChanged(shaped, focusCallback as yy0)
            var clickCallback = composer.rememberedValue()
            if (clickCallback === empty) {
                clickCallback = mb3(editing, 25.toByte())
                composer.updateRememberedValue(clickCallback)
            }
            // Clip, focus, click, background, a 1-wide border and 16 padding apply in that order;
            // the border turns accent while the row has focus.
            val rowModifier = PaddingKt.padding(
                BorderKt.border(
                    BackgroundKt.background(ClickableKt.clickable(15, clickCallback as wy0, focusModifier, null, false), Palette.surface, RectangleShapeKt.RectangleShape),
                    1.0f,
                    if (focused.value as Boolean) Palette.accent else Palette.outline,
                    RoundedCornerShapeKt.RoundedCornerShape(12.0f),
                ),
                16.0f,
                16.0f,
            )
            val alignment = Alignment.CenterVertically
            val rowPolicy = RowMeasure.policy(Arrangement.Start, alignment, composer, 48)
            val keyHash = composer.compoundKeyHash.hashCode()
            val locals = composer.currentCompositionLocalMap()
            val materialized = ModifierOps.materialize(composer, rowModifier)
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
            IconKt.Icon(AppIcons.search, null, null, if (focused.value as Boolean) Palette.accent else Palette.textSecondary, composer, 48, 4)
            Spacers.spacer(composer, SizeKt.width(Modifier, 12.0f))
            // An empty text shows instanceKey in the secondary color instead, e.g. "" shows the
            // placeholder and "abc" shows "abc".
            TextComponents.renderText(
                if (text.isEmpty()) instanceKey else text, null, if (text.isEmpty()) Palette.textSecondary else Palette.text, TextUnitKt.getSp(16),
                null, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 24576, 24960, 241642,
            )
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup() ?: return
        scope.updateBlock = h74(text, isSelected, instanceKey, modifier, changed, 1.toByte())
    }

    /**
     * temp is reset and given a translation by tx and ty, then result is combined with it through
     * multiplyMatrix; temp's earlier contents are lost.
     */
    @JvmStatic
    fun translateMatrix(result: FloatArray, tx: Float, ty: Float, temp: FloatArray) {
        MatrixUtils.reset(temp)
        MatrixUtils.translate(temp, tx, ty)
        multiplyMatrix(result, temp)
    }

    /**
     * One search result row: thumbnail or kind icon, name, status line and a selection marker,
     * followed by an optional "versions" chip when [onVersionsClick] is given.
     */
    @JvmStatic
    fun SearchResultCard(
        item: SearchItem,
        onClick: wy0,
        onVersionsClick: wy0?,
        modifier: t42,
        versionsModifier: t42?,
        isSelected: Boolean,
        utilized: h01,
        others: Int,
        others1: Int,
    ) {
        // A mutable copy, so a defaulted isSelected can be replaced by false and passed to the
        // restart block.
        var selected = isSelected
        utilized.startRestartGroup(494393490)
        // item and onClick are compared by instance at slots starting at bits 1 and 4;
        // onVersionsClick is compared only when the caller's bits 7 and 8 (0x180) are clear.
        val itemFlags = (if (utilized.changedInstance(item)) 4 else 2) or others or (if (utilized.changedInstance(onClick)) 32 else 16)
        val versionsFlags =
            (if ((others and 0x180) == 0) itemFlags or (if (utilized.changedInstance(onVersionsClick)) 256 else 128) else itemFlags) or
                (if (utilized.changed(modifier)) 2048 else 1024)
        // Value 0x10 of others1 marks versionsModifier as omitted and 0x20 marks isSelected as
        // omitted; an omitted argument gets the slot value 0x6000 or 0x30000 without comparison.
        val versionsDefault = others1 and 0x10
        var versionsTarget: t42? = versionsModifier
        val targetFlags = if (versionsDefault != 0) {
            versionsFlags or 0x6000
        } else {
            versionsFlags or (if (utilized.changed(versionsModifier)) 16384 else 8192)
        }
        val selectedDefault = others1 and 0x20
        val dirty = if (selectedDefault != 0) {
            targetFlags or 0x30000
        } else {
            targetFlags or (if (utilized.changed(selected)) 131072 else 65536)
        }
        // 74898 means bit 0 clear and every one of the six slots at bits 1, 4, 7, 10, 13 and 16
        // reading unchanged.
        if (utilized.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
            val base = Modifier
            // A defaulted versionsModifier becomes a plain Modifier before the versions chip uses
            // it.
            versionsTarget = if (versionsDefault != 0) base else versionsTarget
            if (selectedDefault != 0) {
                selected = false
            }
            val empty = Composer.Empty
            var focusedValue = utilized.rememberedValue()
            if (focusedValue === empty) {
                focusedValue = StateFactory.mutableStateOf(false)
                utilized.updateRememberedValue(focusedValue)
            }
            val cardFocused = focusedValue as y82
            // isLive drives the thumbnail size, the image scale and the image padding below.
            val isLive = item.kind == ItemKind.LIVE
            val status = SearchFormatter.getSubtitle(item)
            val image = item.getImage()
            // The outer row holds the card, which takes weight 1, and the versions chip beside it
            // when that is shown.
            val outerModifier = SizeKt.fillMaxWidth(base, 1.0f)
            val alignment = Alignment.CenterVertically
            val arrangement = Arrangement.Start
            val outerPolicy = RowMeasure.policy(arrangement, alignment, utilized, 48)
            val outerHash = utilized.compoundKeyHash.hashCode()
            val outerLocals = utilized.currentCompositionLocalMap()
            val outerMaterialized = ModifierOps.materialize(utilized, outerModifier)
            utilized.startReusableNode()
            val inserting = utilized.inserting
            val nodeFactory = NodeFactory.CONSTRUCTOR
            if (inserting) {
                utilized.createNode(nodeFactory)
            } else {
                utilized.useNode()
            }
            val setPolicy = LayoutConstants.SET_MEASURE_POLICY
            NodeUpdater.set(setPolicy, utilized, outerPolicy)
            val setLocals = LayoutConstants.SET_LOCALS
            NodeUpdater.set(setLocals, utilized, outerLocals)
            val setHash = LayoutConstants.SET_KEY_HASH
            NodeUpdater.set(setHash, utilized, outerHash)
            NodeUpdater.updateKeyHash(utilized)
            val setModifier = LayoutConstants.SET_MODIFIER
            NodeUpdater.set(setModifier, utilized, outerMaterialized)
            // The card takes all width left beside the chip; the caller's modifier follows the
            // weight in the chain.
            val weighted = LayoutWeightElement(1.0f, true).then(modifier)
            var focusCallback = utilized.rememberedValue()
            if (focusCallback === empty) {
                focusCallback = eb(cardFocused, 27.toByte())
                utilized.updateRememberedValue(focusCallback)
            }
            val cardModifier = PaddingKt.padding(
                BorderKt.border(
                    BackgroundKt.background(
                        ClickableKt.clickable(15, onClick, FocusChangedModifierKt.onFocusChanged(weighted, focusCallback as yy0), null, false),
                        if (cardFocused.value as Boolean) Palette.surface else Palette.background,
                        RoundedCornerShapeKt.RoundedCornerShape(10.0f),
                    ),
                    2.0f,
                    if (cardFocused.value as Boolean) Palette.accent else ColorUtils.TRANSPARENT,
                    RoundedCornerShapeKt.RoundedCornerShape(10.0f),
                ),
                16.0f,
                10.0f,
            )
            val cardPolicy = RowMeasure.policy(arrangement, alignment, utilized, 48)
            val cardHash = utilized.compoundKeyHash.hashCode()
            val cardLocals = utilized.currentCompositionLocalMap()
            val cardMaterialized = ModifierOps.materialize(utilized, cardModifier)
            utilized.startReusableNode()
            if (utilized.inserting) {
                utilized.createNode(nodeFactory)
            } else {
                utilized.useNode()
            }
            NodeUpdater.set(setPolicy, utilized, cardPolicy)
            NodeUpdater.set(setLocals, utilized, cardLocals)
            KeyHashes.setCompositeKeyHash(cardHash, utilized, setHash, utilized)
            NodeUpdater.set(setModifier, utilized, cardMaterialized)
            // Live items get a square 52 thumbnail; movies and series get a 40 by 58 poster shape.
            val thumbSize = SizeKt.size(base, if (isLive) 52.0f else 40.0f, if (!isLive) 58.0f else 52.0f)
            val thumbColor = Palette.surface
            val thumbModifier = BackgroundKt.background(thumbSize, thumbColor, RoundedCornerShapeKt.RoundedCornerShape(6.0f))
            val thumbPolicy = BoxPolicies.boxPolicy(Alignment.Center, false)
            val thumbHash = utilized.compoundKeyHash.hashCode()
            val thumbLocals = utilized.currentCompositionLocalMap()
            val thumbMaterialized = ModifierOps.materialize(utilized, thumbModifier)
            utilized.startReusableNode()
            if (utilized.inserting) {
                utilized.createNode(nodeFactory)
            } else {
                utilized.useNode()
            }
            NodeUpdater.set(setPolicy, utilized, thumbPolicy)
            NodeUpdater.set(setLocals, utilized, thumbLocals)
            KeyHashes.setCompositeKeyHash(thumbHash, utilized, setHash, utilized)
            NodeUpdater.set(setModifier, utilized, thumbMaterialized)
            val cardState: gm3
            // A null or blank image URL falls back to a kind icon; both branches set cardState to
            // the same card focus state.
            if (image != null && !image.isBlank()) {
                utilized.startReplaceGroup(-1876597304)
                // Live artwork is fitted inside 6 padding; other artwork is cropped to fill the
                // poster shape with no padding.
                val scale = if (isLive) ContentScale.Fit else ContentScale.Crop
                SingletonAsyncImageKt.AsyncImage(image, null, PaddingKt.padding(SizeKt.FillWholeMaxSize, if (isLive) 6.0f else 0.0f), scale, utilized, 48, 1976)
                utilized.end(false)
                cardState = cardFocused
            } else {
                cardState = cardFocused
                utilized.startReplaceGroup(-1876289970)
                // Fallback icon chosen by the item's kind.
                val icon: ImageVector = when (item.kind.ordinal) {
                    // Ordinal 0 is live, 1 movie and 2 series; any further kind reaches the else
                    // branch and throws NoWhenBranchMatchedException.
                    0 -> AppIcons.live
                    1 -> AppIcons.movie
                    2 -> AppIcons.series
                    else -> {
                        throw NoWhenBranchMatchedException()
                        return
                    }
                }
                val iconTint = Palette.textSecondary
                IconKt.Icon(icon, null, SizeKt.size(base, 24.0f), iconTint, utilized, 432, 0)
                utilized.end(false)
            }
            utilized.end(true)
            Spacers.spacer(utilized, SizeKt.width(base, 14.0f))
            val textWeight = LayoutWeightElement(1.0f, true)
            val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.Top, Alignment.Start, utilized, 0)
            val columnHash = utilized.compoundKeyHash.hashCode()
            val columnLocals = utilized.currentCompositionLocalMap()
            val columnMaterialized = ModifierOps.materialize(utilized, textWeight)
            utilized.startReusableNode()
            if (utilized.inserting) {
                utilized.createNode(nodeFactory)
            } else {
                utilized.useNode()
            }
            NodeUpdater.set(setPolicy, utilized, columnPolicy)
            NodeUpdater.set(setLocals, utilized, columnLocals)
            KeyHashes.setCompositeKeyHash(columnHash, utilized, setHash, utilized)
            NodeUpdater.set(setModifier, utilized, columnMaterialized)
            val name = item.name
            // A null name renders as an empty string.
            val title = name ?: ""
            val titleColor = Palette.text
            TextComponents.renderText(
                title, null, titleColor, TextUnitKt.getSp(17), FontWeight.Medium, null, 0L, null, 0L, 2, false, 1, 0, null, null, utilized,
                1597440, 24960, 241578,
            )
            // The exact status "LIVE NOW" is drawn bold in the accent color; any other status is
            // normal weight in the secondary color.
            if (status != null) {
                GroupSupport.spacedGroup(utilized, 85299466, base, 3.0f, utilized)
                TextComponents.renderText(
                    status, null, if (status == "LIVE NOW") Palette.accent else Palette.textSecondary, TextUnitKt.getSp(13),
                    if (status == "LIVE NOW") FontWeight.Bold else FontWeight.Normal, null, 0L, null, 0L, 2, false, 1, 0, null, null,
                    utilized, 24576, 24960, 241578,
                )
                utilized.end(false)
            } else {
                utilized.startReplaceGroup(85676178)
                utilized.end(false)
            }
            utilized.end(true)
            // A selected item shows a check labelled "Selected"; otherwise an open icon turns
            // accent while the card is focused.
            if (selected) {
                utilized.startReplaceGroup(1216333564)
                IconKt.Icon(AppIcons.check, "Selected", null, Palette.accent, utilized, 48, 4)
                utilized.end(false)
            } else {
                utilized.startReplaceGroup(1216447489)
                IconKt.Icon(AppIcons.open, "Open", null, if (cardState.value as Boolean) Palette.accent else Palette.textSecondary, utilized, 48, 4)
                utilized.end(false)
            }
            utilized.end(true)
            // The chip appears only when a versions callback exists and the item asks for it; e.g.
            // versions 3 reads "3 versions".
            if (onVersionsClick != null && item.showVersions) {
                utilized.startReplaceGroup(1490773211)
                Spacers.spacer(utilized, SizeKt.width(base, 10.0f))
                // The chip keeps its own focus flag, separate from the card's, so each highlights
                // on its own.
                var versionsFocusedValue = utilized.rememberedValue()
                if (versionsFocusedValue === empty) {
                    versionsFocusedValue = StateFactory.mutableStateOf(false)
                    utilized.updateRememberedValue(versionsFocusedValue)
                }
                val versionsFocused = versionsFocusedValue as y82
                val versionsText = item.versions.toString() + " versions"
                val versionsColor = if (versionsFocused.value as Boolean) Palette.background else titleColor
                val versionsSize = TextUnitKt.getSp(15)
                val versionsWeight = FontWeight.SemiBold
                var versionsFocusCallback = utilized.rememberedValue()
                if (versionsFocusCallback === empty) {
                    versionsFocusCallback = eb(versionsFocused, 28.toByte())
                    utilized.updateRememberedValue(versionsFocusCallback)
                }
                TextComponents.renderText(
                    versionsText,
                    PaddingKt.padding(
                        BorderKt.border(
                            BackgroundKt.background(
                                ClickableKt.clickable(15, onVersionsClick, FocusChangedModifierKt.onFocusChanged(versionsTarget!!, versionsFocusCallback as yy0), null, false),
                                if (versionsFocused.value as Boolean) Palette.accent else thumbColor,
                                RoundedCornerShapeKt.RoundedCornerShape(10.0f),
                            ),
                            2.0f,
                            Palette.accent,
                            RoundedCornerShapeKt.RoundedCornerShape(10.0f),
                        ),
                        16.0f,
                        14.0f,
                    ),
                    versionsColor, versionsSize, versionsWeight, null, 0L, null, 0L, 0, false, 0, 0, null, null, utilized,
                    1597440, 0, 262056,
                )
                utilized.end(false)
            } else {
                utilized.startReplaceGroup(1491466092)
                utilized.end(false)
            }
            utilized.end(true)
        } else {
            utilized.skipToGroupEnd()
        }
        val scope = utilized.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = x64(item, onClick, onVersionsClick, modifier, versionsTarget, selected, others, others1)
        }
    }

    /** Checks a range that starts at 0 and ends at [toIndex] against [size]. */
    @JvmStatic
    fun checkRangeIndexes(size: Int, toIndex: Int) {
        // e.g. size 5: toIndex 5 passes, 6 throws IndexOutOfBoundsException, and -1 throws
        // IllegalArgumentException because the range is taken to start at 0.
        if (toIndex >= 0) {
            if (toIndex <= size) {
                return
            }
            throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            return
        }
        throw IllegalArgumentException("fromIndex (0) is greater than toIndex ($toIndex).")
    }

    /** Lays out the sections of [state], keeping only items accepted by [itemFilter] and dropping empty sections. */
    @JvmStatic
    fun SearchResultsList(
        state: SearchResponse,
        searchInProgress: String,
        itemFilter: yy0,
        listState: om1,
        controller: v33,
        onItemAction: mz0,
        onItemClick: yy0,
        utilized: h01,
        others: Int,
    ) {
        utilized.startRestartGroup(1789521731)
        // Slots at bits 1, 4, 7, 10, 13 and 16 hold state, searchInProgress, itemFilter,
        // listState, controller and onItemAction; onItemClick is not compared here.
        val flags = others or (if (utilized.changedInstance(state)) 4 else 2) or (if (utilized.changed(searchInProgress)) 32 else 16) or
            (if (utilized.changedInstance(itemFilter)) 256 else 128) or (if (utilized.changed(listState)) 2048 else 1024) or
            (if (utilized.changedInstance(controller)) 16384 else 8192)
        val dirty = (if (utilized.changedInstance(onItemAction)) 131072 else 65536) or flags
        // 599186 is 2 + 16 + 128 + 1024 + 8192 + 65536 + 524288; the mask 0x92493 includes bit 19,
        // onItemClick's slot, whose bits come only from others.
        if (utilized.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
            // Recomputed on every run of the body: each section is paired with the items
            // itemFilter accepts, and sections left empty are dropped, e.g. a section of three
            // items of which none pass disappears.
            val sections = state.displaySections().map { searchSection: SearchSection ->
                searchSection to searchSection.items.filter { searchItem ->
                    itemFilter(searchItem) as Boolean
                }
            }.filter { (_, items) -> items.isNotEmpty() }
            val showCorrectedQuery = SearchFormatter.correctedQueryFor(state, searchInProgress)
            // Called with controller's slot moved from bits 13..15 to bits 1..3.
            controller.a((dirty shr 12) and 0xe, utilized)
            val fillModifier = SizeKt.FillWholeMaxSize
            val contentPadding = PaddingKt.PaddingValues(7, 24.0f)
            val spacing = Arrangement.SpacedAligned(6.0f, true, ArrangementAlignment(4.toByte()))
            // The content builder is rebuilt when the corrected query, the sections, the response,
            // searchInProgress's or itemFilter's slot, the controller or onItemAction's slot
            // changes; since sections is a new list on every run, changedInstance(sections)
            // reports a change whenever the body runs.
            val changed = utilized.changed(showCorrectedQuery) or utilized.changedInstance(sections) or utilized.changedInstance(state) or
                ((dirty and 0x70) == 32) or ((dirty and 0x380) == 256) or utilized.changedInstance(controller) or
                ((0x70000 and dirty) == 131072)
            var content = utilized.rememberedValue()
            if (changed || content === Composer.Empty) {
                // ArrayList(sections) hands the builder its own copy of the filtered pairs.
                val builder = rr0(
                    showCorrectedQuery, ArrayList(sections), state, itemFilter, searchInProgress, controller, onItemAction,
                    onItemClick,
                )
                utilized.updateRememberedValue(builder)
                content = builder
            }
            // (dirty shr 6) and 0x70 moves listState's slot from bits 10..12 to bits 4..6, the
            // list's second slot.
            LazyDslKt.LazyColumn(
                fillModifier, listState, contentPadding, spacing, null, null, false, null, content as yy0, utilized,
                ((dirty shr 6) and 0x70) or 0x6186, 488,
            )
        } else {
            utilized.skipToGroupEnd()
        }
        val scope = utilized.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = k74(state, searchInProgress, itemFilter, listState, controller, onItemAction, onItemClick, others)
        }
    }

    /**
     * Reads the string-array resource [arrayResId] and Base64-decodes its entries. If the array holds
     * references to further string arrays, each referenced array becomes one inner list.
     */
    @JvmStatic
    fun readDecodedStringArrays(resources: Resources, arrayResId: Int): List<List<ByteArray>> {
        // Resource id 0 means no array and returns an empty list without touching resources.
        if (arrayResId == 0) return emptyList()
        val entries = resources.obtainTypedArray(arrayResId)
        // The typed array is recycled in finally, which also runs for the early return on an empty
        // array.
        return try {
            if (entries.length() == 0) return emptyList()
            val firstType = entries.getType(0)
            // The first entry's type decides for the whole array: a reference means an array of
            // arrays, anything else a flat array of encoded strings. A reference that resolves to
            // id 0 is skipped, so the outer list can be shorter than the array.
            if (firstType == TypedValue.TYPE_REFERENCE) {
                (0 until entries.length()).mapNotNull { index ->
                    val nestedId = entries.getResourceId(index, 0)
                    if (nestedId == 0) null
                    else resources.getStringArray(nestedId).map { encoded ->
                        Base64.decode(encoded, Base64.DEFAULT)
                    }
                }
            } else {
                // Flat case: one inner list holding every decoded entry; a malformed entry makes
                // Base64.decode throw IllegalArgumentException.
                resources.getStringArray(arrayResId).map { encoded ->
                    Base64.decode(encoded, Base64.DEFAULT)
                }.let { listOf(it) }
            }
        } finally {
            entries.recycle()
        }
    }

    lateinit var firstSymbol: Symbol
    lateinit var secondSymbol: Symbol
    lateinit var thirdSymbol: Symbol
    lateinit var fourthSymbol: Symbol
    lateinit var marker: Marker

    /**
     * Search screen: a title, a query field, a status line and a results list, or in place of all
     * of these a movie detail, a series detail or a version selector once one is chosen. A
     * remembered search effect reruns on every query edit and is given query, response, loading
     * and lastQuery; a separate effect is given effectState and relaunches when useProxy changes.
     * ResultFilter, built over the same effectState, decides which results are listed. Detail
     * choices live in remembered states and are cleared through ClearStateAction.
     */
    @JvmStatic
    fun SearchScreen(
        session: SessionContext,
        repository: ContentRepository,
        onPlay: PlayCallback,
        composer: UiComposer,
        changed: Int
    ) {
        composer.startRestartGroup(-308054644)
        // session, repository and onPlay take slots at bits 1, 4 and 7; onPlay is compared only
        // when the caller left bits 7 and 8 (0x180) clear.
        val dirty0 = (if (composer.changed(session)) 4 else 2) or changed or
            (if (composer.changedInstance(repository)) 32 else 16)
        val dirty = if ((changed and 0x180) == 0) {
            dirty0 or (if (composer.changedInstance(onPlay)) 256 else 128)
        } else {
            dirty0
        }
        // 146 is 2 + 16 + 128: bit 0 clear and the three slots unchanged.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            val empty = Composer.Empty

            // The order of these remembered states must not change, because each slot is found by
            // position on the next composition.
            var querySlot = composer.rememberedValue()
            if (querySlot === empty) {
                querySlot = StateFactory.mutableStateOf("")
                composer.updateRememberedValue(querySlot)
            }
            val query = querySlot as MutableValue

            var responseSlot = composer.rememberedValue()
            if (responseSlot === empty) {
                responseSlot = StateFactory.mutableStateOf(null)
                composer.updateRememberedValue(responseSlot)
            }
            val response = responseSlot as MutableValue

            var lastQuerySlot = composer.rememberedValue()
            if (lastQuerySlot === empty) {
                lastQuerySlot = StateFactory.mutableStateOf("")
                composer.updateRememberedValue(lastQuerySlot)
            }
            val lastQuery = lastQuerySlot as MutableValue

            var loadingSlot = composer.rememberedValue()
            if (loadingSlot === empty) {
                loadingSlot = StateFactory.mutableStateOf(false)
                composer.updateRememberedValue(loadingSlot)
            }
            val loading = loadingSlot as MutableValue

            var vodSlot = composer.rememberedValue()
            if (vodSlot === empty) {
                vodSlot = StateFactory.mutableStateOf(null)
                composer.updateRememberedValue(vodSlot)
            }
            val selectedVodStream = vodSlot as MutableValue

            var seriesSlot = composer.rememberedValue()
            if (seriesSlot === empty) {
                seriesSlot = StateFactory.mutableStateOf(null)
                composer.updateRememberedValue(seriesSlot)
            }
            val selectedSeries = seriesSlot as MutableValue

            var hitSlot = composer.rememberedValue()
            if (hitSlot === empty) {
                hitSlot = StateFactory.mutableStateOf(null)
                composer.updateRememberedValue(hitSlot)
            }
            val hit = hitSlot as MutableValue

            // Starts at index 0 and is shared by the search effect and the results list.
            val listState = LazyListStateKt.rememberLazyListState(0, composer, 3)

            var searchStateSlot = composer.rememberedValue()
            if (searchStateSlot === empty) {
                searchStateSlot = SearchState()
                composer.updateRememberedValue(searchStateSlot)
            }
            val searchState = searchStateSlot as SearchState

            DalritixApp.instance
            val config = AppContainer.instance().config()
            val enabledState = FlowStates.collectAsState(config.lockAdult, true, composer)
            val configuredState = FlowStates.collectAsState(config.parentalPin, null, composer)
            // useProxy is true only when adult locking is on, a non-blank PIN is configured and
            // ParentalLock is not unlocked; e.g. lock on with PIN "1234" and still locked gives
            // true, while an empty PIN gives false.
            val useProxy = if (enabledState.value as Boolean) {
                val configured = configuredState.value as String?
                configured != null && !configured.isBlank() && !ParentalLock.isUnlocked()
            } else {
                false
            }

            var effectStateSlot = composer.rememberedValue()
            if (effectStateSlot === empty) {
                effectStateSlot = StateFactory.mutableStateOf(emptySet<String>())
                composer.updateRememberedValue(effectStateSlot)
            }
            val effectState = effectStateSlot as MutableValue

            val sessionBits = dirty and 0xe
            // sessionBits 4 means the session's slot reads changed; the effect is rebuilt for a
            // new session, repository or useProxy, and useProxy as its key relaunches it.
            val effectChanged = composer.changed(useProxy) or composer.changedInstance(repository) or
                (sessionBits == 4)
            var effectSlot = composer.rememberedValue()
            if (effectChanged || effectSlot === empty) {
                effectSlot = RemoteFilterEffect(useProxy, repository, session, effectState, null, 5.toByte())
                composer.updateRememberedValue(effectSlot)
            }
            launchedEffect(effectSlot as TwoArgCallback, composer, useProxy)

            val flagChanged = composer.changed(useProxy)
            var toggleSlot = composer.rememberedValue()
            if (flagChanged || toggleSlot === empty) {
                // Rebuilt when useProxy changes; it is built over the same effectState that
                // RemoteFilterEffect receives.
                toggleSlot = ResultFilter(useProxy, effectState, 1.toByte())
                composer.updateRememberedValue(toggleSlot)
            }
            val onResultAction = toggleSlot as SingleArgCallback

            val currentQuery = query.value as String?
            val searchChanged = composer.changedInstance(repository) or (sessionBits == 4) or
                composer.changed(listState)
            var searchSlot = composer.rememberedValue()
            if (searchChanged || searchSlot === empty) {
                // Rebuilt for a new repository, session or list state; it receives query,
                // response, loading and lastQuery together with listState.
                searchSlot = SearchEffect(repository, session, listState, query, response, loading, lastQuery, null)
                composer.updateRememberedValue(searchSlot)
            }
            // Runs the search again whenever the query text changes
            launchedEffect(searchSlot as TwoArgCallback, composer, currentQuery)

            // A chosen movie takes over the whole screen and the function returns early, so
            // nothing after this branch is composed; the series and version branches below follow
            // the same pattern, with the movie checked first.
            val vodStream = selectedVodStream.value as VodStream?
            if (vodStream != null) {
                composer.startReplaceGroup(1091155974)
                var closeSlot = composer.rememberedValue()
                if (closeSlot === empty) {
                    closeSlot = ClearStateAction(selectedVodStream, 18.toByte())
                    composer.updateRememberedValue(closeSlot)
                }
                // The flags keep session at bits 1..3 and repository at bits 4..6, move onPlay's
                // slot from bits 7..9 to 10..12 with shl 3, and set 0x6000 at bits 13..14 for the
                // remembered close callback.
                MovieDetailScreen(
                    session, repository, vodStream, onPlay, closeSlot as NoArgCallback, composer,
                    sessionBits or 0x6000 or (dirty and 0x70) or ((dirty shl 3) and 0x1c00)
                )
                composer.end(false)
                val scope = composer.endRestartGroup()
                if (scope != null) {
                    // Each early return registers its own restart block, told apart by the
                    // trailing byte, because the one at the end of the function is not reached.
                    scope.updateBlock = ScreenRestarter(session, repository, onPlay, changed, 4.toByte())
                }
                return
            }
            // When no movie is chosen, an empty group with the neighbouring key takes the branch's
            // place in the slot table.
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
                SeriesDetailContent(
                    session, repository, series, onPlay, closeSlot as NoArgCallback, composer,
                    sessionBits or 0x6000 or (dirty and 0x70) or ((dirty shl 3) and 0x1c00)
                )
                composer.end(false)
                val scope = composer.endRestartGroup()
                if (scope != null) {
                    scope.updateBlock = ScreenRestarter(session, repository, onPlay, changed, 5.toByte())
                }
                return
            }
            composer.startReplaceGroup(1091285987)
            composer.end(false)

            val openChanged = (sessionBits == 4) or composer.changedInstance(repository) or
                ((dirty and 0x380) == 256)
            var openSlot = composer.rememberedValue()
            if (openChanged || openSlot === empty) {
                // Rebuilt when session's, repository's or onPlay's slot changes; it is given
                // selectedVodStream and selectedSeries, the states the branches above read.
                openSlot = SearchItemClickHandler(session, repository, onPlay, selectedVodStream, selectedSeries)
                composer.updateRememberedValue(openSlot)
            }
            val onOpen = openSlot as TwoArgCallback

            // A hit opens VersionSelector; ItemActionHandler wraps onOpen together with the hit
            // state and is rebuilt when onOpen changes.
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
                    scope.updateBlock = ScreenRestarter(session, repository, onPlay, changed, 6.toByte())
                }
                return
            }
            composer.startReplaceGroup(1092202192)
            composer.end(false)

            val padded = PaddingKt.padding(SizeKt.FillWholeMaxSize, 24.0f)
            val policy = ColumnPolicies.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val keyHash = composer.compoundKeyHash.hashCode()
            val locals = composer.currentCompositionLocalMap()
            val modifier = ModifierOps.materialize(composer, padded)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(NodeFactory.CONSTRUCTOR)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(LayoutConstants.SET_MEASURE_POLICY, composer, policy)
            NodeUpdater.set(LayoutConstants.SET_LOCALS, composer, locals)
            NodeUpdater.set(LayoutConstants.SET_KEY_HASH, composer, keyHash)
            NodeUpdater.updateKeyHash(composer)
            NodeUpdater.set(LayoutConstants.SET_MODIFIER, composer, modifier)

            val titleStyle = (composer.consume(TypographyKt.LocalTypography) as Typography).headlineMedium
            TextComponents.renderText(
                "Search", null, Palette.text, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                titleStyle, composer, 6, 0, 131066
            )
            val base = Modifier
            Spacers.spacer(composer, Sizing.height(base, 14.0f))

            val queryText = query.value as String
            var querySetterSlot = composer.rememberedValue()
            if (querySetterSlot === empty) {
                querySetterSlot = StateSetter(query, 5.toByte())
                composer.updateRememberedValue(querySetterSlot)
            }
            // The setter writes each edit into query, which changes the key of the search effect
            // above and starts a new search.
            ToggleableText(
                queryText, querySetterSlot as SingleArgCallback, "Search channels, teams, movies, series",
                Sizing.fillMaxWidth(base, 0.7f), composer, 3504
            )
            // 6 plus the 2-tall progress bar below equals the 8 used without it, so the content
            // underneath does not shift when a refresh starts.
            Spacers.spacer(
                composer,
                Sizing.height(
                    base,
                    if ((loading.value as Boolean) && (response.value as SearchResponse?) != null) 6.0f else 8.0f
                )
            )
            // The thin bar shows only while an existing response is refreshed; a first search with
            // no response yet shows the full ProgressIndicator further down.
            if ((loading.value as Boolean) && (response.value as SearchResponse?) != null) {
                composer.startReplaceGroup(-2001579254)
                LinearProgressKt.LinearProgressIndicator(
                    SizeKt.height(SizeKt.fillMaxWidth(base, 0.7f), 2.0f), Palette.accent, Palette.surfaceVariant, 0, 0.0f,
                    composer, 6, 24
                )
                composer.end(false)
            } else {
                composer.startReplaceGroup(-2001454324)
                composer.end(false)
            }
            Spacers.spacer(composer, Sizing.height(base, 8.0f))

            // Priority: a blank query shows the hint, then a missing response shows a spinner
            // while loading or an error text otherwise, and only then the results.
            val results = response.value as SearchResponse?
            if ((query.value as String).isBlank()) {
                composer.startReplaceGroup(766724493)
                TextComponents.renderText(
                    "Type a channel, a team, a film or a series.", null, Palette.textSecondary, TextUnitKt.getSp(16),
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
                    TextComponents.renderText(
                        "Search is not available right now. Try again.", null, Palette.textSecondary, 0L, null,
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
                // Results are labelled with lastQuery, the query the response belongs to, so text
                // still being typed does not relabel them; null becomes "".
                SearchResultsList(
                    results, previousQuery ?: "", onResultAction, listState, searchState, onOpen,
                    selectSlot as SingleArgCallback, composer, 1572864
                )
                composer.end(false)
            }
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup() ?: return
        scope.updateBlock = ScreenRestarter(session, repository, onPlay, changed, 3.toByte())
    }

    // Maps a block size code to its sample count; codes 6 and 7 read the size that follows
    @JvmStatic
    fun itemSize(index: Int, theme: ByteReader): Int {
        // e.g. code 1 gives 192, code 4 gives 576 shl 2 = 2304, code 6 followed by byte 0x3F gives
        // 64, and code 9 gives 256 shl 1 = 512; code 0 and codes above 15 give -1.
        return when (index) {
            1 -> 192
            2, 3, 4, 5 -> 576 shl (index - 2)
            6 -> theme.readUnsignedByte() + 1
            7 -> theme.readUnsignedShort() + 1
            8, 9, 10, 11, 12, 13, 14, 15 -> 256 shl (index - 8)
            else -> -1
        }
    }

    /**
     * Walks the SEI payloads in seiBuffer from its position to its limit and hands each matching
     * caption payload to parseCaptions. However much parseCaptions reads, the position is then
     * moved to the end of the current payload, so a short or long read does not misalign the next
     * payload.
     */
    @JvmStatic
    fun skipSeiPayloads(presentationTimeUs: Long, seiBuffer: ByteReader, closedCaptionReaders: Array<CaptionReader?>) {
        // At least two bytes are needed to hold a type byte and a size byte.
        while (seiBuffer.available() > 1) {
            // Type and size are each a run of 0xFF bytes followed by a final byte.
            var payloadType = 0
            // e.g. bytes FF FF 05 give 255 + 255 + 5 = 515; running out of bytes in the middle of
            // a run sets -1.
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

            // Computed before any payload byte is read, so it marks the end of this payload.
            var nextPayloadPosition = seiBuffer.position + payloadSize
            // A missing size or one larger than the remaining bytes makes the loop jump to the
            // limit after logging, which ends the walk.
            if (payloadSize == -1 || payloadSize > seiBuffer.available()) {
                Log.w("CeaUtil", "Skipping remainder of malformed SEI NAL unit.")
                nextPayloadPosition = seiBuffer.limit
            } else if (payloadType == 4 && payloadSize >= 8) {
                val countryCode = seiBuffer.readUnsignedByte()
                val providerCode = seiBuffer.readUnsignedShort()
                // The user identifier is read only for provider 0x31, and provider 0x2F has one
                // extra byte skipped after the user data type code.
                val userIdentifier = if (providerCode == 0x31) seiBuffer.readInt() else 0
                val userDataTypeCode = seiBuffer.readUnsignedByte()
                if (providerCode == 0x2F) {
                    seiBuffer.skipBytes(1)
                }
                // The country code, provider and user data type must match, and for provider 0x31
                // the user identifier as well, before parseCaptions runs.
                var messageIsSupportedCeaCaption =
                    (countryCode == 0xB5
                        && (providerCode == 0x31 || providerCode == 0x2F)
                        && userDataTypeCode == 3)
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

    /**
     * Keeps one LaunchedEffectImpl per call position: a new one is remembered on first composition
     * or when key changes, and replacing the remembered object makes the runtime stop the old
     * coroutine and start the new one.
     */
    @JvmStatic
    fun launchedEffect(block: Any, composer: UiComposer, key: Any?) {
        val context = composer.applyCoroutineContext
        val changed = composer.changed(key)
        var effect = composer.rememberedValue()
        if (changed || effect === Composer.Empty) {
            effect = LaunchedEffectImpl(context, block)
            composer.updateRememberedValue(effect)
        }
    }

    /**
     * Reads a caption header from seiBuffer and feeds the same caption bytes to every reader in
     * closedCaptionReaders, each followed by one emitted sample at presentationTimeUs.
     */
    @JvmStatic
    fun parseCaptions(presentationTimeUs: Long, seiBuffer: ByteReader, closedCaptionReaders: Array<CaptionReader?>) {
        val headerByte = seiBuffer.readUnsignedByte()
        // Bit 0x40 of the header must be set; otherwise nothing more is read.
        val processCcData = headerByte and 0x40 != 0
        if (!processCcData) {
            return
        }
        seiBuffer.skipBytes(1)

        // The low five bits count three-byte entries, e.g. header 0x54 has 0x40 set and a count of
        // 20, so 60 bytes.
        val captionDataLengthBytes = 3 * (headerByte and 0x1F)
        val sampleStartPosition = seiBuffer.position
        for (closedCaptionReader in closedCaptionReaders) {
            // Rewinds before each reader so every reader consumes the same bytes; a null entry
            // makes the non-null assertion throw NullPointerException.
            seiBuffer.setPosition(sampleStartPosition)
            closedCaptionReader!!.consume(captionDataLengthBytes, seiBuffer)
            // The timestamp must not be the "unset" marker.
            check(presentationTimeUs != -9223372036854775807L)
            closedCaptionReader.emit(presentationTimeUs, 1, captionDataLengthBytes, 0, null)
        }
    }

    /**
     * Three-key form of launchedEffect; the non-short-circuit or runs all three changed() calls
     * every time, which keeps later slot positions stable.
     */
    @JvmStatic
    fun launchedEffectThreeKeys(key1: Any?, key2: Boolean?, key3: Any?, block: Any, composer: UiComposer) {
        val context = composer.applyCoroutineContext
        val changed = composer.changed(key1) or composer.changed(key2) or composer.changed(key3)
        var effect = composer.rememberedValue()
        if (changed || effect === Composer.Empty) {
            effect = LaunchedEffectImpl(context, block)
            composer.updateRememberedValue(effect)
        }
    }

    // True when view sits somewhere below ancestor in the view hierarchy.
    @JvmStatic
    fun isDescendant(ancestor: View, view: View): Boolean {
        // A view is not its own descendant, so passing ancestor itself returns false; otherwise
        // the parent chain is followed until ancestor or the top is reached.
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

    /**
     * Two-key form of launchedEffect; both changed() calls always run.
     */
    @JvmStatic
    fun launchedEffectTwoKeys(key1: Any?, key2: Any?, block: Any, composer: UiComposer) {
        val context = composer.applyCoroutineContext
        val changed = composer.changed(key1) or composer.changed(key2)
        var effect = composer.rememberedValue()
        if (changed || effect === Composer.Empty) {
            effect = LaunchedEffectImpl(context, block)
            composer.updateRememberedValue(effect)
        }
    }

    /**
     * Starts coroutineScope(block) on the caller's continuation without interception and returns
     * either the result or the COROUTINE_SUSPENDED marker, as startCoroutineUninterceptedOrReturn
     * does.
     */
    @JvmStatic
    fun runCoroutineScope(block: SuspendBlock, continuation: kotlin.coroutines.Continuation<Unit>): Any? {
        return suspend { kotlinx.coroutines.coroutineScope(block) }.startCoroutineUninterceptedOrReturn(continuation)
    }

    /**
     * Live-channel browser: loads categories and their streams through the given client, filters
     * hidden and locked entries, and hands the result to CategoryBrowser with a builder for the
     * channel rows. Categories load once; streams reload whenever the selected category changes;
     * the set of hidden categories for locked content is refreshed when hideLocked changes.
     */
    @JvmStatic
    fun LiveChannelsScreen(account: AccountInfo, client: ContentClient, onItemAction: ItemCallback, composer: UiComposer, changed: Int) {
        composer.startRestartGroup(-1874016876)
        var dirty: Int
        // Each slot is compared only when the caller left it clear: account at bits 1..3, client
        // at 4..6 and onItemAction at 7..9.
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
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            val empty = Composer.Empty
            // One shared empty list seeds both the categories and the streams states.
            val emptyList = emptyList<Any?>()

            var categoriesValue = composer.rememberedValue()
            if (categoriesValue === empty) {
                categoriesValue = StateFactory.mutableStateOf(emptyList)
                composer.updateRememberedValue(categoriesValue)
            }
            val categoriesState = categoriesValue as MutableValue

            var selectedCategoryValue = composer.rememberedValue()
            if (selectedCategoryValue === empty) {
                selectedCategoryValue = StateFactory.mutableStateOf(null)
                composer.updateRememberedValue(selectedCategoryValue)
            }
            val selectedCategoryState = selectedCategoryValue as MutableValue

            var streamsValue = composer.rememberedValue()
            if (streamsValue === empty) {
                streamsValue = StateFactory.mutableStateOf(emptyList)
                composer.updateRememberedValue(streamsValue)
            }
            val streamsState = streamsValue as MutableValue

            var loadingValue = composer.rememberedValue()
            if (loadingValue === empty) {
                loadingValue = StateFactory.mutableStateOf(true)
                composer.updateRememberedValue(loadingValue)
            }
            val loadingState = loadingValue as MutableValue

            var errorValue = composer.rememberedValue()
            if (errorValue === empty) {
                errorValue = StateFactory.mutableStateOf(null)
                composer.updateRememberedValue(errorValue)
            }
            val errorState = errorValue as MutableValue

            val app = DalritixApp.instance
            val repository = AppServices.instance().liveRepository()
            val hiddenKeysFlow = repository.hiddenKeys
            val emptySet = emptySet<Any?>()
            val hiddenKeysState = FlowStates.collectAsState(hiddenKeysFlow, emptySet, composer)
            val favoritesState = FlowStates.collectAsState(repository.favorites, emptyList, composer)
            // The key set is rebuilt only when the favorites list changes; each entry becomes
            // kind.name, a colon and id, e.g. name "X" and id 7 give "X:7".
            val favoritesChanged = composer.changed(favoritesState.value as List<*>?)
            var favoriteKeys = composer.rememberedValue()
            if (favoritesChanged || favoriteKeys === empty) {
                val favorites = favoritesState.value as List<*>
                val keys = HashSet<String>()
                favoriteKeys = keys
                for (entry in favorites) {
                    val favoriteEntry = entry as FavoriteEntry
                    keys.add(favoriteEntry.kind.name + ":" + favoriteEntry.id)
                }
                composer.updateRememberedValue(favoriteKeys)
            }
            val favoriteKeySet = favoriteKeys as HashSet<*>

            val lockEnabledState = FlowStates.collectAsState(repository.lockAdult, true, composer)
            val lockCodeState = FlowStates.collectAsState(repository.parentalPin, null, composer)
            val hideLocked: Boolean
            // Same rule as in the search screens: lock on, a non-blank PIN and SessionFlags not
            // unlocked.
            if (lockEnabledState.value as Boolean) {
                val lockCode = lockCodeState.value as String?
                hideLocked = lockCode != null && !lockCode.isBlank() && !SessionFlags.isUnlocked()
            } else {
                hideLocked = false
            }

            var hiddenCategoriesValue = composer.rememberedValue()
            if (hiddenCategoriesValue === empty) {
                hiddenCategoriesValue = StateFactory.mutableStateOf(emptySet)
                composer.updateRememberedValue(hiddenCategoriesValue)
            }
            val hiddenCategoriesState = hiddenCategoriesValue as MutableValue

            val lockChanged = composer.changed(hideLocked) or composer.changedInstance(client)
            val accountBits = dirty and 0xe
            var lockEffect = composer.rememberedValue()
            if (((accountBits == 4) or lockChanged) || lockEffect === empty) {
                // Rebuilt when the account's slot, hideLocked or client changes; relaunched when
                // hideLocked changes, since that is its key.
                lockEffect = LockedCategoriesEffect(hideLocked, client, account, hiddenCategoriesState, null, 1.toByte())
                composer.updateRememberedValue(lockEffect)
            }
            launchedEffect(lockEffect as SuspendBlock, composer, hideLocked)

            var scopeValue = composer.rememberedValue()
            if (scopeValue === empty) {
                // Remembered once per position, so all rows share one scope built on the
                // composer's apply context; CoroutineScope adds a Job when that context has none.
                scopeValue = createCompositionScope(composer)
                composer.updateRememberedValue(scopeValue)
            }
            val scope = scopeValue as ScopeHandle

            var allCategoryValue = composer.rememberedValue()
            if (allCategoryValue === empty) {
                // Synthetic entry with id "__all__", remembered once and placed first in the
                // visible category list.
                allCategoryValue = Category("__all__", "All channels")
                composer.updateRememberedValue(allCategoryValue)
            }
            val allCategory = allCategoryValue as Category

            val categories = categoriesState.value as List<*>?
            val hiddenKeys = hiddenKeysState.value as Set<*>?
            val categoriesChanged = composer.changed(categories) or composer.changed(hiddenKeys)
            var visibleCategoriesValue = composer.rememberedValue()
            // e.g. categories A with id 1 and B with id 2, and scopedKey("live", 2) in hiddenKeys,
            // give All followed by A.
            if (categoriesChanged || visibleCategoriesValue === empty) {
                val leading = listOfOne(allCategory)
                val loaded = categoriesState.value as List<*>
                val shown = ArrayList<Any?>()
                for (item in loaded) {
                    val category = item as Category
                    if (!(hiddenKeysState.value as Set<*>).contains(ComposeHelpers.scopedKey("live", category.categoryId))) {
                        shown.add(item)
                    }
                }
                visibleCategoriesValue = leading + shown
                composer.updateRememberedValue(visibleCategoriesValue)
            }
            val visibleCategories = visibleCategoriesValue as List<*>

            val loadKeysChanged = composer.changedInstance(client) or (accountBits == 4)
            var categoriesEffect = composer.rememberedValue()
            if (loadKeysChanged || categoriesEffect === empty) {
                // Launched with key Unit, so it starts once for this position.
                categoriesEffect = CategoriesLoadEffect(0.toByte(), null, categoriesState, errorState, loadingState, account, client)
                composer.updateRememberedValue(categoriesEffect)
            }
            launchedEffect(categoriesEffect as SuspendBlock, composer, Unit)

            val listChanged = composer.changedInstance(visibleCategories)
            var selectEffect = composer.rememberedValue()
            if (listChanged || selectEffect === empty) {
                // Relaunched whenever visibleCategories is a new list, which happens each time
                // that list is rebuilt above.
                selectEffect = CategorySelectEffect(visibleCategories, selectedCategoryState, null, 0.toByte())
                composer.updateRememberedValue(selectEffect)
            }
            launchedEffect(selectEffect as SuspendBlock, composer, visibleCategories)

            val selectedCategory = selectedCategoryState.value as Category?
            val streamKeysChanged = composer.changedInstance(client) or (accountBits == 4)
            var streamsEffect = composer.rememberedValue()
            if (streamKeysChanged || streamsEffect === empty) {
                // The selected category is the launch key, so choosing another category starts a
                // new load.
                streamsEffect = StreamsLoadEffect(client, account, selectedCategoryState, loadingState, errorState, streamsState, null, 1.toByte())
                composer.updateRememberedValue(streamsEffect)
            }
            launchedEffect(streamsEffect as SuspendBlock, composer, selectedCategory)

            val streams = streamsState.value as List<*>?
            val hiddenCategories = hiddenCategoriesState.value as Set<*>?
            val streamsChanged = composer.changed(streams) or composer.changed(hideLocked) or composer.changed(hiddenCategories)
            var visibleStreamsValue = composer.rememberedValue()
            if (streamsChanged || visibleStreamsValue === empty) {
                // With hideLocked, streams whose categoryId is in hiddenCategories are dropped;
                // otherwise the loaded list is used as is, even when it is null.
                if (hideLocked) {
                    val loaded = streamsState.value as List<*>
                    val shown = ArrayList<Any?>()
                    visibleStreamsValue = shown
                    for (item in loaded) {
                        val stream = item as LiveStream
                        if (!(hiddenCategoriesState.value as Set<*>).contains(stream.categoryId)) {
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
                ComposableLambdas.rememberComposableLambda(-1893684822, ChannelListContent(account, client, favoriteKeySet, scope, repository, onItemAction), composer),
                composer,
                12607872,
                768
            )
        } else {
            composer.skipToGroupEnd()
        }
        val endRestartGroup = composer.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = ChannelScreenRestart(account, client, onItemAction, changed, 5.toByte())
        }
    }

    @JvmStatic
    fun createCompositionScope(composer: UiComposer): ScopeHandle {
        val context = composer.applyCoroutineContext
        return CoroutineScope(context)
    }

    /**
     * One navigation tab: an icon and a label in a padded, clickable row. paneState, set through
     * FocusStateUpdater on focus changes, outranks the focused argument: with pane focus the row
     * is accent with background-colored content, with only focused it is surfaceVariant with
     * accent content, and otherwise surface with muted content.
     */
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
        val dirty = changed or
            (if (composer.changed(contentType.ordinal)) 4 else 2) or
            (if (composer.changed(focused)) 32 else 16) or
            (if (composer.changed(modifier)) 256 else 128) or
            (if (composer.changedInstance(foreground)) 2048 else 1024)
        // 1170 means bit 0 clear and all four slots (contentType's ordinal, focused, modifier and
        // foreground) unchanged.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
            val empty = Composer.Empty
            var paneValue = composer.rememberedValue()
            if (paneValue === empty) {
                paneValue = StateFactory.mutableStateOf(false)
                composer.updateRememberedValue(paneValue)
            }
            val paneState = paneValue as MutableValue
            val accent = if (paneState.value as Boolean) Palette.accent else if (focused) Palette.surfaceVariant else Palette.surface
            val mutedForeground = if (paneState.value as Boolean) Palette.background else if (focused) Palette.accent else Palette.muted
            val paddedModifier = PaddingKt.padding(SizeKt.fillMaxWidth(modifier, 1.0f), 12.0f, 3.0f)
            var focusValue = composer.rememberedValue()
            if (focusValue === empty) {
                focusValue = FocusStateUpdater(paneState, 8.toByte())
                composer.updateRememberedValue(focusValue)
            }
            val tabModifier = PaddingKt.padding(
                BackgroundKt.background(
                    ClickableKt.clickable(15, foreground, FocusChangedModifierKt.onFocusChanged(paddedModifier, focusValue as Callback), null, false),
                    accent,
                    RoundedCornerShapeKt.RoundedCornerShape(10.0f)
                ),
                16.0f,
                14.0f
            )
            val rowPolicy = RowMeasure.policy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
            val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
            val locals = composer.currentCompositionLocalMap()
            val materializedModifier = ModifierOps.materialize(composer, tabModifier)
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
            NodeUpdater.set(LayoutConstants.SET_MODIFIER, composer, materializedModifier)
            val icon = contentType.icon
            val label = contentType.label
            val baseModifier = Modifier
            IconKt.Icon(icon, label, SizeKt.size(baseModifier, 22.0f), mutedForeground, composer, 384, 0)
            Spacers.spacer(composer, SizeKt.width(baseModifier, 14.0f))
            // SemiBold when either paneState or focused is set; Normal only when both are false.
            val fontWeight = if (!focused && !(paneState.value as Boolean)) FontWeight.Normal else FontWeight.SemiBold
            TextComponents.renderText(
                label,
                null,
                mutedForeground,
                TextUnitKt.getSp(16),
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
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        val endRestartGroup = composer.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = SectionTabRestart(contentType, focused, modifier, foreground, changed, 3.toByte())
        }
    }

    // Draws a black square and circle of the given size into a shared, reused bitmap.
    @JvmStatic
    fun renderCornerMask(density: LayoutRef, sizePx: Float): ScaledBitmap {
        // The bitmap side is twice the rounded-up size, e.g. sizePx 10.3 gives ceil 11 and a 22 by
        // 22 bitmap.
        val largeSizePx = ceil(sizePx.toDouble()).toFloat().toInt() * 2
        var localSharedNavigator = sharedNavigator
        var localCachedProvider = cachedProvider
        var appState = appState
        // A new bitmap and canvas wrapper are made when none exist or the cached bitmap is too
        // small in either dimension; a larger cached bitmap is reused as is.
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
        // Packs the width into the upper 32 bits and the height into the lower 32, each as raw
        // float bits.
        val bitmapSize = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)
        // The draw state's density, layout direction, canvas and size are saved here and put back
        // after drawing, so the borrowed state is left as it was found.
        val previousDensity = params.density
        val previousLayoutDirection = params.layoutDirection
        val previousCanvas = params.canvas
        val previousSize = params.size
        params.density = density
        params.layoutDirection = layoutDirection
        params.canvas = localCachedProvider
        params.size = bitmapSize
        localCachedProvider.save()
        // Covers the whole area with ColorUtils.TRANSPARENT before the shapes, since the shared
        // bitmap may still hold an earlier drawing.
        DrawUtil.drawRect(appState, ColorUtils.TRANSPARENT, 0L, appState.size(), 58)

        val circleColor = UiUtil.colorOf(0xFF000000L)
        val sizeBits = sizePx.toRawBits().toLong()
        // Both halves of the packed size are sizePx, so the rectangle is a sizePx square at the
        // origin.
        DrawUtil.drawRect(appState, circleColor, 0L, (sizePx.toRawBits().toLong() and 0xFFFFFFFFL) or (sizeBits shl 32), 120)
        // Radius sizePx centered at (sizePx, sizePx): the circle spans 0 to 2 * sizePx, which fits
        // inside the 2 * ceil(sizePx) bitmap.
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
        // Returns the shared bitmap itself, so a later call draws over the same pixels.
        return localSharedNavigator
    }

    /**
     * Bottom navigation bar in Palette colors: accent for the selected icon and text,
     * surfaceVariant for the indicator, muted for unselected items and muted at 0.38 alpha for
     * disabled ones. Scheme defaults are computed once and cached on scheme.navItemColors.
     */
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
        // Only height, axis and accent are compared, at bits 1, 4 and 16; the other three slots
        // come from the caller's changed bits.
        val dirty = changed or
            (if (composer.changed(height)) 4 else 2) or
            (if (composer.changedInstance(axis)) 32 else 16) or
            (if (composer.changedInstance(accent)) 131072 else 65536)
        if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
            val highlightColor = Palette.accent
            val indicatorColor = Palette.surfaceVariant
            val mutedColor = Palette.muted
            // Alpha 0.38 gives the disabled look for both the icon and the text.
            val disabledIconColor = ColorUtil.withAlpha(0.38f, mutedColor)
            val disabledTextColor = ColorUtil.withAlpha(0.38f, mutedColor)
            val scheme = composer.consume(ColorSchemes.localColorScheme) as ColorSchemeRef
            var defaults = scheme.navItemColors
            // Resolved from the scheme once and stored on it, so later bars reuse the same
            // NavItemColors.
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
            val itemColors = NavItemColors(selectedIcon, selectedText, selectedIndicator, unselectedIcon, unselectedText, disabledIcon, disabledText)
            // Both content lambdas are remembered under fixed keys; the item lambda receives the
            // resolved itemColors, the callbacks and height.
            NavBar.navigationBar(
                null,
                Palette.surface,
                0L,
                ComposableLambdas.rememberComposableLambda(-73329980, APIWrapper(axisThickness, 0.toByte()), composer),
                null,
                ComposableLambdas.rememberComposableLambda(-3682106, UserDataProvider(mutedForeground2, itemColors, mutedForeground, accent, height, axis), composer),
                composer,
                199680
            )
        } else {
            composer.skipToGroupEnd()
        }
        val endRestartGroup = composer.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = ThemeLambda(height, axis, axisThickness, mutedForeground, mutedForeground2, accent, changed)
        }
    }

    /**
     * Reading is refused with IllegalStateException unless the node's owner is attached; the value
     * then comes from the layout node's composition local map.
     */
    @JvmStatic
    fun currentValueOf(node: NodeRef, key: LocalKey): Any? {
        if (!(node as AttachableNode).owner.attached) {
            throw IllegalStateException("Cannot read CompositionLocal because the Modifier node is not currently attached.")
        }
        val locals = NodeUtil.requireLayoutNode(node).compositionLocalMap as LocalsMap
        return UiUtil.readLocal(locals, key)
    }

// Composables and small colour, matrix and emoji helpers for the browse screens.
  lateinit var entryOne: zy
  lateinit var entryTwo: zy
  lateinit var entryThree: zy
  lateinit var valueOne: vw
  lateinit var valueTwo: vw
  lateinit var valueThree: vw

  /**
   * Side panel of tabs, 230 wide and full height, with a logo header and one SectionTab per
   * ContentType entry in declaration order. Key events on the column go to a handler built from
   * the per-tab focus holders and the current state, and each tab's click goes through a callback
   * built from onCategoryClick and that tab.
   */
  @JvmStatic
  fun TabRow(state: ContentType, onCategoryClick: yy0, appState: cw0, composer: h01, changed: Int) {
    composer.startRestartGroup(-586009083)
    // Low bits record which arguments changed since the last composition.
    val dirty = changed or (if (composer.changed(state.ordinal)) 4 else 2)
    // 146 means bit 0 clear with the three slots at bits 1, 4 and 7 unchanged; only state's
    // ordinal is compared here.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
      var effect = composer.rememberedValue()
      val empty = Composer.Empty
      if (effect === empty) {
        // Remembered once and launched with key Unit, so it runs when the panel is first composed.
        effect = tk2(appState, null, 2.toByte())
        composer.updateRememberedValue(effect)
      }
      launchedEffect(effect as mz0, composer, Unit)
      var cachedHolders = composer.rememberedValue()
      if (cachedHolders === empty) {
        // One holder per tab; the first tab reuses the caller's holder.
        val holderMap = ContentType.entries.associateWith {
          if (it == ContentType.entries.first()) appState else cw0()
        }
        composer.updateRememberedValue(holderMap)
        cachedHolders = holderMap
      }
      @Suppress("UNCHECKED_CAST")
      val holders = cachedHolders as Map<ContentType, cw0>
      val root = Modifier
      val panelModifier = PaddingKt.padding(
        BackgroundKt.background(SizeKt.fillMaxHeight(SizeKt.width(root, 230.0f), 1.0f), Palette.background, RectangleShapeKt.RectangleShape), 0.0f, 28.0f, 1
      )
      // Rebuilt when state's slot reads changed or the holder map is a different instance.
      val holdersChanged = ((dirty and 0xe) == 4) or composer.changedInstance(holders)
      var keyHandler = composer.rememberedValue()
      if (holdersChanged || keyHandler === empty) {
        keyHandler = a74(holders, state, 0.toByte())
        composer.updateRememberedValue(keyHandler)
      }
      // focusGroup wraps the tabs in one focus group; the remembered handler receives the key
      // events that reach the column.
      val columnModifier = FocusableKt.focusGroup(KeyInputModifierKt.onKeyEvent(panelModifier, keyHandler as yy0))
      val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
      val columnKey = composer.compoundKeyHash.hashCode()
      val columnLocals = composer.currentCompositionLocalMap()
      val columnMaterialized = ModifierOps.materialize(composer, columnModifier)
      composer.startReusableNode()
      val nodeFactory = NodeFactory.CONSTRUCTOR
      if (composer.inserting) {
        composer.createNode(nodeFactory)
      } else {
        composer.useNode()
      }
      val setPolicy = LayoutConstants.SET_MEASURE_POLICY
      NodeUpdater.set(setPolicy, composer, columnPolicy)
      val setLocals = LayoutConstants.SET_LOCALS
      NodeUpdater.set(setLocals, composer, columnLocals)
      val setCompositeKey = LayoutConstants.SET_KEY_HASH
      NodeUpdater.set(setCompositeKey, composer, columnKey)
      NodeUpdater.updateKeyHash(composer)
      val setModifier = LayoutConstants.SET_MODIFIER
      NodeUpdater.set(setModifier, composer, columnMaterialized)
      val headerModifier = PaddingKt.padding(root, 24.0f, 0.0f, 0.0f, 28.0f, 6)
      val rowPolicy = RowMeasure.policy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
      val rowKey = composer.compoundKeyHash.hashCode()
      val rowLocals = composer.currentCompositionLocalMap()
      val rowMaterialized = ModifierOps.materialize(composer, headerModifier)
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(nodeFactory)
      } else {
        composer.useNode()
      }
      NodeUpdater.set(setPolicy, composer, rowPolicy)
      NodeUpdater.set(setLocals, composer, rowLocals)
      KeyHashes.setCompositeKeyHash(rowKey, composer, setCompositeKey, composer)
      NodeUpdater.set(setModifier, composer, rowMaterialized)
      ImageKt.Image(PainterResources_androidKt.painterResource(2131230898, composer), "NOVAVIEW", SizeKt.height(root, 30.0f), null, null, 0.0f, composer, 440, 120)
      Spacers.spacer(composer, SizeKt.width(root, 10.0f))
      val titleStyle = (composer.consume(TypographyKt.LocalTypography) as Typography).titleLarge
      TextComponents.renderText(
        "NOVAVIEW", null, Palette.text, 0L, FontWeight.Bold, null, TextUnitKt.getSp(1), null, 0L, 0, false, 0, 0, null,
        titleStyle, composer, 102236166, 0, 130746
      )
      composer.end(true)
      // One replace group wraps the whole loop; the tab list is fixed, so each iteration's
      // remembered slot stays at the same position.
      composer.startReplaceGroup(442444171)
      for (tab in ContentType.entries) {
        val isSelected = tab == state
        val tabModifier = FocusRequesterModifierKt.focusRequester(root, holders.getValue(tab))
        // Each tab's click callback is rebuilt when that tab's ordinal reads changed, which for a
        // fixed position does not happen.
        val tabChanged = composer.changed(tab.ordinal)
        var onSelect = composer.rememberedValue()
        if (tabChanged || onSelect === empty) {
          onSelect = iz2(onCategoryClick, tab, 6.toByte())
          composer.updateRememberedValue(onSelect)
        }
        // changed 0 leaves all slots uncertain, so SectionTab compares every argument itself.
        SectionTab(tab, isSelected, tabModifier, onSelect as wy0, composer, 0)
      }
      composer.end(false)
      composer.end(true)
    } else {
      composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
      scope.updateBlock = s7(14.toByte(), changed, state, onCategoryClick, appState)
    }
  }

  /**
   * Row-major 4x4 product entry: the sum over k of left[row*4 + k] * right[k*4 + column]; e.g. row
   * 1, column 2 uses left[4..7] with right[2], right[6], right[10] and right[14].
   */
  @JvmStatic
  fun multiplyCell(row: Int, column: Int, left: FloatArray, right: FloatArray): Float {
    val base = row * 4
    val first = left[base] * right[column]
    val second = left[base + 1] * right[4 + column] + first
    val third = left[base + 2] * right[8 + column] + second
    return left[base + 3] * right[12 + column] + third
  }

  /**
   * Poster tile 150 wide: a 2:3 poster box with an accent border while focused, then the title
   * below it. Value 2 in defaults marks modifier as omitted, and it is replaced by Modifier.
   */
  @JvmStatic
  fun PosterTile(tile: TileItem, modifier: t42?, onClick: wy0, composer: h01, changed: Int, defaults: Int) {
    composer.startRestartGroup(-852743489)
    val tileChanged = changed or (if (composer.changed(tile)) 4 else 2)
    val modifierDefaulted = defaults and 2
    var resolvedModifier = modifier
    val withModifier = if (modifierDefaulted != 0) {
      tileChanged or 0x30
    } else {
      tileChanged or (if (composer.changed(modifier)) 32 else 16)
    }
    val dirty = withModifier or (if (composer.changedInstance(onClick)) 256 else 128)
    // 146: bit 0 clear and the slots of tile, modifier and onClick unchanged.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
      val root = Modifier
      if (modifierDefaulted != 0) {
        resolvedModifier = root
      }
      var focusedHolder = composer.rememberedValue()
      val empty = Composer.Empty
      if (focusedHolder === empty) {
        focusedHolder = StateFactory.mutableStateOf(false)
        composer.updateRememberedValue(focusedHolder)
      }
      val focused = focusedHolder as y82
      val sized = SizeKt.width(resolvedModifier!!, 150.0f)
      var focusHandler = composer.rememberedValue()
      if (focusHandler === empty) {
        focusHandler = eb(focused, 24.toByte())
        composer.updateRememberedValue(focusHandler)
      }
      val clickable = ClickableKt.clickable(15, onClick, FocusChangedModifierKt.onFocusChanged(sized, focusHandler as yy0), null, false)
      val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
      val columnKey = composer.compoundKeyHash.hashCode()
      val columnLocals = composer.currentCompositionLocalMap()
      val columnMaterialized = ModifierOps.materialize(composer, clickable)
      composer.startReusableNode()
      val nodeFactory = NodeFactory.CONSTRUCTOR
      if (composer.inserting) {
        composer.createNode(nodeFactory)
      } else {
        composer.useNode()
      }
      val setPolicy = LayoutConstants.SET_MEASURE_POLICY
      NodeUpdater.set(setPolicy, composer, columnPolicy)
      val setLocals = LayoutConstants.SET_LOCALS
      NodeUpdater.set(setLocals, composer, columnLocals)
      val setCompositeKey = LayoutConstants.SET_KEY_HASH
      NodeUpdater.set(setCompositeKey, composer, columnKey)
      NodeUpdater.updateKeyHash(composer)
      val setModifier = LayoutConstants.SET_MODIFIER
      NodeUpdater.set(setModifier, composer, columnMaterialized)
      // 0.6666667 is width over height, so a 150 wide poster is 225 tall.
      val posterBase = AspectRatioKt.aspectRatio(SizeKt.fillMaxWidth(root, 1.0f), 0.6666667f)
      val focusedValue: gm3 = focused
      val poster = BorderKt.border(
        BackgroundKt.background(posterBase, Palette.background, RoundedCornerShapeKt.RoundedCornerShape(8.0f)), 3.0f,
        if (focusedValue.value as Boolean) Palette.accent else ColorUtils.TRANSPARENT,
        RoundedCornerShapeKt.RoundedCornerShape(8.0f)
      )
      val boxPolicy = BoxPolicies.boxPolicy(Alignment.Center, false)
      val boxKey = composer.compoundKeyHash.hashCode()
      val boxLocals = composer.currentCompositionLocalMap()
      val boxMaterialized = ModifierOps.materialize(composer, poster)
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(nodeFactory)
      } else {
        composer.useNode()
      }
      NodeUpdater.set(setPolicy, composer, boxPolicy)
      NodeUpdater.set(setLocals, composer, boxLocals)
      KeyHashes.setCompositeKeyHash(boxKey, composer, setCompositeKey, composer)
      NodeUpdater.set(setModifier, composer, boxMaterialized)
      val imageUrl = tile.imageUrl
      // A null or blank URL shows a movie placeholder icon instead; the image gets 2 padding
      // inside the box.
      if (imageUrl != null && !imageUrl.isBlank()) {
        composer.startReplaceGroup(80835326)
        SingletonAsyncImageKt.AsyncImage(tile.imageUrl, tile.title, PaddingKt.padding(SizeKt.FillWholeMaxSize, 2.0f), null, composer, 384, 2040)
        composer.end(false)
      } else {
        composer.startReplaceGroup(80993953)
        val placeholderIcon = AppIcons.movie
        val iconColor = Palette.textSecondary
        IconKt.Icon(placeholderIcon, null, SizeKt.size(root, 32.0f), iconColor, composer, 432, 0)
        composer.end(false)
      }
      composer.end(true)
      Spacers.spacer(composer, SizeKt.height(root, 6.0f))
      TextComponents.renderText(
        tile.title, null, if (focusedValue.value as Boolean) Palette.accent else Palette.text,
        TextUnitKt.getSp(13), null, null, 0L, null, 0L, 2, false, 2, 0, null, null, composer, 24576, 24960, 241642
      )
      composer.end(true)
    } else {
      composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
      scope.updateBlock = d30(tile, resolvedModifier, onClick, changed, defaults)
    }
  }

  // Cached per resources/theme pair; falls back to the framework when inflation fails.
  @JvmStatic
  fun getColorStateList(context: Context, id: Int): ColorStateList? {
    val resources = context.resources
    val theme = context.theme
    // Cache key built from resources and theme; the entries for one key are kept by resource id.
    val key = b33(resources, theme)
    var list: ColorStateList? = null
    var cached: ColorStateList? = null
    // The lock is held only for the lookup and the insertion; inflation runs outside it.
    synchronized(d33.c) {
      @Suppress("UNCHECKED_CAST")
      val cache = d33.b.get(key) as SparseArray<a33>?
      if (cache != null && cache.size() > 0) {
        val entry = cache.get(id)
        if (entry != null) {
          // An entry is reused only when entry.b equals the current configuration and entry.c
          // equals the theme's hashCode, or is 0 with no theme; otherwise it is removed and the
          // list is loaded again.
          if (entry.b.equals(resources.configuration)
            && (theme == null && entry.c == 0 || theme != null && entry.c == theme.hashCode())
          ) {
            cached = entry.a
          } else {
            cache.remove(id)
          }
        }
      }
    }
    if (cached != null) {
      return cached
    }
    val typedValues = d33.a
    // The TypedValue is reused from d33.a when present, or else created and stored there.
    var value = typedValues.get() as TypedValue?
    if (value == null) {
      value = TypedValue()
      typedValues.set(value)
    }
    resources.getValue(id, value, true)
    val type = value.type
    // Types 28 to 31 form TypedValue's color-int range; only other value types are inflated from
    // XML.
    if (type < 28 || type > 31) {
      val xml: XmlResourceParser = resources.getXml(id)
      // An inflation failure is logged and leaves list null, so the framework loader below takes
      // over; the parser is closed either way.
      try {
        list = ColorStateList.createFromXml(resources, xml, theme)
      } catch (e: Exception) {
        Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e)
      } finally {
        xml.close()
      }
    }
    // Only lists inflated here are cached; the framework fallback is returned without caching.
    if (list != null) {
      synchronized(d33.c) {
        val caches = d33.b
        @Suppress("UNCHECKED_CAST")
        var cache = caches.get(key) as SparseArray<a33>?
        if (cache == null) {
          cache = SparseArray()
          caches.put(key, cache)
        }
        cache.append(id, a33(list, key.a.configuration, theme))
      }
    } else {
      list = resources.getColorStateList(id, theme)
    }
    return list
  }

  /**
   * Category page: a header, a horizontal row of category chips, then a PIN prompt for a locked
   * category, a progress indicator while loading, or an adaptive grid of items. title and
   * onItemClick are not compared here; the other arguments take slots from bit 4 up to
   * itemSource's at bit 22.
   */
  @JvmStatic
  fun CategorySection(
    title: String,
    categories: List<*>,
    selectedCategory: Category?,
    onCategorySelected: yy0,
    isLoading: Boolean,
    items: ArrayList<*>,
    gridState: pk1,
    itemSource: v33,
    onItemClick: yy0,
    composer: h01,
    changed: Int
  ) {
    composer.startRestartGroup(-1924480194)
    val dirty = changed or (if (composer.changedInstance(categories)) 32 else 16) or
      (if (composer.changed(selectedCategory)) 256 else 128) or
      (if (composer.changedInstance(onCategorySelected)) 2048 else 1024) or
      (if (composer.changed(isLoading)) 16384 else 8192) or
      (if (composer.changedInstance(items)) 131072 else 65536) or
      (if (composer.changed(gridState)) 1048576 else 524288) or
      (if (composer.changedInstance(itemSource)) 8388608 else 4194304)
    // 38347922 has the low bit of all nine slots (bits 1 through 25) set and bit 0 clear; the
    // slots of title and onItemClick come only from changed.
    if (composer.shouldExecute(dirty and 1, (0x2492493 and dirty) != 38347922)) {
      val app = DalritixApp.instance
      val session = AppServices.get().parentalSettings()
      val flagState = FlowStates.collectAsState(session.lockAdult, true, composer)
      val messageState = FlowStates.collectAsState(session.parentalPin, null, composer)
      val accessRules = ParentalLock
      // The PIN prompt for a locked category takes priority over the loading indicator and the grid.
      val showMessage = ParentalLock.isCategoryLocked(selectedCategory, flagState.value as Boolean, messageState.value as String?)
      val padded = PaddingKt.padding(SizeKt.FillWholeMaxSize, 24.0f)
      val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
      val columnKey = composer.compoundKeyHash.hashCode()
      val columnLocals = composer.currentCompositionLocalMap()
      val columnMaterialized = ModifierOps.materialize(composer, padded)
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(NodeFactory.CONSTRUCTOR)
      } else {
        composer.useNode()
      }
      NodeUpdater.set(LayoutConstants.SET_MEASURE_POLICY, composer, columnPolicy)
      NodeUpdater.set(LayoutConstants.SET_LOCALS, composer, columnLocals)
      NodeUpdater.set(LayoutConstants.SET_KEY_HASH, composer, columnKey)
      NodeUpdater.updateKeyHash(composer)
      NodeUpdater.set(LayoutConstants.SET_MODIFIER, composer, columnMaterialized)
      val headerStyle = (composer.consume(TypographyKt.LocalTypography) as Typography).headlineMedium
      TextComponents.renderText(
        title, null, Palette.text, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, headerStyle,
        composer, 6, 0, 131066
      )
      val root = Modifier
      Spacers.spacer(composer, SizeKt.height(root, 14.0f))
      val chipSpacing = Arrangement.SpacedAligned(10.0f, true, ArrangementAlignment(4.toByte()))
      // The chip content is rebuilt when selectedCategory's slot reads changed, categories is a
      // new instance, or onCategorySelected's slot reads changed.
      val chipsChanged = ((dirty and 0x380) == 256) or composer.changedInstance(categories) or ((dirty and 0x1c00) == 2048)
      var chipsContent = composer.rememberedValue()
      val empty = Composer.Empty
      if (chipsChanged || chipsContent === empty) {
        chipsContent = wo(categories, selectedCategory, onCategorySelected, 1.toByte())
        composer.updateRememberedValue(chipsContent)
      }
      LazyDslKt.LazyRow(null, null, null, chipSpacing, null, null, false, null, chipsContent as yy0, composer, 24576, 495)
      Spacers.spacer(composer, SizeKt.height(root, 16.0f))
      if (showMessage) {
        composer.startReplaceGroup(298231323)
        // The prompt receives the current parentalPin value, or "" when none is set; the dismiss
        // callback is remembered once.
        val message = (messageState.value as String?) ?: ""
        var onDismiss = composer.rememberedValue()
        if (onDismiss === empty) {
          onDismiss = le3(15.toByte())
          composer.updateRememberedValue(onDismiss)
        }
        ParentalPin.prompt(message, onDismiss as wy0, null, composer, 48)
        composer.end(false)
      } else if (isLoading) {
        composer.startReplaceGroup(298342644)
        ProgressIndicator(0, composer)
        composer.end(false)
      } else {
        composer.startReplaceGroup(298405512)
        // Adaptive columns at least 150 wide, so the column count follows the available width.
        val columns = GridCells.Adaptive(150.0f)
        val horizontalSpacing = Arrangement.SpacedAligned(14.0f, true, ArrangementAlignment(4.toByte()))
        val verticalSpacing = Arrangement.SpacedAligned(14.0f, true, ArrangementAlignment(4.toByte()))
        val contentPadding = PaddingKt.PaddingValues(7, 24.0f)
        val gridChanged = composer.changedInstance(items) or composer.changedInstance(itemSource)
        var gridContent = composer.rememberedValue()
        if (gridChanged || gridContent === empty) {
          gridContent = rb(items, itemSource, onItemClick, 22.toByte())
          composer.updateRememberedValue(gridContent)
        }
        // (dirty shr 12) and 0x380 moves gridState's slot from bits 19..21 to bits 7..9, the
        // grid's state slot.
        LazyGridDslKt.LazyVerticalGrid(
          columns, null, gridState, contentPadding, verticalSpacing, horizontalSpacing, null, false, null,
          gridContent as yy0, composer, ((dirty shr 12) and 0x380) or 0x1b0c00, 914
        )
        // Called after the grid, with itemSource's slot moved from bits 22..24 to bits 1..3.
        itemSource.a((dirty shr 21) and 0xe, composer)
        composer.end(false)
      }
      composer.end(true)
    } else {
      composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
      scope.updateBlock = d74(
        title, categories, selectedCategory, onCategorySelected, isLoading, items, gridState, itemSource,
        onItemClick, changed
      )
    }
  }

  // The upper 32 bits of a packed pair hold the first float.
  @JvmStatic
  fun unpackFirstFloat(packed: Long): Float {
    // e.g. 0x3F800000 in the upper half gives 1.0f; the lower 32 bits are ignored.
    return Float.fromBits((packed shr 32).toInt())
  }

  /**
   * Compact search result row: thumbnail or kind icon, a name of up to two lines, an optional
   * status line, then a versions chip or an open icon. The whole row is clickable through onClick,
   * and the chip has its own click through onVersionsClick.
   */
  @JvmStatic
  fun SearchResultItem(item: SearchItem, onClick: wy0, onVersionsClick: wy0, composer: h01, changed: Int) {
    composer.startRestartGroup(-1961730306)
    val dirty = changed or (if (composer.changedInstance(item)) 4 else 2) or (if (composer.changedInstance(onClick)) 32 else 16) or
      (if (composer.changedInstance(onVersionsClick)) 256 else 128)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
      val isLive = item.kind == ItemKind.LIVE
      // The kind icon is chosen before the artwork check, so an unknown kind ordinal throws
      // NoWhenBranchMatchedException even when artwork exists.
      val icon: ImageVector = when (item.kind.ordinal) {
        0 -> AppIcons.live
        1 -> AppIcons.movie
        2 -> AppIcons.series
        else -> {
          throw NoWhenBranchMatchedException()
          return
        }
      }
      val subtitleText = SearchFormatter.getSubtitle(item)
      val artworkUrl = item.getImage()
      val root = Modifier
      val rowModifier = PaddingKt.padding(ClickableKt.clickable(15, onClick, SizeKt.fillMaxWidth(root, 1.0f), null, false), 14.0f, 7.0f)
      val rowPolicy = RowMeasure.policy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
      val rowKey = composer.compoundKeyHash.hashCode()
      val rowLocals = composer.currentCompositionLocalMap()
      val rowMaterialized = ModifierOps.materialize(composer, rowModifier)
      composer.startReusableNode()
      val nodeFactory = NodeFactory.CONSTRUCTOR
      if (composer.inserting) {
        composer.createNode(nodeFactory)
      } else {
        composer.useNode()
      }
      val setPolicy = LayoutConstants.SET_MEASURE_POLICY
      NodeUpdater.set(setPolicy, composer, rowPolicy)
      val setLocals = LayoutConstants.SET_LOCALS
      NodeUpdater.set(setLocals, composer, rowLocals)
      val setCompositeKey = LayoutConstants.SET_KEY_HASH
      NodeUpdater.set(setCompositeKey, composer, rowKey)
      NodeUpdater.updateKeyHash(composer)
      val setModifier = LayoutConstants.SET_MODIFIER
      NodeUpdater.set(setModifier, composer, rowMaterialized)
      // Live items get a 52 square and other items a 40 by 58 shape, both clipped to a 6 radius;
      // live artwork is fitted with 5 padding, other artwork cropped.
      val thumbnail = BackgroundKt.background(
        ClipKt.clip(SizeKt.size(root, if (isLive) 52.0f else 40.0f, if (isLive) 52.0f else 58.0f), RoundedCornerShapeKt.RoundedCornerShape(6.0f)),
        Palette.background, RectangleShapeKt.RectangleShape
      )
      val boxPolicy = BoxPolicies.boxPolicy(Alignment.Center, false)
      val boxKey = composer.compoundKeyHash.hashCode()
      val boxLocals = composer.currentCompositionLocalMap()
      val boxMaterialized = ModifierOps.materialize(composer, thumbnail)
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(nodeFactory)
      } else {
        composer.useNode()
      }
      NodeUpdater.set(setPolicy, composer, boxPolicy)
      NodeUpdater.set(setLocals, composer, boxLocals)
      KeyHashes.setCompositeKeyHash(boxKey, composer, setCompositeKey, composer)
      NodeUpdater.set(setModifier, composer, boxMaterialized)
      if (artworkUrl != null && !artworkUrl.isBlank()) {
        composer.startReplaceGroup(-162465200)
        val artworkScale = if (isLive) ContentScale.Fit else ContentScale.Crop
        SingletonAsyncImageKt.AsyncImage(artworkUrl, null, PaddingKt.padding(SizeKt.FillWholeMaxSize, if (isLive) 5.0f else 0.0f), artworkScale, composer, 48, 1976)
        composer.end(false)
      } else {
        composer.startReplaceGroup(-162149837)
        val iconColor = Palette.textSecondary
        IconKt.Icon(icon, null, SizeKt.size(root, 20.0f), iconColor, composer, 432, 0)
        composer.end(false)
      }
      composer.end(true)
      Spacers.spacer(composer, SizeKt.width(root, 12.0f))
      val weighted = LayoutWeightElement(1.0f, true)
      val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
      val columnKey = composer.compoundKeyHash.hashCode()
      val columnLocals = composer.currentCompositionLocalMap()
      val columnMaterialized = ModifierOps.materialize(composer, weighted)
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(nodeFactory)
      } else {
        composer.useNode()
      }
      NodeUpdater.set(setPolicy, composer, columnPolicy)
      NodeUpdater.set(setLocals, composer, columnLocals)
      KeyHashes.setCompositeKeyHash(columnKey, composer, setCompositeKey, composer)
      NodeUpdater.set(setModifier, composer, columnMaterialized)
      val name = item.name
      val displayName = name ?: ""
      val typography = TypographyKt.LocalTypography
      val nameStyle = (composer.consume(typography) as Typography).bodyLarge
      val textColor = Palette.text
      TextComponents.renderText(
        displayName, null, textColor, 0L, null, null, 0L, null, 0L, 2, false, 2, 0, null, nameStyle, composer, 0,
        24960, 110586
      )
      if (subtitleText != null) {
        composer.startReplaceGroup(-1818202070)
        val subtitleStyle = (composer.consume(typography) as Typography).bodySmall
        // Same highlighting as SearchResultCard: the exact text "LIVE NOW" is accent and bold.
        TextComponents.renderText(
          subtitleText, null, if (subtitleText == "LIVE NOW") Palette.accent else Palette.textSecondary, 0L,
          if (subtitleText == "LIVE NOW") FontWeight.Bold else FontWeight.Normal, null, 0L, null, 0L, 2, false, 1, 0, null,
          subtitleStyle, composer, 0, 24960, 110522
        )
        composer.end(false)
      } else {
        composer.startReplaceGroup(-1817830690)
        composer.end(false)
      }
      composer.end(true)
      Spacers.spacer(composer, SizeKt.width(root, 8.0f))
      // e.g. versions 2 shows a "2 versions" chip with a 1-wide accent outline; without versions
      // an open icon takes its place.
      if (item.showVersions) {
        composer.startReplaceGroup(1268373359)
        val versionsText = item.versions.toString() + " versions"
        val versionsStyle = (composer.consume(typography) as Typography).labelMedium
        TextComponents.renderText(
          versionsText,
          PaddingKt.padding(
            ClickableKt.clickable(15, onVersionsClick, BorderKt.border(ClipKt.clip(root, RoundedCornerShapeKt.RoundedCornerShape(14.0f)), 1.0f, Palette.accent, RoundedCornerShapeKt.RoundedCornerShape(14.0f)), null, false),
            10.0f, 6.0f
          ),
          textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, versionsStyle, composer, 0, 0, 131064
        )
        composer.end(false)
      } else {
        composer.startReplaceGroup(1268816132)
        IconKt.Icon(AppIcons.open, "Open", null, Palette.accent, composer, 48, 4)
        composer.end(false)
      }
      composer.end(true)
    } else {
      composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
      scope.updateBlock = s7(item, onClick, onVersionsClick, changed, 10.toByte())
    }
  }

  // Returns the platform's emoji consistency set, or an empty set when it is missing or holds anything but int arrays.
  @JvmStatic
  fun loadEmojiConsistencySet(): Set<*> {
    try {
      // Looked up by reflection; any Throwable, including a missing class or method, gives the
      // empty set.
      val result = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet")
        .invoke(null)
      if (result == null) {
        return Collections.EMPTY_SET
      }
      val set = result as Set<*>
      // A single element that is not an IntArray rejects the whole set rather than being filtered
      // out.
      for (element in set) {
        if (element !is IntArray) {
          return Collections.EMPTY_SET
        }
      }
      return set
    } catch (e: Throwable) {
      return Collections.EMPTY_SET
    }
  }

    lateinit var DEFAULT_SPEC: ComposableBlock
    lateinit var BodyStyle: ComposableBlock
    lateinit var LabelStyle: ComposableBlock
    lateinit var CaptionStyle: ComposableBlock
    lateinit var ShapeSmall: UiShape
    lateinit var LIST_STYLE: UiShape
    lateinit var ShapeLarge: UiShape

    /**
     * Search results list: each section's items are filtered with onResultClick used as a
     * predicate, empty sections are dropped, and the rest are laid out in a LazyColumn built by
     * SearchResultsContent together with the corrected query.
     */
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
        // Slots at bits 1, 4, 7, 10 and 13 hold response, query, onResultClick, listState and
        // onItemClick; onItemSelect is not compared.
        val dirty = changed or (if (composer.changedInstance(response)) 4 else 2) or
                (if (composer.changed(query)) 32 else 16) or
                (if (composer.changedInstance(onResultClick)) 256 else 128) or
                (if (composer.changed(listState)) 2048 else 1024) or
                (if (composer.changedInstance(onItemClick)) 16384 else 8192)
        // The 74898 pattern includes bit 16, onItemSelect's slot, whose bits come only from
        // changed.
        if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
            val sections: Iterable<SearchSection> = response.displaySections()
            // Capacity hint: the section count when displaySections returns a Collection,
            // otherwise 10.
            val grouped = ArrayList<ValuePair>(if (sections is Collection<*>) sections.size else 10)
            for (section in sections) {
                val items = section.items
                val kept = ArrayList<Any?>()
                for (item in items) {
                    // onResultClick decides which items stay; its result is cast to Boolean, so
                    // any other return type throws ClassCastException.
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
            val corrected = SearchFormatter.correctedQueryFor(response, query)
            val fillMaxSize = SizeKt.FillWholeMaxSize
            val contentPadding = PaddingKt.PaddingValues(7, 20.0f)
            // The content builder is rebuilt when query's slot, the corrected query, the filtered
            // list, the response, onResultClick's slot or onItemClick's slot changes;
            // filteredSections is a new list on every run.
            val invalid = ((dirty and 0x70) == 32) or
                    (composer.changed(corrected) or composer.changedInstance(filteredSections) or composer.changedInstance(response)) or
                    ((dirty and 0x380) == 256) or
                    ((0xe000 and dirty) == 16384)
            var content = composer.rememberedValue()
            if (invalid || content === Composer.Empty) {
                val block = SearchResultsContent(
                    corrected, filteredSections, response, onResultClick, query, onItemClick, onItemSelect, 1.toByte()
                )
                composer.updateRememberedValue(block)
                content = block
            }
            // (dirty shr 6) and 0x70 moves listState's slot from bits 10..12 into the list's
            // second slot.
            LazyDslKt.LazyColumn(
                fillMaxSize, listState, contentPadding, null, null, null, false, null, content as Lambda1, composer,
                ((dirty shr 6) and 0x70) or 0x186, 504
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = SearchResultsRestart(
                response, query, onResultClick, listState, onItemClick, onItemSelect, changed, 2.toByte()
            )
        }
    }

    /**
     * Returns -1 for an empty list.
     */
    @JvmStatic
    fun lastIndex(list: List<*>): Int = list.size - 1

    /**
     * Full search page with a back button, the query field and results; a chosen series or movie
     * replaces the page, and a selected item adds a SearchItemHeader after the page content. State
     * and effects follow SearchScreen, plus an error state shown when no response exists and a
     * focus handle that a launched CoroutineStep receives once.
     */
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
        val dirty = if ((changed and 0x180) == 0) {
            baseDirty or (if (composer.changedInstance(openContent)) 256 else 128)
        } else {
            baseDirty
        }
        // 1170: bit 0 clear and the slots of navigator, repository, openContent and onBack
        // unchanged; onBack's comes only from changed.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
            val empty = Composer.Empty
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
            val listState = LazyListStateKt.rememberLazyListState(0, composer, 3)
            var focusValue = composer.rememberedValue()
            if (focusValue === empty) {
                focusValue = FocusHandle()
                composer.updateRememberedValue(focusValue)
            }
            val focusHandle = focusValue as FocusHandle
            val app = DalritixApp.instance
            val preferences = ServiceLocator.current().searchPreferences()
            val enabledState = FlowStates.collectAsState(preferences.lockAdult, java.lang.Boolean.TRUE, composer)
            val tokenState = FlowStates.collectAsState(preferences.parentalPin, null, composer)
            // The token is only read while the feature is switched on
            val token: String? = if (enabledState.value as Boolean) tokenState.value as String? else null
            // e.g. lock on, PIN "1234" and not unlocked give true; lock off makes token null and
            // the result false.
            val remoteEnabled = token != null && !token.isBlank() && !ParentalLock.isUnlocked()
            var filterValue = composer.rememberedValue()
            if (filterValue === empty) {
                filterValue = StateFactory.mutableStateOf(emptySet<String>())
                composer.updateRememberedValue(filterValue)
            }
            val filterState = filterValue as MutableStateHolder
            val enabledKey: Boolean = remoteEnabled
            val instanceChanged = composer.changed(remoteEnabled) or composer.changedInstance(repository)
            val navigatorBits = dirty and 0xe
            // navigatorBits 4 means navigator's slot reads changed; that, a new repository or a
            // new remoteEnabled rebuilds the effect, and remoteEnabled as the key relaunches it.
            val remoteInvalid = instanceChanged or (navigatorBits == 4)
            var remoteEffect = composer.rememberedValue()
            if (remoteInvalid || remoteEffect === empty) {
                val block = RemoteFilterEffect(remoteEnabled, repository, navigator, filterState, null, 2.toByte())
                composer.updateRememberedValue(block)
                remoteEffect = block
            }
            launchedEffect(remoteEffect as Lambda2, composer, enabledKey)
            val enabledChanged = composer.changed(remoteEnabled)
            var filterBlock = composer.rememberedValue()
            if (enabledChanged || filterBlock === empty) {
                filterBlock = ResultFilter(remoteEnabled, filterState, 0.toByte())
                composer.updateRememberedValue(filterBlock)
            }
            val resultFilter = filterBlock as Lambda1
            var focusEffect = composer.rememberedValue()
            if (focusEffect === empty) {
                // Remembered once and launched with key Unit, so the focus handle is given to it
                // only on first composition.
                focusEffect = CoroutineStep(focusHandle, null, 29.toByte())
                composer.updateRememberedValue(focusEffect)
            }
            launchedEffect(focusEffect as Lambda2, composer, Unit)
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
            launchedEffect(searchEffect as Lambda2, composer, query)
            // Back presses reach onBack through this handler only while no series, movie or
            // selected item is set.
            val noDetailOpen = (seriesState.value as SeriesItem?) == null && (vodState.value as VodStream?) == null &&
                    (selectedItemState.value as SearchItem?) == null
            var backAction = composer.rememberedValue()
            if (backAction === empty) {
                backAction = ActionWrapper(onBack, 8.toByte())
                composer.updateRememberedValue(backAction)
            }
            BackHandlerKt.BackHandler(noDetailOpen, backAction as Lambda0, composer, 0, 0)
            // A series detail wins over a movie detail; each replaces the page and returns early
            // after registering its own restart block.
            val series = seriesState.value as SeriesItem?
            if (series != null) {
                composer.startReplaceGroup(2094278148)
                var dismissSeries = composer.rememberedValue()
                if (dismissSeries === empty) {
                    dismissSeries = ClearStateAction(seriesState, 0.toByte())
                    composer.updateRememberedValue(dismissSeries)
                }
                SeriesDetailContent(
                    navigator, repository, series, openContent, dismissSeries as Lambda0, composer,
                    navigatorBits or 0x6000 or (dirty and 0x70) or ((dirty shl 3) and 0x1c00)
                )
                composer.end(false)
                val scope = composer.endRestartGroup()
                if (scope != null) {
                    scope.updateBlock = SearchPageRestart(navigator, repository, openContent, onBack, changed, 4.toByte())
                    return
                }
                return
            }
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
                MovieDetailScreen(
                    navigator, repository, vod, openContent, dismissVod as Lambda0, composer,
                    navigatorBits or 0x6000 or (dirty and 0x70) or ((dirty shl 3) and 0x1c00)
                )
                composer.end(false)
                val scope = composer.endRestartGroup()
                if (scope != null) {
                    scope.updateBlock = SearchPageRestart(navigator, repository, openContent, onBack, changed, 5.toByte())
                    return
                }
                return
            }
            composer.startReplaceGroup(2094403077)
            composer.end(false)
            val clickInvalid = (navigatorBits == 4) or composer.changedInstance(repository) or ((dirty and 0x380) == 256)
            var clickHandler = composer.rememberedValue()
            if (clickInvalid || clickHandler === empty) {
                val handler = SearchItemClickHandler(navigator, repository, openContent, vodState, seriesState)
                composer.updateRememberedValue(handler)
                clickHandler = handler
            }
            val onItemClick = clickHandler as Lambda2
            val rootModifier = BackgroundKt.background(SizeKt.FillWholeMaxSize, Palette.background, RectangleShapeKt.RectangleShape)
            val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val keyHash = composer.compoundKeyHash.hashCode()
            val locals = composer.currentCompositionLocalMap()
            val materialized = ModifierOps.materialize(composer, rootModifier)
            composer.startReusableNode()
            val inserting = composer.inserting
            val constructor = NodeFactory.CONSTRUCTOR
            if (inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = LayoutConstants.SET_MEASURE_POLICY
            NodeUpdater.set(setMeasurePolicy, composer, columnPolicy)
            val setLocals = LayoutConstants.SET_LOCALS
            NodeUpdater.set(setLocals, composer, locals)
            val boxedKeyHash: Int? = keyHash
            val setKeyHash = LayoutConstants.SET_KEY_HASH
            NodeUpdater.set(setKeyHash, composer, boxedKeyHash)
            NodeUpdater.updateKeyHash(composer)
            val setModifier = LayoutConstants.SET_MODIFIER
            NodeUpdater.set(setModifier, composer, materialized)
            val baseModifier = Modifier
            val rowModifier = PaddingKt.padding(SizeKt.fillMaxWidth(baseModifier, 1.0f), 4.0f, 6.0f, 14.0f, 8.0f)
            val centerVertically = Alignment.CenterVertically
            val rowPolicy = RowMeasure.policy(Arrangement.Start, centerVertically, composer, 48)
            val rowKeyHash = composer.compoundKeyHash.hashCode()
            val rowLocals = composer.currentCompositionLocalMap()
            val rowMaterialized = ModifierOps.materialize(composer, rowModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(setMeasurePolicy, composer, rowPolicy)
            NodeUpdater.set(setLocals, composer, rowLocals)
            KeyHashes.setCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer)
            NodeUpdater.set(setModifier, composer, rowMaterialized)
            // The back button calls onBack directly, whatever the BackHandler condition above.
            IconButtonKt.IconButton(onBack, null, false, null, null, IconContents.BACK, composer, 1572870, 62)
            val queryText = queryState.value as String
            var onQueryChange = composer.rememberedValue()
            if (onQueryChange === empty) {
                onQueryChange = StateSetter(queryState, 16.toByte())
                composer.updateRememberedValue(onQueryChange)
            }
            // The field fills the row's remaining width and carries focusHandle, the requester
            // handed to the launched focus step.
            ToggleableText(
                queryText, onQueryChange as Lambda1, "Search channels, teams, movies & series",
                SizeKt.fillMaxWidth(FocusRequesterModifierKt.focusRequester(baseModifier, focusHandle), 1.0f),
                composer, 432
            )
            composer.end(true)
            // While an existing response is refreshed a 2-tall bar shows; otherwise spacedGroup
            // adds 2 of space, so the content below does not move when the bar appears.
            if ((loadingState.value as Boolean) && (responseState.value as SearchResponse?) != null) {
                composer.startReplaceGroup(1315850078)
                val barModifier = SizeKt.height(SizeKt.fillMaxWidth(baseModifier, 1.0f), 2.0f)
                val accent = Palette.accent
                val track = Palette.surfaceVariant
                LinearProgressKt.LinearProgressIndicator(barModifier, accent, track, 0, 0.0f, composer, 6, 24)
                composer.end(false)
            } else {
                GroupSupport.spacedGroup(composer, 1315978759, baseModifier, 2.0f, composer)
                composer.end(false)
            }
            val response = responseState.value as SearchResponse?
            if ((queryState.value as String).trim().toString().length == 0) {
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
                ProgressIndicator(0, composer)
                composer.end(false)
            }
            composer.end(true)
            // The header is composed after the column, as a later sibling in the layout.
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
                val handlerChanged = composer.changed(onItemClick)
                var itemAction = composer.rememberedValue()
                if (handlerChanged || itemAction === empty) {
                    itemAction = ItemActionHandler(onItemClick, selectedItemState, 0.toByte())
                    composer.updateRememberedValue(itemAction)
                }
                // The flags keep the navigator and repository slots and set 0x6000 at bits 13..14
                // for the remembered dismiss callback.
                SearchItemHeader(
                    navigator, repository, selected, resultFilter, onDismiss, itemAction as Lambda2, composer,
                    navigatorBits or 0x6000 or (dirty and 0x70)
                )
                composer.end(false)
            }
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup() ?: return
        scope.updateBlock = SearchPageRestart(navigator, repository, openContent, onBack, changed, 3.toByte())
    }

    /**
     * Alt 1, Ctrl 2, Meta 4, Shift 8; e.g. Ctrl together with Shift gives 10.
     */
    @JvmStatic
    fun modifierMask(event: KeyEvent): Int {
        return (if (event.isAltPressed) 1 else 0) or (if (event.isCtrlPressed) 2 else 0) or
                (if (event.isMetaPressed) 4 else 0) or (if (event.isShiftPressed) 8 else 0)
    }

    /**
     * Accent section label: the title in upper case, a middle dot and the count, e.g. "Movies" and
     * 12 give "MOVIES  ·  12"; Locale.ROOT keeps the upper-casing independent of the device
     * language.
     */
    @JvmStatic
    fun SectionHeader(title: String, count: Int, composer: UiComposer, changed: Int) {
        composer.startRestartGroup(-9799422)
        val dirty = changed or (if (composer.changed(title)) 4 else 2) or (if (composer.changed(count)) 32 else 16)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val upper = title.uppercase(Locale.ROOT)
            val label = StringBuilder(upper).append("  \u00b7  ").append(count).toString()
            val style = (composer.consume(TypographyKt.LocalTypography) as Typography).labelMedium
            val accent = Palette.accent
            TextComponents.renderText(
                label, PaddingKt.padding(Modifier, 16.0f, 16.0f, 0.0f, 6.0f, 4), accent,
                0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 131064
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = SectionHeaderRestart(count, changed, title)
        }
    }

    /**
     * Adds node to the shared timeout heap, starting the daemon watchdog thread on the first call.
     * The absolute wake time is now plus the timeout, capped by the deadline when both exist, or
     * the deadline alone.
     */
    @JvmStatic
    fun scheduleTimeout(node: TimeoutNode) {
        if (TimeoutNode.sentinel == null) {
            TimeoutNode.sentinel = TimeoutNode()
            val thread: Thread = TimeoutWatchdog("Okio Watchdog")
            thread.isDaemon = true
            thread.start()
        }
        val nanoTime = System.nanoTime()
        val timeoutNanos = node.timeoutNanos
        val hasDeadline = node.hasDeadline
        // e.g. a 5 s timeout with the deadline 2 s away gives now + min(5 s, 2 s) = now + 2 s.
        if (timeoutNanos != 0L && hasDeadline) {
            node.timeoutAt = Math.min(timeoutNanos, node.deadlineNanoTime() - nanoTime) + nanoTime
        } else if (timeoutNanos != 0L) {
            node.timeoutAt = nanoTime + timeoutNanos
        } else {
            // Neither a timeout nor a deadline leaves nothing to schedule and throws
            // AssertionError.
            if (!hasDeadline) {
                throw AssertionError()
            }
            node.timeoutAt = node.deadlineNanoTime()
        }
        val queue = TimeoutNode.queue
        // Heap positions start at 1, so the new element goes at index size; storage doubles when
        // that index equals the array length, e.g. length 8 and a new size of 8 grow it to 16
        // first.
        val size = queue.size + 1
        queue.size = size
        val items = queue.items as Array<TimeoutNode?>
        // Grow the heap storage when it is full
        if (size == items.size) {
            val grown = arrayOfNulls<TimeoutNode>(size * 2)
            items.copyInto(grown)
            queue.items = grown
        }
        queue.siftUp(size, node)
        // The condition is signalled only when node.state is 1 after sifting.
        if (node.state == 1) {
            TimeoutNode.condition.signal()
        }
    }

    /**
     * Text selection handle: decides from direction and handlesCrossed whether it is drawn as a
     * left or right handle, adds semantics for it, and shows it in a popup anchored to
     * offsetProvider.
     */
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
            // A value of 8 in the caller's bits selects an instance comparison for offsetProvider;
            // otherwise changed() compares it.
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
            dirty = dirty or (if (composer.changed(isStartHandle)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changed(direction.ordinal)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changed(handlesCrossed)) 2048 else 1024)
        }
        // touchSize's slot is set to 0x2000 without a comparison, and lineHeight's slot is neither
        // compared nor masked.
        if ((changed and 0x6000) == 0) {
            dirty = dirty or 0x2000
        }
        if ((0x180000 and changed) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 1048576 else 524288)
        }
        var handleSize = touchSize
        val usedSize: Long
        // 533650 is 2 + 16 + 128 + 1024 + 8192 + 524288: bit 0 clear and the slots at bits 1, 4,
        // 7, 10, 13 and 19 unchanged.
        if (composer.shouldExecute(dirty and 1, (0x82493 and dirty) != 533650)) {
            composer.startDefaults()
            val defaultsDirty: Int
            // On a restart with valid defaults the given touchSize is kept; otherwise handleSize
            // takes the default below. Both paths clear touchSize's slot bits (0xe000).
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
                // e.g. a start handle, left-to-right and not crossed, is left; crossing or
                // right-to-left flips it, and an end handle takes the opposite side.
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
            // The semantics block is rebuilt when offsetProvider's slot reads changed or, with the
            // value 8 set by the caller, its instance differs, when isStartHandle's slot reads
            // changed, or when isLeft changes.
            val invalid = (providerBits == 4 || (defaultsDirty and 8) != 0 && composer.changedInstance(offsetProvider)) or
                    ((defaultsDirty and 0x70) == 32) or composer.changed(isLeft)
            var semanticsBlock = composer.rememberedValue()
            if (invalid || semanticsBlock === Composer.Empty) {
                semanticsBlock = HandleSemanticsBlock(offsetProvider, isStartHandle, isLeft)
                composer.updateRememberedValue(semanticsBlock)
            }
            val handleModifier = SemanticsModifiers.semantics(modifier, false, semanticsBlock as Lambda1)
            val viewConfig = composer.consume(UiLocals.viewConfiguration) as ViewConfig
            usedSize = handleSize
            // providerBits forwards offsetProvider's slot to handlePopup's first slot.
            handlePopup(
                offsetProvider, anchor,
                ComposableLambdas.rememberComposableLambda(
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
            scope.updateBlock = SelectionHandleRestart(
                offsetProvider, isStartHandle, direction, handlesCrossed, usedSize, lineHeight, modifier, changed
            )
        }
    }

    @JvmStatic
    fun isActive(scope: CoroutineScope): Boolean {
        // A scope without a Job counts as active.
        val job = scope.coroutineContext.get(kotlinx.coroutines.Job)
        if (job != null) {
            return job.isActive
        }
        return true
    }

    /**
     * Draws one selection handle in a 25 by 25 spacer through HandleDrawer, given the visibility
     * callback and the side.
     */
    @JvmStatic
    fun HandleGraphic(modifier: UiModifier, visibility: Lambda0, isLeft: Boolean, composer: UiComposer, changed: Int) {
        composer.startRestartGroup(2111672474)
        val dirty = (if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed) or
                (if (composer.changedInstance(visibility)) 32 else 16) or
                (if (composer.changed(isLeft)) 256 else 128)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            val config = SelectionConfigs.DEFAULT
            Spacers.spacer(
                composer,
                ModifierOps.drawWith(SizeKt.size(modifier, 25.0f, 25.0f), HandleDrawer(visibility, isLeft))
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = HandleGraphicRestart(modifier, visibility, isLeft, changed)
        }
    }

    /**
     * Tests bit 1 alone, so 6 gives true and 5 gives false.
     */
    @JvmStatic
    fun hasSecondBit(value: Long): Boolean = (value and 2L) != 0L
}
