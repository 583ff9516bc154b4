// Stand-in for the Compose pieces that the player's lowered Java code (TrackSheetKt, PlayerLambda) calls under its
// own helper names: node emission (factories, setters, Updater), Row/Column/Box measure policies, modifiers
// (selectable, focus, padding, pointer input), Text and Icon, the theme's text styles, an int state.
// Each works on the composer's current node, like Lowered.kt.
package unnamed

import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SnapshotIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ClickableModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusChangedModifierKt
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusRequesterModifierKt
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/** The empty Modifier under the name the lowered code reads (Modifier.Companion). */
object ModifierCompanion : Modifier {
    /** The same object under the name the VLC screen reads. */
    @JvmField val instance: ModifierCompanion = this
    override fun then(other: Modifier) = other
}

/** A fillMaxSize / fillMaxWidth modifier (direction 2 = both); nothing is measured, so it adds no element. */
class FillModifier(@JvmField val direction: Int, @JvmField val fraction: Float) : Modifier

/** mutableIntStateOf under its lowered name. */
open class FloatVector(initial: Int) {
    private val state = SnapshotIntState(initial)
    fun get() = state.intValue
    fun set(value: Int) { state.intValue = value }
    fun current() = state.intValue
}

/** The recompose scope endRestartGroup hands back; block reruns the function (the stand-in recomposes whole trees). */
open class RecomposeScope { @JvmField var block: Any? = null }

/** A two-argument lambda (the track sheet's subtitle callback, LaunchedEffect blocks). */
fun interface BiCallback : (Any?, Any?) -> Any?

/** A node setter (ComposeUiNode.SetMeasurePolicy and kin); UpdateKey is PlayerActivity's name for it. */
interface UpdateKey : (UiNode, Any?) -> Unit
fun interface NodeSetter : UpdateKey

/** Arrangement.spacedBy(space, rtlMirror, alignment). */
class SpacedArrangement(@JvmField val space: Float, @JvmField val rtlMirror: Boolean, @JvmField val alignment: Any?) :
    Arrangement.Horizontal, Arrangement.Vertical
/** An alignment of the spaced arrangement, chosen by kind. */
class ArrangementAlign(@JvmField val kind: Byte)

class VerticalAlignment(private val name: String) : Alignment.Vertical { override fun toString() = name }
class RowPolicy(arrangement: Any?, alignment: Any?) : LayoutPolicy("Row", arrangement, alignment)
class ColumnPolicy(arrangement: Any?, alignment: Any?) : LayoutPolicy("Column", arrangement, alignment)

object RowLayoutHelper {
    @JvmStatic fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean) = TrackLayout("Box", "Box", alignment)
    /** Box's measure policy as the VLC screen holds it. */
    @JvmStatic fun boxPolicy(alignment: Alignment, propagateMinConstraints: Boolean) = TrackLayout("Box", "Box", alignment)
    /** Box's measure policy (alignment, propagateMinConstraints). */
    @JvmStatic fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean) = BoxPolicy(alignment)
    @JvmStatic fun rowPolicy(arrangement: Any?, alignment: Any?, composer: Composer, changed: Int) = RowPolicy(arrangement, alignment)
    /** Places a measured child of a row (DispatchFunction kind 0); nothing is laid out in the stand-in, so nothing moves. */
    @JvmStatic fun placeItem(target: CanvasTarget, item: Any?, child: Any?, direction: LayoutDirection, first: Any?, second: Any?, padding: Any?) = Unit
    /** Offset.round: a packed float pair rounded to a packed int pair. */
    @JvmStatic fun roundFloatPairPacked(packed: Long): Long = roundPacked(packed)
}
object ColumnLayoutHelper {
    @JvmStatic fun columnPolicy(arrangement: Any?, alignment: Any?, composer: Composer, changed: Int) = ColumnPolicy(arrangement, alignment)
}
object BoxLayoutHelper {
    @JvmStatic fun boxPolicy(alignment: Alignment, propagateMinConstraints: Boolean) = BoxPolicies.boxPolicy(alignment, propagateMinConstraints)
}

/** BoxScope.align: the node is not placed, so the chain is unchanged. */
object BoxScopeInstance { fun align(alignment: Alignment): Modifier = ModifierCompanion }

