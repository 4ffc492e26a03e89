/*
 * Handles a tap on a language row inside a view model intent: it first updates state so only
 * languages matching the tapped code are selected, then saves the code through the repository, and
 * only if saving succeeds reports it to analytics; any failure is logged instead.
 */
package languagesettings

import android.util.Log
import settingslanguage.SettingsLanguageState
import com.example.englishapp.feature.settings.language.view.SettingsLanguageViewModel
import language2.LanguageItem
import logging.Logger
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

class LanguageClickHandler(private val viewModel: SettingsLanguageViewModel) : (LanguageItem) -> Unit {
    override fun invoke(item: LanguageItem) {
        viewModel.intent {
            reduce {
                // Because this reduce runs before the save, the new selection shows even when
                // updateName later fails.
                SettingsLanguageState(state.isProgress, state.languageList.map { language -> language.copy(isSelected = language.code == item.code) })
            }
            runCatching {
                viewModel.languageRepository.updateName(item.code)
            }.onSuccess {
                viewModel.analyticsUseCase.setLanguage(item.code)
                viewModel.analyticsUseCase.logEvent("profile_language_set", mapOf("lang" to item.code))
            }.onFailure { ex ->
                Logger.error(Log.getStackTraceString(ex))
            }
        }
    }
}
