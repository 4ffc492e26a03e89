/*
 * Each call ignores the passed state and starts view-ready collection on the held view model.
 */
package app.settings5

import com.example.englishapp.feature.settings.new_settings.view.SettingsViewModel
import orbit.syntax.collectLatestIn

class SettingsRefreshAction(
    private val viewModel: SettingsViewModel
) : (SettingsState) -> Unit {

    override fun invoke(state: SettingsState) {
        viewModel.collectLatestIn { viewReadyCollector(viewModel) }
    }
}