object UiDefaults {
    @JvmField val SET_MEASURE_POLICY = NodeSetter { n, p -> LayoutConstants.SET_MEASURE_POLICY(n, p) }
    @JvmField val SET_COMPOSITION_LOCALS = NodeSetter { n, p -> LayoutConstants.SET_LOCALS(n, p) }
    @JvmField val SET_COMPOSITE_KEY_HASH = NodeSetter { n, p -> LayoutConstants.SET_KEY_HASH(n, p) }
    @JvmField val SET_MODIFIER = NodeSetter { n, p -> LayoutConstants.SET_MODIFIER(n, p) }
    @JvmField val CENTER_VERTICALLY = VerticalAlignment("CenterVertically")
    @JvmField val BOX_ALIGNMENT: Alignment = Alignment.TopStart
    @JvmField val CENTER_ALIGN: Alignment = Alignment.Center
    @JvmField val COLUMN_START: Alignment.Horizontal = Alignment.Start
    @JvmField val BOX_SCOPE = BoxScopeInstance
}

object NodeFactories {
    @JvmField val LAYOUT_NODE = NodeFactory
    /** The same constructor as the R8-merged LocalDefaultsFactory kind 28. */
    @JvmField val layoutNode = LocalDefaultsFactory(28)
}

object Updater {
    @JvmStatic fun set(setter: (UiNode, Any?) -> Unit, composer: Composer, value: Any?) = NodeUpdater.set(setter, composer, value)
    @JvmStatic fun updateEnd(composer: Composer) = NodeUpdater.updateKeyHash(composer)
}

object ModifierKt {
    @JvmStatic fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float) = PaddingKt.padding(modifier, start, top, end, bottom)
    @JvmStatic fun paddingHV(modifier: Modifier, horizontal: Float, vertical: Float) = PaddingKt.padding(modifier, horizontal, vertical)
    @JvmStatic fun paddingHVDefault(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int) =
        PaddingKt.padding(modifier, horizontal, vertical, defaults)
    /** selectable(defaults, onClick, modifier, role, enabled): a click runs onClick while enabled. */
    @JvmStatic fun selectable(defaults: Int, onClick: () -> Any?, modifier: Modifier, role: Any?, enabled: Boolean): Modifier =
        ClickableKt.clickable(0, onClick, modifier, null, enabled)
    /** The item that takes the first focus: it carries the sheet's focus requester. */
    @JvmStatic fun highlight(modifier: Modifier, requester: FocusRequester) = FocusRequesterModifierKt.focusRequester(modifier, requester)
}

object FocusModifiers {
    /** onFocusChanged: the listener gets the FocusState. */
    @JvmStatic fun onFocusChanged(modifier: Modifier, listener: (Any?) -> Any?) = FocusChangedModifierKt.onFocusChanged(modifier, listener)
}

/** A pointerInput block that detects taps (detectTapGestures' onTap). */
interface TapHandler { fun onTap() }

/** pointerInput(key, handler): a tap handler becomes the node's click; other handlers only consume. */
object PointerInputs {
    @JvmStatic fun pointerInput(modifier: Modifier, key: Any?, handler: Any?): Modifier =
        if (handler is TapHandler) modifier.then(ClickableModifier(null) { handler.onTap() }) else modifier
}
object PointerDefaults {
    /** The sheet's handler: it consumes taps so they do not reach the scrim. */
    @JvmField val DEFAULT = androidx.compose.ui.input.pointer.PointerInputEventHandler { _, _ -> Unit }
    /** The key of the selection handle's drag input. */
    @JvmField val KEY = PointerConfig()
}

