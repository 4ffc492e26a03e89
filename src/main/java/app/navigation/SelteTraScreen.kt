package app.navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import seltetra.SelteTraFragment
import seltetra.args.SelteTraArg
import router.FragmentFactory

class SelteTraScreen(private val level: Int) : FragmentFactory {

    override fun create(it: androidx.fragment.app.FragmentFactory): Fragment {
        // level is wrapped in SelteTraArg rather than stored as a plain int entry.
        val arg = SelteTraArg(level)
        return SelteTraFragment().apply {
            arguments = bundleOf("arg_failure_words" to arg)
        }
    }
}
