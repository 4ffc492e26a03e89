package app.navigation

import androidx.fragment.app.y_2
import questlist.QuestRewardFragment
import router.FragmentFactory

/**
 * Singleton factory: returns a fresh QuestRewardFragment with no arguments on each call.
 */
object FeedbackScreen : FragmentFactory {

    override fun create(it: y_2): Any {
        return QuestRewardFragment()
    }
}
