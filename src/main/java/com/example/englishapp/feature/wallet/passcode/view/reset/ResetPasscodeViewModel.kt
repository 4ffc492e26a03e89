/*
 * Holds the store for a reset-passcode screen, starting from a default ResetPasscodeViewState tied
 * to the SavedStateHandle. Passcode input and fill run as intents. Back press and forgotten
 * passcode build effect objects from this view model, which reach the result bus, validator and
 * saver through its internal properties.
 */
package com.example.englishapp.feature.wallet.passcode.view.reset

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dispatchers.DispatcherProvider
import com.github.terrakok.cicerone.ResultListenerHandler
import navigation.ResultBus
import app.mvi.MviStore
import app.mvi.StoreOwner
import org.orbitmvi.orbit.syntax.simple.intent
import passcode.reset.OnPasscodeFillCoroutine
import passcode.reset.PasscodeChangeCoroutine
import passcode.reset.PasscodeEventEffect
import passcode.reset.ResetPasscodeEffect
import passcode.reset.ResetPasscodeViewState
import passcode.reset.SendEvenEffect
import storage.StoreFactory
import app.wallet5.PasscodeSaver
import app.wallet5.StringValidator

class ResetPasscodeViewModel(
    savedStateHandle: SavedStateHandle,
    dispatcherProvider: DispatcherProvider,
    internal val dataSource: ResultBus,
    internal val checkWalletPasscode: StringValidator,
    internal val saveWalletPasscode: PasscodeSaver,
) : ViewModel(), StoreOwner<ResetPasscodeViewState, ResetPasscodeEffect> {

    /**
     * The dispatcher provider is not kept as a property; the store runs in viewModelScope.
     */
    override val store: MviStore<ResetPasscodeViewState, ResetPasscodeEffect> =
        StoreFactory.create(this, ResetPasscodeViewState(), savedStateHandle)

    /**
     * Mutable and nullable so the handle of a result listener can be kept and later replaced.
     */
    internal var job: ResultListenerHandler? = null

    fun onPasscodeChange(passcode: String) = intent { PasscodeChangeCoroutine(passcode) }

    /**
     * The coroutine object gets the view model, then is invoked with the intent's scope as its
     * argument.
     */
    fun onPasscodeFill() = intent { OnPasscodeFillCoroutine(this@ResetPasscodeViewModel)(this) }

    /**
     * Not wrapped in intent: it returns the SendEvenEffect built from this view model.
     */
    fun onBackPressed() = SendEvenEffect(this)

    /**
     * Also not wrapped in intent; it returns the PasscodeEventEffect built from this view model.
     */
    fun onForgotPasscode() = PasscodeEventEffect(this)
}
