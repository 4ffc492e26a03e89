/*
 * Holds the profile screen's MVI store and turns each tap on that screen into an intent on the
 * store. The store starts from a default ProfileState and gets a RefreshProfile built around this
 * view model as its ready handler. Most handlers build an action object from the view model and
 * run it inside intent, so the view model mostly supplies dependencies and entry points.
 * updateData refreshes wallet, SOL and in-game balances and one exchange rate one after another,
 * then reloads the profile through requestUpdateProfile.
 */
package com.example.englishapp.feature.profile.view

import formatting.AmountFormatter
import analytics.ClaimBlockedListener
import androidx.lifecycle.ViewModel
import app.market.convert.CharacterFormatter
import app.claim.ClaimAvailability
import currency.Currency
import dispatchers.DispatcherProvider
import profile.energy.EnergyTimer
import app.wallet.eventbus.WalletEventBus
import exchangerate.CryptoRateConverter
import exchangerate.CryptoRateQuery
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import logging.Logger
import app.mvi.MviStore
import app.mvi.StoreOwner
import app.paywall.PaywallFlowSource
import app.profile.analytics.ProfileAnalyticsEvents
import profile.ProfileInteractor
import profile2.BooleanProvider
import profile2.LocaleManager
import profile2.ProfileSubscriptionCheck
import profile2.ProfileUseCase
import app.profile.ProfileEvent
import app.profile.showBalanceActionsContinuation
import app.profile.ProfileState
import app.profile.RefreshProfile
import app.profile.PullRefreshJob
import app.profile.CharacterClickAction
import app.profile.ChangeProfileClickAction
import app.profile.SettingsClickCoroutine
import app.profile.TasksClickCoroutine
import app.profile.InformationClickAction
import app.profile.TransactionClickAction
import app.profile.OnCardClickAction
import app.profile.addWalletClickedContinuation
import app.profile.ShowWalletActions
import app.navigation.ProfileScreen
import app.navigation.QuestDialogScreen
import app.reward2.Reward
import router.DeferredFactory
import org.orbitmvi.orbit.syntax.simple.intent
import wallet2.HelpAction
import quest.reward.mapping.QuestRewardMapper
import quest.business.CompleteQuestWithProgress
import quest.business.GetQuestsUseCase
import quest.business.QuestsAccessibility
import app.platform.StringResources
import navigation.ResultBus
import settings.StateProvider
import lms.GetLMSSocialNetworkUrl
import app.wallet4.SolBalanceProvider
import statistic.StateFactory
import statistic.StatisticMapper
import app.statistic.StatisticRepository
import storage.StoreFactory
import subscription.ProfileSource
import app.wallet5.BalanceFlowProvider
import app.wallet5.BalanceRequester
import app.wallet5.StateLoader
import wiki.GetLMSWikiUrl

/**
 * Every action below is built with this view model, and the dependencies are internal vals, so
 * they are visible anywhere in the module to code that holds the view model.
 */
