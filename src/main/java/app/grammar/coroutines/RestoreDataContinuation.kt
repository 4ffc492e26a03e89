package app.grammar.coroutines

import com.example.englishapp.feature.grammar.game.data.model.response.GameResponseModel
import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import orbit.syntax.StoreScope
import orbit.syntax.collectLatestIn

internal suspend fun StoreScope<GrammarGameState>.onRestoreData(
    viewModel: GrammarGameViewModel,
    heartsResponse: GameResponseModel.TrainingRestoreHearts
) {
    // The spend event is logged for every status; success is true only for ok.
    viewModel.analyticsUseCase.logEvent(
        name = "lstar_spend",
        params = mapOf(
            "amount" to state.restoreCost,
            "type" to "heart_restore",
            "success" to (heartsResponse.status == GameResponseModel.Status.ok)
        )
    )
    // Statuses other than ok and error produce nothing beyond the analytics event.
    when (heartsResponse.status) {
        GameResponseModel.Status.ok -> collectLatestIn(viewModel, RestoreHandler(viewModel, heartsResponse.value))
        GameResponseModel.Status.error -> collectLatestIn(viewModel, ErrorRestoreContinuation(heartsResponse.error))
        else -> Unit
    }
}
