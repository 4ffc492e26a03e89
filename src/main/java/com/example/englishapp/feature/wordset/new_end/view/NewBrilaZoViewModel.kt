/*
 * Backs the screen shown at the end of a word-set session. The store starts from a NewBrilaZoState
 * whose cup progress comes from the session argument, and each screen call runs its routine in an
 * intent on that store. The routines are top-level functions or coroutine classes that receive
 * this ViewModel and so use its injected dependencies. Only onStartCupAnimation changes state
 * right here.
 */
package com.example.englishapp.feature.wordset.new_end.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dispatchers.DispatcherProvider
import app.brilazo.ui.BrilaZoArgProvider
import app.brilazo.ui.SubscribeOnRewardCoroutine
import app.brilazo.ui.WordSetClickedCoroutine
import com.example.englishapp.model.data.words.Word
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import app.brilazo.ui.ViewModelActionHandler
import errors.ErrorParser
import app.event.MainEventBus
import app.audio2.SpeechPlayer
import navigation.ResultBus
import app.mvi.MviStore
import app.mvi.StoreOwner
import app.quest.result.BrilaZoResultMapper
import app.session2.WordSessionState
import storage.StoreFactory
import app.training.state.NewBrilaZoState
import app.training.state.RewardDialogState
import app.training.ui.CupsProgressItem
import profile2.ProfileUseCase
import quest.business.GetQuestsUseCase
import quest.business.QuestsAccessibility
import welnorex.WordApiHolderD
import cydelix.CydeLixAnalytics

class NewBrilaZoViewModel internal constructor(
        savedStateHandle : SavedStateHandle,
    dispatcherProvider: DispatcherProvider,
    val repository : BrilaZoResultMapper,
    val sessionManager : ProfileUseCase,
    val rewardRepository : WordApiHolderD,
    val storage : WordApiHolderD,
    internal val progressTracker : CydeLixAnalytics,
    val errorParser : ErrorParser,
    val mainEventBus:  MainEventBus,
    val resources  : SpeechPlayer,
    val preferences: ResultBus,
    val getQuests : GetQuestsUseCase,
    val questsAccessibility: QuestsAccessibility,
): ViewModel(),
    StoreOwner<NewBrilaZoState, RewardDialogState> {

    /**
     * Read from the SavedStateHandle on first access; the store initializer below reads it, so in
     * practice it is decoded during construction.
     */
    val state: WordSessionState  by  lazy { BrilaZoArgProvider(savedStateHandle)() }

    /**
     * Missing cup data falls back to zeros: no cup gives CupsProgressItem(0, 0), and a cup with
     * progress 3 but no count gives CupsProgressItem(3, 0).
     */
    override val store: MviStore<NewBrilaZoState, RewardDialogState> =
        StoreFactory.create(
            owner = this,  // Pass the current ViewModel as StoreOwner
            initialState = NewBrilaZoState(
                endCupsProgress = state.cup?.let { CupsProgressItem(it.progress ?: 0, it.count ?: 0) } ?: CupsProgressItem(0,0)
            ),
            stateHandle = savedStateHandle,
            readyHandler = ViewModelActionHandler(this)
        )

    // The screen's calls, each running its routine in the store.
    fun onViewReady() = intent { app.brilazo.ui.onViewReady(this@NewBrilaZoViewModel) }

    /**
     * A new SubscribeOnRewardCoroutine is built on each call and run with the intent's scope.
     */
    fun transferUiEvent() = intent { SubscribeOnRewardCoroutine(this@NewBrilaZoViewModel)(this) }

    /**
     * Sets the flag and does nothing else; nothing in this class sets it back to false.
     */
    fun onStartCupAnimation() = intent { reduce { state.copy(isProgressAnimate = true) } }

    /**
     * Inside intent the name state resolves to the store's current NewBrilaZoState from the intent
     * scope, not to the session argument property above.
     */
    fun onLearnClicked() = intent { app.brilazo.ui.onLearnClicked(this@NewBrilaZoViewModel, state) }

    fun onBackPressed() = intent { app.brilazo.ui.onBackPressed(this@NewBrilaZoViewModel, state) }

    fun onWordClicked(word: Word) = intent { app.brilazo.ui.onWordClicked(this@NewBrilaZoViewModel, word) }

    fun onWordSetClicked() = intent { WordSetClickedCoroutine(this@NewBrilaZoViewModel)(this) }
}
