/*
 * Sets up the motivation screen when its view is created: logs the screen, fills the state with a
 * fixed motivation list, then moves the welcome progress bar to this onboarding step's offset. The
 * two reduce calls run in order, so observers can see the new items before the progress update
 * arrives. The item ids are the keys that the click handler toggles in idList, and the list order
 * sets both display order and the order of saved topics.
 */
package motivation.view

import app.motivation2.MotivationState
import app.onboarding.OnboardingStep
import com.example.englishapp.feature.welcome.motivation.view.MotivationViewModel
import model.Motivation
import org.letmespeak.R
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class MotivationViewCreated(private val viewModel: MotivationViewModel) : suspend (SimpleSyntax<MotivationState, Any>) -> Unit {
    override suspend fun invoke(scope: SimpleSyntax<MotivationState, Any>): Unit = with(scope) {
        // Logged on every run of this handler, before any state change.
        viewModel.analyticsUseCase.logScreen("welcome_screen_motivate")
        reduce {
            // Each entry pairs an id with an icon, a title and a description resource; the item
            // list is replaced outright while idList is left as is, so earlier selection ids stay
            // in state.
            state.copy(
                items = listOf(
                    Motivation(
                        "travel",
                        R.drawable.ic_motivation_air,
                        R.string.welcome_motivation_travel_title,
                        R.string.welcome_motivation_travel_description
                    ),
                    Motivation(
                        "culture",
                        R.drawable.ic_motivation_kreslo,
                        R.string.welcome_motivation_culture_title,
                        R.string.welcome_motivation_culture_description
                    ),
                    Motivation(
                        "career",
                        R.drawable.ic_motivation_sumka,
                        R.string.welcome_motivation_career_title,
                        R.string.welcome_motivation_career_description
                    ),
                    Motivation(
                        "education",
                        R.drawable.ic_motivation_dev,
                        R.string.welcome_motivation_self_development_title,
                        R.string.welcome_motivation_self_development_description
                    ),
                    Motivation(
                        "entertainment",
                        R.drawable.ic_motivation_truba,
                        R.string.welcome_motivation_entertainment_title,
                        R.string.welcome_motivation_entertainment_description
                    ),
                    Motivation(
                        "relationsships",
                        R.drawable.ic_motivation_heart,
                        R.string.welcome_motivation_for_relationships_title,
                        R.string.welcome_motivation_for_relationships_description
                    ),
                    Motivation(
                        "friendsAndFamily",
                        R.drawable.ic_motivation_for_friend,
                        R.string.welcome_motivation_for_friends_and_family_title,
                        R.string.welcome_motivation_for_friends_and_family_description
                    ),
                    Motivation(
                        "other",
                        R.drawable.ic_motivation_other,
                        R.string.welcome_motivation_others_title,
                        R.string.welcome_motivation_others_description
                    )
                )
            )
        }
        // Only currentProgress changes here; maxProgress stays as the model already holds it.
        reduce {
            // The offset comes from the onboarding interactor for the motivation step, so the bar
            // position follows that interactor's step ordering rather than anything stored on this
            // screen.
            state.copy(
                welcomeProgress = state.welcomeProgress.withCurrentProgress(viewModel.onboardingProgressInteractor.getStepOffset(OnboardingStep.OnboardingMotivation))
            )
        }
    }
}
