package pvp.competition.settings

import app.competition.settings.CompetitionSettingsEffect
import app.competition.settings.CompetitionSettingsState
import app.progress.model.LessonItem
import com.example.englishapp.feature.profile.business.model.ProfileModel
import com.example.englishapp.feature.pvp.settings.view.CompetitionSettingsViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * A character that may play: the settings panel, with the learner's grammar topics as the rules
 * to choose from (or a random one) and the star balance as the highest deposit.
 */
class HandleNftCharacter(
    private val profile: ProfileModel,
    private val viewModel: CompetitionSettingsViewModel,
) {
    suspend operator fun invoke(scope: SimpleSyntax<CompetitionSettingsState, CompetitionSettingsEffect>) {
        viewModel.preferences.logSettingsScreen(profile)
        val rules = runCatching { viewModel.competitionRepository.repo.standStore.getAll() }.getOrElse {
            scope.reduce { state.copy(isError = true) }
            return
        }
        scope.reduce {
            state.copy(
                isProgress = true,
                profile = profile,
                maxDeposit = profile.totalStars.toLong(),
                rules = listOf(LessonItem.EmptyItem.EMPTY) + rules.map { LessonItem.GrammarItem(it.code.toLongOrNull() ?: 0L, it.name, it.level, it.energy ?: 0) },
            )
        }
    }
}
