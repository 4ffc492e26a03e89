/*
 * Each time it is called, ignores the state it is given and starts an intent that runs
 * ViewReadyCoroutine on the view model.
 */
package app.settings.music

import app.settings3.SettingsMusicState
import com.example.englishapp.feature.settings.music.view.SettingsMusicViewModel
import org.orbitmvi.orbit.syntax.simple.intent

internal class SettingsStateObserver(
    private val viewModel: SettingsMusicViewModel
) : (SettingsMusicState) -> Unit {
    override fun invoke(state: SettingsMusicState) {
        viewModel.intent { ViewReadyCoroutine(viewModel)(this) }
    }
}
