package app.plan.state

import android.os.Parcelable
import items.ListItem
import kotlinx.parcelize.Parcelize
import level.Level

@Parcelize
data class PlanState(
    val items: List<ListItem>,
    val serverLevel: Level
) : Parcelable {

    /**
     * The default state has an empty item list and Level.BEGINNER_LEVEL; both are parcelled with
     * the state.
     */
    constructor() : this(emptyList(), Level.BEGINNER_LEVEL)
}
