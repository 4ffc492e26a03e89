package profile.actions

import app.navigation.DefaultScreenFactory
import com.example.englishapp.feature.welcome.profile.view.ProfileListViewModel
import screens.NavigationEvent

class CreateFreeProfileAction(private val viewModel: ProfileListViewModel) {

    fun onCreateFreeProfile() {
        // Goes straight to the free-profile screen with no argument and without touching state.
        viewModel.router.navigateTo(NavigationEvent.create(null, DefaultScreenFactory.FREE_PROFILE, 3))
    }
}
