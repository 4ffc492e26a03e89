/*
 * For each check-level state, starts a view-model intent that runs CheckLevelViewReady(viewModel),
 * without reading the passed state.
 */
package checklevel

import app.welcome.state.CheckLevelState
import com.example.englishapp.feature.welcome.check.level.view.CheckLevelViewModel
import org.orbitmvi.orbit.syntax.simple.intent

class StateChangeHandler(
	private val viewModel: CheckLevelViewModel,
) : (CheckLevelState) -> Unit {

	override fun invoke(state: CheckLevelState) {
		viewModel.intent { CheckLevelViewReady(viewModel) }
	}
}