object ComposeUtils {
    /** requireCoordinator(node): the node's coordinator. */
    @JvmStatic fun getNodeCoordinator(node: PointerInputNode): LayoutCoordinates = node.coordinator
    /** requireLayoutNode(node) for a text-input node: the layout node whose composition locals currentValueOf reads. */
    @JvmStatic fun getNodeCoordinator(node: ChainNode): TreeNode = requireTreeNode(node)
    /** requireOwner(node): the owner of the layout node that holds the node's chain. */
    @JvmStatic fun getNodeOwner(node: ChainNode): PlatformTextInput =
        node.treeNode?.owner ?: throw IllegalStateException("LayoutNode should be attached to an owner")
    /** requireLayoutNode(node): the layout node whose chain holds the modifier node (a ChainNode). */
    @JvmStatic fun requireTreeNode(node: Any): TreeNode = (node as ChainNode).treeNode
    @JvmField val defaultShape: Shape = RectangleShapeKt.RectangleShape
    /** AndroidView(factory, modifier, update): the view is made once (factory(context)) and kept; its node shows it. */
    @JvmStatic fun embedView(factory: (Any?) -> Any?, modifier: Modifier?, update: Any?, composer: Composer, changed: Int) {
        var view = composer.rememberedValue()
        if (view === Composer.Empty) {
            view = factory(composer.composition.context)
            composer.updateRememberedValue(view)
        }
        composer.startReusableNode()
        composer.createNode { UiNode("AndroidView").also { it.description = view?.javaClass?.simpleName; it.view = view as? android.view.View; it.modifier = modifier ?: Modifier } }
        composer.end(true)
    }
    @JvmField val DEFAULT_SHAPE: Shape = androidx.compose.foundation.shape.RoundedCornerShape(12f)
    @JvmField val RECTANGLE: Shape = RectangleShapeKt.RectangleShape
    @JvmStatic fun safeEquals(a: Any?, b: Any?) = a == b
    /** A lateinit property read before it was set. */
    @JvmStatic fun throwUninitializedProperty(name: String): Nothing =
        throw UninitializedPropertyAccessException("lateinit property $name has not been initialized")
}

/** The font weight of the sheet's headers. */
class FontWeightSpec(@JvmField val weight: FontWeight) {
    companion object { @JvmField val HEADER = FontWeightSpec(FontWeight.SemiBold) }
}

object TextComposables {
    /** The same Text under the VLC screen's name (TextStyle instead of a weight spec). */
    @JvmStatic
    fun text(text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: Any?, letterSpacing: Long,
             textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?,
             style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int) =
        TextComponents.renderText(text, modifier, color, fontSize, fontWeight, null, letterSpacing, null, lineHeight, overflow, softWrap,
            maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults)

    /** material3 Text in lowered form. */
    @JvmStatic
    fun Text(text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeightSpec?, fontFamily: Any?, letterSpacing: Long,
             textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?,
             style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int) =
        TextComponents.renderText(text, modifier, color, fontSize, fontWeight?.weight, null, letterSpacing, null, lineHeight, overflow,
            softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults)
}

