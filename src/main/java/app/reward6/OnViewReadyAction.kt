/*
 * Turns the reward profile held by the view model into the screen's reward item when the store
 * starts. It reads the profile inside an Orbit intent, then reduces the current state with a
 * RewardItem that carries the XP figures, the level-up flag, a progress percent, energy and skill
 * tokens.
 */
package app.reward6

import app.reward7.RewardItem
import com.example.englishapp.feature.grammar.reward.view.RewardViewModel
import com.example.englishapp.feature.grammar.reward.view.RewardViewModel.Companion.getRewardProfile
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import wordset.reward.WordSetRewardState

// Runs once the store is created: fills the reward item from the dialog's content.
class OnViewReadyAction(
    private val viewModel: RewardViewModel
) : (WordSetRewardState) -> Unit {

    override fun invoke(initialState: WordSetRewardState) {
        viewModel.intent {
            val model = viewModel.getRewardProfile
            // The progress is the share of the level's XP span reached, in percent.
            val span = model.xpNext - model.xpStart
            // Example: xpStart 100, xpNext 300 and xpCurrent 250 give a span of 200 and a progress
            // of (150 × 100) / 200 = 75. The integer division truncates, and a span of zero or
            // less gives 0 instead of dividing.
            reduce {
                state.copy(
                    item = RewardItem(
                        xpNext = model.xpNext,
                        xpCurrent = model.xpCurrent,
                        xpStart = model.xpStart,
                        xpIncrease = model.xpIncrease,
                        isNewLevel = model.levelUp != null,
                        progressValue = if (span > 0) (model.xpCurrent - model.xpStart) * 100 / span else 0,
                        stars = 0f,
                        energyNow = model.energyNow,
                        skillTokens = model.skillTokens,
                        model = model
                    )
                )
            }
        }
    }
}
