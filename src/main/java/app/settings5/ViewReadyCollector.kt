/*
 * Logs that settings were opened, then fills the reminder toggle and then the subscription product
 * id into state, each from its own guarded call.
 */
package app.settings5

import com.selnodex.models.SelnodexProfile
import com.example.englishapp.feature.settings.new_settings.view.SettingsViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import timber.log.Timber

public suspend fun SimpleSyntax<SettingsState, SettingsAction>.viewReadyCollector(
  model: SettingsViewModel,
) {
  model.analyticsUseCase.logEvent("settings_opened")
  // If reading the flag throws, the error is logged and the toggle shows as off.
  val checkedResult: Result<Boolean> = runCatching { model.settingsNotificationInteractor.isNotificationsEnabled() }
  val error: Throwable? = checkedResult.exceptionOrNull()
  if (error != null) {
    Timber.e(error)
  }
  val isChecked: Boolean = checkedResult.getOrDefault(false)
  reduce { state.copy(isReminderChecked = isChecked) }
  // If the fetch fails, productId keeps its previous value; if there are no subscriptions, it
  // becomes null.
  val result: Result<SelnodexProfile> = runCatching { model.getSubscriptionProfile.fetchProfile() }
  if (result.isSuccess) {
    val profile: SelnodexProfile = result.getOrThrow()
    val productId: String? = profile.subscriptions.keys.firstOrNull()
    reduce { state.copy(productId = productId) }
  }
}
