package com.example.englishapp.feature.profile.view

import amounts.AmountFormatter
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
import profiledomain.ProfileProvider
import profile2.ProfileSubscriptionCheck
import profile2.ProfileUseCase
import app.profile.ProfileEvent
import app.profile.ProfileState
import app.profile.RefreshProfile
import quest.reward.mapping.QuestRewardMapper
import quest.business.CompleteQuestWithProgress
import quest.business.GetQuestsUseCase
import quest.business.QuestsAccessibility
import app.platform.StringResources
import resultbus.ResultBus
import settings.StateProvider
import social.GetLMSSocialNetworkUrl
import app.wallet4.SolBalanceProvider
import statistic.StateFactory
import statistic.StatisticMapper
import stats.GetStatistic
import store.stateHolderImpl
import subscription.ProfileSource
import app.wallet5.BalanceFlowProvider
import app.wallet5.BalanceRequester
import app.wallet5.StateLoader
import wiki.GetLMSWikiUrl

/**
 * Exposes profile state through an MVI store and refreshes wallet balances, prices and the profile
 * on demand.
 */
class ProfileViewModel(
    private val dispatcherProvider: DispatcherProvider,
    profileDataSource: ProfileUseCase,
    cacheProfileUseCase: ProfileInteractor,
    private val walletStore : ResultBus,
    private val logger : Logger,
    private val getActiveWallet : StateLoader,
    private val listenWalletBalance : BalanceFlowProvider,
    private val requestWalletBalanceUseCase : BalanceRequester,
    private val solBalanceInteractor : SolBalanceProvider,
    private val getCurrencyPrice : CryptoRateConverter,
    private val updateCurrencyPrice : CryptoRateQuery,
    private val walletUIConverter : StateFactory,
    private val walletTransactionEventBus: WalletEventBus,
    private val getInGameBalance: StateProvider,
    private val characterFormatter : CharacterFormatter,
    private val amountFormatter : AmountFormatter,
    private val profileEnergyTimer: EnergyTimer,
    private val questsAccessibility: QuestsAccessibility,
    private val getQuests: GetQuestsUseCase,
    private val questListConverter: QuestRewardMapper,
    private val getLMSWikiUrl: GetLMSWikiUrl,
    private val resourceService: StringResources,
    private val getLMSSocialNetworkUrl: GetLMSSocialNetworkUrl,
    private val profileAnalyticsInteractor: ProfileAnalyticsEvents,
    private val canUserImproveCharacter: BooleanProvider,
    private val getStatistic: GetStatistic,
    private val statisticUIConverter: StatisticMapper,
    private val getClaimAvailability : ClaimAvailability,
    private val completeSocialQuest: CompleteQuestWithProgress,
    private val getPurchaseScreen : PaywallFlowSource,
    private val getSubscriptionProfile : ProfileSource,
    private val claimAnalyticsInteractor: ClaimBlockedListener,
    private val hideProfileVisa: ProfileSubscriptionCheck
) : ViewModel(), StoreOwner<ProfileState, ProfileEvent> {

    // This is stored under the ProfileProvider type. The cast in requestUpdateProfile holds
    // because this field is only set from the ProfileUseCase parameter.
    private val profileDataSource: ProfileProvider = profileDataSource

    private val cacheProfile: ProfileInteractor = cacheProfileUseCase

    private var ioScope: CoroutineScope? = null

    private var pendingUpdate: Job? = null

    override val store: MviStore<ProfileState, ProfileEvent> =
        stateHolderImpl(this, ProfileState(0), dispatcherProvider, RefreshProfile(this), 4)

    suspend fun requestUpdateProfile() {
        // Any failure is swallowed and the result dropped, so callers cannot tell whether the
        // reload worked.
        runCatching {
            (profileDataSource as ProfileUseCase).getProfile()
        }
    }

    // Refreshes balances and prices, then reloads the profile
    suspend fun updateData() {
        // Each coroutineScope returns only after its launched job completes, so the four refreshes
        // run one after another, not in parallel, and joinAll below finds them already finished.
        val updateWalletBalance = coroutineScope {
            // collect() returns only when the balance flow completes, so a flow that never ends
            // would hold up every later step.
            launch { requestWalletBalanceUseCase.request().collect() }
        }
        val updateSolBalance = coroutineScope {
            launch { solBalanceInteractor.update() }
        }
        val getInGameBalance = coroutineScope {
            // Same rule applies here: observe(true) must complete before the price refresh can
            // start.
            launch { this@ProfileViewModel.getInGameBalance.observe(true).collect() }
        }
        val updateCurrencyPrice = coroutineScope {
            launch { this@ProfileViewModel.updateCurrencyPrice.update(Currency.LSTAR, Currency.USDC) }
        }
        joinAll(updateWalletBalance, updateSolBalance, getInGameBalance, updateCurrencyPrice)
        // Runs only if every refresh succeeded; an exception in any launch is rethrown by its
        // coroutineScope, which skips the profile reload.
        requestUpdateProfile()
    }
}
