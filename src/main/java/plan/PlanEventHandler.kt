/*
 * Ignores the incoming plan state and only tells the view model that the view is ready.
 */
package plan

import com.example.englishapp.feature.welcome.plan.view.PlanViewModel
import app.plan.state.PlanState

internal class PlanEventHandler(private val viewModel: PlanViewModel) : (PlanState) -> Unit {
    override fun invoke(state: PlanState) {
        viewModel.onViewReady()
    }
}
