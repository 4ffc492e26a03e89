/*
 * Passes the text given to the send callback straight to the view model's send handler.
 */
package app.bugreport.ui

import com.example.englishapp.feature.grammar.report.view.BugWriteReportViewModel

internal class OnSendClickReference(
    private val viewModel: BugWriteReportViewModel,
) : Function1<String, Unit> {
    override operator fun invoke(p1: String) {
        viewModel.onSendClick(p1)
    }
}
