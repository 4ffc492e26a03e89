/*
 * Expands the plan screen in an Orbit reducer, replacing its item list with a fixed sequence whose
 * first card lists seven plan points. Every other state field is kept as it was.
 */
package plan

import app.plan.state.PlanState
import items.ListItem
import app.audio2.WelcomePlanFactory
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import org.letmespeak.R

class OnMoreClickedCoroutine {

    suspend operator fun invoke(scope: SimpleSyntax<PlanState, Any>) {
        // reduce hands the current state to PlanStateReducer and stores the copy it returns.
        scope.reduce(PlanStateReducer)
    }

    /**
     * Holds no state, so one object instance serves every call.
     */
    private object PlanStateReducer : (SimpleContext<PlanState>) -> PlanState {
        override fun invoke(scope: SimpleContext<PlanState>): PlanState {
            val state = scope.state
            // Order is display order: spacer, divider, empty and footer items first, then the
            // target card, the welcome plans and the additional-info title.
            val items: List<ListItem> =
                listOf(ListItem.SpacerItem, ListItem.DividerItem, ListItem.EmptyItem, ListItem.FooterItem) +
                    listOf(
                        ListItem.TargetItem(
                            R.string.plan_1st_card_title,
                            listOf(
                                R.string.plan_1st_card_item1,
                                R.string.plan_1st_card_item2,
                                R.string.plan_1st_card_item3,
                                R.string.plan_1st_card_item4,
                                R.string.plan_1st_card_item5,
                                R.string.plan_1st_card_item6,
                                R.string.plan_1st_card_item7
                            )
                        ),
                        WelcomePlanFactory.welcomePlans(),
                        ListItem.TitleItem(R.string.plan_additional_info),
                    )
            return state.copy(items = items)
        }
    }
}