object IconComposables {
    @JvmStatic
    fun Icon(icon: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        androidx.compose.material3.IconKt.Icon(icon, contentDescription, modifier, tint, composer, changed, defaults)
}

/** The theme's text styles as the player's code reads them (material3 Typography extends TextStyles). */
open class ThemeValues(@JvmField val bodyTextStyle: TextStyle, @JvmField val labelTextStyle: TextStyle)
open class ThemeColors(title: TextStyle, label: TextStyle, body: TextStyle) : ThemeValues(body, label) {
    @JvmField val titleStyle = TextStyleSpec(title)
    @JvmField val labelStyle = TextStyleSpec(label)
    @JvmField val bodyStyle = TextStyleSpec(body)
}
open class TextStyles(title: TextStyle, label: TextStyle, body: TextStyle) : ThemeColors(title, label, body) {
    @JvmField val body = body
}
/** A TextStyle under the name the player's code gives it. */
class TextStyleSpec(s: TextStyle) : TextStyle(s.color, s.fontSize, s.fontWeight, s.fontFamily, s.letterSpacing, s.textAlign, s.lineHeight)
/** The CompositionLocal of the typography (LocalTypography is one). */
class TextStyleKey<T>(defaultValue: () -> T) : androidx.compose.runtime.ProvidableCompositionLocal<T>(defaultValue)
object ThemeLocals { @JvmField val LOCAL_THEME = androidx.compose.material3.TypographyKt.LocalTypography }

object CollectionChunker {
    @JvmStatic fun minOrNull(items: List<*>): Any? = items.minOfOrNull { it as Int }
    /** joinTo(buffer, separator) with prefix, postfix, limit and transform at their defaults (mask 124). */
    @JvmStatic fun joinTo(items: Iterable<*>, buffer: StringBuilder, separator: CharSequence?, defaults: Int) = items.joinTo(buffer, separator.toString())
    @JvmStatic fun getOrNull(index: Int, items: List<*>): Any? = items.getOrNull(index)
    @JvmStatic fun sortedWith(items: Iterable<Any?>, comparator: Comparator<Any?>) = items.sortedWith(comparator)
    @JvmStatic fun joinToString(items: Iterable<*>, separator: CharSequence, prefix: CharSequence?, postfix: CharSequence?, transform: Any?,
                                defaults: Int) = items.joinToString(separator, prefix ?: "", postfix ?: "")
}

/** material3 Typography under the name ServiceFactory builds it with (the fifteen styles, then their emphasized forms). */
class TypeScale(displayLarge: TextStyle, displayMedium: TextStyle, displaySmall: TextStyle, headlineLarge: TextStyle, headlineMedium: TextStyle, headlineSmall: TextStyle, titleLarge: TextStyle, titleMedium: TextStyle, titleSmall: TextStyle, bodyLarge: TextStyle, bodyMedium: TextStyle, bodySmall: TextStyle, labelLarge: TextStyle, labelMedium: TextStyle, labelSmall: TextStyle, displayLargeEmphasized: TextStyle, displayMediumEmphasized: TextStyle, displaySmallEmphasized: TextStyle, headlineLargeEmphasized: TextStyle, headlineMediumEmphasized: TextStyle, headlineSmallEmphasized: TextStyle, titleLargeEmphasized: TextStyle, titleMediumEmphasized: TextStyle, titleSmallEmphasized: TextStyle, bodyLargeEmphasized: TextStyle, bodyMediumEmphasized: TextStyle, bodySmallEmphasized: TextStyle, labelLargeEmphasized: TextStyle, labelMediumEmphasized: TextStyle, labelSmallEmphasized: TextStyle) :
    androidx.compose.material3.Typography(displayLarge, displayMedium, displaySmall, headlineLarge, headlineMedium, headlineSmall, titleLarge, titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall, labelLarge, labelMedium, labelSmall, displayLargeEmphasized, displayMediumEmphasized, displaySmallEmphasized, headlineLargeEmphasized, headlineMediumEmphasized, headlineSmallEmphasized, titleLargeEmphasized, titleMediumEmphasized, titleSmallEmphasized, bodyLargeEmphasized, bodyMediumEmphasized, bodySmallEmphasized, labelLargeEmphasized, labelMediumEmphasized, labelSmallEmphasized)

/** material3's default type scale (font sizes in sp). */
object TypeScaleDefaults {
    @JvmField val displayLarge = TextStyleSpec(TextStyle(TextStyle.Default.color, 57L, null, null, 0L, 0, 0L))
    @JvmField val displayMedium = TextStyleSpec(TextStyle(TextStyle.Default.color, 45L, null, null, 0L, 0, 0L))
    @JvmField val displaySmall = TextStyleSpec(TextStyle(TextStyle.Default.color, 36L, null, null, 0L, 0, 0L))
    @JvmField val headlineLarge = TextStyleSpec(TextStyle(TextStyle.Default.color, 32L, null, null, 0L, 0, 0L))
    @JvmField val headlineMedium = TextStyleSpec(TextStyle(TextStyle.Default.color, 28L, null, null, 0L, 0, 0L))
    @JvmField val headlineSmall = TextStyleSpec(TextStyle(TextStyle.Default.color, 24L, null, null, 0L, 0, 0L))
    @JvmField val titleLarge = TextStyleSpec(TextStyle(TextStyle.Default.color, 22L, null, null, 0L, 0, 0L))
    @JvmField val titleMedium = TextStyleSpec(TextStyle(TextStyle.Default.color, 16L, null, null, 0L, 0, 0L))
    @JvmField val titleSmall = TextStyleSpec(TextStyle(TextStyle.Default.color, 14L, null, null, 0L, 0, 0L))
    @JvmField val bodyLarge = TextStyleSpec(TextStyle(TextStyle.Default.color, 16L, null, null, 0L, 0, 0L))
    @JvmField val bodyMedium = TextStyleSpec(TextStyle(TextStyle.Default.color, 14L, null, null, 0L, 0, 0L))
    @JvmField val bodySmall = TextStyleSpec(TextStyle(TextStyle.Default.color, 12L, null, null, 0L, 0, 0L))
    @JvmField val labelLarge = TextStyleSpec(TextStyle(TextStyle.Default.color, 14L, null, null, 0L, 0, 0L))
    @JvmField val labelMedium = TextStyleSpec(TextStyle(TextStyle.Default.color, 12L, null, null, 0L, 0, 0L))
    @JvmField val labelSmall = TextStyleSpec(TextStyle(TextStyle.Default.color, 11L, null, null, 0L, 0, 0L))
}

// The VLC overlay's vocabulary (PlayerLambda case 0).

/** Modifier (the empty chain) under the overlay's name. */
object EmptyModifier : Modifier {
    override fun then(other: Modifier) = other
}

/** A size modifier (fillMaxSize): nothing is measured, so it adds no element. */
class SizeModifier(@JvmField val fraction: Float) : Modifier

/** The modifiers the overlay builds, as UiModifier views of their chains (nothing is measured or drawn). */
@Suppress("UNCHECKED_CAST")
object SizeModifiers {
    @JvmField val fillMaxSize = SizeModifier(1f)
    @JvmField val FILL_MAX_SIZE = FillModifier(2, 1f)
    @JvmStatic fun <T : Modifier> fillMaxSize(modifier: Modifier, fraction: Float): T = view(androidx.compose.foundation.layout.SizeKt.size(modifier, fraction))
    @JvmStatic fun <T : Modifier> fillMaxWidth(modifier: Modifier, fraction: Float): T = view(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, fraction))
    @JvmStatic fun <T : Modifier> width(modifier: Modifier, width: Float): T = view(androidx.compose.foundation.layout.SizeKt.width(modifier, width))
    @JvmStatic fun <T : Modifier> height(modifier: Modifier, height: Float): T = view(androidx.compose.foundation.layout.SizeKt.height(modifier, height))
    @JvmStatic fun <T : Modifier> size(modifier: Modifier, size: Float): T = view(androidx.compose.foundation.layout.SizeKt.size(modifier, size))
    @JvmStatic fun <T : Modifier> view(modifier: Modifier): T = unnamed.stubjava.LoweredNames.modifier(modifier) as T
}

