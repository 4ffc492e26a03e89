/*
 * Builds the four summary lines of the welcome result screen and reveals them one at a time
 * through an Orbit reducer. run starts a background profile refresh on the app scope and logs an
 * analytics event. It then derives the level from the welcome progress and reads the motivation
 * and content topic from the welcome repository to format the strings. Each step of the reveal
 * loop replaces the state with one more item than the current list holds, pausing between steps.
 */
package welcome.result

import app.result.ResultTestState
import app.tier.Tier as KotlinPrimaryTier
import app.tier.toDelayMillis
import app.tier.toPrimaryTier
import app.welcome.WelcomeStateImpl
import app.welcome.progressStep
import com.example.englishapp.feature.profile.business.model.ProfileModel
import com.example.englishapp.feature.welcome.result.view.ResultTestViewModel
import items.ResultItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import org.letmespeak.R

internal class ResultItemCycler(
    val store: SimpleSyntax<ResultTestState, Any>,
    val viewModel: ResultTestViewModel,
) {
    /**
     * Must run inside an Orbit intent because store.reduce updates the screen state, and it
     * suspends for the whole reveal of about five seconds.
     */
    suspend fun run() {
        // Refreshes the profile in the background; the result is not used here.
        viewModel.dispatcherProvider.appScope().launch {
            // runCatching keeps a failing fetch from propagating into the app scope.
            runCatching { ProfileFetcher(viewModel).fetch() }
        }
        viewModel.analyticsUseCase.logEvent("welcome_screen_adaptation")
        val level = progressStep(viewModel.welcomeStorage)
        // The when is an expression, so it must cover every tier and a new tier will not compile
        // until it gets a label here.
        val levelLabel = viewModel.resourceService.getString(
            when (level.toPrimaryTier()) {
                // UNDEFINED shares the A1 label.
                KotlinPrimaryTier.A1, KotlinPrimaryTier.UNDEFINED -> R.string.a1
                KotlinPrimaryTier.A2 -> R.string.a2
                KotlinPrimaryTier.B1 -> R.string.b1
                KotlinPrimaryTier.B2 -> R.string.b2
                KotlinPrimaryTier.C1 -> R.string.c1
                KotlinPrimaryTier.C2 -> R.string.c2
            }
        )
        val words = viewModel.resourceService.getQuantityString2(R.plurals.plan_count_words, level.toDelayMillis())
        val language = viewModel.resourceService.getStringFormatted(
            R.string.welcome_result_language_level,
            levelLabel,
        )
        // The cast requires welcomeStorage to be a WelcomeStateImpl; any other implementation
        // throws ClassCastException at this point.
        val forWhat = viewModel.resourceService.getStringFormatted(
            R.string.welcome_result_english_for,
            (viewModel.welcomeStorage as WelcomeStateImpl).welcomeRepository.getMotivation(),
        )
        val hobbies = viewModel.resourceService.getStringFormatted(
            R.string.welcome_result_hobbies,
            (viewModel.welcomeStorage as WelcomeStateImpl).welcomeRepository.getContentTopic(),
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
            // With four items each pause is 5000 / 4 = 1250 ms, and a pause also follows the last
            // item before run returns.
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
         * Takes one more item than is currently shown, so starting from an empty list the four
         * steps show 1, 2, 3 and then 4 items; once four are shown, take simply returns all of
         * them. The new state is built with only items set.
         */
        override fun invoke(scope: SimpleContext<ResultTestState>): ResultTestState {
            val currentState = scope.state
            return ResultTestState(
                items = itemsToAdd.take(currentState.items.size + 1),
            )
        }
    }

}
