package app.navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.y_2
import app.ui.fragments.ContentFragment
import app.welcome.arg.ContentArg
import screens.ScreenCreator
import welcome.progress.WelcomeProgress

class ContentScreenFactory(
    private val content: WelcomeProgress
) : ScreenCreator<y_2, Fragment> {

    /**
     * Ignores its input; each call returns a new fragment carrying the progress passed to the
     * constructor.
     */
    override fun create(it: y_2): Fragment {
        val arg = ContentArg(content)
        return ContentFragment().apply {
            arguments = bundleOf("arg_content" to arg)
        }
    }
}
