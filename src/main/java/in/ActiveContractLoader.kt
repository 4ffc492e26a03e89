/*
 * Runs the token exchange inside an Orbit intent. It turns progress on, fetches a token using the
 * stored auth token and the terminal id, and saves the results through tokenHelper. On success it
 * replaces the navigation root with the main host screen.
 */
package `in`

import scholarship.ui.ContractAction
import scholarship.ui.SelectScholarshipState
import com.example.englishapp.feature.scholarship.select.view.SelectScholarshipViewModel
import app.navigation.MainHostScreen
import app.main.args.MainHostArg
import router.DeferredFactory
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

class ActiveContractLoader(private val viewModel: SelectScholarshipViewModel) {

    // Exchanges the auth token for an access token; any failure hides the progress again
    suspend operator fun invoke(scope: SimpleSyntax<SelectScholarshipState, ContractAction>) {
        with(scope) {
            reduce(ActivateReducer)

            runCatching {
                // A null auth token is sent as an empty string rather than stopping the call
                // early.
                viewModel.tokenUseCase.fetchToken(state.authToken.orEmpty(), viewModel.tokenHelper.getTerminalId())
            }.mapCatching { response ->
                viewModel.tokenHelper.setAccessToken(response?.token.orEmpty())
                // The customer id stored here is the auth token from state, not a value from the
                // response.
                viewModel.tokenHelper.setCustomerId(state.authToken.orEmpty())
            }.onSuccess {
                viewModel.contractRepository.newRootScreen(DeferredFactory.create(creator = MainHostScreen(MainHostArg(null))))
            }.onFailure {
                reduce(DeactivateReducer)
            }
        }
    }
}
