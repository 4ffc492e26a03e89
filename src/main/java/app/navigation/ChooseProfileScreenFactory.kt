package app.navigation

import androidx.core.os.bundleOf
import profile.actions.ProfileListFragment
import chooseprofileargs.ChooseProfileArgs
import com.example.englishapp.model.data.ProfilesResponse
import screen.ScreenCreator

class ChooseProfileScreenFactory(
    private val profiles: ProfilesResponse,
    private val index: Int,
) : ScreenCreator {
    override fun create(contextSources: Any): Any {
        // The whole ProfilesResponse is bundled with index; index is not checked against the
        // profiles it holds.
        val arg = ChooseProfileArgs(profiles, index)
        return ProfileListFragment().apply {
            arguments = bundleOf("arg_choose_profile" to arg)
        }
    }
}
