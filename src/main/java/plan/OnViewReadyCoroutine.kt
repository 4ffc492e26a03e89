/*
 * Prepares the plan screen when its view is ready: logs the screen to analytics, then reduces the
 * state to a list whose first card has five points, plus the server level read from the plan
 * repository. The reducer keeps the view model so it can reach that repository when it runs.
 */
package plan

import app.plan.state.PlanState
import level.progressStep
import app.audio2.WelcomePlanFactory
import items.ListItem
import com.example.englishapp.feature.welcome.plan.view.PlanViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import org.letmespeak.R

internal class OnViewReadyCoroutine(private val viewModel: PlanViewModel) {

    suspend operator fun invoke(scope: SimpleSyntax<PlanState, Any>) {
        with(viewModel) {
            // Logged before the reduce, so the screen event is sent even if building the state
            // fails.
            analyticsUseCase.logScreen("welcome_long_paywall")
            scope.reduce(PaywallStateReducer(viewModel))
        }
    }

    private class PaywallStateReducer(private val viewModel: PlanViewModel) : (SimpleContext<PlanState>) -> PlanState {
        override fun invoke(scope: SimpleContext<PlanState>): PlanState {
            val state = scope.state
            with(viewModel) {
                // Same layout as OnMoreClickedCoroutine builds, except that the target card stops
                // after its fifth point.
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
                                    R.string.plan_1st_card_item5
                                )
                            ),
                            WelcomePlanFactory.welcomePlans(),
                            ListItem.TitleItem(R.string.plan_additional_info),
                        )
                // serverLevel comes from progressStep on the plan repository, read at the moment
                // the reducer runs.
                return state.copy(items = items, serverLevel = planRepository.progressStep())
            }
        }
    }
}
