/*
 * Backs the dorbeno screen by turning user events into orbit intents that run suspend action
 * objects against one MviStore, which this view model owns and exposes through StoreOwner. The
 * store starts from a default DorbenoViewState and reports to a DorbenoStateListener built on this
 * view model. Screen arguments are read lazily from the SavedStateHandle, close events go to
 * analytics, and the player is released when the view model is cleared.
 */
package com.example.englishapp.feature.dorbeno.view

import app.analytics.Analytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dispatchers.DispatcherProvider
import app.mvi.MviStore
import app.mvi.StoreOwner
import app.dorbeno.player.ReleaseCoroutine
import app.dorbeno.state.BackPressedSuspendAction
import app.dorbeno.state.ContinueClickSuspendAction
import app.dorbeno.state.PhraseClickSuspendAction
import app.profile.update.ProfileNameUpdater
import app.time2.TimeSource
import com.example.englishapp.feature.dorbeno.data.model.response.DorbenoElementModel
import com.example.englishapp.feature.dorbeno.data.model.response.DorbenoPhraseModel
import kotlinx.coroutines.runBlocking
import navigation.ResultBus
import org.orbitmvi.orbit.syntax.simple.intent
import storage.StoreFactory
import app.dorbeno.player.DorbenoPlayer
import app.dorbeno.state.DorbenoArgLoader
import app.dorbeno.state.DorbenoStateListener
import app.dorbeno.state.DorbenoViewState
import valteza.DorbenoUseCase

class DorbenoViewModel(
    savedStateHandle: SavedStateHandle,
    dispatcherProvider: DispatcherProvider,
    val dorbenoRepository: ResultBus,
    val getDorbenoUseCase: DorbenoUseCase,
    val refreshUseCase: DorbenoPlayer,
    val preferences: ProfileNameUpdater,
    val analyticsUseCase: Analytics,
    val timeService: TimeSource
) : ViewModel(),
    StoreOwner<DorbenoViewState, Any> {

    /**
     * Reads the screen arguments from the SavedStateHandle only on first access, using
     * DorbenoArgLoader as the lazy initializer.
     */
    val uiState = lazy(DorbenoArgLoader(savedStateHandle))

    private val state: MviStore<DorbenoViewState, Any> = StoreFactory.create(
        this,
        DorbenoViewState(),
        DorbenoStateListener(this)
    )

    override val store: MviStore<DorbenoViewState, Any>
        get() = state

    public override fun onCleared() {
        // runBlocking holds the clearing thread until the player release has finished.
        runBlocking { ReleaseCoroutine(refreshUseCase)() }
    }

    // Logs how long the dorbeno was open (in seconds) and whether it was closed via the cross or a button.
    fun trackDorbenoClose(enteredTime: Long, dorbenoId: Int, isCross: Boolean) {
        // Integer division drops the remainder, so entering at 10000 ms and closing at 12500 ms
        // gives 2 seconds.
        val timeSpend = (timeService.currentTimeMillis() - enteredTime) / 1000
        val params = mapOf(
            "dorbeno_id" to dorbenoId,
            "time" to timeSpend,
            "from" to if (isCross) "cross" else "button"
        )

        analyticsUseCase.logEvent("dorbeno_close", params)
    }

    /**
     * Each click handler passes this view model to an action object, which then runs as an orbit
     * intent on the store.
     */
    fun onBackPressed() = intent(BackPressedSuspendAction(this))

    fun onPhraseClick(element: DorbenoElementModel, phrase: DorbenoPhraseModel) = intent(PhraseClickSuspendAction(phrase, this))

    fun onContinueClick() = intent(ContinueClickSuspendAction(this))
}
