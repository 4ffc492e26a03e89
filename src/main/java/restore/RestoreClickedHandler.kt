package restore

import app.hearts.RestoreHeartsAction
import app.hearts.RestoreHeartsState
import com.example.englishapp.feature.core.data.model.ReasonModel
import com.example.englishapp.feature.wordset.restore.view.RestoreHeartsViewModel
import orbit.syntax.StoreScope
import orbit.syntax.postSideEffect
import orbit.syntax.reduce

/**
 * "Restore": three hearts paid at the backend; then the dialog closes, else it shows the refusal's
 * reason (an unreadable one as an internal error).
 */
internal class RestoreClickedHandler(
    private val viewModel: RestoreHeartsViewModel,
) : suspend (StoreScope<RestoreHeartsState, RestoreHeartsAction>) -> Unit {

    override suspend fun invoke(scope: StoreScope<RestoreHeartsState, RestoreHeartsAction>) {
        runCatching { viewModel.heartsRepository.submitRestoreData(viewModel.stateHolder.type, 3) }
            .onSuccess {
                viewModel.analyticsUseCase.logEvent("hearts_restored", mapOf("cost" to viewModel.stateHolder.cost))
                scope.postSideEffect(RestoreHeartsAction.RestoreHeartsNone)
            }
            .onFailure { error ->
                val reason = viewModel.errorParser.parse(error, ReasonModel::class.java)?.reason ?: "internalServiceError"
                scope.reduce { state.copy(reason = reason) }
            }
    }
}
