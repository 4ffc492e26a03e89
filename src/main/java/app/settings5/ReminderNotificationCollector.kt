package app.settings5

import com.example.englishapp.feature.settings.new_settings.view.SettingsViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

public suspend fun SimpleSyntax<SettingsState, SettingsAction>.reminderNotificationCollector(
  model: SettingsViewModel,
  value: Boolean,
) {
  // If saving throws, the toggle and the scheduled work stay unchanged.
  model.settingsNotificationInteractor.setNotificationsEnabled(value)
  reduce {
    state.copy(isReminderChecked = value)
  }
  // The energy work is scheduled or cancelled to match the toggle.
  if (value) {
    model.scheduleEnergyNotificationWork.schedule(null)
  } else {
    model.cancelEnergyNotificationWork.invoke()
    // A cancelled reminder no longer counts as scheduled: turned on again, it is scheduled anew.
    model.settingsNotificationInteractor.setLastShownTime(0)
  }
}
