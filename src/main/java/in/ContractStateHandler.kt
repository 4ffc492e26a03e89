/*
 * Callback that ignores the state it receives and calls the view model's loadScholarships each
 * time it is invoked.
 */
package `in`

import com.example.englishapp.feature.scholarship.select.view.SelectScholarshipViewModel
import scholarship.ui.SelectScholarshipState

class ContractStateHandler(private val viewModel: SelectScholarshipViewModel) : (SelectScholarshipState) -> Unit {
    override fun invoke(state: SelectScholarshipState) {
        viewModel.loadScholarships()
    }
}
