package com.example.englishapp.feature.dorbeno.view

import app.analytics.Analytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dispatchers.DispatcherProvider
import app.mvi.MviStore
import app.mvi.StoreOwner
import app.dorbeno.player.DorbenoPlayer
import repository.DorbenoRepository
import settings.Preferences
import app.dorbeno.state.DorbenoArgLoader
import app.dorbeno.state.DorbenoStateListener
import app.dorbeno.state.DorbenoViewState
import store.createStore
import time.TimeService
import valteza.DorbenoUseCase

class DorbenoViewModel(
    savedStateHandle: SavedStateHandle,
    dispatcherProvider: DispatcherProvider,
    private val dorbenoRepository: DorbenoRepository,
    private val getDorbeno: DorbenoUseCase,
    private val refreshUseCase: DorbenoPlayer,
    private val preferences: Preferences,
    private val analyticsUseCase: Analytics,
    private val timeService: TimeService
) : ViewModel(),
    StoreOwner {

    /**
     * The loader runs only on the first read of uiState.value, not when the ViewModel is built.
     */
    val uiState = lazy(DorbenoArgLoader(savedStateHandle))

    private val state = createStore(
        viewModel = this,
        initialState = DorbenoViewState(0),
        dispatcherProvider = dispatcherProvider,
        stateListener = DorbenoStateListener(this)
    )

    override val store: MviStore<*, *, *>
        get() = state

    public override fun onCleared() {
        // Runs once when the ViewModel is destroyed, not on configuration changes, so the player
        // is released only then.
        refreshUseCase.releaseAll()
    }

    // Logs how long the dorbeno was open (in seconds) and whether it was closed via the cross or a button.
    fun trackDorbenoClose(enteredTime: Long, dorbenoId: Int, isCross: Boolean) {
        // Integer division truncates toward zero, so 61,999 ms logs 61 seconds. enteredTime must
        // come from the same timeService clock, or the duration is meaningless.
        val timeSpend = (timeService.currentTimeMillis() - enteredTime) / 1000
        val params = mapOf(
            "dorbeno_id" to dorbenoId,
            "time" to timeSpend,
            "from" to if (isCross) "cross" else "button"
        )

        analyticsUseCase.logEvent("dorbeno_close", params)
    }
}
