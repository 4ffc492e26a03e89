/*
 * Records a tap on a language. The code is set as an analytics property, logged as an event, and
 * saved as the original language. The state then marks that item as selected, and the code is
 * passed to the locale manager. Only the locale update is wrapped, so its failure is logged
 * instead of thrown. Analytics or storage errors are not caught here.
 */
package app.welcome5

import android.util.Log
import app.welcome.WelcomeStateImpl
import app.welcome4.WelcomeLanguageSelection
import app.welcome4.WelcomeLanguageState
import com.example.englishapp.feature.welcome.language.view.WelcomeLanguageViewModel
import language2.LanguageItem
import logging.Logger
import orbit.syntax.StoreScope
import orbit.syntax.reduce

internal class OnLanguageClickedAction(
    private val viewModel: WelcomeLanguageViewModel,
    private val language: LanguageItem,
) : ContainerAction<WelcomeLanguageState, WelcomeLanguageSelection, Unit>() {

    override suspend fun StoreScope<WelcomeLanguageState, WelcomeLanguageSelection>.invoke(param: Unit) {

        viewModel.analyticsUseCase.setLanguage(language.code)
        viewModel.analyticsUseCase.logEvent(
            "welcome_lang_selected",
            mapOf("user_lang" to language.code)
        )

        val prefs = (viewModel.navigator as WelcomeStateImpl).welcomeRepository
        prefs.setOriginalLanguage(language.code)

        reduce {
            // Selection is decided by LanguageItem equality with the clicked item. The lambda
            // parameter shadows the field, so the qualified this is needed. Every non-matching
            // item gets its flag cleared.
            val updItems = state.items.map { language ->
                language.copy(isSelected = this@OnLanguageClickedAction.language == language)
            }
            state.copy(selected = this@OnLanguageClickedAction.language, items = updItems)
        }
        runCatching {
            viewModel.localeManager.updateName(language.code)
        }.onFailure {
            Logger.error(Log.getStackTraceString(it))
        }

    }

}
