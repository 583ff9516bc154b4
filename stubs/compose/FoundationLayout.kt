// Stand-in for Compose foundation layout in lowered form (scopes, Arrangement, size and padding
// modifiers, Box): sizes and paddings return the same chain, since nothing is measured.
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import unnamed.BoxPolicies
import unnamed.LayoutConstants
import unnamed.ModifierOps
import unnamed.NodeFactory
import unnamed.NodeUpdater

interface ColumnScope {
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = then(LayoutWeightElement(weight, fill))
}
interface RowScope : unnamed.RowContentScope {
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = then(LayoutWeightElement(weight, fill))
}
object ColumnScopeInstance : ColumnScope
object RowScopeInstance : RowScope

object Arrangement {
    interface Vertical
    interface Horizontal
    class Spec(name: String) : Vertical, Horizontal
    @JvmStatic val Top = Spec("Top")
    @JvmStatic val Center = Spec("Center")
    @JvmStatic val Start = Spec("Start")
    class SpacedAligned(space: Float, rtlMirror: Boolean, alignment: Any?) : Vertical, Horizontal
    @JvmStatic fun spacedBy(space: Float) = SpacedAligned(space, true, null)
}

object SizeKt {
    @JvmField val FillWholeMaxSize: Modifier = Modifier
    @JvmField val FillWholeMaxWidth: Modifier = Modifier
    @JvmField val FILL_MAX_SIZE = unnamed.FillModifier(2, 1f)
    /**
     * Every height, width, size, fill and widthIn/sizeIn modifier here returns the chain
     * unchanged, while Compose appends a layout element that constrains the measured size.
     */
    @JvmStatic fun height(modifier: Modifier, height: Float) = modifier
    @JvmStatic fun width(modifier: Modifier, width: Float) = modifier
    @JvmStatic fun size(modifier: Modifier, size: Float) = modifier
    @JvmStatic fun size(modifier: Modifier, width: Float, height: Float) = modifier
    @JvmStatic fun fillMaxHeight(modifier: Modifier, fraction: Float) = modifier
    @JvmStatic fun fillMaxWidth(modifier: Modifier, fraction: Float) = modifier
    @JvmStatic fun widthIn(modifier: Modifier, min: Float, max: Float, defaults: Int) = modifier
    @JvmStatic fun widthIn(modifier: Modifier, max: Float) = modifier
    @JvmStatic fun sizeIn(modifier: Modifier, minHeight: Float) = modifier
}

object PaddingKt {
    /**
     * All padding overloads return the chain unchanged, while Compose appends a padding element
     * that insets the content.
     */
    @JvmStatic fun padding(modifier: Modifier, all: Float) = modifier
    @JvmStatic fun padding(modifier: Modifier, horizontal: Float, vertical: Float) = modifier
    @JvmStatic fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float) = modifier
    /** PaddingValues(defaults, bottom): the other sides default to 0 (defaults bits 1, 2, 4). */
    @JvmStatic fun PaddingValues(defaults: Int, bottom: Float) = androidx.compose.foundation.layout.PaddingValues(0f, 0f, 0f, bottom)
    @JvmStatic fun padding(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int) = modifier
    @JvmStatic fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int) = modifier
}

object BoxKt {
    /** An empty Box. */
    @JvmStatic
    fun Box(modifier: Modifier, composer: Composer, changed: Int) {
        composer.startReusableNode()
        composer.createNode(NodeFactory.CONSTRUCTOR)
        NodeUpdater.set(LayoutConstants.SET_MEASURE_POLICY, composer, BoxPolicies.boxPolicy(androidx.compose.ui.Alignment.TopStart, false))
        NodeUpdater.set(LayoutConstants.SET_MODIFIER, composer, ModifierOps.materialize(composer, modifier))
        composer.end(true)
    }
}
