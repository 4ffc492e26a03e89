package app.navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.y_2
import app.host.startup.MainHostFragment
import app.main.args.MainHostArg
import router.FragmentFactory

class MainHostScreen(private val host: MainHostArg) : FragmentFactory {

    override fun create(it: y_2): Any {
        return MainHostFragment().apply {
            // MainHostArg goes in unwrapped; ScreenActions always builds it from null.
            arguments = bundleOf("arg_main_host" to host)
        }
    }
}
