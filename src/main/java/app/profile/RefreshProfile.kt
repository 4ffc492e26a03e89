/*
 * Refreshes the profile by queuing three separate intents on the view model: view setup,
 * transaction listening and in-game balance updating.
 */
package app.profile

import com.example.englishapp.feature.profile.view.ProfileViewModel
import org.orbitmvi.orbit.syntax.simple.intent

internal class RefreshProfile(private val viewModel: ProfileViewModel) : (ProfileState) -> Unit {
    override fun invoke(state: ProfileState) {
        viewModel.intent { ViewReadyAction(viewModel)(this) }
        viewModel.intent { ListenTransactionLambda(viewModel)(this) }
        viewModel.intent { UpdateInGameBalanceJob(viewModel).updateInGameBalance() }
    }
}
