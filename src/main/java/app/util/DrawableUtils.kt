package app.util

import android.graphics.drawable.Drawable

/** Tints a drawable with one colour (its own copy, so views sharing the resource keep theirs). */
object DrawableUtils {
    fun tint(drawable: Drawable, color: Int) = drawable.mutate().setTint(color)
}

fun Drawable.setDrawableColor(color: Int) = DrawableUtils.tint(this, color)
