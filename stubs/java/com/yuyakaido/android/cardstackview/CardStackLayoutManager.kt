// Stand-in for the CardStackView library (com.yuyakaido.android:card-stack-view, not served):
// lays out the card at topPosition on top of the next visibleCount - 1 cards.
package com.yuyakaido.android.cardstackview

import android.content.Context
import android.view.ViewGroup
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.RecyclerView

open class CardStackLayoutManager @JvmOverloads constructor(
    context: Context?,
    private val listener: CardStackListener? = null,
) : RecyclerView.LayoutManager() {

    var stackFrom: Int = 0
    var visibleCount: Int = 3
    var scaleInterval: Float = 0.95f
    var directions: List<Direction> = Direction.HORIZONTAL
    var swipeableMethod: Int = 0
    var overlayInterpolator: Interpolator = LinearInterpolator()
    var swipeAnimationSetting: SwipeAnimationSetting = SwipeAnimationSetting(Direction.Right, 200, LinearInterpolator())

    /** The adapter position of the card on top. */
    var topPosition: Int = 0
        private set

    override fun generateDefaultLayoutParams() =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        val last = minOf(topPosition + visibleCount, state.itemCount) - 1
        // The deepest card first, so the top card is drawn over the others.
        for (position in last downTo topPosition) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            layoutDecoratedWithMargins(view, paddingLeft, paddingTop, width - paddingRight, height - paddingBottom)
            val scale = Math.pow(scaleInterval.toDouble(), (position - topPosition).toDouble()).toFloat()
            view.scaleX = scale
            view.scaleY = scale
            view.translationX = 0f
        }
    }

    /** Moves the top card out in the swipe direction, then shows the next one on top and tells the listener. */
    internal fun swipe(recyclerView: RecyclerView) {
        if (topPosition >= itemCount) return
        val setting = swipeAnimationSetting
        val top = findViewByPosition(topPosition)
        val next = {
            topPosition++
            requestLayout()
            listener?.onCardSwiped(setting.direction)
        }
        if (top == null) {
            next()
            return
        }
        top.animate()
            .translationX(if (setting.direction == Direction.Left) -recyclerView.width.toFloat() else recyclerView.width.toFloat())
            .setDuration(setting.duration.toLong())
            .setInterpolator(setting.interpolator)
            .setUpdateListener { listener?.onCardDragging(setting.direction, it.animatedFraction) }
            .withEndAction { next() }
            .start()
    }
}
