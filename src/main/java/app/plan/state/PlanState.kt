package app.plan.state

import android.os.Parcelable
import items.ListItem
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class PlanState(
    val items: List<ListItem>,
    val serverLevel: ValidationLevel
) : Parcelable {

    /**
     * The default state has an empty item list and ValidationLevel.ZERO; both are parcelled with
     * the state.
     */
    constructor() : this(emptyList(), ValidationLevel.ZERO)
}
