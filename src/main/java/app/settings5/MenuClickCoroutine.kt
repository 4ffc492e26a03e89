package app.settings5

import app.model.type.ItemType
import app.navigation.ContactScreen
import app.navigation.HistoryScreen
import app.navigation.NotesScreen
import app.navigation.PasscodeScreen
import app.navigation.PaymentsScreen
import app.navigation.ScreenActions
import app.navigation.SettingsMenuScreen
import app.screen.NavigationEvent
import app.settings.model.SettingsItem
import com.example.englishapp.feature.settings.new_settings.view.SettingsViewModel
import org.letmespeak.R
import orbit.syntax.StoreScope
import orbit.syntax.postSideEffect

suspend fun StoreScope<SettingsState, SettingsAction>.menuClickCoroutine(
    menuItem: SettingsItem,
    viewModel: SettingsViewModel
) {
    // Items without a branch fall through to else and do nothing.
    when (menuItem) {
        SettingsItem.History -> {
            viewModel.settingsRepository.send(NavigationEvent.create(creator = HistoryScreen))
        }

        SettingsItem.Notes -> {
            viewModel.settingsRepository.send(NavigationEvent.create(creator = NotesScreen))
        }

        SettingsItem.Preferences -> {
            viewModel.settingsRepository.send(NavigationEvent.create(creator = SettingsMenuScreen))
        }

        SettingsItem.Subscription -> {
            viewModel.settingsRepository.send(NavigationEvent.create(creator = PaymentsScreen))
        }

        SettingsItem.Terms -> {
            // Terms and Privacy read their URLs from resources and open them through a Browse side
            // effect rather than the repository.
            val url = viewModel.resourceService.getString(R.string.url_terms)
            postSideEffect(SettingsAction.Browse(url))
        }

        SettingsItem.Privacy -> {
            val url = viewModel.resourceService.getString(R.string.url_privacy_policy)
            postSideEffect(SettingsAction.Browse(url))
        }

        // Manage opens the store's subscription page for this package through Browse.
        SettingsItem.Manage -> {
            postSideEffect(
                SettingsAction.Browse(
                    "https://play.google.com/store/account/subscriptions?package=com.example.englishapp"
                )
            )
        }

        SettingsItem.Unlock -> {
            // Without a loaded wallet, Unlock is ignored.
            val wallet = state.wallet ?: return
            if (wallet.hasSecretKey) {
                // The passcode screen reports its outcome through this result key
                viewModel.settingsRepository.registerListener(
                    "result_key_enter_passcode",
                    MenuPasscodeListener(viewModel)
                )
                // The listener is registered before navigating, so the passcode result has a
                // receiver.
                val screen = NavigationEvent.create(creator = PasscodeScreen)
                viewModel.settingsRepository.send(screen)
            } else {
                // Without a secret key the passcode step is skipped and ItemTypeThree opens
                // directly.
                viewModel.settingsRepository.send(
                    ScreenActions.openItemType(ItemType.ItemTypeThree)
                )
            }
        }

        SettingsItem.Contact -> {
            // Only Contact passes clearContainer = false; the other destinations use the default.
            viewModel.settingsRepository.send(
                NavigationEvent.create(clearContainer = false, creator = ContactScreen)
            )
        }

        else -> Unit
    }
}
