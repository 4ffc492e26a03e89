/*
 * Turns the reward argument from saved state into an ordered list of reward cards and builds the
 * store's initial RewardState from that list. The init block walks the model once. It adds either
 * a first-welcome card, or an optional second-welcome card followed by the regular next card.
 * After that come a level-up card, an out-of-energy card, one card per completed quest with a
 * running balance, and a wallet card. The public calls start orbit intents that pass this view
 * model to steps elsewhere, navigate with the router, or log an analytics event built from the
 * same argument.
 */
package com.example.englishapp.feature.reward.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.achievement.TaskType
import app.ads2.AdsController
import app.analytics.Analytics
import app.analytics3.AnalyticsHolder
import app.audio2.SpeechPlayer
import app.claim.ClaimAvailability
import app.market.convert.CharacterFormatter
import app.mvi.MviStore
import app.mvi.StoreOwner
import app.paywall.PaywallFlowSource
import profile.ProfileInteractorImpl
import app.quest.analytics.QuestAnalytics
import app.reward.RewardAction
import app.reward.RewardState
import app.reward3.RewardArg
import app.reward5.Reward
import app.reward5.SkillsItem
import storage.StoreFactory
import dispatchers.DispatcherProvider
import com.example.englishapp.feature.profile.business.model.ProfileModel
import org.letmespeak.R
import app.welcome.WelcomeStatus
import profile.energy.EnergyTimer
import profile.usecase.ProfileListUseCase
import pricing.PriceFormatter
import review.ReviewLauncher
import review.check.ReviewChecker
import reward.view.OnStateChangedAction
import reward.view.RewardArgLoader
import reward.view.onActionJob
import reward.view.onCloseJob
import reward.view.onCollectJob
import reward.view.onDestroyJob
import reward.view.onHidden
import reward.view.rewardStartListenerCoroutine
import reward.view.withdrawMoneyCoroutine
import app.purchase.PopupSource
import router.DeferredFactory
import source.SourceScreen
import org.orbitmvi.orbit.syntax.simple.intent
import rounding.DecimalRounding
import text.label.LabelProvider
import com.github.terrakok.cicerone.Router
import kotlinx.coroutines.Job
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * priceFormatter is read only in init, for its amountFormatter. savedStateHandle feeds both the
 * argument loader and the store.
 */
