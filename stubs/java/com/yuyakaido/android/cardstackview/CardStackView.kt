// Stand-in for the CardStackView library (com.yuyakaido.android:card-stack-view, not served):
// a RecyclerView whose CardStackLayoutManager shows the items as a stack of cards.
package com.yuyakaido.android.cardstackview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

open class CardStackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs) {

    /** Swipes the top card away in the manager's swipe direction. */
    fun swipe() {
        (layoutManager as? CardStackLayoutManager)?.swipe(this)
    }

    /** Brings the last swiped card back on top. */
    fun rewind() {
        (layoutManager as? CardStackLayoutManager)?.rewind()
    }
}
