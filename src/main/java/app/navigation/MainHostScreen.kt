package app.navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.host.startup.MainHostFragment
import app.main.args.MainHostArg
import router.FragmentFactory

class MainHostScreen(private val host: MainHostArg) : FragmentFactory {

    override fun create(it: androidx.fragment.app.FragmentFactory): Fragment {
        return MainHostFragment().apply {
            // MainHostArg goes in unwrapped (the screen's host, not the fragment's getHost()); ScreenActions always builds it from null.
            arguments = bundleOf("arg_main_host" to this@MainHostScreen.host)
        }
    }
}
