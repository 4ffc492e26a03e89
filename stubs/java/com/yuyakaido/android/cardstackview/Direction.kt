// Stand-in for the CardStackView library (com.yuyakaido.android:card-stack-view, not served).
package com.yuyakaido.android.cardstackview

enum class Direction {
    Left, Right;

    companion object {
        @JvmField
        val HORIZONTAL: List<Direction> = listOf(Left, Right)
    }
}
