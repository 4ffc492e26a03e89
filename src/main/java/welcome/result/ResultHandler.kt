/*
 * Ignores the passed state and launches an Orbit intent on the view model that runs a
 * ResultItemCycler given the intent scope.
 */
package welcome.result

import com.example.englishapp.feature.welcome.result.view.ResultTestViewModel
import app.result.ResultTestState
import org.orbitmvi.orbit.syntax.simple.intent

class ResultHandler(
    private val viewModel: ResultTestViewModel
) : (ResultTestState) -> Unit {
    override fun invoke(state: ResultTestState) {
        viewModel.intent { ResultItemCycler(this, viewModel).run() }
    }
}