object FlowStateHolder {
    /** The value a bound property reference to this holder (StatePropertyReference) reads. */
    @Volatile var value: Any? = null
    @JvmStatic fun <T : Modifier> padding(modifier: Modifier, horizontal: Float, vertical: Float): T =
        SizeModifiers.view(PaddingKt.padding(modifier, horizontal, vertical))
    @JvmStatic fun <T : Modifier> paddingAll(modifier: Modifier, all: Float): T = SizeModifiers.view(PaddingKt.padding(modifier, all))
    @JvmStatic fun <T : Modifier> paddingSides(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): T =
        SizeModifiers.view(PaddingKt.padding(modifier, start, top, end, bottom, defaults))
    /** rememberComposableLambda(key, block, composer). */
    @JvmStatic fun rememberLambda(key: Int, block: Any?, composer: Composer) = ComposableLambdas.rememberComposableLambda(key, block, composer)
}

/** R8 merged a Row child alignment (Alignment.Vertical) and the Box measure policy into one class. */
class TrackLayout(kind: String, private val name: String, alignment: Any?) : LayoutPolicy(kind, null, alignment), Alignment.Vertical {
    constructor(name: String) : this("Layout", name, null)
    override fun toString() = name
}
class BoxPolicy(alignment: Any?) : LayoutPolicy("Box", null, alignment)
/** A Column measure policy under the overlay's name. */
class RowLayout(arrangement: Any?, alignment: Any?) : LayoutPolicy("Column", arrangement, alignment)

object BoxLayouts {
    @JvmStatic fun rowPolicy(arrangement: Any?, alignment: Any?, composer: Composer, changed: Int) = RowPolicy(arrangement, alignment)
}
object ColumnLayouts {
    @JvmStatic fun columnPolicy(arrangement: Any?, alignment: Any?, composer: Composer, changed: Int) = RowLayout(arrangement, alignment)
}
object Arrangements {
    @JvmField val start: Any = Arrangement.Start
    @JvmField val top: Any = Arrangement.Top
    @JvmField val spaceBetween: Any = androidx.compose.foundation.layout.Arrangement.Spec("SpaceBetween")
}

object ShapeKit {
    @JvmStatic fun rounded(radius: Float): Shape = androidx.compose.foundation.shape.RoundedCornerShape(radius)
    @JvmField val circle: Shape = androidx.compose.foundation.shape.RoundedCornerShape(50f)
}

object ColorPalette { @JvmField val textColor = Palette.text }
object FontWeights {
    @JvmField val bold = FontWeight.Bold
    @JvmField val medium = FontWeight.Medium
}
object TypographyLocals { @JvmField val typography = androidx.compose.material3.TypographyKt.LocalTypography }

object TextKit {
    /** material3 Text in lowered form. */
    @JvmStatic
    fun text(text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: Any?, letterSpacing: Long,
             textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?,
             style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int) =
        TextComponents.renderText(text, modifier, color, fontSize, fontWeight, null, letterSpacing, null, lineHeight, overflow, softWrap,
            maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults)
}

