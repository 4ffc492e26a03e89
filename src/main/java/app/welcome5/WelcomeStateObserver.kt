/*
 * Callback that ignores the state it receives and sends an OnViewReadyAction intent to the welcome
 * language view model.
 */
package app.welcome5

import app.welcome4.WelcomeLanguageState
import com.example.englishapp.feature.welcome.language.view.WelcomeLanguageViewModel
import org.orbitmvi.orbit.syntax.simple.intent

class WelcomeStateObserver(
    private val model: WelcomeLanguageViewModel,
) : (WelcomeLanguageState) -> Unit {
    override fun invoke(viewState: WelcomeLanguageState) {
        model.intent(OnViewReadyAction(model))
    }
}
