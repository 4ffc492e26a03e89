package languagesettings

import settingslanguage.SettingsLanguageState
import com.example.englishapp.feature.settings.language.view.SettingsLanguageViewModel
import org.orbitmvi.orbit.syntax.simple.intent

class LanguageStateListener(private val viewModel: SettingsLanguageViewModel) : (SettingsLanguageState) -> Unit {
    override fun invoke(p1: SettingsLanguageState) {
        // The state argument is ignored; each call starts a new onViewReady intent.
        viewModel.intent { onViewReady(viewModel) }
    }
}
