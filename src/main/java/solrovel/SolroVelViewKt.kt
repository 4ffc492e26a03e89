package solrovel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.demo.buttons.RuleFeedback
import app.navigation.ScreenActions
import app.grammar.data.Phase
import com.example.englishapp.feature.grammar.explain.view.SolroVelViewModel
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.syntax.simple.intent

/**
 * Good and bad clicks come from the caller, but opening the full rule is handled here.
 */
@Composable
fun SolroVelScreen(
    viewModel: SolroVelViewModel,
    modifier: Modifier = Modifier,
    onGoodButtonClick: () -> Unit,
    onBadButtonClick: () -> Unit,
) {
    // Recomposes on every reduce, including the clicked button set by sendResult.
    val state by viewModel.collectAsState()

    RuleFeedback(
        explanation = state.explanation,
        rule = state.rule,
        avatarUrl = state.avatarUrl,
        onOpenFullRule = {
            viewModel.intent {
                // Rule ids come from viewModel.uiState because the view state keeps only the rule
                // text.
                viewModel.repository.post(
                    ScreenActions.openGrammarRule(
                        ruleId = viewModel.uiState.rule.id,
                        grammarRuleId = viewModel.uiState.rule.grammarRuleId,
                        phase = Phase.explain,
                        "",
                        null
                    )
                )
            }
        },
        onGoodButtonClick = onGoodButtonClick,
        onBadButtonClick = onBadButtonClick,
        clickedButton = state.clickedButton,
        modifier = modifier
    )
}
