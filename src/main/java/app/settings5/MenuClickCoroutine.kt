/*
 * Maps a tapped settings item to one action: router navigation through the view model's settings
 * repository for screen entries, or a Browse side effect carrying an address for web entries. The
 * Wallet entry depends on the wallet in the current state. Items without a branch do nothing.
 */
package app.settings5

import app.model.type.ItemType
import app.navigation.ContactScreen
import app.navigation.HistoryScreen
import app.navigation.NotesScreen
import app.navigation.PasscodeScreen
import app.navigation.PaymentsScreen
import app.navigation.ConnectWalletScreenFactory
import screenevent.ScreenEvent
import app.navigation.SettingsMenuScreen
import router.DeferredFactory
import app.settings.model.SettingsItem
import com.example.englishapp.feature.settings.new_settings.view.SettingsViewModel
import org.letmespeak.R
import orbit.syntax.StoreScope
import orbit.syntax.postSideEffect

suspend fun StoreScope<SettingsState, SettingsAction>.menuClickCoroutine(
    menuItem: SettingsItem,
    viewModel: SettingsViewModel
) {
    when (menuItem) {
        SettingsItem.Language -> {
            viewModel.settingsRepository.navigateTo(DeferredFactory.create(creator = HistoryScreen))
        }

        SettingsItem.Level -> {
            viewModel.settingsRepository.navigateTo(DeferredFactory.create(creator = NotesScreen))
        }

        SettingsItem.Music -> {
            viewModel.settingsRepository.navigateTo(DeferredFactory.create(creator = SettingsMenuScreen))
        }

        SettingsItem.Code -> {
            viewModel.settingsRepository.navigateTo(DeferredFactory.create(creator = PaymentsScreen))
        }

        // Terms and Privacy read their address from string resources and leave opening it to the
        // view through Browse, not the router.
        SettingsItem.Terms -> {
            val url = viewModel.resourceService.getString(R.string.url_terms)
            postSideEffect(SettingsAction.Browse(url))
        }

        SettingsItem.Privacy -> {
            val url = viewModel.resourceService.getString(R.string.url_privacy_policy)
            postSideEffect(SettingsAction.Browse(url))
        }

        // The subscription page address is hard-coded with a fixed package name, not read from
        // resources.
        SettingsItem.ManageSubscription -> {
            postSideEffect(
                SettingsAction.Browse(
                    "https://play.google.com/store/account/subscriptions?package=com.example.englishapp"
                )
            )
        }

        SettingsItem.Wallet -> {
            // With no wallet in state the tap is ignored, and the return leaves the whole
            // function, so no navigation or side effect follows.
            val wallet = state.wallet ?: return
            // A wallet with a secret key goes through the passcode screen, and the listener is
            // registered before navigating so the result can be received.
            if (wallet.hasSecretKey) {
                // The passcode screen reports its outcome through this result key
                viewModel.settingsRepository.setResultListener(
                    "result_key_enter_passcode",
                    MenuPasscodeListener(viewModel)
                )
                val screen = DeferredFactory.create(creator = PasscodeScreen)
                viewModel.settingsRepository.navigateTo(screen)
            } else {
                viewModel.settingsRepository.navigateTo(
                    ScreenEvent.create(ConnectWalletScreenFactory(ItemType.ItemTypeThree, false, false))
                )
            }
        }

        // Only this entry passes clearContainer = false to the factory.
        SettingsItem.Support -> {
            viewModel.settingsRepository.navigateTo(
                DeferredFactory.create(clearContainer = false, creator = ContactScreen)
            )
        }

        else -> Unit
    }
}
