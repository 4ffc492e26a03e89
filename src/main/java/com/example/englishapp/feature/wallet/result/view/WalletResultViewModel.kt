/*
 * Backs the wallet result screen with an MVI store that starts from WalletResultState and is built
 * with the saved state handle and a LocationState tied to this view model. The done click becomes
 * an orbit intent that runs DoneClickAction against this instance, which can reach the internal
 * collaborators. Quest completion and the paywall lookup are plain calls.
 */
package com.example.englishapp.feature.wallet.result.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.achievement.TaskType
import app.mvi.MviStore
import app.mvi.StoreOwner
import app.paywall.WelcomeFlowProvider
import app.wallet.result.DoneClickAction
import app.wallet.result.LocationState
import app.wallet.result.WalletResultArgsProvider
import app.wallet.result.WalletResultState
import app.data.remote2.RemoteRepositoryHolder
import app.keys.KeyShortener
import app.wallet5.StateLoader
import com.example.englishapp.feature.quest.data.model.response.CompleteQuestResponseModel
import quest.business.CompleteQuestRepository
import quest.business.QuestFetcher
import quest.business.QuestsAccessibility
import navigation.ResultBus
import org.orbitmvi.orbit.syntax.simple.intent
import storage.StoreFactory

class WalletResultViewModel(
    savedStateHandle: SavedStateHandle,
    internal val walletRouter: ResultBus,
    internal val getActiveWallet: StateLoader,
    internal val walletFormatter: KeyShortener,
    internal val walletNavigator: RemoteRepositoryHolder,
    private val completeQuest: CompleteQuestRepository,
    private val checkQuestIsNotCompleted: QuestFetcher,
    internal val questsAccessibility: QuestsAccessibility,
    private val getPaywallScreen: WelcomeFlowProvider,
) : ViewModel(), StoreOwner<WalletResultState, Unit> {

    override val store: MviStore<WalletResultState, Unit> = StoreFactory.create(
        this,
        WalletResultState(),
        savedStateHandle,
        LocationState(this)
    )

    /**
     * args is a Lazy built from WalletResultArgsProvider over the saved state handle, so the
     * provider runs only when args.value is first read, and at most once.
     */
    internal val args = lazy(WalletResultArgsProvider(savedStateHandle))

    suspend fun completeWalletQuest(): CompleteQuestResponseModel? {

        // When fetchQuest returns null for CreateWallet, null is returned and no completion is
        // attempted; otherwise the completion response is returned.
        checkQuestIsNotCompleted.fetchQuest(TaskType.CreateWallet) ?: return null
        return completeQuest.completeQuest(TaskType.CreateWallet)
    }

    fun onDoneClick() = intent(DoneClickAction(this))

    fun paywallScreen() = getPaywallScreen()
}
