/*
 * Reacts to a settings state by starting an Orbit intent on the view model, which runs
 * ViewReadyCoroutine with that intent's syntax scope; the state argument is not read.
 */
package pvp.competition.settings

import app.competition.settings.CompetitionSettingsState
import com.example.englishapp.feature.pvp.settings.view.CompetitionSettingsViewModel
import org.orbitmvi.orbit.syntax.simple.intent

internal class CommonCharacterHandler(
    private val viewModel: CompetitionSettingsViewModel,
) : (CompetitionSettingsState) -> Unit {

    override fun invoke(
        item: CompetitionSettingsState,
    ) {
        viewModel.intent { ViewReadyCoroutine(viewModel)(this) }
    }
}
