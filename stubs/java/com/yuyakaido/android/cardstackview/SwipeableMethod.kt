// Stand-in for the CardStackView library (com.yuyakaido.android:card-stack-view, not served).
package com.yuyakaido.android.cardstackview

enum class SwipeableMethod { AutomaticAndManual, Automatic, Manual, None }
