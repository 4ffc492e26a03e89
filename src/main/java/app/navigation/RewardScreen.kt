package app.navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.y_2
import app.reward3.RewardArg
import reward.view.RewardFragment
import router.FragmentFactory

class RewardScreen(private val reward: RewardArg) : FragmentFactory {

    override fun create(it: y_2): Any {
        return RewardFragment().apply {
            // RewardArg is stored directly, without wrapping, under "arg_reward".
            arguments = bundleOf("arg_reward" to reward)
        }
    }
}
