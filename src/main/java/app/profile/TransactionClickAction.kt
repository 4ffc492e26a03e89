/*
 * Opens the transaction progress screen for the wallet transaction in the current profile state.
 */
package app.profile

import app.navigation.TransactionProgressScreenFactory
import router.DeferredFactory
import com.example.englishapp.feature.profile.view.ProfileViewModel
import orbit.syntax.StoreScope

class TransactionClickAction(private val viewModel: ProfileViewModel) {
    suspend operator fun invoke(scope: StoreScope<ProfileState, ProfileEvent>) {
        // Nothing happens when there is no wallet transaction or its id is null.
        scope.state.walletTransaction?.id?.let {
            viewModel.walletStore.navigateTo(
                DeferredFactory.create(clearContainer = false, creator = TransactionProgressScreenFactory(it, true))
            )
        }
    }
}
