package app.navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.y_2
import seltetra.SelteTraFragment
import seltetra.args.SelteTraArg
import router.FragmentFactory

class SelteTraScreen(private val level: Int) : FragmentFactory {

    override fun create(it: y_2): Any {
        // level is wrapped in SelteTraArg rather than stored as a plain int entry.
        val arg = SelteTraArg(level)
        return SelteTraFragment().apply {
            arguments = bundleOf("arg_failure_words" to arg)
        }
    }
}
