/*
 * Loads the user's native language and the available languages, then builds the language list with
 * the native one marked as selected. Both reads run inside one runCatching, so a failure in either
 * one keeps the existing list. In that case the stack trace is logged and only the progress flag
 * is cleared. The analytics event is sent only on success.
 */
package languagesettings

import android.util.Log
import com.example.englishapp.feature.profile.business.model.ProfileModel
import com.example.englishapp.feature.profile.data.model.response.LanguageModel
import com.example.englishapp.feature.settings.language.view.SettingsLanguageViewModel
import language2.LanguageItem
import logging.Logger
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import settingslanguage.SettingsLanguageState

internal suspend fun <SE : Any> SimpleSyntax<SettingsLanguageState, SE>.onViewReady(vm: SettingsLanguageViewModel) {
    val analyticsUseCase = vm.analyticsUseCase

    // The pair carries the native language first and the full list second.
    kotlin.runCatching {
        val profileModel: ProfileModel = vm.localeManager.getProfileFlow()
        val currentLanguage: LanguageModel = profileModel.nativeLanguage
        val languages: List<LanguageModel> = vm.languageStore.dataSource.api.getLanguages()
        return@runCatching Pair(currentLanguage, languages)
    }.onSuccess {
        analyticsUseCase.logEvent("profile_language_screen", mapOf("lang" to it.first.code))
        // An item is selected when its code equals the native code, for example native "de" marks
        // only entries with code "de". If no code matches, nothing is selected.
        val mappedLanguages: List<LanguageItem> = it.second.map { languageModel ->
            LanguageItem(
                code = languageModel.code,
                flag = languageModel.flag,
                title = languageModel.title,
                isSelected = it.first.code == languageModel.code
            )
        }
        reduce {
            state.copy(
                isProgress = false,
                languageList = mappedLanguages
            )
        }
    }.onFailure {
        // Progress is still cleared on failure so the screen does not stay in loading.
        Logger.log(Log.getStackTraceString(it))
        reduce {
            state.copy(
                isProgress = false
            )
        }
    }
}
