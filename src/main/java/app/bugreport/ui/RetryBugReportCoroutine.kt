package app.bugreport.ui

import com.example.englishapp.feature.grammar.report.view.BugWriteReportViewModel
import orbit.syntax.StoreScope

// Sends the content that is currently in the state again.
internal suspend fun retryBugReportCoroutine(
    viewModel: BugWriteReportViewModel,
    result: StoreScope<BugWriteReportState, *>,
) {
    // The content is passed unchanged, and nothing here trims it or rejects an empty string.
    viewModel.onSendClick(result.state.content)
}
