/*
 * Turns a retry click into a fire-and-forget coroutine. Each call launches a new job in the given
 * scope, and that job runs the view model's retry handler.
 */
package app.bugreport.ui

import com.example.englishapp.feature.grammar.report.view.BugWriteReportViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class RetryClickLauncher(
    private val scope: CoroutineScope,
    private val viewModel: BugWriteReportViewModel,
) : Function0<Unit> {
    override operator fun invoke() {
        scope.launch { retryClickCoroutine(viewModel) }
    }
}