object IconKit {
    @JvmStatic fun icon(icon: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        IconComposables.Icon(icon, contentDescription, modifier, tint, composer, changed, defaults)
}

object PlayIcons {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun <T : ImageVector> playArrow(): T = unnamed.stubjava.LoweredNames.icon("Rounded.PlayArrow") as T
}

object ButtonKit {
    /** IconButton(onClick, modifier, enabled, colors, interactionSource, content). */
    @JvmStatic
    fun iconButton(onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, colors: Any?, interactionSource: Any?, content: Content,
                   composer: Composer, changed: Int, defaults: Int) =
        androidx.compose.material3.IconButtonKt.IconButton(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, defaults)
    /** The back button's arrow. */
    @JvmField val defaultContent: Content = ComposableLambda(0, false, { composer: Any?, _: Any? ->
        IconComposables.Icon(ImageVector("AutoMirrored.Rounded.ArrowBack"), "Back", null, 0L, composer as Composer, 48, 4)
    })
}

object StrokeCaps { @JvmField val defaultCap: Any = "Round" }

object ProgressBars {
    /** LinearProgressIndicator(progress, modifier, color, trackColor, strokeCap, gap, drawStop): a node that shows the fraction. */
    @JvmStatic
    fun linearProgress(progress: () -> Any?, modifier: Modifier?, strokeCap: Any?, color: Long, trackColor: Int, gapSize: Float, drawStop: Any?,
                       composer: Composer, changed: Int) {
        composer.startReusableNode()
        composer.createNode { UiNode("Progress").also { it.description = "%.2f".format(java.util.Locale.ROOT, progress() as Float); it.modifier = modifier ?: Modifier } }
        composer.end(true)
    }
}

/** A LaunchedEffect block (suspend (CoroutineScope) -> Unit as a two-argument function). */
interface SuspendFunction2 : BiCallback

/** The overlay's State reads (the VLC activity's title and seek preview). */
interface ObservableState : androidx.compose.runtime.State<Any?>

/** WindowInsets (safeDrawing); nothing is laid out, so padding by them changes nothing. */
class EmptyKeyProvider

// The VLC screen's vocabulary (VlcPlayerActivity.content), under its R8 and helper names.

/** Alignment.Horizontal (centerHorizontally). */
class CrossAlignment(private val name: String) : Alignment.Horizontal { override fun toString() = name }

/** CompositionLocalMap under the VLC screen's name. */
class LocalMap(values: Map<androidx.compose.runtime.CompositionLocal<*>, Any?>) : androidx.compose.runtime.CompositionLocalMap(values)

/** MutableInteractionSource: interactions are not emitted here. */
class ValueCollector

/** Alignments, node setters and the BoxScope, under R8's names. */
object r4 {
    @JvmField val q = unnamed.stubjava.BoxPosition("Center")
    @JvmField val m = unnamed.stubjava.BoxPosition("TopStart")
    @JvmField val y = CrossAlignment("CenterHorizontally")
    @JvmField val P = LayoutConstants.setPolicy
    @JvmField val O = LayoutConstants.setLocals
    @JvmField val Q = LayoutConstants.setKeyHash
    @JvmField val N = LayoutConstants.setModifier
    @JvmField val E: r4 = this
    /** BoxScope.align: nothing is placed, so the chain is unchanged. */
    fun <T : Modifier> d(alignment: Alignment): T = SizeModifiers.view(Modifier)
}

/** Size modifiers under R8's names: c = fillMaxSize, e = height. */
object wh3 {
    @JvmField val c = FillModifier(2, 1f)
    @JvmStatic fun <T : Modifier> e(modifier: Modifier, height: Float): T = SizeModifiers.height(modifier, height)
}

/** Spacer under R8's name. */
object vp1 { @JvmStatic fun a(composer: Composer, modifier: Modifier) = Spacers.spacer(composer, modifier) }

/** EnterTransition / ExitTransition: the overlay appears and goes at once (nothing is animated). */
class Transition(@JvmField val name: String)
object in0 {
    @JvmStatic fun b() = Transition("fadeIn")
    @JvmStatic fun c() = Transition("fadeOut")
}

object VerticalArrangements { @JvmField val top: Any = Arrangement.Top }
object NodeConstructors { @JvmField val defaultNode = LocalDefaultsFactory(28) }
object TextStyleLocals { @JvmField val local = androidx.compose.material3.TypographyKt.LocalTypography }

object ModifierUtils {
    /** clickable(interactionSource, indication, enabled, role, onClick); enabled defaults on (defaults bit 4). */
    @JvmStatic fun <T : Modifier> clickableWith(modifier: Modifier, interactions: Any?, indication: Any?, enabled: Boolean, role: Any?,
                                                 onClick: () -> Any?, defaults: Int): T =
        SizeModifiers.view(modifier.then(ClickableModifier(null) { if (enabled || defaults and 4 != 0) onClick() }))
    @JvmStatic fun <T : Modifier> withPadding(modifier: Modifier, all: Float): T = SizeModifiers.view(PaddingKt.padding(modifier, all))
    @JvmStatic fun rememberLambda(key: Int, block: Any?, composer: Composer) = ComposableLambdas.rememberComposableLambda(key, block, composer)
}

object ProgressIndicators {
    /** CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap, gap): a spinner node. */
    @JvmStatic fun circular(modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float,
                            composer: Composer, changed: Int, defaults: Int) {
        composer.startReusableNode()
        composer.createNode { UiNode("Progress").also { it.description = "loading"; it.modifier = modifier ?: Modifier } }
        composer.end(true)
    }
}

/** The AnimatedVisibility scope handed to the content. */
object AnimatedScope : ContentScope

object ComposeRunner {
    @JvmStatic fun AnimatedVisibility(visible: Boolean, modifier: Modifier?, enter: Any?, exit: Any?, label: String?, content: ComposableLambda,
                                      composer: Composer, changed: Int) = showAnimated(visible, modifier, enter, exit, label, content, composer, changed)
    /** The error panel's button label. */
    @JvmField val BUTTON_CONTENT = ComposableLambda(0, false, { _: Any?, composer: Any?, _: Any? ->
        TextComponents.renderText("Retry", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer as Composer, 0, 0, 0)
    })
    /** AnimatedVisibility(visible, modifier, enter, exit, label, content): the content is composed while visible. */
    @JvmStatic fun showAnimated(visible: Boolean, modifier: Modifier?, enter: Any?, exit: Any?, label: String?, content: ComposableLambda,
                                composer: Composer, changed: Int) {
        composer.startReplaceGroup(if (visible) 1 else 0)
        if (visible) content.invoke(AnimatedScope, composer, 0)
        composer.endReplaceGroup()
    }
    /** Runs the suspend block in the caller's coroutine and returns its result (null for no block). */
    @JvmStatic suspend fun runSuspend(block: (suspend () -> Any?)?): Any? = block?.invoke()
    /** compose(state, onChange, modifier, slots, options, content): the content laid out in one node that carries the
     *  modifier. Nothing in the stand-in changes the state, so onChange is only kept for the restart; the group restarts
     *  through LambdaAction with the same arguments. */
    @JvmStatic fun compose(state: ScreenState?, onChange: ActionFunction?, modifier: Modifier?, slots: SlotConfig?, options: DisplayOptions?,
                           content: Content, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1160367385)
        androidx.compose.ui.layout.LayoutKt.Layout(modifier ?: Modifier, content, composer, 0, 0)
        composer.endRestartGroup()?.updateScope = LambdaAction(state, onChange, modifier, slots, options, content, changed)
    }
}

