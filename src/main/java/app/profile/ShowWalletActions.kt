/*
 * Opens the wallet actions screen by passing a deferred factory to the wallet store's navigateTo.
 * The Orbit scope is not read, so state and side effects stay untouched.
 */
package app.profile

import app.navigation.WalletActionsScreenFactory
import router.DeferredFactory
import com.example.englishapp.feature.profile.view.ProfileViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class ShowWalletActions(
    private val viewModel: ProfileViewModel,
) {
    suspend operator fun invoke(scope: SimpleSyntax<ProfileState, ProfileEvent>) {
        viewModel.walletStore.navigateTo(
            DeferredFactory.create(
                creator = WalletActionsScreenFactory,
            )
        )
    }
}
