package app.navigation

import androidx.core.os.bundleOf
import screen.ScreenCreator
import welcome.progress.WelcomeProgress
import app.welcome.training.TrainingWordWelcomeFragment
import training.TrainingWordArg

class TrainingWordInWelcomeScreenFactory(
    private val state: WelcomeProgress,
) : ScreenCreator {
    override fun create(contextSources: Any): Any {
        // Same WelcomeProgress input as the other welcome factories, wrapped in TrainingWordArg
        // under its own key.
        val arg = TrainingWordArg(state)
        return TrainingWordWelcomeFragment().apply {
            arguments = bundleOf("arg_training_word_in_welcome" to arg)
        }
    }
}