// Compose animation as AnimationUtils names it: springs (ImageSource), the converter, transition specs and state.

/** TwoWayConverter (to and from the animation vector). */
class ImageContext(@JvmField val toVector: (Any?) -> Any?, @JvmField val fromVector: (Any?) -> Any?)
/** Float's converter functions (to and from AnimationVector1D). */
class ConversionFunction private constructor(private val toVector: Boolean) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = if (toVector) AnimationVector1D(value as Float) else (value as AnimationVector1D).value
    companion object {
        @JvmField val TO_VECTOR = ConversionFunction(true)
        @JvmField val FROM_VECTOR = ConversionFunction(false)
    }
}
/** VisibilityThreshold table by converter. */
object ThresholdTable { @JvmField val entries: Map<Any?, Any?> = emptyMap() }
class PackedIntOffset(@JvmField val packed: Long)
class PackedIntSize(@JvmField val packed: Long)

class TransitionRestartBlock(private val state: TransitionState, private val transition: TrackAction, private val changed: Int)
open class EnterSpec
open class ExitSpec
class FadeSpec(@JvmField val alpha: Float, @JvmField val animationSpec: Any?)
class TransitionData(@JvmField val fade: FadeSpec?, @JvmField val slide: Any?, @JvmField val changeSize: Any?, defaults: Int)
class EnterTransitionSpec(@JvmField val data: TransitionData) : EnterSpec()
class ExitTransitionSpec(@JvmField val data: TransitionData) : ExitSpec()

