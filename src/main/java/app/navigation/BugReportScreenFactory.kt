/*
 * Builds the bug-write-report screen. Each create call wraps title, description and the bug report
 * model in one BugWriteReportArg and returns a new BugWriteReportFragment carrying it.
 */
package app.navigation

import androidx.core.os.bundleOf
import app.bugreport.ui.BugWriteReportFragment
import app.bugreport.BugWriteReportArg
import app.bugreport.model.BugReportModel
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import screens.ScreenCreator

class BugReportScreenFactory(
    private val title: String,
    private val description: String,
    private val bugReport: BugReportModel,
) : ScreenCreator<FragmentFactory, Fragment> {
    override fun create(contextSources: FragmentFactory): Fragment {
        val arg = BugWriteReportArg(title, description, bugReport)
        return BugWriteReportFragment().apply {
            // bundleOf throws IllegalArgumentException if the arg's type cannot go into a Bundle,
            // so BugWriteReportArg must stay a Bundle-supported type.
            arguments = bundleOf("arg_bug_write_report" to arg)
        }
    }
}
