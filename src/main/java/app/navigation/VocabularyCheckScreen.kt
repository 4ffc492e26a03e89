/*
 * Opens PrineRelFragment for a WelcomeProgressModel under "arg_check_vocabulary". It implements
 * ScreenCreator over the androidx FragmentFactory and Fragment rather than router.FragmentFactory,
 * so create's parameter is the directly imported androidx type.
 */
package app.navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentFactory
import prinerel.arg.PrineRelArg
import prinerel.view.PrineRelFragment
import androidx.fragment.app.Fragment
import screens.ScreenCreator
import welcome.progress.WelcomeProgressModel

class VocabularyCheckScreen(private val progress: WelcomeProgressModel) : ScreenCreator<FragmentFactory, Fragment> {

    override fun create(it: FragmentFactory): Fragment {
        // Reached through ScreenActions.openWelcome; progress is wrapped in PrineRelArg
        // before being stored.
        val arg = PrineRelArg(progress)
        return PrineRelFragment().apply {
            arguments = bundleOf("arg_check_vocabulary" to arg)
        }
    }
}
