/*
 * A stateless singleton that creates a fresh QuestRewardFragment with no arguments on every call.
 */
package app.navigation

import androidx.fragment.app.Fragment
import questlist.QuestRewardFragment
import router.FragmentFactory

object FeedbackScreen : FragmentFactory {

    override fun create(it: androidx.fragment.app.FragmentFactory): Fragment {
        return QuestRewardFragment()
    }
}
