/*
 * Handles a close click by telling the view model's session manager to exit.
 */
package app.grammar.coroutines

import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel

class CloseClickHandler {


    suspend fun handle(
        viewModel: GrammarGameViewModel,
    ) {
        viewModel.sessionManager.exit()
    }
}
