package app.navigation

import androidx.fragment.app.Fragment
import router.FragmentFactory

/**
 * Singleton factory: returns a fresh QuestRewardFragment with no arguments on each call.
 */
object FeedbackScreen : FragmentFactory {

    override fun create(it: androidx.fragment.app.FragmentFactory): Fragment {
        // By class name until QuestRewardFragment is in the build.
        return it.instantiate(javaClass.classLoader!!, "questlist.QuestRewardFragment")
    }
}
