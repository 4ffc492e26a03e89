/*
 * Opens RewardFragment with an already built RewardArg, stored as is without further wrapping
 * under "arg_reward". ScreenActions.openReward is the route that supplies it.
 */
package app.navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.reward3.RewardArg
import reward.view.RewardFragment
import router.FragmentFactory

class RewardScreen(private val reward: RewardArg) : FragmentFactory {

    override fun create(it: androidx.fragment.app.FragmentFactory): Fragment {
        return RewardFragment().apply {
            arguments = bundleOf("arg_reward" to reward)
        }
    }
}
