package profile.actions

import com.example.englishapp.feature.welcome.profile.view.ProfileListViewModel
import org.orbitmvi.orbit.syntax.simple.intent

class ViewCreatedAction(private val viewModel: ProfileListViewModel) {

    fun onViewCreated() {
        // Starts a profile list load as a separate intent every time this is called.
        viewModel.intent { viewModel.getProfileList(this) }
    }
}
