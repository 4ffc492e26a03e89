/*
 * Builds the first state of the content screen: a fixed catalogue of eleven interest topics and
 * the welcome progress set for the content onboarding step. Orbit's reduce calls invoke with the
 * current state and installs the copy it returns. The state is derived only from this code's
 * constants and the onboarding interactor.
 */
package app.ui.fragments

import app.content.ContentState
import app.onboarding.OnboardingStep
import com.example.englishapp.feature.welcome.content.view.ContentViewModel
import model.ContentModel
import org.letmespeak.R
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class InitContentReducer(private val viewModel: ContentViewModel) :
    (SimpleContext<ContentState>) -> ContentState {
    override fun invoke(context: SimpleContext<ContentState>): ContentState {
        val state = context.state
        // List order sets the order the topics are shown in. Across the eleven entries, the
        // numeric arguments 1 to 11 each appear exactly once. Some entries share a background
        // colour, such as travel and career.
        val items = listOf(
            ContentModel(R.drawable.ic_teams_air, R.string.welcome_content_travels, "travel", 1, R.color.backgroundItemColorBlue),
            ContentModel(R.drawable.ic_food, R.string.welcome_content_meal, "food", 3, R.color.backgroundItemColorLightYellow),
            ContentModel(R.drawable.ic_teams_city, R.string.welcome_content_in_city, "city", 4, R.color.backgroundItemColorLightGreen),
            ContentModel(R.drawable.ic_teams_hearts, R.string.welcome_content_relations, "relationsships", 5, R.color.backgroundItemColorLightRed),
            ContentModel(R.drawable.ic_teams_truba, R.string.welcome_content_free_time, "spareTime", 2, R.color.backgroundItemColorYellow),
            ContentModel(R.drawable.ic_teams_shoping, R.string.welcome_content_shopping, "shoping", 7, R.color.backgroundItemColorPurple),
            ContentModel(R.drawable.ic_teams_career, R.string.welcome_content_job, "career", 11, R.color.backgroundItemColorBlue),
            ContentModel(R.drawable.ic_team_house, R.string.welcome_content_home, "house", 8, R.color.backgroundItemColorPurple),
            ContentModel(R.drawable.ic_teams_people, R.string.welcome_content_people, "people", 9, R.color.backgroundItemColorLightYellow2),
            ContentModel(R.drawable.ic_teams_nature, R.string.welcome_content_nature, "nature", 10, R.color.backgroundItemColorLightYellow2),
            ContentModel(R.drawable.ic_teams_other, R.string.welcome_content_others, "other", 6, R.color.backgroundItemColorWhite),
        )

        // The new progress comes from the offset that the onboarding interactor reports for the
        // OnboardingContent step. That offset is applied to the welcome progress already in state.
        val progress = state.welcomeProgress.withCurrentProgress(viewModel.onboardingProgressInteractor.getStepOffset(OnboardingStep.OnboardingContent))

        // Only items and welcomeProgress are replaced, and idList carries over unchanged. The
        // fresh items are not passed through SelectedIdsReducer here, so their active flags are
        // not matched against any earlier selection.
        return state.copy(
            items = items,
            welcomeProgress = progress
        )
    }
}
