package com.example.englishapp.view.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A word's repeat progress as a ring: [progress] of [max] steps filled in [progressColor]. The
 * repeat setters show the steps done and, while a repeat waits, the part of its wait that has
 * passed.
 */
class ArcProgressBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var max = 3
        set(value) { field = value; invalidate() }
    var progress = 0
        set(value) { field = value; invalidate() }
    var progressColor = Color.parseColor("#FF3D5AFE")
        set(value) { field = value; invalidate() }

    /** The part of the next step that has passed, from 0 to 1. */
    private var partial = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 6f }
    private val oval = RectF()

    /** One repeat done; the next is due 8 hours after it, [hoursLeft] of them still to wait. */
    fun setRepeatAfter8Hour(hoursLeft: Long) = setRepeat(1, hoursLeft, 8)

    /** Two repeats done; the next is due 24 hours after them, [hoursLeft] of them still to wait. */
    fun setRepeatAfter24Hour(hoursLeft: Long) = setRepeat(2, hoursLeft, 24)

    private fun setRepeat(done: Int, hoursLeft: Long, wait: Int) {
        max = 3
        progress = done
        partial = (wait - hoursLeft.coerceIn(0, wait.toLong())).toFloat() / wait
    }

    override fun onDraw(canvas: Canvas) {
        val inset = paint.strokeWidth
        oval.set(inset, inset, width - inset, height - inset)
        paint.color = Color.LTGRAY
        canvas.drawArc(oval, -90f, 360f, false, paint)
        paint.color = progressColor
        canvas.drawArc(oval, -90f, 360f * ((progress + partial) / max.coerceAtLeast(1)).coerceAtMost(1f), false, paint)
    }
}
