// Stand-in for the Compose pieces that the lowered code calls under its own helper names (node
// emission: constructor, setters, Updater.set, key hash, materialize; Column/Row/Box measure policies;
// Spacer; material3 Text; Color helpers; material icons). Each works on the composer's current node.
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

/** A measure policy that names the layout its node stands for ("Column", "Row", "Box"). */
open class LayoutPolicy(val kind: String, arrangement: Any?, alignment: Any?) : MeasurePolicy

object NodeFactory : () -> UiNode {
    override fun invoke() = UiNode("Layout")
    @JvmField val CONSTRUCTOR: () -> UiNode = { UiNode("Layout") }
}

object LayoutConstants {
    @JvmField val topStart = unnamed.stubjava.BoxPosition("TopStart")
    @JvmField val topEnd = unnamed.stubjava.BoxPosition("TopEnd")
    @JvmField val bottomCenter = unnamed.stubjava.BoxPosition("BottomCenter")
    @JvmField val bottomEnd = unnamed.stubjava.BoxPosition("BottomEnd")
    @JvmField val centerVertically = TrackLayout("CenterVertically")
    @JvmField val rowTop = TrackLayout("Top")
    @JvmField val start: Alignment.Horizontal = Alignment.Start
    @JvmField val setPolicy = NodeSetter { n, p -> SET_MEASURE_POLICY(n, p) }
    @JvmField val setLocals = NodeSetter { n, p -> SET_LOCALS(n, p) }
    @JvmField val setKeyHash = NodeSetter { n, p -> SET_KEY_HASH(n, p) }
    @JvmField val setModifier = NodeSetter { n, p -> SET_MODIFIER(n, p) }
    /** BoxScope: align places nothing (nothing is laid out), so the chain is unchanged. */
    @JvmField val boxScope: LayoutConstants = this
    @Suppress("UNCHECKED_CAST")
    fun <T : Modifier> align(alignment: Alignment): T = SizeModifiers.view(Modifier)
    @JvmField val START: androidx.compose.foundation.layout.Arrangement.Vertical = androidx.compose.foundation.layout.Arrangement.Top
    @JvmStatic fun verticalScroll(modifier: Modifier, state: androidx.compose.foundation.ScrollState, enabled: Boolean) =
        androidx.compose.foundation.ScrollKt.verticalScroll(modifier, state, enabled)
    @JvmStatic fun rememberScrollState(initial: Int, composer: Composer, changed: Int, defaults: Int) =
        androidx.compose.foundation.ScrollKt.rememberScrollState(initial, composer, changed, defaults)
    @JvmField val SET_MEASURE_POLICY: (UiNode, Any?) -> Unit = { n, p ->
        n.measurePolicy = p
        if (p is LayoutPolicy) n.kind = p.kind
    }
    @JvmField val SET_LOCALS: (UiNode, Any?) -> Unit = { _, _ -> }
    @JvmField val SET_KEY_HASH: (UiNode, Any?) -> Unit = { _, _ -> }
    @JvmField val SET_MODIFIER: (UiNode, Any?) -> Unit = { n, m -> n.modifier = m as Modifier }
}

object NodeUpdater {
    @JvmStatic fun finishSetup(composer: Composer) {}
    /** Updater.set: applies the setter to the node being emitted. */
    @JvmStatic
    fun set(setter: Function2<UiNode, Any?, Unit>, composer: Composer, value: Any?) = setter.invoke(composer.currentNode, value)

    /** The step after the key hash is set: nothing to do here. */
    @JvmStatic
    fun updateKeyHash(composer: Composer) {}
}

object KeyHashes {
    @JvmStatic
    fun setCompositeKeyHash(hash: Int, composer: Composer, setter: Function2<UiNode, Any?, Unit>, applier: Composer) =
        NodeUpdater.set(setter, composer, hash)
}

object ModifierOps {
    /** materializeModifier: the chain holds no composed elements, so it is its own result. */
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier) = modifier

    /** drawWithContent: nothing is drawn, so the chain is unchanged. */
    @JvmStatic
    fun drawWith(modifier: Modifier, draw: Any?) = modifier
}

object ColumnPolicies {
    @JvmStatic fun measurePolicy(arrangement: Any?, alignment: Any?, composer: Composer, changed: Int) = RowLayout(arrangement, alignment)
    @JvmStatic
    fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        LayoutPolicy("Column", arrangement, alignment)
}

object RowMeasure {
    @JvmStatic
    fun policy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        LayoutPolicy("Row", arrangement, alignment)
}

object BoxPolicies {
    @JvmStatic
    fun boxPolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = LayoutPolicy("Box", null, alignment)
}

object Spacers {
    @JvmStatic fun Spacer(composer: Composer, modifier: Modifier) = spacer(composer, modifier)

    @JvmStatic
    fun spacer(composer: Composer, modifier: Modifier) {
        composer.startReusableNode()
        composer.createNode { UiNode("Spacer").also { it.modifier = modifier } }
        composer.end(true)
    }
}

object TextComponents {
    /** material3 Text in lowered form (18-parameter defaults numbering); emits a Text node. */
    @JvmStatic
    fun renderText(text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?,
                   letterSpacing: Long, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
                   minLines: Int, onTextLayout: Any?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int) {
        composer.startReusableNode()
        composer.createNode { UiNode("Text").also { it.text = text; it.modifier = modifier ?: Modifier } }
        composer.end(true)
    }
}

