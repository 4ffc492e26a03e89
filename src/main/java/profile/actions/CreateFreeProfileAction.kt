/*
 * Opens the free-profile creation flow by pushing a fragment screen built by DefaultScreenFactory
 * onto the router, above the current screen.
 */
package profile.actions

import app.navigation.DefaultScreenFactory
import com.example.englishapp.feature.welcome.profile.view.ProfileListViewModel
import com.github.terrakok.cicerone.androidx.FragmentScreen

class CreateFreeProfileAction(private val viewModel: ProfileListViewModel) {

    fun onCreateFreeProfile() {
        viewModel.router.navigateTo(FragmentScreen(fragmentCreator = DefaultScreenFactory))
    }
}
