package welcome.result

import app.result.ResultTestState
import app.tier.KotlinPrimaryTier
import app.tier.tierOf
import app.tier.wordCountOf
import app.welcome.levelIndex
import com.example.englishapp.feature.profile.business.model.ProfileModel
import com.example.englishapp.feature.welcome.result.view.ResultTestViewModel
import items.ResultItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import org.letmespeak.R

/**
 * Builds the four result summary lines for the stored level and answers, then reveals them one at
 * a time through the store.
 */
internal class ResultItemCycler(
    val store: SimpleSyntax<ResultTestState, *>,
    val viewModel: ResultTestViewModel,
) {
    suspend fun run() {
        // Refreshes the profile in the background; the result is not used here.
        viewModel.scopeProvider.provideScope().launch {
            // Failures are swallowed, and the launch runs in a separate scope, so a failed or slow
            // profile refresh never delays or stops the reveal below.
            runCatching { ProfileFetcher(viewModel).fetch() }
        }
        viewModel.analyticsUseCase.log("welcome_screen_adaptation")
        val level = viewModel.welcomeStorage.levelIndex()
        val levelLabel = viewModel.resourceService.getString(
            when (tierOf(level)) {
                // PREPARED_FOR_MISTAKE_EXPOSURE shares the A1 label.
                KotlinPrimaryTier.A1, KotlinPrimaryTier.PREPARED_FOR_MISTAKE_EXPOSURE -> R.string.a1
                KotlinPrimaryTier.A2 -> R.string.a2
                KotlinPrimaryTier.B1 -> R.string.b1
                KotlinPrimaryTier.B2 -> R.string.b2
                KotlinPrimaryTier.C1 -> R.string.c1
                KotlinPrimaryTier.C2 -> R.string.c2
            }
        )
        // The plural form follows the word count for the same level.
        val words = viewModel.resourceService.getQuantityString(R.plurals.plan_count_words, wordCountOf(level))
        val language = viewModel.resourceService.getStringFormatted(
            R.string.welcome_result_language_level,
            levelLabel,
        )
        val forWhat = viewModel.resourceService.getStringFormatted(
            R.string.welcome_result_english_for,
            viewModel.welcomeStorage.answers.englishForText(),
        )
        val hobbies = viewModel.resourceService.getStringFormatted(
            R.string.welcome_result_hobbies,
            viewModel.welcomeStorage.answers.hobbiesText(),
        )

            val allItems = listOf(
                ResultItem(3, words),
                ResultItem(3, language),
                ResultItem(3, forWhat),
                ResultItem(3, hobbies),
            )

            // Reveals one more item per step, spreading all steps over five seconds.
            repeat(allItems.size) {
            store.reduce(ItemsReducer(allItems))
            // With four items each step waits 5000 / 4 = 1250 ms, so the whole reveal takes five
            // seconds.
            delay(5 * 1000L / allItems.size)
        }
    }

    private inner class ProfileFetcher(
        val viewModel: ResultTestViewModel,
    ) {
        suspend fun fetch(): ProfileModel {
            return viewModel.testResultService.getProfileFlow()
        }
    }

    private class ItemsReducer(
        private val itemsToAdd: List<ResultItem>,
    ) : (SimpleContext<ResultTestState>) -> ResultTestState {
        /**
         * Shows one more item than the state already holds: from 2 shown it returns the first 3,
         * and it never exceeds the list size.
         */
        override fun invoke(scope: SimpleContext<ResultTestState>): ResultTestState {
            val currentState = scope.state
            return ResultTestState(
                items = itemsToAdd.take(currentState.items.size + 1),
            )
        }
    }

}
