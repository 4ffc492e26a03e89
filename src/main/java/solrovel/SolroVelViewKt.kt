/*
 * Renders the grammar explanation feedback screen by collecting the view model's Orbit state and
 * passing its fields to showRuleFeedback. Good and bad clicks go straight to the caller's lambdas,
 * while a rule click launches an intent that navigates to the grammar rule.
 */
package solrovel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.demo.buttons.showRuleFeedback
import app.navigation.ScreenActions
import app.grammar.data.Phase
import com.example.englishapp.feature.grammar.explain.view.SolroVelViewModel
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.syntax.simple.intent

@Composable
fun SolroVelScreen(
    viewModel: SolroVelViewModel,
    modifier: Modifier = Modifier,
    onGoodButtonClick: () -> Unit,
    onBadButtonClick: () -> Unit,
) {
    // Recomposes whenever a reduce replaces the state, so a click's highlight shows after
    // sendResult runs.
    val state by viewModel.collectAsState()

    // The avatar URL is passed as the title argument.
    showRuleFeedback(
        message = state.explanation,
        rule = state.rule,
        title = state.avatarUrl,
        onRuleClick = {
            viewModel.intent {
                // Opens the rule in the explain phase, using the grammar code and link from
                // uiState, with an empty string and null for the last two arguments.
                viewModel.repository.navigateTo(
                    ScreenActions.openGrammarRule(
                        grammarId = viewModel.uiState.grammar.code,
                        grammarLink = viewModel.uiState.grammar.grammarLink,
                        phases = Phase.explain,
                        "",
                        null
                    )
                )
            }
        },
        onGoodButtonClick = onGoodButtonClick,
        onBadButtonClick = onBadButtonClick,
        kind = state.clickedButton,
        modifier = modifier
    )
}
