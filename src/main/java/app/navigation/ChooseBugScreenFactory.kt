/*
 * Opens the choose-bug screen. The list of bug items plus the title, description and report model
 * are wrapped in a single ChooseBugArg, which create stores on a fresh ChooseBugFragment each
 * time.
 */
package app.navigation

import androidx.core.os.bundleOf
import app.bugreport.model.BugReportItem
import app.bugreport.model.BugReportModel
import app.bugreport2.ChooseBugArg
import bugreport.choose.ChooseBugFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import screens.ScreenCreator

class ChooseBugScreenFactory(
    private val bugs: List<BugReportItem>,
    private val title: String,
    private val description: String,
    private val bugReport: BugReportModel,
) : ScreenCreator<FragmentFactory, Fragment> {
    override fun create(contextSources: FragmentFactory): Fragment {
        val arg = ChooseBugArg(bugs, title, description, bugReport)
        return ChooseBugFragment().apply {
            // The constructor order in ChooseBugArg is bugs, title, description, bugReport.
            // Swapping title and description would still compile because both are String.
            arguments = bundleOf("arg_choose_bug" to arg)
        }
    }
}
