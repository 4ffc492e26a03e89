/*
 * Records a user's verdict on a grammar explanation, first storing the pressed button in the Orbit
 * state so it can be highlighted.
 */
package solrovel

import buttons.ButtonKind
import com.example.englishapp.feature.grammar.explain.view.SolroVelViewModel
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

// Marks the clicked feedback button and reports whether the explanation was useful.
fun sendResult(
    viewModel: SolroVelViewModel,
    isGood: Boolean
) = viewModel.intent {
    reduce {
        state.copy(
            clickedButton = if (isGood) ButtonKind.GoodButton else ButtonKind.BadButton
        )
    }

    // The rule code and right answer come from the view model's uiState rather than the Orbit
    // state, which holds only display fields.
    viewModel.tracker.analytics.logEvent(
        "gramm_explain_result",
        mapOf(
            "rule_id" to viewModel.uiState.grammar.code,
            "useful" to isGood,
            "right_answer" to viewModel.uiState.rightAnswer
        )
    )
}
