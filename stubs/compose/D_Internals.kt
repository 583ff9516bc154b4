// Stand-ins for the library internals DispatchFunction2's merged lambdas name and nothing in the app reaches:
// Compose UI's layout-node apply check (pz ComposeUiNode, zi1 LayoutNode, sc1 throwIllegalStateException), a
// modifier node kind (r42), the view-tree owner holder (u61 local, y54 holder), semantics receiver (bn2), a
// snapshot call (pd3/rd3), a pager-state saver (pb0/ob0), a draw scope with a radial-gradient brush (yi0/sx2).
package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal

class ty3

interface pz

open class zi1 : pz {
    @JvmField var b0 = false
    /** lookaheadRoot. */
    @JvmField var s: zi1? = null
}

object sc1 {
    @JvmStatic fun b(message: String): Nothing = throw IllegalStateException(message)
}

interface r42

class y54(@JvmField val a: android.view.View)

object u61 {
    @JvmField val a = ProvidableCompositionLocal<y54?> { null }
}

class bn2

class rd3

object pd3 {
    @JvmStatic fun e(value: rd3) {}
}

class ob0(values: List<*>, kind: Byte)

class pb0(page: Int, offsetFraction: Float, pageCount: ob0) {
    companion object G
}

class sx2(colors: List<Long>, center: Long, radius: Float)

/** A draw scope: e() is the size packed as two float bits; nothing is drawn. */
abstract class yi0 {
    abstract fun e(): Long

    companion object {
        @JvmStatic fun A0(scope: yi0, brush: sx2, topLeft: Long, size: Long, alpha: Float, style: Any?, flags: Int) {}
    }
}
