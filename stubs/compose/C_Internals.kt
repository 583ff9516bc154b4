// Stand-ins for the library internals that CollectionsUtil holds copies of and no screen runs: material3's
// NavigationRail with its cached item colours and colour tokens; foundation's text SelectionHandle
// vocabulary (offset provider, text direction, handle popup drawn in place, semantics and drawing that
// keep the chain unchanged); Compose UI's Modifier.Node locals (currentValueOf); a callback modifier
// element; and emoji2's glyph holders.
package unnamed

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier

enum class ColorToken { OnSecondaryContainer, SecondaryContainer, Secondary, OnSurfaceVariant }

/** The colour scheme by token, caching the default navigation item colours. */
class ColorSchemeRef(private val colors: Map<ColorToken, Long>) {
    var navItemColors: NavItemColors? = null
    fun color(token: ColorToken) = colors.getValue(token)
}

class NavItemColors(val selectedIcon: Long, val selectedText: Long, val selectedIndicator: Long, val unselectedIcon: Long,
                    val unselectedText: Long, val disabledIcon: Long, val disabledText: Long)

object ColorSchemes {
    @JvmField val localColorScheme = ProvidableCompositionLocal { ColorSchemeRef(mapOf(ColorToken.OnSecondaryContainer to 0xFF1D192BL.shl(32),
        ColorToken.SecondaryContainer to 0xFFE8DEF8L.shl(32), ColorToken.Secondary to 0xFF625B71L.shl(32), ColorToken.OnSurfaceVariant to 0xFF49454FL.shl(32))) }
    @JvmStatic fun fromToken(scheme: ColorSchemeRef, token: ColorToken) = scheme.color(token)
}

typealias ColorUtil = ColorUtils

object NavBar {
    /** NavigationRail(modifier, containerColor, contentColor, header, windowInsets, content): a node holding the header and the items. */
    @JvmStatic
    fun navigationBar(modifier: Modifier?, containerColor: Long, contentColor: Long, header: ComposableLambda?, windowInsets: Any?,
                      content: ComposableLambda, composer: Composer, changed: Int) {
        composer.startReusableNode()
        composer.createNode { UiNode("NavigationRail").also { it.modifier = modifier ?: Modifier } }
        header?.invoke(null, composer, 0)
        content.invoke(null, composer, 0)
        composer.end(true)
    }
}

/** A selection handle's position, packed as two float bits (both NaN when unspecified); under the same renamed name also a
 *  popup position provider (ScrollOffsetTracker), which has no handle position. */
interface OffsetProvider {
    fun provide(): Long = 9205357640488583168L
    fun offset(anchorBounds: PixelRect, windowSize: Long, animationSpec: AnimationSpec, popupSize: Long): Long
}

typealias ResolvedDirection = androidx.compose.ui.text.style.ResolvedTextDirection

object SelectionConfigs {
    /** The handle's width and height (dp). */
    @JvmField val DEFAULT = 25.0f
}

enum class HandleReferencePoint { TopLeft, TopRight }

/** HandlePopup: the handle is composed in place (there is no window to position). */
fun handlePopup(offsetProvider: OffsetProvider, anchor: HandleReferencePoint, content: ComposableLambda, composer: Composer, changed: Int) =
    content.invoke(composer, 0)

object SemanticsModifiers {
    @JvmStatic fun semantics(modifier: Modifier, mergeDescendants: Boolean, properties: (Any?) -> Any?) = modifier
}

object UiLocals {
    @JvmField val viewConfiguration = ProvidableCompositionLocal { android.view.ViewConfiguration() }
}

typealias ViewConfig = android.view.ViewConfiguration

/** A Modifier.Node: attached while its owner is, reading the locals of the layout node it sits on. */
class NodeRef(@JvmField val owner: NodeState, @JvmField val compositionLocalMap: CompositionLocalMap)

class NodeState(@JvmField var attached: Boolean)

typealias AttachableNode = NodeRef
typealias LocalKey = CompositionLocal<*>
typealias LocalsMap = CompositionLocalMap

object NodeUtil {
    @JvmStatic fun requireLayoutNode(node: NodeRef) = node
}

typealias ElementCallback = (Any?) -> Any?

class CallbackElement(callback: ElementCallback) : Modifier.Element

/** The handle's drawSelectionHandle block: nothing is drawn. */
class HandleDrawer(isVisible: () -> Any?, isLeft: Boolean)

/** The handle's semantics block (SelectionHandleInfo): semantics are not kept, so nothing calls it. */
class HandleSemanticsBlock(offsetProvider: OffsetProvider, isStartHandle: Boolean, isLeft: Boolean) : (Any?) -> Any? {
    override fun invoke(config: Any?): Any? = Unit
}

class Symbol
class Marker
