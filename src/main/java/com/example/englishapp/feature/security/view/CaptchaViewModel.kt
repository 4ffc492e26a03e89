/*
 * Holds the dependencies and MVI store for the captcha screen. The store starts from
 * CaptchaState(0) and is backed by the SavedStateHandle. Its creation callback is a
 * CaptchaResultHandler that receives this view model, so that handler has the public fields
 * declared here within reach.
 */
package com.example.englishapp.feature.security.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.Analytics
import app.captcha2.CaptchaArgsProvider
import app.captcha2.CaptchaResultHandler
import app.captcha4.ChannelFlowHolder
import dispatchers.DispatcherProvider
import app.domain.RepositoryHolder
import app.mvi.MviStore
import app.mvi.StoreOwner
import app.swap.source.CaptchaRepository
import app.swap.source.SwapDataSourceImpl
import storage.StoreFactory
import captcha.CaptchaEvent
import captcha.CaptchaState

class CaptchaViewModel(
    savedStateHandle: SavedStateHandle,
    dispatcherProvider: DispatcherProvider,
    captchaRepository: SwapDataSourceImpl,
    val captchaPreferences: RepositoryHolder,
    val captchaEventBus: ChannelFlowHolder,
    val analyticsUseCase: Analytics
) : ViewModel(), StoreOwner<CaptchaState, CaptchaEvent> {

    /**
     * Keeps the constructor's SwapDataSourceImpl under the CaptchaRepository type, so code outside
     * sees only that type.
     */
    val captchaUseCase: CaptchaRepository = captchaRepository

    /**
     * lazy takes an initializer here, so CaptchaArgsProvider must be callable with no arguments.
     * Saved-state arguments are read only when captchaArgs.value is first accessed.
     */
    val captchaArgs = lazy(CaptchaArgsProvider(savedStateHandle))

    override val store: MviStore<CaptchaState, CaptchaEvent> = StoreFactory.createStore(
        owner = this,
        initialState = CaptchaState(0),
        savedStateHandle = savedStateHandle,
        onCreate = CaptchaResultHandler(this),
    )
}
