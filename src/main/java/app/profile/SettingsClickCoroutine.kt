/*
 * Navigates to the settings screen by passing the view model's walletStore a deferred screen
 * created from SettingsScreen with a null first argument.
 */
package app.profile

import app.navigation.SettingsScreen
import router.DeferredFactory
import com.example.englishapp.feature.profile.view.ProfileViewModel

internal class SettingsClickCoroutine(private val viewModel: ProfileViewModel) {
    suspend operator fun invoke() {
        viewModel.walletStore.navigateTo(DeferredFactory.create(null, creator = SettingsScreen))
    }
}
