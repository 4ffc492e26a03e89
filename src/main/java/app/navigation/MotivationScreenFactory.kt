package app.navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.y_2
import app.motivation.MotivationArg
import motivation.view.MotivationFragment
import screens.ScreenCreator
import welcome.progress.WelcomeProgress

class MotivationScreenFactory(
    private val motivation: WelcomeProgress
) : ScreenCreator<y_2, Fragment> {

    /**
     * Ignores its input; each call returns a new fragment carrying the progress passed to the
     * constructor.
     */
    override fun create(it: y_2): Fragment {
        val arg = MotivationArg(motivation)
        return MotivationFragment().apply {
            arguments = bundleOf("arg_motivation" to arg)
        }
    }
}
