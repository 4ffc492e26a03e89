/*
 * Opens QuestDialogFragment for one Reward, which is wrapped in QuestArg and placed in the
 * arguments under "arg_quest_dialog". A new fragment is made on each create call.
 */
package app.navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.reward2.Reward
import quest.QuestArg
import quest.ui.QuestDialogFragment
import router.FragmentFactory

class QuestDialogScreen(private val questDialog: Reward) : FragmentFactory {

    override fun create(it: androidx.fragment.app.FragmentFactory): Fragment {
        val arg = QuestArg(questDialog)
        return QuestDialogFragment().apply {
            arguments = bundleOf("arg_quest_dialog" to arg)
        }
    }
}
