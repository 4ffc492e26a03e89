/*
 * Starts reminder collection on the view model with the given permission flag through
 * collectLatestIn, without checking permission first.
 */
package app.settings5

import com.example.englishapp.feature.settings.new_settings.view.SettingsViewModel
import orbit.syntax.collectLatestIn

fun SettingsViewModel.notificationPermissionCoroutine(isGranted: Boolean) {
    collectLatestIn { reminderNotificationCollector(this@notificationPermissionCoroutine, isGranted) }
}
