/*
 * Suspending wrapper that calls the view model's retry handler once.
 */
package app.bugreport.ui

import com.example.englishapp.feature.grammar.report.view.BugWriteReportViewModel

internal suspend fun retryClickCoroutine(viewModel: BugWriteReportViewModel) {
    viewModel.onRetryClick()
}
