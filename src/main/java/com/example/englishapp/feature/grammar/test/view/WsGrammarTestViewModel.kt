package com.example.englishapp.feature.grammar.test.view

import app.analytics.Analytics
import android.util.Log
import androidx.lifecycle.ViewModel
import app.speech3.SpeechCallback
import com.example.englishapp.feature.grammar.game.data.model.response.GameResponseModel
import dispatchers.DispatcherProvider
import yf.GrammarEventBus
import game.GameSocket
import gamesocket.GameSocketImpl
import app.grammartest.GrammarTestState
import app.grammartest.OnResultCoroutine
import app.grammartest.QuestionCoroutine
import app.grammartest.StartTestCoroutine
import app.grammartest.ViewModelLauncher
import hash.Hash
import logging.Logger
import mvi.container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import app.platform.PlatformApi
import results.ResultBus
import app.tier.Tier

/**
 * Runs the grammar test over a game socket. The SpeechCallback overrides receive the socket
 * callbacks, and each one is turned into an intent on the container.
 */
class WsGrammarTestViewModel(
    dispatcherProvider: DispatcherProvider,
    androidServices: PlatformApi,
    val grammarEventBus: GrammarEventBus,
    val analyticsUseCase: Analytics,
    val resultBus: ResultBus,
    gameSocket: GameSocketImpl
) : ViewModel(), ContainerHost<GrammarTestState, WsGrammarTestEvent>, SpeechCallback {

    /**
     * Exposes the injected implementation only through the GameSocket interface.
     */
    val gameSocket: GameSocket = gameSocket

    /**
     * The test starts with empty answer lists, an empty bitmask and an undefined level. Each view
     * model instance gets a fresh gameId.
     */
    override val container =
        container<GrammarTestState, WsGrammarTestEvent>(
            initialState = GrammarTestState(
                isResult = false,
                level = Tier.UNDEFINED,
                userList = emptyList(),
                correctAnswerList = emptyList(),
                incorrectAnswerList = emptyList(),
                bitmask = "",
                gameId = androidServices.randomUuid(),
            ),
            dispatcherProvider = dispatcherProvider,
            launcher = ViewModelLauncher(this)
        )

    /**
     * Every successful connection queues its own start-test intent.
     */
    override fun onConnectSuccess() {
        intent {
            // the test itself runs in a separate intent
            intent(StartTestCoroutine(this@WsGrammarTestViewModel))
        }
    }

    override fun onStop() {
        Logger.tag("AppSocket")
        Logger.log("Socket is closed")
    }

    override fun onCleared() {

        // A failure while destroying the socket is swallowed, so clearing never throws.
        runCatching { gameSocket.destroy() }
    }

    override fun onMessage(text: String?) {
        intent {

            // A message that fails to parse is logged rather than rethrown, so it does not cancel
            // the intent.
            runCatching {
                gameSocket.onMessage(text)
            }.onSuccess { gameResponseModel ->
                when (gameResponseModel) {
                    is GameResponseModel.GrammarTestQuestionResponseModel -> {
                        // Questions and results each run in their own intent. Any other response
                        // type is ignored.
                        intent(
                            QuestionCoroutine(
                                model = this@WsGrammarTestViewModel,
                                responseModel = gameResponseModel
                            )
                        )
                    }

                    is GameResponseModel.GrammarTestResultsResponseModel -> {
                        intent(
                            OnResultCoroutine(
                                responseModel = gameResponseModel,
                                model = this@WsGrammarTestViewModel
                            )
                        )
                    }

                    else -> Unit
                }
            }.onFailure {
                Logger.tag("AppSocket")
                Logger.log("onFailure subscribe ${Log.getStackTraceString(it)}")
            }


        }

    }

    /**
     * Error and done callbacks are deliberately ignored.
     */
    override fun onError(exception: Hash?) = Unit
    override fun onDone() = Unit

}
