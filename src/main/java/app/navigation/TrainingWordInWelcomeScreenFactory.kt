package app.navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import screens.ScreenCreator
import welcome.progress.WelcomeProgressModel
import app.welcome.training.TrainingWordWelcomeFragment
import training.TrainingWordArg

class TrainingWordInWelcomeScreenFactory(
    private val state: WelcomeProgressModel,
) : ScreenCreator<FragmentFactory, Fragment> {
    override fun create(it: FragmentFactory): Fragment {
        // Same WelcomeProgressModel input as the other welcome factories, wrapped in TrainingWordArg
        // under its own key.
        val arg = TrainingWordArg(state)
        return TrainingWordWelcomeFragment().apply {
            arguments = bundleOf("arg_training_word_in_welcome" to arg)
        }
    }
}
