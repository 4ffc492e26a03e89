/*
 * Opens the scholarship screen above the current one, passing the isScholarshipReady flag read
 * from the current list state along with a fixed 0 argument.
 */
package profile.actions

import app.navigation.ScholarshipScreen
import com.example.englishapp.feature.welcome.profile.view.ProfileListViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import profile.state.ProfileAction
import profile.state.ProfileListState
import router.DeferredFactory

class ScholarshipClickAction(private val viewModel: ProfileListViewModel) {

    fun onScholarshipClick(scope: SimpleSyntax<ProfileListState, ProfileAction>) {
        val isScholarshipReady = scope.state.isScholarshipReady
        viewModel.router.navigateTo(DeferredFactory.create(creator = ScholarshipScreen(isScholarshipReady, 0)))
    }
}
