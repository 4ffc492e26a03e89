/*
 * Draws a bitmap tiled across the view's clip width, shifted by offset, and while animating is
 * true it scrolls the tiles by half the absolute velocity each frame. animateOffset feeds velocity
 * from a ValueAnimator through AnimationUpdateListener and runs onEnd through
 * CallbackAnimatorListener, but it does not set animating itself. InvalidateOnEndAction clears the
 * flag and forces one final redraw. Height follows the bitmap.
 */
package app.marquee

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import kotlin.math.abs
import kotlin.math.floor

class ScrollingBitmapView
    @JvmOverloads
    constructor(context: Context) : View(context, null, 0) {
        // No attributes are passed in, so speed starts at 0 and there is no bitmap until
        // setDrawable/speed are set.
        var speed: Float = 0f
        private var bitmap: Bitmap? = null
        var offset: Float = 0f
        private val clipRect = Rect()
        var animation: ValueAnimator? = null
        internal var velocity: Float = 0f
        internal var animating: Boolean = false

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)

            // With no bitmap, the elvis return skips the scroll step, so no further frames are
            // scheduled.
            bitmap?.let {
                val displayed = clipRect.also { canvas.getClipBounds(it) }
                val size = it.width.toFloat()

                // wrap the offset back once it has scrolled past a whole tile
                if (offset < -size) {
                    // Example: size 100 and offset -250 give floor(2.5) = 2, so 200 is added and
                    // offset becomes -50. An offset of exactly -100 is left as it is.
                    offset += floor((abs(offset) / size)).times(size).toFloat()
                }

                var pos = offset
                while (pos < displayed.width()) {
                    // A negative velocity mirrors each tile from the right edge, which reverses
                    // the visible direction. Example: width 300, size 100 and pos -50 draw at 250.
                    val posF = if (velocity < 0) displayed.width().toFloat() - size - pos else pos
                    canvas.drawBitmap(it, posF, 0f, null)

                    pos += size
                }
            } ?: return

            if (animating) {
                // offset always decreases; the direction comes only from the mirroring above. A
                // velocity of 8 moves 4 px per frame.
                offset -= abs(velocity) / 2
                // Schedules the next frame, so drawing loops until animating is cleared.
                postInvalidateOnAnimation()
            }
        }

        override fun onMeasure(
            widthMeasureSpec: Int,
            heightMeasureSpec: Int,
        ) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            val width = MeasureSpec.getSize(widthMeasureSpec)
            // Height is the bitmap's height, or 0 without one, so the view takes no vertical space
            // until a drawable is set.
            setMeasuredDimension(width, bitmap?.height ?: 0)
        }

        fun setDrawable(
            @DrawableRes drawable: Int,
        ) {
            // A missing drawable leaves bitmap null. toBitmap uses the drawable's intrinsic size.
            bitmap = AppCompatResources.getDrawable(context, drawable)?.toBitmap()
        }

        companion object {
            fun animateOffset(
                view: ScrollingBitmapView,
                from: Float,
                to: Float,
                duration: Long = 2000L,
                onEnd: (() -> Unit)? = null,
            ): ValueAnimator {
                // The animated values go to velocity rather than offset. The animator starts
                // immediately with a default duration of 2000 ms and is returned so the caller can
                // cancel it.
                val animator = ValueAnimator.ofFloat(from, to)

                animator.apply {
                    this.duration = duration
                    interpolator = AccelerateDecelerateInterpolator()
                    addUpdateListener(
                        AnimationUpdateListener(
                            target = view,
                            kind = 0,
                        ),
                    )
                    addListener(CallbackAnimatorListener(callback = onEnd))
                    start()
                }

                return animator
            }
        }
    }