/** Sizes of the context-menu spec (dp). */
object DimensionConstants {
    @JvmField val itemVerticalPadding = 8f
    @JvmField val itemMinHeight = 48f
}

/** Color helpers: colours are Longs with the ARGB value in the high 32 bits. */
object ColorUtils {
    @JvmField val BLACK = 0xFF000000L shl 32
    @JvmField val WHITE = 0xFFFFFFFFL shl 32
    @JvmField val TRANSPARENT = 0L
    /** The emphasised (selected) text colour of the player sheets. */
    @JvmField val EMPHASIS = WHITE

    /** Color.copy(alpha). */
    @JvmStatic fun withAlpha(alpha: Float, color: Long) = androidx.compose.ui.graphics.ColorKt.copy(color, alpha)

    @JvmStatic
    fun colorToString(color: Long): String {
        val argb = color ushr 32
        return "Color(%.3f, %.3f, %.3f, %.3f)".format((argb shr 16 and 255) / 255f, (argb shr 8 and 255) / 255f, (argb and 255) / 255f, (argb shr 24 and 255) / 255f)
    }
}

object ColorValues {
    @JvmStatic fun equalValues(a: Long, b: Long) = a == b
}

object VersionTable {
    /** One step of a data class hashCode: (acc + hash(value)) * factor. */
    @JvmStatic fun combineHash(value: Long, acc: Int, factor: Int) = (acc + value.hashCode()) * factor
    /** Restores a draw context's canvas to the given save count. */
    @JvmStatic fun restore(context: DrawContext, save: Long) = context.restore(save)
}

/** ImageVector.Builder in lowered form: (name, width, height, viewportWidth, viewportHeight, tint, blendMode, autoMirror, defaults). */
class ImageVectorBuilder(private val name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float,
                         tint: Long, blendMode: Int, autoMirror: Boolean, defaults: Int) {
    private val paths = ArrayList<List<String>>()

    fun build() = ImageVector(name, paths)

    companion object {
        @JvmStatic
        fun addPath(builder: ImageVectorBuilder, nodes: List<String>, fill: SolidColor) {
            builder.paths.add(nodes)
        }
    }
}

/** Material icons used by the screens, by name. */
object AppIcons {
    @JvmStatic val play = ImageVector("Rounded.PlayArrow")
    @JvmStatic val remove = ImageVector("Rounded.Delete")
    @JvmStatic val replay = ImageVector("Rounded.Replay")
    @JvmStatic val check = ImageVector("Rounded.Check")
    @JvmStatic val live = ImageVector("Rounded.LiveTv")
    @JvmStatic val movie = ImageVector("Rounded.Movie")
    @JvmStatic val series = ImageVector("Rounded.VideoLibrary")
    @JvmStatic val open = ImageVector("AutoMirrored.Rounded.KeyboardArrowRight")
    @JvmStatic val search = ImageVector("Rounded.Search")
    @JvmField var systemUpdateIcon: ImageVector? = null
    @JvmStatic val playback = ImageVector("Rounded.PlayCircle")
    @JvmStatic val subtitles = ImageVector("Rounded.Subtitles")
    @JvmStatic val vodOnHome = ImageVector("Rounded.Movie")
    @JvmStatic val parentalPin = ImageVector("Rounded.Lock")
    @JvmStatic val startScreen = ImageVector("Rounded.Home")
    @JvmField var graphicEqIcon: ImageVector? = null
    @JvmField var memoryIcon: ImageVector? = null
    @JvmField var speedIcon: ImageVector? = null
    @JvmField var videoSettingsIcon: ImageVector? = null
    @JvmField var visibilityOffIcon: ImageVector? = null
}

/** The column-scope modifier that the pairing column applies with its scope (not identified; returns the chain). */
object LayoutScopes {
    @JvmStatic fun inScope(modifier: Modifier, scope: Any?) = modifier
}

/** Font(resId, weight) and the variable device font (weight, variation settings), in lowered form. */
object FontFactory {
    @JvmStatic fun resourceFont(resId: Int, weight: FontWeight) = androidx.compose.ui.text.font.ResourceFont(resId, weight)
    @JvmStatic fun variableFont(weight: FontWeight, settings: Settings2) = androidx.compose.ui.text.font.DeviceFont(weight, settings)
}

object ValidationUtil {
    @JvmStatic fun fail(message: String) {
        throw IllegalArgumentException(message)
    }
}

/** material3's fixed colour tokens (dark scheme), ARGB in the high 32 bits. */
object FixedColorTokens {
    @JvmField val primaryFixed = 0xFFEADDFFL shl 32
    @JvmField val primaryFixedDim = 0xFFD0BCFFL shl 32
    @JvmField val onPrimaryFixed = 0xFF21005DL shl 32
    @JvmField val onPrimaryFixedVariant = 0xFF4F378BL shl 32
    @JvmField val secondaryFixed = 0xFFE8DEF8L shl 32
    @JvmField val secondaryFixedDim = 0xFFCCC2DCL shl 32
    @JvmField val onSecondaryFixed = 0xFF1D192BL shl 32
    @JvmField val onSecondaryFixedVariant = 0xFF4A4458L shl 32
    @JvmField val tertiaryFixed = 0xFFFFD8E4L shl 32
    @JvmField val tertiaryFixedDim = 0xFFEFB8C8L shl 32
    @JvmField val onTertiaryFixed = 0xFF31111DL shl 32
    @JvmField val onTertiaryFixedVariant = 0xFF633B48L shl 32
}
