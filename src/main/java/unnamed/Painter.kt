/*
 * Wraps another painter and draws it with the alpha and color filter applied to this one.
 */
package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope

/** A painter under the type the compiled pieces declare: draws the painter it holds. */
class Painter(val painter: androidx.compose.ui.graphics.painter.Painter) : androidx.compose.ui.graphics.painter.Painter() {
    private var alpha = 1f
    private var colorFilter: ColorFilter? = null

    override val intrinsicSize: Size
        get() = painter.intrinsicSize

    /**
     * Returning true tells Compose this painter applies alpha itself, so no layer is added; onDraw
     * hands the alpha to the inner painter.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    override fun DrawScope.onDraw() {
        with(painter) { draw(size, alpha, colorFilter) }
    }

    /**
     * Equality follows the inner painter only; alpha and color filter don't count.
     */
    override fun equals(other: Any?): Boolean = other is Painter && other.painter == painter

    override fun hashCode(): Int = painter.hashCode()
}
