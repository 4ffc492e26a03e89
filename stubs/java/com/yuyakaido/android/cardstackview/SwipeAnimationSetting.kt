// Stand-in for the CardStackView library (com.yuyakaido.android:card-stack-view, not served):
// how the top card leaves on swipe().
package com.yuyakaido.android.cardstackview

import android.view.animation.Interpolator

class SwipeAnimationSetting(
    val direction: Direction,
    val duration: Int,
    val interpolator: Interpolator,
) {
    class Builder {
        private var direction = Direction.Right
        private var duration = 200
        private var interpolator: Interpolator = android.view.animation.AccelerateInterpolator()

        fun setDirection(direction: Direction) = apply { this.direction = direction }
        fun setDuration(duration: Int) = apply { this.duration = duration }
        fun setInterpolator(interpolator: Interpolator) = apply { this.interpolator = interpolator }
        fun build() = SwipeAnimationSetting(direction, duration, interpolator)
    }
}
