/*
 * Runs as a single intent that first fetches the avatar, then logs a gramm_explain event and
 * finally copies the explanation, rule name and avatar into the state.
 */
package solrovel

import com.example.englishapp.feature.grammar.explain.view.SolroVelViewModel
import kotlinx.coroutines.flow.firstOrNull
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

// Invoked once the container is created: logs the explanation view and fills the state.
class ViewReadyTrigger(
    private val viewModel: SolroVelViewModel
) : (SolroVelViewState) -> Unit {

    override fun invoke(initialState: SolroVelViewState) {
        viewModel.intent {
            // Any exception from the profile flow, or an empty flow, yields a null profile, so the
            // screen still fills without an avatar.
            val profile = runCatching { viewModel.profileRepository.createFlow(false).firstOrNull() }.getOrNull()
            val avatarUrl = profile?.avatarUrl

            viewModel.tracker.analytics.logEvent(
                "gramm_explain",
                mapOf(
                    "rule_id" to viewModel.uiState.grammar.code,
                    "right_answer" to viewModel.uiState.rightAnswer
                )
            )

            // Runs only after the profile lookup finishes, so the text appears together with the
            // avatar.
            reduce {
                state.copy(
                    explanation = viewModel.uiState.explanation,
                    rule = viewModel.uiState.grammar.name,
                    avatarUrl = avatarUrl
                )
            }
        }
    }
}
