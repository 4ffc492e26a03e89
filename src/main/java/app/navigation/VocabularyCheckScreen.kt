package app.navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.y_2
import prinerel.arg.PrineRelArg
import prinerel.view.PrineRelFragment
import router.FragmentFactory
import welcome.progress.WelcomeProgress

class VocabularyCheckScreen(private val progress: WelcomeProgress) : FragmentFactory {

    override fun create(it: y_2): Any {
        // Reached through ScreenActions.openWelcome; progress is wrapped in PrineRelArg
        // before being stored.
        val arg = PrineRelArg(progress)
        return PrineRelFragment().apply {
            arguments = bundleOf("arg_check_vocabulary" to arg)
        }
    }
}
