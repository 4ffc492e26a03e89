/*
 * Adapter click callback that forwards a tapped language item to the welcome language view model
 * as an OnLanguageClickedAction intent.
 */
package app.welcome5

import language2.LanguageItem
import com.example.englishapp.feature.welcome.language.view.WelcomeLanguageViewModel
import org.orbitmvi.orbit.syntax.simple.intent

class LanguageClickFunction(
    private val model: WelcomeLanguageViewModel,
) : (LanguageItem) -> Unit {
    override fun invoke(language: LanguageItem) {
        model.intent(OnLanguageClickedAction(model, language))
    }
}