// The ExoPlayer screen's vocabulary (PlayerActivity.Content).

/** CompositionLocalMap under PlayerActivity's name (LocalsMap, the UiComposer's, extends it). */
open class LocalValueMap(values: Map<androidx.compose.runtime.CompositionLocal<*>, Any?>) : androidx.compose.runtime.CompositionLocalMap(values)
/** CompositionLocalMap.get(local) (currentValueOf's read): the provided value, else the local's default. */
fun LocalValueMap.propagateRelocationRequest(local: androidx.compose.runtime.CompositionLocal<*>): Any? =
    if (values.containsKey(local)) values[local] else local.defaultValue()

object ContentContext
object ComposeNodes { @JvmField val CONSTRUCTOR = NodeFactory }
object HorizontalAlignments { @JvmField val CENTER: Any = ArrangementSpec(8) }
/** Column's measure policy under PlayerActivity's names. */
class ColumnMeasure(arrangement: Any?, alignment: Any?) : LayoutPolicy("Column", arrangement, alignment)
object ColumnLayout {
    @JvmStatic fun columnMeasurePolicy(arrangement: Any?, alignment: Any?, composer: Composer, changed: Int) = ColumnMeasure(arrangement, alignment)
}
object SemanticColors {
    @JvmField val PRIMARY = Palette.primary
    @JvmField val ERROR = Palette.error
}
/** TextAlign by value (3 = Center). */
class TextAlignment(@JvmField val value: Int)
object TextBuilder {
    @JvmStatic
    fun Text(text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: Any?, letterSpacing: Long,
             textAlign: TextAlignment?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?,
             style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int) =
        TextKit.text(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow, softWrap,
            maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults)
}
object ProgressView {
    @JvmStatic fun show(modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float,
                        composer: Composer, changed: Int, defaults: Int) =
        ProgressIndicators.circular(modifier, color, strokeWidth, trackColor, strokeCap, gapSize, composer, changed, defaults)
}
object LambdaFactory {
    @JvmStatic fun composableLambda(key: Int, block: Any?, composer: Composer) = ComposableLambdas.rememberComposableLambda(key, block, composer)
    @JvmStatic fun <T : Modifier> padding(modifier: Modifier, all: Float): T = SizeModifiers.view(PaddingKt.padding(modifier, all))
    @JvmStatic fun <T : Modifier> paddingDefault(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): T =
        SizeModifiers.view(PaddingKt.padding(modifier, start, top, end, bottom, defaults))
}
/** The theme's text styles as PlayerActivity reads them: the typography in place. */
object LocalColors {
    @JvmField val THEME = unnamed.stubjava.LoweredNames.LocalKeyRef<Any?> { androidx.compose.runtime.currentComposer.consume(androidx.compose.material3.TypographyKt.LocalTypography) }
}
/** StateFlow under PlayerActivity's name. */
interface StateStream : kotlinx.coroutines.flow.StateFlow<Any?>
object BackPressHandler {
    @JvmStatic fun register(enabled: Boolean, onBack: () -> Any?, composer: Composer, changed: Int, defaults: Int) =
        androidx.activity.compose.BackHandlerKt.BackHandler(enabled, onBack, composer, changed, defaults)
}
/** LocalLifecycleOwner: the activity that hosts the composition (kind 5 of LocalDefaultsFactory fails when there is none). */
object ComposeLocalProvider {
    @JvmField val LOCAL_LIFECYCLE_OWNER = androidx.compose.runtime.ProvidableCompositionLocal<Any?> {
        androidx.compose.runtime.currentComposer.composition.context as? LifecycleSource ?: LocalDefaultsFactory(5).getContent()
    }
}

/** AndroidComposeView's motion-event resending (DispatchRunnable kind 0): the last event and when it came. The host
 *  takes clicks by text, not pointer events, so a resent event reaches no pointer input. */
abstract class TouchView(context: android.content.Context) : android.view.ViewGroup(context) {
    @JvmField var lastMotionEvent: android.view.MotionEvent? = null
    @JvmField var lastEventTime = 0L
    fun resendEvent(event: android.view.MotionEvent, eventType: Int, eventTime: Long, forceHover: Boolean) {
        lastEventTime = eventTime
    }
}
