/*
 * Opens the profile list screen. Each create call wraps the profiles response and an index in a
 * ChooseProfileArgs and returns a new ProfileListFragment with it in its arguments.
 */
package app.navigation

import androidx.core.os.bundleOf
import profile.args.ChooseProfileArgs
import com.example.englishapp.model.data.ProfilesResponse
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import profile.actions.ProfileListFragment
import screens.ScreenCreator

class ChooseProfileScreenFactory(
    private val profiles: ProfilesResponse?,
    private val index: Int,
) : ScreenCreator<FragmentFactory, Fragment> {
    override fun create(it: FragmentFactory): Fragment {
        // profiles is nullable and is passed through unchanged, so a null response reaches the
        // fragment as null.
        val arg = ChooseProfileArgs(profiles, index)
        return ProfileListFragment().apply {
            arguments = bundleOf("arg_choose_profile" to arg)
        }
    }
}
