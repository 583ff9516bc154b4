// Stand-in for Compose UI vector path nodes and the default fill type (PathFillType.NonZero = 0):
// nodes that the settings icons add to a path list directly; nothing draws them.
@file:JvmName("VectorKt")
package androidx.compose.ui.graphics.vector

val DefaultFillType: Int = 0

sealed class PathNode {
    data class MoveTo(val x: Float, val y: Float) : PathNode()
    data class RelativeLineTo(val dx: Float, val dy: Float) : PathNode()
    data class ArcTo(val horizontalEllipseRadius: Float, val verticalEllipseRadius: Float, val theta: Float, val isMoreThanHalf: Boolean,
                     val isPositiveArc: Boolean, val arcStartX: Float, val arcStartY: Float) : PathNode()
    data class RelativeArcTo(val horizontalEllipseRadius: Float, val verticalEllipseRadius: Float, val theta: Float, val isMoreThanHalf: Boolean,
                             val isPositiveArc: Boolean, val arcStartDx: Float, val arcStartDy: Float) : PathNode()
    object Close : PathNode()
}
