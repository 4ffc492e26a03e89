/*
 * Exposes the view model's text-changed handler as a no-argument callback. The new text itself is
 * not passed.
 */
package app.bugreport.ui

import com.example.englishapp.feature.grammar.report.view.BugWriteReportViewModel

internal class OnTextChangedReference(
    private val viewModel: BugWriteReportViewModel,
) : Function0<Unit> {
    override operator fun invoke() {
        viewModel.onTextChanged()
    }
}
