/*
 * Adapts the view model's back handling into a plain () -> Unit callback for UI code.
 */
package app.bugreport.ui

import com.example.englishapp.feature.grammar.report.view.BugWriteReportViewModel

internal class OnBackPressedReference(
    private val viewModel: BugWriteReportViewModel,
) : Function0<Unit> {
    override operator fun invoke() {
        viewModel.onBackPressed()
    }
}
