/*
 * Looks up a translation for a clicked word and stores it in state together with the word's
 * position. The lookup runs as a job held on the view model, and any earlier job there is
 * cancelled first. The HTML result is parsed, and an empty result leaves the state unchanged.
 */
package app.grammar.coroutines

import android.text.Html
import app.flow.collectSafely
import app.flow.flowFrom
import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

class OnWordClickJob(
    private val viewModel: GrammarGameViewModel,
    private val word: String,
    private val position: Int
) {

    suspend fun run(store: SimpleSyntax<GrammarGameState, GameAction>) = with(store) {
        // coroutineScope waits for the launched child, so run returns only after the lookup ends
        // or is cancelled.
        coroutineScope {
            // Only the translation of the last clicked word is kept
            viewModel.job?.cancel()
            viewModel.job = launch {
                val translation = flowFrom {
                    Html.fromHtml(
                        viewModel.reviewRouter.translateToEn(word),
                        Html.FROM_HTML_MODE_LEGACY
                    )
                }
                translation.collectSafely { translate ->
                    if (translate.isEmpty()) return@collectSafely

                    reduce {
                        state.copy(
                            translate = translate.toString(),
                            translateIndex = position
                        )
                    }
                }
            }
        }
    }
}
