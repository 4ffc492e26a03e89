/*
 * Prepares the profile screen once its view is ready. It seeds the menu with the purchase and rent
 * character actions, starts the write-message subscription, and then collects cached profile
 * updates. Each non-null profile is turned into formatted balances, a daily-reward range and a
 * referral reward text, which are reduced into state together with the guest flag. After each
 * update it cancels the view model's IO scope and launches the wallet, quests, timer, statistics,
 * character and subscription jobs with the new profile. The collect call suspends while the
 * profile flow runs.
 */
package app.profile

import app.util.logError
import com.example.englishapp.feature.profile.view.ProfileViewModel
import decimal.round
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.catch
import orbit.syntax.StoreScope
import orbit.syntax.collectLatestIn
import orbit.syntax.reduce
import profile2.ProfileUseCase
import wallet2.CharacterAction
import wallet2.InGameBalanceUIModel

class ViewReadyAction(private val viewModel: ProfileViewModel) {
    suspend operator fun invoke(scope: StoreScope<ProfileState, ProfileEvent>) {

        scope.reduce {
            state.copy(
                profileMenuItems = arrayListOf(
                    CharacterAction.PurchaseCharacter,
                    CharacterAction.RentCharacter
                )
            )
        }
        // This is started before the profile collection because the collect below suspends until
        // the flow ends.
        viewModel.collectLatestIn {
            SubscribeWriteMessageJob(
                viewModel = viewModel
            )(this)
        }

        // Errors from the profile flow are logged, and the flow then ends instead of throwing.
        viewModel.cacheProfile.observeProfile()
            .catch { logError(it) }
            .collect(
                ProfileModelFilter {
                    viewModel.logger.log("IDs: User ${it.characterId} NFT ${it.nftAddress}")
                    // Stars are truncated toward zero, so 12.9 becomes 12, and a USDC total of
                    // 3.456 becomes 3.45.
                    val ringNumber =
                        it.totalStars.toBigDecimal().round(0, RoundingMode.DOWN)
                    val usdcNumber =
                        it.usdcTotalStars.toBigDecimal().round(2, RoundingMode.DOWN)
                    val balance =
                        InGameBalanceUIModel(
                            viewModel.amountFormatter.format(ringNumber, 0),
                            viewModel.amountFormatter.format(usdcNumber, 2),
                            usdcNumber
                        )
                    // This is null unless dailyEarning and its min exist, and both ends round up,
                    // so 1.2 to 3.1 becomes 2 to 4.
                    val dailyEarningSting = it.dailyEarning?.let { earning ->
                        earning.min?.let { min ->
                            (min.round(0, RoundingMode.CEILING)
                                    to earning.max.round(0, RoundingMode.CEILING))
                        }
                    }?.let { (min, max) ->
                        viewModel.characterFormatter.formatRange(
                            min,
                            max
                        )
                    }
                    // A missing referral shows a reward of zero.
                    val invitedFriendEnergyText = viewModel.amountFormatter.format(
                        it.referral?.reward ?: BigDecimal.ZERO, 0
                    )
                    scope.reduce {
                        state.copy(
                            profile = it,
                            inGameBalance = balance,
                            characterDailyReward = dailyEarningSting,
                            referralReward = invitedFriendEnergyText,
                            isGuest = (viewModel.profileDataSource as ProfileUseCase).profileRepository.isGuest,
                        )
                    }
                    viewModel.ioScope?.cancel()
                    viewModel.collectLatestIn { UpdateWalletAction(viewModel).invoke(this) }
                    viewModel.collectLatestIn { UpdateQuestsLambda(
                        viewModel,
                        it
                    )(this) }
                    viewModel.collectLatestIn { ProfileStartTimerJob(
                        viewModel = viewModel,
                        profileModel = it
                    )(this) }
                    viewModel.collectLatestIn { UserStatisticLoader(viewModel)(this) }
                    viewModel.collectLatestIn { with(UpdateCharacterJob(viewModel, it)) { updateCharacter() } }
                    viewModel.collectLatestIn { UpdateSubscriptionLambda(viewModel)(this) }
                })

    }
}
