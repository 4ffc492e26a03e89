/*
 * Starts a contract for one active scholarship item and moves the store through the request.
 * Progress is switched on first, then the start call runs inside runCatching and the outcome goes
 * to either the success or the error branch. Success stores the returned auth token, logs a
 * success event and posts an active-contract side effect. Failure clears progress and, only when
 * the error body parses to a reason, logs that reason and posts an error side effect.
 */
package `in`

import com.example.englishapp.feature.core.data.model.ReasonModel
import com.example.englishapp.feature.scholarship.data.request.StartContractBody
import com.example.englishapp.feature.scholarship.data.response.StartContractModel
import com.example.englishapp.feature.scholarship.select.view.SelectScholarshipViewModel
import app.item.Item
import orbit.syntax.ReduceScope
import orbit.syntax.StoreScope
import orbit.syntax.postSideEffect
import orbit.syntax.reduce
import scholarship.ui.ContractAction
import scholarship.ui.SelectScholarshipState

class OnProfileClickedCoroutine(
	private val viewModel: SelectScholarshipViewModel,
	private val item: Item.ActiveItem
) {
	suspend operator fun invoke(siderroe: StoreScope<SelectScholarshipState, ContractAction>) {
		// Set before the request so the UI shows progress for the whole call.
		siderroe.reduce(LoadingStartedReducer)
		val result = runCatching {
			viewModel.scholarshipSelectUseCase.source.service.startContract(StartContractBody(item.code))
		}
		result.getOrNull()
			?.let { response ->
				viewModel.analyticsUseCase.logEvent(
					"scholarship_took", mapOf(
						"result" to "success"
					)
				)
				siderroe.reduce(ContractStartedReducer(response))
				siderroe.postSideEffect(ContractAction.ActiveContractAction(response.avatarUrl))
				// The early return keeps the failure branch below from running on success.
				return
			}
		result.exceptionOrNull()
			?.let { error ->
				siderroe.reduce(LoadingStoppedReducer)
				viewModel.errorParser
					.parse(error, ReasonModel::class.java)
					?.let { reason ->
						reason.reason
							?.let {
								val analyticsParams = mapOf(
									"result" to "error",
									"error_reason" to it
								)
								viewModel.analyticsUseCase.logEvent("scholarship_took", analyticsParams)
								siderroe.postSideEffect(ContractAction.ErrorAction(it, reason.data))
							}
					}
			}
	}

	private object LoadingStartedReducer : (ReduceScope<SelectScholarshipState>) -> SelectScholarshipState {
		override fun invoke(p1: ReduceScope<SelectScholarshipState>) = p1.state.copy(isProgress = true)
	}

	/**
	 * Turns progress off and keeps the auth token from the start response in state.
	 */
	private class ContractStartedReducer(
		private val startResult: StartContractModel
	) : (ReduceScope<SelectScholarshipState>) -> SelectScholarshipState {
		override fun invoke(p1: ReduceScope<SelectScholarshipState>) = p1.state.copy(
			isProgress = false,
			authToken = startResult.authToken
		)
	}

	/**
	 * Used only on failure; the rest of the state stays unchanged.
	 */
	private object LoadingStoppedReducer : (ReduceScope<SelectScholarshipState>) -> SelectScholarshipState {
		override fun invoke(p1: ReduceScope<SelectScholarshipState>) = p1.state.copy(isProgress = false)
	}
}
