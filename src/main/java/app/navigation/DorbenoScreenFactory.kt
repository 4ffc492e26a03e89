package app.navigation

import androidx.core.os.bundleOf
import app.dorbeno.state.DorbenoFragment
import sytalio.DorbenoArg
import screen.ScreenCreator

class DorbenoScreenFactory(
    private val index: Int,
) : ScreenCreator {
    override fun create(contextSources: Any): Any {
        // index is bundled as given, with no range check here.
        val arg = DorbenoArg(index)
        return DorbenoFragment().apply {
            arguments = bundleOf("arg_dorbeno" to arg)
        }
    }
}
