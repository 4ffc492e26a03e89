package com.example.englishapp.feature.referral.activate

import app.referral.activate.ActivateCodeOnViewReady
import app.referral.activate.ActivateCodeState
import app.referral.activate.ActivateEvent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dispatchers.DispatcherProvider
import formatting.AmountFormatter
import intents.intent
import model2.ActivateCodeArg
import app.mvi.MviStore
import app.mvi.StoreOwner
import player.ExoPlayerWrapper
import user.UserRepository
import viewmodel.viewModelStateFactory

class ActivateCodeViewModel(
    coroutineDispatcherProvider: DispatcherProvider,
    private val savedStateHandle: SavedStateHandle,
    private val profileRepository: UserRepository,
    private val amountFormatter: AmountFormatter,
    private val walletRepository: ExoPlayerWrapper,
) : ViewModel(), StoreOwner<ActivateCodeState, ActivateEvent> {

    /**
     * This is read lazily from the saved state under "arg_activate_code". The first access throws
     * IllegalArgumentException if the argument is absent, and later reads reuse the stored value.
     */
    private val activateCodeArg: ActivateCodeArg by lazy {
        requireNotNull(savedStateHandle.get<ActivateCodeArg>("arg_activate_code"))
    }

    /**
     * On creation the store sends ActivateCodeOnViewReady for this view model, with null as its
     * second argument.
     */
    private val state = viewModelStateFactory(
        initialState = ActivateCodeState(0),
        coroutines = coroutineDispatcherProvider,
        onCreate = {
            val model = this@ActivateCodeViewModel
            model.intent(ActivateCodeOnViewReady(model, null))
        }
    )

    override val store: MviStore<ActivateCodeState, ActivateEvent> get() = state

}
