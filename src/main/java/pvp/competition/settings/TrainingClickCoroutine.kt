/*
 * Navigates from the settings screen to the grammar list screen, creating its deferred event with
 * clearContainer set to false.
 */
package pvp.competition.settings

import app.navigation.GrammarListScreen
import router.DeferredFactory
import com.example.englishapp.feature.pvp.settings.view.CompetitionSettingsViewModel

class TrainingClickCoroutine(
    private val viewModel: CompetitionSettingsViewModel
) {
    suspend operator fun invoke() {
        viewModel.router.navigateTo(DeferredFactory.create(clearContainer = false, creator = GrammarListScreen))
    }
}
