/*
 * Runs when the scholarship screen is ready. It logs a page event with the entry point, may post a
 * no-op side effect, and then loads the user's contract snapshot. On success, the snapshot becomes
 * a list of active or inactive scholarship items plus the user's cup and energy totals. On
 * failure, the stack trace is logged and the state switches to the error flag.
 */
package `in`

import android.util.Log
import com.example.englishapp.feature.scholarship.select.view.SelectScholarshipViewModel
import app.item.Item
import logging.Logger
import org.letmespeak.R
import scholarship.ScholarshipSnapshot
import orbit.syntax.ReduceScope
import orbit.syntax.StoreScope
import orbit.syntax.postSideEffect
import orbit.syntax.reduce
import scholarship.ui.ContractAction
import scholarship.ui.SelectScholarshipState
import util.rarityLabelRes
import app.util.unboxOrZero

class OnViewReadyCoroutine(
		private val viewModel: SelectScholarshipViewModel
) {
	suspend operator fun invoke(siderroe: StoreScope<SelectScholarshipState, ContractAction>) {
		val selectScholarship = viewModel.stateLazy.value
		// Analytics label of the screen's entry point
		val from = selectScholarship.from.name
		viewModel.analyticsUseCase.logEvent("scholarship_page", mapOf("from" to from))
		// NoOpAction is posted only when the scholarship is ready and the key_is_apply_welcome
		// preference is unset, since it reads false by default.
		if (siderroe.state.isScholarshipReady && !viewModel.scholarshipSaveUseCase.source.prefs.getBoolean("key_is_apply_welcome", false)) {
			siderroe.postSideEffect(ContractAction.NoOpAction)
		}
		val result = runCatching {
			viewModel.scholarshipLoadUseCase.getUserContractList()
		}
		// Each branch reduces only when its side of the result is present, so exactly one of them
		// runs.
		result.getOrNull()
			?.let { model ->
				siderroe.reduce(ContractsLoadedReducer(viewModel, model))
			}
		result.exceptionOrNull()
			?.let { error ->
				Logger.apply {
					tag("LMS")
					// Logged under the LMS tag before the state changes.
					log(Log.getStackTraceString(error))
				}
				siderroe.reduce(ErrorShownReducer)
			}
	}

	private class ContractsLoadedReducer(
			private val viewModel: SelectScholarshipViewModel,
			private val model: ScholarshipSnapshot
	) : (ReduceScope<SelectScholarshipState>) -> SelectScholarshipState {
		override fun invoke(p1: ReduceScope<SelectScholarshipState>): SelectScholarshipState {
			val contractUseCase = viewModel.contractUseCase
			val userStats = model.userStats
			// A contract becomes an ActiveItem only when both its energy and cup needs, after
			// unboxOrZero, are at most the user's totals. For example, energyNeeded 10 against
			// energySpend 8 gives an InactiveItem.
			val scholarshipSlots = model.contractList
				.toList().map { (code, contract) ->
					val meetsRequirements = contract.energyNeeded.unboxOrZero() <= userStats.energySpend.unboxOrZero() && contract.cupsNeeded.unboxOrZero() <= userStats.earnedCups.unboxOrZero()
					val rarityName = contractUseCase.resources.getString(code.rarityLabelRes())
					// Codes 3, 4 and 5 map to blue, purple and rose; any other code falls back to
					// cian.
					val themeColor: Int = when (code) {
						3 -> R.color.blue
						4 -> R.color.purple
						5 -> R.color.rose
						else -> R.color.cian
					}
					val rewardDescription = contractUseCase.describeReward(contract)
					val availableCount = contract.listedCount.unboxOrZero()
					val pointsNeeded = contract.starsNeeded.unboxOrZero()
					val energyRequired = contract.energyNeeded.unboxOrZero()
					if (meetsRequirements) {
						// Uses the same code mapping as the color, with the uncommon placeholder
						// as the fallback.
						val backgroundRes = when (code) {
							3 -> R.drawable.ic_scholarship_rare_placeholder
							4 -> R.drawable.ic_scholarship_epic_placeholder
							5 -> R.drawable.ic_scholarship_legendary_placeholder
							else -> R.drawable.ic_scholarship_uncommon_placeholder
						}
						// A qualifying slot with a listed count of zero is still shown, but with
						// the no-contracts label and isEnable false.
						val statusLabel = if (availableCount > 0) {
							R.string.select_scholarship_action
						} else {
							R.string.select_scholarship_no_contracts
						}
						Item.ActiveItem(
							code = code,
							rarity = rarityName,
							color = themeColor,
							placeholder = backgroundRes,
							listedCount = availableCount,
							starsNeeded = pointsNeeded,
							energyNeeded = energyRequired,
							reward = rewardDescription,
							action = statusLabel,
							isEnable = availableCount > 0
						)
					} else {
						Item.InactiveItem(
							color = themeColor,
							rarity = rarityName,
							reward = rewardDescription,
							listedCount = availableCount,
							starsNeeded = pointsNeeded,
							energyNeeded = energyRequired
						)
					}
				}
			// The header counters come from the user stats: starts from earnedCups and energy from
			// energySpend. Clearing isError here also resets an earlier failure.
			return p1.state.copy(
				isProgress = false,
				items = scholarshipSlots,
				isError = false,
				starts = userStats.earnedCups.unboxOrZero(),
				energy = userStats.energySpend.unboxOrZero()
			)
		}
	}

	/**
	 * Keeps the previous items and changes only the progress and error flags.
	 */
	private object ErrorShownReducer : (ReduceScope<SelectScholarshipState>) -> SelectScholarshipState {
		override fun invoke(p1: ReduceScope<SelectScholarshipState>) = p1.state.copy(
			isProgress = false,
			isError = true
		)
	}
}
