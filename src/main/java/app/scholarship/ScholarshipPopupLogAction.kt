/*
 * Callable that logs the scholarship_available_popup event through the view model's analytics use
 * case, suspending until logEvent returns.
 */
package app.scholarship

import com.example.englishapp.feature.scholarship.ready.view.ReadyScholarshipViewModel

class ScholarshipPopupLogAction(
    private val viewModel: ReadyScholarshipViewModel,
) {

    suspend operator fun invoke() {
        viewModel.analyticsUseCase.logEvent("scholarship_available_popup")
    }
}
