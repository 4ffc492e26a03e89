package app.navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.y_2
import app.args.CheckLevelArg
import checklevel.CheckLevelFragment
import router.FragmentFactory
import welcome.progress.WelcomeProgress

class LevelCheckScreen(private val progress: WelcomeProgress) : FragmentFactory {

    override fun create(it: y_2): Any {
        // Takes the same WelcomeProgress as VocabularyCheckScreen but wraps it in CheckLevelArg
        // under its own key.
        val arg = CheckLevelArg(progress)
        return CheckLevelFragment().apply {
            arguments = bundleOf("arg_check_level" to arg)
        }
    }
}
