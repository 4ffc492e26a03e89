/*
 * Sets up the grammar game screen once its view is ready. It logs an open event with the current
 * rule's code and stars, then starts two intents on the view model's container. One copies each
 * cached profile into state while the screen has subscribers, logging and dropping flow errors.
 * The other hands progress collection to SolroVelProgressCollector.
 */
package app.grammar.coroutines

import app.util.logError
import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import kotlinx.coroutines.flow.catch
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.syntax.simple.repeatOnSubscription

class OnViewReadyJob(private val viewModel: GrammarGameViewModel) {

    fun run() = with(viewModel) {
        // The rule can be null, so both event values may be null.
        val rule = container.state.value.grammar
        analyticsUseCase.logEvent(
            "gramm_open",
            mapOf(
                "rule_id" to rule?.code,
                "stars" to rule?.stars
            )
        )

        // Keeps the profile in the state while the screen has subscribers
        intent {
            repeatOnSubscription {
                cacheProfileUseCase.createFlow(false)
                    .catch { logError(it) }
                    .collect {
                        reduce {
                            state.copy(
                                profile = it
                            )
                        }
                    }
            }
        }

        intent { SolroVelProgressCollector(this@with).collect(this) }
    }
}
