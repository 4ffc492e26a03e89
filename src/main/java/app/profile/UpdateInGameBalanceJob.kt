package app.profile

import com.example.englishapp.feature.profile.view.ProfileViewModel
import kotlinx.coroutines.flow.first

class UpdateInGameBalanceJob(
    private val viewModel: ProfileViewModel,
) {

    // Failures are swallowed and the fetched response is not used here
    suspend fun updateInGameBalance() {
        runCatching {
            // Only the first emission is awaited; collection then stops.
            viewModel.getInGameBalance.observeState(true).first()
        }
    }
}
