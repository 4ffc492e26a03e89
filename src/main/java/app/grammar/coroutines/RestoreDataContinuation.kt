/*
 * Handles the server reply to a heart restore by logging a spend analytics event, then sending
 * success to RestoreHandler and errors to ErrorRestoreContinuation.
 */
package app.grammar.coroutines

import com.example.englishapp.feature.grammar.game.data.model.response.GameResponseModel
import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import orbit.syntax.StoreScope
import orbit.syntax.collectLatestIn

internal suspend fun StoreScope<GrammarGameState, GameAction>.onRestoreData(
    viewModel: GrammarGameViewModel,
    heartsResponse: GameResponseModel.TrainingRestoreHearts
) {
    // The event is logged before branching, so it fires for every status, and success is true only
    // for ok.
    viewModel.analyticsUseCase.logEvent(
        name = "lstar_spend",
        params = mapOf(
            "amount" to state.restoreCost,
            "type" to "heart_restore",
            "success" to (heartsResponse.s == GameResponseModel.ResultStatus.ok)
        )
    )
    // Statuses other than ok and error change nothing beyond the logged event.
    when (heartsResponse.s) {
        GameResponseModel.ResultStatus.ok -> RestoreHandler(this, viewModel, heartsResponse.h)
        // A null reason becomes an empty string before it reaches the error continuation.
        GameResponseModel.ResultStatus.error -> with(ErrorRestoreContinuation(heartsResponse.r.orEmpty())) { invoke() }
        else -> Unit
    }
}
