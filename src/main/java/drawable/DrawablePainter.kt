/*
 * Lets Compose draw an Android Drawable: onDraw sizes the drawable to the draw area and paints it
 * on the native canvas, and alpha, colour filter and layout direction are passed on to the
 * drawable. invalidateCount drives redraws: onDraw reads it and DrawableCallback increments it.
 * intrinsicSize follows drawableSize, which the callback also refreshes. As a RememberObserver,
 * the painter attaches the callback and starts any animation when remembered, and undoes both when
 * forgotten or abandoned.
 */
package drawable

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.util.LayoutDirection
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import kotlin.math.roundToInt

class DrawablePainter(
    val drawable: Drawable
) : Painter(), RememberObserver {

    /**
     * The value itself means nothing; only changes matter, because onDraw reads it, so each
     * increment triggers a redraw.
     */
    val invalidateCount: MutableState<Int> = mutableStateOf(0)

    /**
     * Holds Size.Unspecified when the drawable reports a negative intrinsic width or height.
     */
    val drawableSize: MutableState<Size> = mutableStateOf(drawable.sizeOf())

    val callbackHolder by lazy { DrawableCallback(this) }

    init {
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override val intrinsicSize: Size get() = drawableSize.value

    override fun DrawScope.onDraw() = drawIntoCanvas { canvas ->
        // 读取计数，使绘制在 Drawable 刷新时重新执行
        invalidateCount.value
        // Bounds are reset from the draw size on every pass, rounded to whole pixels.
        drawable.setBounds(0, 0, size.width.roundToInt(), size.height.roundToInt())
        // restore() sits in finally so it always pairs with save(), even if draw throws.
        try {
            canvas.save()
            drawable.draw(canvas.nativeCanvas)
        } finally {
            canvas.restore()
        }
    }

    override fun applyAlpha(alpha: Float): Boolean {
        // Maps the 0..1 alpha to 0..255. For example, 0.5 gives 127.5, which rounds to 128.
        // Returning true tells Compose the alpha is applied here.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    override fun applyLayoutDirection(layoutDirection: androidx.compose.ui.unit.LayoutDirection): Boolean {
        drawable.setLayoutDirection(
            when (layoutDirection.ordinal) {
                // In the Compose enum, ordinal 0 is Ltr and ordinal 1 is Rtl.
                0 -> LayoutDirection.LTR
                1 -> LayoutDirection.RTL
                else -> throw NoWhenBranchMatchedException()
            }
        )
        return true
    }

    override fun onRemembered() {
        // The callback exists only between onRemembered() and onForgotten(), so invalidations and scheduling happen
        // only then.
        drawable.callback = callbackHolder
        drawable.setVisible(true, true)
        (drawable as? Animatable)?.start()
    }

    override fun onAbandoned() {
        onForgotten()
    }

    override fun onForgotten() {
        (drawable as? Animatable)?.stop()
        drawable.setVisible(false, false)
        drawable.callback = null
    }
}
