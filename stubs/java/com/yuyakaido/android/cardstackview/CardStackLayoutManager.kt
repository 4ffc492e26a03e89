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
    @set:JvmName("visibleCount") var visibleCount: Int = 3
    @set:JvmName("scaleInterval") var scaleInterval: Float = 0.95f
    @set:JvmName("directions") var directions: List<Direction> = Direction.HORIZONTAL
    var swipeableMethod: Int = 0
    @set:JvmName("overlayInterpolator") var overlayInterpolator: Interpolator = LinearInterpolator()
    @set:JvmName("swipeAnimationSetting")
    var swipeAnimationSetting: SwipeAnimationSetting = SwipeAnimationSetting(Direction.Right, 200, LinearInterpolator())

    /** The position last told to the listener as appeared. */
    private var appeared = -1

    // The library's setters; the stack is drawn the same whatever the stacking, drag and overlay settings.
    fun setStackFrom(stackFrom: StackFrom) { this.stackFrom = stackFrom.ordinal }
    fun setVisibleCount(count: Int) { visibleCount = count }
    fun setTranslationInterval(interval: Float) = Unit
    fun setScaleInterval(interval: Float) { scaleInterval = interval }
    fun setSwipeThreshold(threshold: Float) = Unit
    fun setMaxDegree(degree: Float) = Unit
    fun setDirections(directions: List<Direction>) { this.directions = directions }
    fun setCanScrollHorizontal(can: Boolean) = Unit
    fun setCanScrollVertical(can: Boolean) = Unit
    fun setSwipeableMethod(method: SwipeableMethod) { swipeableMethod = method.ordinal }
    fun setOverlayInterpolator(interpolator: Interpolator) { overlayInterpolator = interpolator }
    fun setSwipeAnimationSetting(setting: SwipeAnimationSetting) { swipeAnimationSetting = setting }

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
        // The card now on top is told once, as the library does when a card comes to the top.
        if (topPosition < state.itemCount && appeared != topPosition) {
            appeared = topPosition
            listener?.onCardAppeared(findViewByPosition(topPosition), topPosition)
        }
    }

    /** Brings the last swiped card back on top. */
    internal fun rewind() {
        if (topPosition == 0) return
        topPosition--
        requestLayout()
        listener?.onCardRewound()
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