class ProfileViewModel(
    internal val dispatcherProvider: DispatcherProvider,
    profileDataSource: ProfileUseCase,
    cacheProfileUseCase: ProfileInteractor,
    internal val walletStore : ResultBus,
    internal val logger : Logger,
    internal val getActiveWallet : StateLoader,
    internal val listenWalletBalance : BalanceFlowProvider,
    internal val requestWalletBalanceUseCase : BalanceRequester,
    internal val solBalanceInteractor : SolBalanceProvider,
    internal val getCurrencyPrice : CryptoRateConverter,
    internal val updateCurrencyPrice : CryptoRateQuery,
    internal val walletUIConverter : StateFactory,
    internal val walletTransactionEventBus: WalletEventBus,
    internal val getInGameBalance: StateProvider,
    internal val characterFormatter : CharacterFormatter,
    internal val amountFormatter : AmountFormatter,
    internal val profileEnergyTimer: EnergyTimer,
    internal val questsAccessibility: QuestsAccessibility,
    internal val getQuests: GetQuestsUseCase,
    internal val questListConverter: QuestRewardMapper,
    internal val getLMSWikiUrl: GetLMSWikiUrl,
    internal val resourceService: StringResources,
    internal val getLMSSocialNetworkUrl: GetLMSSocialNetworkUrl,
    internal val profileAnalyticsInteractor: ProfileAnalyticsEvents,
    internal val canUserImproveCharacter: BooleanProvider,
    internal val getStatistic: StatisticRepository,
    internal val statisticUIConverter: StatisticMapper,
    internal val getClaimAvailability : ClaimAvailability,
    internal val completeSocialQuest: CompleteQuestWithProgress,
    internal val getPurchaseScreen : PaywallFlowSource,
    internal val getSubscriptionProfile : ProfileSource,
    internal val claimAnalyticsInteractor: ClaimBlockedListener,
    internal val hideProfileVisa: ProfileSubscriptionCheck
) : ViewModel(), StoreOwner<ProfileState, ProfileEvent> {

    // The ProfileUseCase argument is stored under the LocaleManager type, so ProfileUseCase-only
    // calls such as getProfileFlow need a cast back (see requestUpdateProfile).
    internal val profileDataSource: LocaleManager = profileDataSource

    // Keeps the cacheProfileUseCase argument under a shorter name.
    internal val cacheProfile: ProfileInteractor = cacheProfileUseCase

    internal var ioScope: CoroutineScope? = null

    internal var pendingUpdate: Job? = null

    // Both owner and RefreshProfile receive this view model while it is still being built, so any
    // property declared below this line would still be unset while create runs.
    override val store: MviStore<ProfileState, ProfileEvent> =
        StoreFactory.create(owner = this, initialState = ProfileState(), readyHandler = RefreshProfile(this))

    // The cast succeeds because profileDataSource is set from a ProfileUseCase parameter.
    // CancellationException is rethrown so cancelling the calling coroutine still stops here.
    suspend fun requestUpdateProfile() {
        // Failures other than cancellation are swallowed, so callers cannot tell whether the
        // reload worked.
        runCatching {
            (profileDataSource as ProfileUseCase).getProfileFlow()
        }.onFailure { if (it is CancellationException) throw it }
    }

    // Refreshes balances and prices, then reloads the profile
    suspend fun updateData() {
        // coroutineScope returns only after its launched child finishes. Each of the four steps
        // therefore completes before the next begins, in the order written. If a child throws,
        // coroutineScope rethrows, and the remaining steps and the profile reload are skipped.
        val updateWalletBalance = coroutineScope {
            // collect() keeps this step running until the balance flow completes.
            launch { requestWalletBalanceUseCase.requestBalance().collect() }
        }
        val updateSolBalance = coroutineScope {
            launch { solBalanceInteractor.updateSolBalance() }
        }
        val getInGameBalance = coroutineScope {
            // The qualified name reaches the StateProvider field, because the local val being
            // declared has the same name. observeState(true) is collected until that flow ends.
            launch { this@ProfileViewModel.getInGameBalance.observeState(true).collect() }
        }
        val updateCurrencyPrice = coroutineScope {
            // Asks for the LSTAR to USDC rate, using the field rather than the local val of the
            // same name.
            launch { this@ProfileViewModel.updateCurrencyPrice.convert(Currency.LSTAR, Currency.USDC) }
        }
        // By this point each job has already finished inside its own coroutineScope, so joinAll
        // returns at once.
        joinAll(updateWalletBalance, updateSolBalance, getInGameBalance, updateCurrencyPrice)
        // Runs only after all four refreshes have finished without throwing.
        requestUpdateProfile()
    }

    // The profile screen's taps, each run by its own action.
    fun refresh() = intent { PullRefreshJob(this@ProfileViewModel).invoke(this) }

    // Each handler wraps its work in intent, so it runs in the store's container. Most pass the
    // intent's own scope (this) to their action.
    fun onCharacterClick() = intent { CharacterClickAction(this@ProfileViewModel)(this) }

    fun onChangeProfileClicked() = intent { ChangeProfileClickAction(this@ProfileViewModel)(this) }

    // SettingsClickCoroutine and TasksClickCoroutine are invoked without the intent scope; they
    // have only the view model.
    fun onSettingsClicked() = intent { SettingsClickCoroutine(this@ProfileViewModel)() }

    fun onTasksClick() = intent { TasksClickCoroutine(this@ProfileViewModel)() }

    // A quest row of the profile opens the quest's sheet over the profile, as the quest list's rows do.
    fun onQuestClick(quest: Reward) = intent { walletStore.navigateTo(DeferredFactory.create(clearContainer = false, creator = QuestDialogScreen(quest))) }

    // The tapped help item is passed to the action together with the view model.
    fun onInformationClick(item: HelpAction) = intent { InformationClickAction(item, this@ProfileViewModel)(this) }

    fun onTransactionClick() = intent { TransactionClickAction(this@ProfileViewModel)(this) }

    fun onCardClick() = intent { OnCardClickAction(this@ProfileViewModel).invoke(this) }

    // A function is called here, not an action object, and it is given only the view model.
    fun addWalletClicked() = intent { addWalletClickedContinuation(this@ProfileViewModel) }

    fun showWalletActions() = intent { ShowWalletActions(this@ProfileViewModel)(this) }

    // Called inside the intent block with no arguments, so it runs with whatever receiver the
    // block provides.
    fun showBalanceActions() = intent { showBalanceActionsContinuation() }

    // The profile's "Invite a friend" card opens the invite screen (ProfileScreen creates InviteFriendFragment).
    fun onReferralClick() = intent { walletStore.navigateTo(DeferredFactory.create(null, creator = ProfileScreen)) }
}
