package app.profile

import app.util.logError
import com.example.englishapp.feature.profile.view.ProfileViewModel
import decimal.round
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.flow.catch
import orbit.syntax.StoreScope
import orbit.syntax.collectLatestIn
import orbit.syntax.reduce
import wallet2.CharacterAction
import wallet2.InGameBalanceUIModel

class ViewReadyAction(private val viewModel: ProfileViewModel) {
    suspend operator fun invoke(scope: StoreScope<ProfileState, ProfileEvent>) {

        // Menu items are set once, before any profile arrives.
        scope.reduce {
            state.copy(
                profileMenuItems = arrayListOf(
                    CharacterAction.PurchaseCharacter,
                    CharacterAction.RentCharacter
                )
            )
        }
        viewModel.collectLatestIn(
            SubscribeWriteMessageJob(
                viewModel = viewModel
            )
        )

        // An upstream error is logged and ends collection; null profiles are skipped by the
        // filter.
        viewModel.cacheProfile.observe()
            .catch { logError(it) }
            .collect(
                ProfileModelFilter {
                    viewModel.logger.log("IDs: User ${it.characterId} NFT ${it.nftAddress}")
                    // Stars are truncated to whole units, e.g. 12.9 shows as 12.
                    val ringNumber =
                        it.totalStars.toBigDecimal().round(scale = 0, roundingMode = RoundingMode.DOWN)
                    // Two decimals, truncated, e.g. 3.4567 becomes 3.45; the unformatted value is
                    // also passed on.
                    val usdcNumber =
                        it.usdcTotalStars.toBigDecimal().round(
                            scale = 2,
                            roundingMode = RoundingMode.DOWN
                        )
                    val balance =
                        InGameBalanceUIModel(
                            viewModel.amountFormatter.format(
                                value = ringNumber,
                            ),
                            viewModel.amountFormatter.format(
                                value = usdcNumber,
                            ),
                            usdcNumber
                        )
                    // Null when there is no daily earning or no minimum; both ends round up, e.g.
                    // 4.1 becomes 5.
                    val dailyEarningSting = it.dailyEarning?.let { earning ->
                        earning.min?.let { min ->
                            (min.round(scale = 0, roundingMode = RoundingMode.CEILING)
                                    to earning.max.round(scale = 0, roundingMode = RoundingMode.CEILING))
                        }
                    }?.let { (min, max) ->
                        viewModel.characterFormatter.format(
                            min,
                            max
                        )
                    }
                    // A missing referral shows as a formatted zero.
                    val invitedFriendEnergyText = viewModel.amountFormatter.format(
                        value = it.referral?.reward ?: BigDecimal.ZERO,
                    )
                    scope.reduce {
                        state.copy(
                            profile = it,
                            inGameBalance = balance,
                            characterDailyReward = dailyEarningSting,
                            energyTimer = invitedFriendEnergyText,
                        )
                    }
                    // Every new profile cancels ioScope, then the dependent jobs are started again
                    // with that profile.
                    viewModel.ioScope?.cancel()
                    viewModel.collectLatestIn(StateRefreshEffect(viewModel))
                    viewModel.collectLatestIn(UpdateQuestsLambda(
                        viewModel,
                        it
                    ))
                    viewModel.collectLatestIn(ProfileStartTimerJob(
                        viewModel = viewModel,
                        profile = it
                    ))
                    viewModel.collectLatestIn(UserStatisticLoader(viewModel))
                    viewModel.collectLatestIn(UpdateCharacterJob(viewModel, it))
                    viewModel.collectLatestIn(UpdateSubscriptionLambda(viewModel))
                })

    }
}
