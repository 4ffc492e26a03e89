/*
 * Back-press handler for the scholarship selection store: invoking it only calls exit on the view
 * model's contract repository and ignores the store scope.
 */
package `in`

import com.example.englishapp.feature.scholarship.select.view.SelectScholarshipViewModel
import orbit.syntax.StoreScope
import scholarship.ui.ContractAction
import scholarship.ui.SelectScholarshipState

class OnBackPressedCoroutine(
        private val viewModel: SelectScholarshipViewModel
) {
    suspend operator fun invoke(siderroe: StoreScope<SelectScholarshipState, ContractAction>) {
        viewModel.contractRepository.exit()
    }
}
