/*
 * Replaces the rating bar's progress drawable with one built from tiled bitmap shapes, so that
 * each star image repeats across the bar's width. convertDrawable walks the drawable recursively:
 * it rebuilds layer lists layer by layer, turns bitmaps into shader-painted shapes, and rasterizes
 * any other drawable first. Only the progress and secondaryProgress layers are wrapped in
 * ClipDrawable. The first bitmap it meets is kept in tileBitmap, and onMeasure uses it to size the
 * width to one tile per star.
 */
package com.example.englishapp.feature.core.view.rating

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.graphics.drawable.shapes.Shape
import android.util.AttributeSet
import android.view.Gravity
import android.view.View

import androidx.appcompat.widget.AppCompatRatingBar

import org.letmespeak.R

class CustomRatingBar(context: Context, attrs: AttributeSet?) : AppCompatRatingBar(context, attrs, R.attr.ratingBarStyle) {

    private var tileBitmap: Bitmap? = null

    init {
        // clip is false at the top level. The layer branch then chooses clipping for each layer by
        // its id.
        val progress = convertDrawable(progressDrawable, false) as LayerDrawable

        setProgressDrawable(progress)
    }

    /**
     * A new shape is created on each read. All radii are zero, so the shape is a plain rectangle
     * that the bitmap shader fills.
     */
    private val drawableShape: Shape
        get() = RoundRectShape(floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f), null, null)

    // Rebuilds the drawable so that star bitmaps are tiled horizontally and the progress layers are clipped.
    fun convertDrawable(drawable: Drawable, clip: Boolean): Drawable {
        return when (drawable) {
            is DrawableWrapper -> {
                // The wrapper itself is returned with its inner drawable swapped for the converted
                // one. A wrapper with a null inner drawable is returned unchanged.
                drawable.drawable?.let {
                    drawable.setDrawable(convertDrawable(it, clip))
                }
                drawable
            }
            is LayerDrawable -> {
                // Only the progress and secondaryProgress layers are clipped; the background layer
                // is drawn in full.
                val d = arrayOfNulls<Drawable>(drawable.numberOfLayers)
                for (i in d.indices) {
                    val id = drawable.getId(i)
                    d[i] = convertDrawable(
                        drawable.getDrawable(i),
                        id == android.R.id.progress || id == android.R.id.secondaryProgress
                    )
                }
                val layerDrawable = LayerDrawable(d)
                // The ids are copied so that ProgressBar can still find the progress layers by id
                // in the rebuilt LayerDrawable.
                for (i in d.indices) {
                    layerDrawable.setId(i, drawable.getId(i))
                }
                layerDrawable
            }
            is BitmapDrawable -> {
                val tileBitmap = drawable.bitmap
                // Only the first bitmap is kept. Later bitmaps never replace it, so measuring uses
                // the first tile's width.
                this.tileBitmap = this.tileBitmap ?: tileBitmap

                ShapeDrawable(drawableShape).apply {
                    // REPEAT tiles the star horizontally. CLAMP stretches the edge pixels
                    // vertically past the bitmap height.
                    paint.shader = BitmapShader(tileBitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP)
                    paint.colorFilter = drawable.paint.colorFilter
                }.run {
                    // ProgressBar sets the level. For example, level 5000 of 10000 reveals the
                    // left half of the tiled row.
                    if (clip) ClipDrawable(this, Gravity.LEFT, ClipDrawable.HORIZONTAL)
                    else this
                }
            }

            else -> {
                // Any other drawable is rasterized and converted as a bitmap.
                val w = drawable.intrinsicWidth
                val h = drawable.intrinsicHeight

                // A drawable without an intrinsic size reports -1, and createBitmap throws for
                // non-positive dimensions.
                val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)

                drawable.setBounds(0, 0, w, h)
                drawable.draw(canvas)

                // Recurses into the bitmap branch with the same clip flag.
                return convertDrawable(BitmapDrawable(resources, bitmap), clip)
            }
        }
    }

    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // With a 40px tile and 5 stars, a width of 200 is requested and then resolved against the
        // spec. The height from super is kept. Without a tile, super's size stands.
        tileBitmap?.let {
            setMeasuredDimension(
                View.resolveSizeAndState(it.width * numStars, widthMeasureSpec, 0),
                measuredHeight
            )
        }
    }

    fun setProgressIcon(icon : Drawable?) {
        icon?.let {
            // A single icon is clipped directly as the progress drawable. A layer list is instead
            // clipped per layer by id.
            val progress = convertDrawable(it, it !is LayerDrawable)

            setProgressDrawable(progress)
        }
    }

}
