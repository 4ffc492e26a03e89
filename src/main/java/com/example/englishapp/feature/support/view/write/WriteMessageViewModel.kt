/*
 * View model for the write-a-message screen. It reads a WriteMessageArg from saved state and seeds
 * a WriteMessageState with that argument's topic and type. Each UI event is forwarded to a fresh
 * action object built from this view model.
 */
package com.example.englishapp.feature.support.view.write

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.Analytics
import app.support.contract.WriteMessageSideEffect
import app.support.contract.WriteMessageState
import app.support.write2.AttachAction
import app.support.write2.NavigationClickAction
import app.support.write2.SendAction
import app.support.write2.TextChangedAction
import app.support.write2.onRetry
import app.walletconnect.arg.WriteMessageArg
import dispatchers.DispatcherProvider
import app.mvi.StoreOwner
import app.platform.ScreenshotRepository
import navigation.ResultBus
import app.support.write.SupportUseCase
import org.orbitmvi.orbit.syntax.simple.intent
import storage.StoreFactory

class WriteMessageViewModel(
    savedStateHandle: SavedStateHandle,
    dispatcherProvider: DispatcherProvider,
    val analyticsUseCase: Analytics,
    val support: SupportUseCase,
    val sessionProvider: ResultBus,
    val fileService: ScreenshotRepository
) : ViewModel(), StoreOwner<WriteMessageState, WriteMessageSideEffect> {
    /**
     * requireNotNull throws IllegalArgumentException when the argument is absent; the store below
     * reads value during construction, so that failure happens when the view model is created, not
     * later.
     */
    val argsState = lazy {
        requireNotNull(savedStateHandle.get<WriteMessageArg>("arg_write_message"))
    }
    override val store = StoreFactory.create<WriteMessageViewModel, WriteMessageState, WriteMessageSideEffect>(
        this,
        WriteMessageState(topic = argsState.value.topic, type = argsState.value.type),
    )

    /**
     * Each handler builds a new action bound to this instance and invokes it at once, so no action
     * instance outlives one click.
     */
    fun onBackClick() = NavigationClickAction(this)()

    fun onAttachClick() = AttachAction(this)()

    fun onSendClick(text: String) = SendAction(this)(text)

    fun onTextChanged() = TextChangedAction(this)()

    /**
     * Retry runs as an Orbit intent on this view model's store.
     */
    fun onRetryClick() = intent { onRetry(this@WriteMessageViewModel) }
}
