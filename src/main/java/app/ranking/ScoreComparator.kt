package app.ranking

import app.driver.model.ListItem

// Orders the current player's row before the others.
internal class ScoreComparator<T> : Comparator<ListItem.DriverItem> {
    /**
     * Arguments are swapped so true sorts first; non-player rows keep their order.
     */
    override fun compare(o1: ListItem.DriverItem, o2: ListItem.DriverItem): Int =
        compareValues(o2.isPlayer, o1.isPlayer)
}
