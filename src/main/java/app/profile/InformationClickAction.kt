/*
 * Turns a help item click into a new intent on the profile view model. The HelpAction given at
 * construction picks which job runs.
 */
package app.profile

import com.example.englishapp.feature.profile.view.ProfileViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import wallet2.HelpAction

internal class InformationClickAction(
    private val infoType: HelpAction,
    private val viewModel: ProfileViewModel
) {
    suspend operator fun invoke(event: SimpleSyntax<ProfileState, ProfileEvent>) {
        when (infoType) {
            // The invite friend job runs inviteFriend with the job as receiver inside a lambda
            // intent. The support and FAQ jobs are passed straight to intent.
            HelpAction.InviteFriend -> viewModel.intent { with(InviteFriendJob(viewModel)) { inviteFriend() } }
            HelpAction.Support -> viewModel.intent(GoToSupportJob(viewModel))
            HelpAction.FAQ -> viewModel.intent(GoToWikiJob(viewModel))
        }
    }
}
