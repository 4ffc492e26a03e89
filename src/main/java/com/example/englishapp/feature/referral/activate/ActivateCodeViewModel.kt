/*
 * A view model for a code activation screen that drives an MVI store holding ActivateCodeState and
 * ActivateEvent. The store is built once at construction; when it is ready it runs onViewReady
 * with this view model. Each UI callback becomes one store intent, mostly by handing a handler
 * object to intent. Several handlers receive the view model itself, so they can reach its public
 * members.
 */
package com.example.englishapp.feature.referral.activate

import app.referral.activate.ActivateCodeState
import app.referral.activate.ActivateEvent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dispatchers.DispatcherProvider
import formatting.AmountFormatter
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import androidx.compose.ui.geometry.Offset
import app.referral.activate.*
import model2.ActivateCodeArg
import app.mvi.MviStore
import app.mvi.StoreOwner
import app.audio2.SpeechPlayer
import navigation.ResultBus
import storage.StoreFactory

class ActivateCodeViewModel(
    coroutineDispatcherProvider: DispatcherProvider,
    private val savedStateHandle: SavedStateHandle,
    val profileRepository: ResultBus,
    val amountFormatter: AmountFormatter,
    val walletRepository: SpeechPlayer,
) : ViewModel(), StoreOwner<ActivateCodeState, ActivateEvent> {

    /**
     * Reads the value under "arg_activate_code" from saved state on first access and caches it.
     * requireNotNull throws IllegalArgumentException if no such value was saved.
     */
    val activateCodeArg: ActivateCodeArg by lazy {
        requireNotNull(savedStateHandle.get<ActivateCodeArg>("arg_activate_code"))
    }

    /**
     * On creation the store runs onViewReady for this view model.
     */
    private val state = StoreFactory.create(
        owner = this,
        initialState = ActivateCodeState(),
        readyHandler = {
            val model = this@ActivateCodeViewModel
            model.intent { onViewReady(model) }
        }
    )

    override val store: MviStore<ActivateCodeState, ActivateEvent> get() = state

    fun onPosition(position: Offset) = intent(PositionHandler(position))
    fun onCollect() = intent(OnCollectHandler(this))
    // The sheet is gone: closing, so the destroy reports the close result (as the quest completed sheet).
    fun onBackPressed() = intent {
        // The state is marked as closing before exit is called on profileRepository, so any state
        // collected during the exit already has isClosing set.
        reduce { state.copy(isClosing = true) }
        profileRepository.exit()
    }
    fun onStartLstarFinishedListener() = intent(StartFinishedHandler())
    fun onEndLstarFinishedListener() = intent(EndFinishedHandler(this))
    fun onLstarFinishedListener() = intent(LstarFinishedHandler())
    fun onResultFinishedListener() = intent(ResultFinishedHandler(this))
    fun onShowResultFinishedListener() = intent(ShowResultHandler())
}
