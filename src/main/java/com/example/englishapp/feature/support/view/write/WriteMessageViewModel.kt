package com.example.englishapp.feature.support.view.write

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.Analytics
import app.walletconnect.arg.WriteMessageArg
import dispatchers.DispatcherProvider
import app.mvi.StoreOwner
import app.platform.ScreenshotRepository
import result.ResultBus
import app.support.write.SupportUseCase
import text.createStore
import write.WriteMessageAction
import write.WriteMessageState

class WriteMessageViewModel(
    savedStateHandle: SavedStateHandle,
    dispatcherProvider: DispatcherProvider,
    private val analyticsUseCase: Analytics,
    private val support: SupportUseCase,
    private val sessionProvider: ResultBus,
    private val fileService: ScreenshotRepository
) : ViewModel(), StoreOwner<WriteMessageState, WriteMessageAction> {
    /**
     * This is lazy, so the argument is read only when first used, and a missing arg_write_message
     * entry makes requireNotNull throw IllegalArgumentException.
     */
    private val argsState by lazy {
        requireNotNull(savedStateHandle.get<WriteMessageArg>("arg_write_message"))
    }
    /**
     * Topic and type come from the saved-state argument, so the store cannot be built without it.
     */
    override val state = createStore(
        WriteMessageState(topic = argsState.topic, type = argsState.type),
        dispatcherProvider,
    )
}
