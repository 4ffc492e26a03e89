// Stand-in for the CardStackView library (com.yuyakaido.android:card-stack-view, not served):
// how the top card leaves on swipe().
package com.yuyakaido.android.cardstackview

import android.view.animation.Interpolator

class SwipeAnimationSetting(
    val direction: Direction,
    val duration: Int,
    val interpolator: Interpolator,
)
