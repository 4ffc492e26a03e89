/*
 * Posts a Logout side effect when the permission check fails, and otherwise starts reminder
 * collection on the view model with the given flag. Below Android 13 the permission is never
 * queried, because the SDK check short-circuits the condition.
 */
package app.settings5

import android.os.Build
import com.example.englishapp.feature.settings.new_settings.view.SettingsViewModel
import orbit.syntax.StoreScope
import orbit.syntax.collectLatestIn
import orbit.syntax.postSideEffect

suspend fun StoreScope<SettingsState, SettingsAction>.reminderNotificationCoroutine(
    viewModel: SettingsViewModel,
    isGranted: Boolean
) {
    // Android 13+ needs the runtime notification permission before reminders can be changed
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
        viewModel.androidServices.hasNotificationPermission().not()
    ) {
        postSideEffect(SettingsAction.Logout)
    } else {
        viewModel.collectLatestIn { reminderNotificationCollector(viewModel, isGranted) }
    }
}
