package `in`

import scholarship.ui.ContractAction
import scholarship.ui.SelectScholarshipState
import app.navigation.ScreenActions
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

class ActiveContractLoader(private val viewModel: SelectScholarshipViewModel) {

    // Exchanges the auth token for an access token; any failure hides the progress again
    suspend operator fun invoke(scope: SimpleSyntax<SelectScholarshipState, ContractAction>) {
        with(scope) {
            reduce(ActivateReducer)

            runCatching {
                viewModel.tokenUseCase.invoke(
                    id = state.authToken.orEmpty(),
                    terminalId = viewModel.tokenHelper.getTerminalId()
                )
            }.mapCatching { response ->
                viewModel.tokenHelper.setAccessToken(response.token)
                viewModel.tokenHelper.setCustomerId(state.authToken.orEmpty())
            }.onSuccess {
                viewModel.contractRepository.emit(ScreenActions.instance.openRoot())
            }.onFailure {
                reduce(DeactivateReducer)
            }
        }
    }
}
