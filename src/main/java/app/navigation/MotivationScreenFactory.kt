/*
 * Builds a new MotivationFragment on each call by wrapping the held WelcomeProgressModel in a
 * MotivationArg and storing it in the fragment's arguments bundle under the key "arg_motivation".
 */
package app.navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.motivation.MotivationArg
import motivation.view.MotivationFragment
import screens.ScreenCreator
import welcome.progress.WelcomeProgressModel

class MotivationScreenFactory(
    private val motivation: WelcomeProgressModel
) : ScreenCreator<FragmentFactory, Fragment> {

    override fun create(it: FragmentFactory): Fragment {
        val arg = MotivationArg(motivation)
        return MotivationFragment().apply {
            arguments = bundleOf("arg_motivation" to arg)
        }
    }
}
