package app.navigation

import androidx.core.os.bundleOf
import app.bugreport.model.BugReportItem
import app.bugreport.model.BugReportModel
import bugreport.choose.ChooseBugFragment
import app.bugreport2.ChooseBugArg
import screen.ScreenCreator

class ChooseBugScreenFactory(
    private val bugs: List<BugReportItem>,
    private val title: String,
    private val description: String,
    private val bugReport: BugReportModel,
) : ScreenCreator {
    override fun create(contextSources: Any): Any {
        // bugs is not checked for emptiness; title and description are both Strings, so their
        // order must match ChooseBugArg's.
        val arg = ChooseBugArg(bugs, title, description, bugReport)
        return ChooseBugFragment().apply {
            arguments = bundleOf("arg_choose_bug" to arg)
        }
    }
}
