/*
 * Stops the pager's own axis from passing nested scroll on to a parent: after children have
 * scrolled, it claims all leftover fling scroll and fling velocity along the given orientation.
 * Only the cross-axis remainder reaches the parent, and drag scrolls are not consumed.
 */
package pager

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

class PagerNestedScrollConnection(
    private val orientation: Orientation
) : NestedScrollConnection {
    // Consumes what is left of a fling along the pager's orientation
    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        return when (source) {
            NestedScrollSource.Fling -> {
                if (orientation == Orientation.Vertical)
                    Offset(x = 0f, y = available.y) else Offset(x = available.x, y = 0f)
            }

            else -> Offset.Zero
        }
    }

    /**
     * The returned velocity counts as consumed, so for a vertical pager with available (300,
     * -1200) it returns (0, -1200) and only x = 300 goes on to the parent.
     */
    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        return if (orientation == Orientation.Vertical)
            Velocity(x = 0f, y = available.y) else Velocity(x = available.x, y = 0f)
    }
}