class RewardViewModel(
    savedStateHandle: SavedStateHandle,
    priceFormatter: PriceFormatter,
    val lstarToUsdcPriceHelper: LabelProvider,
    val dispatcherProvider: DispatcherProvider,
    val profileEnergyTimer: EnergyTimer,
    val characterFormatter: CharacterFormatter,
    val cacheProfile: ProfileInteractorImpl,
    val profileRepository: ProfileListUseCase,
    val analyticsUseCase: Analytics,
    val rewardInteractor: AnalyticsHolder,
    val rewardLogic: SpeechPlayer,
    val rewardAccessor: Router,
    val questsAnalyticsInteractor: QuestAnalytics,
    val getClaimAvailability: ClaimAvailability,
    val getPurchaseScreen: PaywallFlowSource,
    val garmeRio: ReviewLauncher,
    val reviewAccessibility: ReviewChecker,
    val appodealWrapper: AdsController,
) : ViewModel(),
    StoreOwner<RewardState, Any> {

    /**
     * Declared before init on purpose: initializers and init blocks run in textual order, and init
     * reads rewardState on its first line, which is when RewardArgLoader is invoked.
     */
    private val rewardStateLazy = lazy(RewardArgLoader(savedStateHandle))
    val rewardState: RewardArg by rewardStateLazy

    /**
     * Has no initializer; the init block assigns it once, at its end, after every card is built.
     */
    override val store: MviStore<RewardState, Any>
    /**
     * A public, mutable slot for a coroutine Job, null until something assigns it.
     */
    var rewardJob: Job? = null

    init {
        val rewardModel = rewardState.model

        // The cards appear in the order they are appended below: the welcome or next card,
        // level-up, out-of-energy, the quest cards, then the wallet card.
        val items = mutableListOf<Reward>()

        // A FirstLstar status selects the first-welcome branch, which skips both the
        // second-welcome card and the regular next card. It also hides every quest card's LSTAR
        // tip further down.
        val isFirstWelcome = rewardModel.welcomeStatus
            .contains(WelcomeStatus.FirstLstar)

        val amountFormatter = priceFormatter.amountFormatter

        val newEnergyAt = rewardModel.newEnergyAt
        val energyNow = rewardModel.energyNow
        val tokens = rewardModel.tokens
        val tokensUsdc = rewardModel.tokensUsdc
        val levelUp = rewardModel.levelUp
        val xpNow = rewardModel.xp
        val xpFull = rewardModel.xpFull
        val energySpent = rewardModel.energySpent
        val walletBalance = rewardModel.walletBalance

        if (isFirstWelcome) {
            // Going through the string form of tokens keeps a floating value such as 0.1 as
            // written, instead of its binary expansion. Scale 0 with RoundingMode.DOWN cuts toward
            // zero, so 12.7 shows as 12.
            val tokenRemainder = DecimalRounding.round(
                value = BigDecimal(tokens.toString()),
                scale = 0,
                mode = RoundingMode.DOWN,
            )
            val tokensUsdcRounded =
                PriceFormatter.roundAmount(BigDecimal(tokensUsdc.toString()))
            val tokensFormatted = amountFormatter.format(tokenRemainder)

            val tokensUsdcFormatted = amountFormatter.format(tokensUsdcRounded)

            // startLstar and endLstar are the wallet's LSTAR before and after this reward, each
            // cut to Int: a balance of 120.5 with tokens of 20.5 gives 100 and 120. With no wallet
            // balance, both are 0.
            val firstRewardItem = Reward.FirstReward(
                lstar = tokensFormatted,
                usdc = tokensUsdcFormatted,
                usdcValue = tokensUsdcRounded,
                startLstar = if (walletBalance != null) {
                    (walletBalance.lstar - tokens).toInt()
                } else {
                    0
                },
                endLstar = if (walletBalance != null) {
                    walletBalance.lstar.toInt()
                } else {
                    0
                },
            )

            items.add(firstRewardItem)
        } else {
            val isSecondWelcome = rewardModel.welcomeStatus
                .contains(WelcomeStatus.SecondLstar)

            // Reached only without FirstLstar. A SecondLstar status adds this card ahead of the
            // next-reward card and later makes isFirstNextReward true.
            if (isSecondWelcome) {
                // Whole epoch seconds, the unit newEnergyAt is compared in. With newEnergyAt 600 s
                // ahead, differentTime is 600; it goes negative once that moment has passed.
                val currentTime = System.currentTimeMillis() / 1000

                val nextReward = Reward.SecondReward(
                    now = energyNow,
                    differentTime = newEnergyAt - currentTime,
                    spent = rewardModel.energySpent,
                )

                items.add(nextReward)
            }

            // The same truncation and formatting as in the first-welcome branch, repeated for the
            // regular card.
            val tokenRemainder = DecimalRounding.round(
                value = BigDecimal(tokens.toString()),
                scale = 0,
                mode = RoundingMode.DOWN,
            )

            val tokensUsdcRounded =
                PriceFormatter.roundAmount(BigDecimal(tokensUsdc.toString()))

            val tokensFormatted = amountFormatter.format(tokenRemainder)

            val tokensUsdcFormatted = amountFormatter.format(tokensUsdcRounded)

            // A missing xpFull gives 0 for the card's xp, while xpFull itself is passed through
            // unchanged, null included.
            val xpToBeNow = rewardModel.xpFull?.current ?: 0
            val xpTotalHistory = rewardModel.xpFullHistory

            // isLevelUp only records whether levelUp is present; the level-up card itself is
            // appended after this one.
            val nextRewardItem = Reward.NextReward(
                lstar = tokensFormatted,
                usdc = tokensUsdcFormatted,
                usdcValue = tokensUsdcRounded,
                xp = xpToBeNow,
                energy = energyNow,
                diffXp = xpNow,
                xpFull = xpFull,
                xpFullHistory = xpTotalHistory,
                diffEnergy = energySpent,
                startLstar = if (walletBalance != null) {
                    (walletBalance.lstar - tokens).toInt()
                } else {
                    0
                },
                endLstar = if (walletBalance != null) {
                    walletBalance.lstar.toInt()
                } else {
                    0
                },
                isLevelUp = levelUp != null,
            )

            items.add(nextRewardItem)
        }

        // Adds four skill rows in a fixed order: vocabulary, grammar, listening, pronunciation.
        // Each row pairs this level-up's increase with the total from levelUp.skills.
        if (levelUp != null) {
            val howMuchPlus = levelUp.skills_increase

            val talantsPlus = SkillsItem(
                icon = R.drawable.ic_vocabulary_40,
                title = R.string.profile_vocabulary,
                different = howMuchPlus.vocabulary,
                total = levelUp.skills.vocabulary,
            )
            val energyPlus = SkillsItem(
                icon = R.drawable.ic_grammar_40,
                title = R.string.profile_grammar,
                different = howMuchPlus.grammar,
                total = levelUp.skills.grammar,
            )
            val lunchesPlus = SkillsItem(
                icon = R.drawable.ic_listening,
                title = R.string.profile_listening,
                different = howMuchPlus.listening,
                total = levelUp.skills.listening,
            )
            val reputationPlus = SkillsItem(
                icon = R.drawable.ic_pronunciation,
                title = R.string.profile_pronunciation,
                different = howMuchPlus.pronouncing,
                total = levelUp.skills.pronouncing,
            )

            // A null level shows as 0.
            val levelUpRewardItem = Reward.LevelUpReward(
                level = levelUp.level ?: 0,
                skills = listOf(talantsPlus, energyPlus, lunchesPlus, reputationPlus),
            )

            items.add(levelUpRewardItem)
        }

        // Only an energy count of exactly 0 adds this card. Both times count down from now, so a
        // fullEnergyAt one hour ahead gives a fullEnergyTime near 3,600,000.
        if (energyNow == 0) {
            val millisInSecond = 1000L

            // newEnergy is counted in seconds, fullEnergy in milliseconds
            val outOfEnergy = Reward.OutOfEnergyReward(
                newEnergyTime = newEnergyAt - System.currentTimeMillis() / millisInSecond,
                fullEnergyTime = rewardModel.fullEnergyAt * millisInSecond - System.currentTimeMillis(),
            )
            items.add(outOfEnergy)
        }

        // Running totals for the quest cards, starting from the wallet balance, or from zero
        // without one. They are vars because each quest adds its reward.
        var userBalanceLStar = if (walletBalance != null) {
            BigDecimal(walletBalance.lstar.toString())
        } else {
            BigDecimal.ZERO
        }

        var userBalanceUsdc = if (walletBalance != null) {
            BigDecimal(walletBalance.usdc.toString())
        } else {
            BigDecimal.ZERO
        }

        // Each quest card animates from the total before it to the total after it, each cut to
        // Int. A balance of 100 with quest rewards of 5 and 10 gives 100 to 105, then 105 to 115.
        rewardModel.questsCompleted.forEach { reward ->
            val fromBalanceLstar = userBalanceLStar
            userBalanceLStar = userBalanceLStar.add(reward.lstarReward)

            userBalanceUsdc = userBalanceUsdc.add(reward.usdcReward)

            val lstarRewardFormatted = amountFormatter.format(reward.lstarReward)

            val usdcRewardRounded = PriceFormatter.roundAmount(reward.usdcReward)

            val usdcRewardFormatted = amountFormatter.format(usdcRewardRounded)

            // The LSTAR tip shows only for a first completed quest, and never after a FirstLstar
            // welcome. originalReward keeps the unformatted amount.
            val completed = Reward.QuestCompleteReward(
                type = reward.questType,
                lstar = lstarRewardFormatted,
                isLSTARTipVisible = reward.isFirstCompletedQuest && !isFirstWelcome,
                originalReward = reward.lstarReward,
                usdc = usdcRewardFormatted,
                usdcValue = usdcRewardRounded,
                startLstar = fromBalanceLstar.toInt(),
                endLstar = userBalanceLStar.toInt(),
            )
            items.add(completed)
        }

        // Either Lstar410 or Lstar820 in the welcome status asks for a wallet card.
        val isAddWallet =
            rewardModel.welcomeStatus.any { it in setOf(WelcomeStatus.Lstar410, WelcomeStatus.Lstar820) }

        if (isAddWallet) {
            // The wallet card shows the totals after all quest rewards were added, with LSTAR
            // truncated like the tokens above. With no wallet balance, an EmptyReward takes its
            // place, so a card is appended either way.
            val rewardItem = if (walletBalance != null) {
                val usdcWallet =
                    PriceFormatter.roundAmount(userBalanceUsdc)

                val lStarFormatted = amountFormatter.format(
                    DecimalRounding.round(
                        value = userBalanceLStar,
                        scale = 0,
                        mode = RoundingMode.DOWN,
                    ),
                )

                val usdcFormatted = amountFormatter.format(usdcWallet)

                Reward.CreateWalletReward(
                    lstar = lStarFormatted,
                    usdc = usdcFormatted,
                    usdcValue = usdcWallet,
                )
            } else {
                Reward.EmptyReward
            }

            items.add(rewardItem)
        }

        // Review is offered only if some quest card is ReachLevel5 and reviewAccessibility agrees.
        // Because && short-circuits, isReviewEnabled is not called when no such card exists.
        val hasCompleteQuest = items.any {
            it is Reward.QuestCompleteReward &&
                it.type == TaskType.ReachLevel5
        }

        // True exactly when the second-welcome card was added above.
        val isFirstNextReward = items.any { it is Reward.SecondReward }

        // Built last, once items is complete, so the initial state holds every card. The price
        // label is read once here, and OnStateChangedAction gets this view model as onCreate.
        store = StoreFactory.createStore(
            owner = this,
            initialState = RewardState(
                rewards = items,
                lstarToUsdPrice = lstarToUsdcPriceHelper.getLabel(),
                isReview = hasCompleteQuest && reviewAccessibility.isReviewEnabled(),
                isFirstNextReward = isFirstNextReward,
            ),
            savedStateHandle = savedStateHandle,
            onCreate = OnStateChangedAction(viewModel = this),
        )
    }

    /**
     * Logs nothing unless both a profile and the argument's contentId exist. The parameters come
     * from the reward model and the profile; the visa days left are total minus used, so 30 and 12
     * give 18.
     */
    fun logNftSpendEvent(currentProfile: ProfileModel?) {
        if (currentProfile == null) return
        if (rewardState.contentId == null) return
        val rewardModel = rewardState.model
        val map = mapOf(
            "energy_spend" to rewardModel.energySpent,
            "energy_total" to rewardModel.energyNow,
            "amount_lstar" to rewardModel.tokens,
            "nft_id" to currentProfile.nftAddress,
            "additional_skills" to rewardModel.skillTokens,
            "content_type" to rewardState.from,
            "content_id" to rewardState.contentId,
            "nft_visa_days_left" to (currentProfile.visa.daysTotal - currentProfile.visa.daysUsed),
            "nft_rarity" to currentProfile.rarity,
            "nft_talent" to currentProfile.talent,
            "nft_level" to currentProfile.level,
        )

        analyticsUseCase.logEvent(
            name = "energy_spended",
            params = map,
        )
    }

    /** The fragment's and the sheet's calls: each runs its reward/view step on the store. */
    fun onClose() = intent { onCloseJob(this@RewardViewModel) }

    fun onDestroy() = intent { onDestroyJob(this@RewardViewModel) }

    /**
     * A null value or amount reaches the step as 0.
     */
    fun onCollect(value: Int?, amount: Int?) = intent { onCollectJob(this@RewardViewModel, value ?: 0, amount ?: 0) }

    fun onWithdrawMoneyClick() = intent { withdrawMoneyCoroutine(this@RewardViewModel) }

    fun onAction() = intent { onActionJob(this@RewardViewModel) }

    /**
     * Not wrapped in intent like its neighbours; onHidden is called directly.
     */
    fun onSheetHidden() = onHidden()

    /**
     * Unlike its neighbours, this step is called with no view model argument.
     */
    fun onStartLstarFinishedListener() = intent { rewardStartListenerCoroutine() }

    /**
     * Pushes the paywall flow built for the boost popup source onto the router, outside any
     * intent.
     */
    fun onBoostClick() = rewardAccessor.navigateTo(getPurchaseScreen.createFlow(PopupSource.BoostPopup))

    // The quest card's LSTAR tip: the LSTAR explainer from a reward (LstarFrom.Reward), as the
    // quest-completed sheet's tips.
    fun onTips() = rewardAccessor.navigateTo(DeferredFactory.create(clearContainer = false, creator = SourceScreen(1)))

    // Called when the level gauge fills; the level-up card and its sound follow from the card list.
    fun onLevelUpFinishListener() = Unit
}
