/*
 * Loads the profile and the active wallet as one pair through resultFlow and mirrors each emission
 * into the settings state. Loading emissions only toggle the progress flag. A success writes every
 * profile-derived field in a single reduce. Any other result kind leaves the state untouched.
 */
package app.settings5

import result.ActivateResult
import result.resultFlow
import com.example.englishapp.feature.profile.business.model.ProfileModel
import com.example.englishapp.feature.profile.data.model.response.LanguageModel
import com.example.englishapp.feature.settings.new_settings.view.SettingsViewModel
import org.letmespeak.R
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import profile2.ProfileUseCase

public suspend fun SimpleSyntax<SettingsState, SettingsAction>.viewCreatedCollector(
  model: SettingsViewModel,
) {
  resultFlow {
    val profile: ProfileModel = model.languageSettings.getProfileFlow()
    val wallet = model.getActiveWallet.loadState()
    Pair(profile, wallet)
  }.collect { result ->
    when (result) {
      is ActivateResult.Loading -> {
        reduce {
          state.copy(isProgress = result.isLoading)
        }
      }
      is ActivateResult.Success -> {
        val `data` = result.value
        reduce {
          val profile: ProfileModel = data.first
          val wallet = data.second
          val nativeLanguage: LanguageModel = profile.nativeLanguage
          // Only "level_2" and "level_3" get their own labels; any other value, for example
          // "level_4", shows the level_1 label.
          val level: String = if (profile.languageLevel == "level_2") {
              model.resourceService.getString(R.string.level_2)
            } else {
              if (profile.languageLevel == "level_3") {
                  model.resourceService.getString(R.string.level_3)
                } else {
                  model.resourceService.getString(R.string.level_1)
                }
            }
          // A profile without referral data counts as not eligible.
          val canReferral: Boolean = profile.referral?.canReferral ?: false
          // For a guest account the login is hidden, so email becomes null.
          state.copy(
            email = profile.login.takeUnless { (model.languageSettings as ProfileUseCase).profileRepository.isGuest },
            language = nativeLanguage.title,
            level = level,
            flag = nativeLanguage.flag,
            locale = nativeLanguage.code,
            wallet = wallet,
            canReferral = canReferral,
          )
        }
      }
      else -> Unit
    }
  }
}
