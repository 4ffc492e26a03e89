package app.navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentFactory
import app.args.CheckLevelArg
import checklevel.CheckLevelFragment
import androidx.fragment.app.Fragment
import screens.ScreenCreator
import welcome.progress.WelcomeProgressModel

class LevelCheckScreen(private val progress: WelcomeProgressModel) : ScreenCreator<FragmentFactory, Fragment> {

    override fun create(it: FragmentFactory): Fragment {
        // Takes the same WelcomeProgressModel as VocabularyCheckScreen but wraps it in CheckLevelArg
        // under its own key.
        val arg = CheckLevelArg(progress)
        return CheckLevelFragment().apply {
            arguments = bundleOf("arg_check_level" to arg)
        }
    }
}
