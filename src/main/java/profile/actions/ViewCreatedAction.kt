package profile.actions

import com.example.englishapp.feature.welcome.profile.view.ProfileListViewModel

class ViewCreatedAction(private val viewModel: ProfileListViewModel) {

    fun onViewCreated() {
        // Starts a profile list load as a separate intent every time this is called. The list opens
        // after each sign-in, so the cached one (maybe another account's) is cleared first, as on refresh.
        viewModel.refresh()
    }
}
