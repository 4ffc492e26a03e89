/*
 * Holds the grammar test's Orbit state and turns callback events into intents. onStart launches
 * the test, and each recognized text goes to the game socket. The reply's type decides whether the
 * question or the results coroutine runs, each in its own intent. onCleared destroys the socket.
 */
package com.example.englishapp.feature.grammar.test.view

import app.analytics.Analytics
import android.util.Log
import androidx.lifecycle.ViewModel
import app.speech3.SpeechCallback
import com.example.englishapp.feature.grammar.game.data.model.response.GameResponseModel
import dispatchers.DispatcherProvider
import yf.GrammarEventBus
import game.GameSocket
import game.GameSocketSender as GameSocketImpl
import app.grammartest.WsGrammarTestState as GrammarTestState
import app.grammartest.onResultCoroutine
import app.grammartest.questionCoroutine
import app.grammartest.startTestCoroutine
import app.grammartest.ViewModelLauncher
import okio.ByteString as Hash
import logging.Logger
import org.orbitmvi.orbit.viewmodel.container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import app.platform.PlatformApi
import navigation.ResultBus
import app.tier.Tier

class WsGrammarTestViewModel(
    dispatcherProvider: DispatcherProvider,
    androidServices: PlatformApi,
    val grammarEventBus: GrammarEventBus,
    val analyticsUseCase: Analytics,
    val resultBus: ResultBus,
    gameSocket: GameSocketImpl
) : ViewModel(), ContainerHost<GrammarTestState, WsGrammarTestEvent>, SpeechCallback {

    /**
     * Exposes the socket through the GameSocket type, while the constructor takes the sender
     * implementation.
     */
    val gameSocket: GameSocket = gameSocket

    /**
     * Starts with an undefined level, empty lists and an empty bitmask. gameId is a fresh random
     * UUID for each view model, and ViewModelLauncher is the container's onCreate.
     */
    override val container =
        container(
            initialState = GrammarTestState(
                isResult = false,
                level = Tier.UNDEFINED,
                userList = emptyList(),
                correctAnswerList = emptyList(),
                incorrectAnswerList = emptyList(),
                bitmask = "",
                gameId = androidServices.randomUuid(),
            ),
            onCreate = ViewModelLauncher(this)
        )

    override fun onStart() {
        intent {
            // the test itself runs in a separate intent
            intent { startTestCoroutine(this@WsGrammarTestViewModel, this) }
        }
    }

    override fun onStop() {
        Logger.tag("AppSocket")
        Logger.log("Socket is closed")
    }

    override fun onCleared() {

        // runCatching keeps a failing destroy from throwing out of onCleared.
        runCatching { gameSocket.destroy() }
    }

    override fun onWordSpoken(text: String?) {
        intent {

            // Any exception from onMessage is caught, so a bad message only produces a log line.
            runCatching {
                gameSocket.onMessage(text)
            }.onSuccess { gameResponseModel ->
                when (gameResponseModel) {
                    is GameResponseModel.GrammarTestQuestionResponseModel -> {
                        // Questions and results each run in a nested intent, so this intent ends
                        // right after dispatching them. Other response types are ignored.
                        intent {
                            questionCoroutine(
                                viewModel = this@WsGrammarTestViewModel,
                                grammarQuestion = gameResponseModel,
                                scope = this
                            )
                        }
                    }

                    is GameResponseModel.GrammarTestResultsResponseModel -> {
                        intent {
                            onResultCoroutine(
                                model = gameResponseModel,
                                viewModel = this@WsGrammarTestViewModel,
                                scope = this
                            )
                        }
                    }

                    else -> Unit
                }
            }.onFailure {
                // Logs the full stack trace under the AppSocket tag.
                Logger.tag("AppSocket")
                Logger.log("onFailure subscribe ${Log.getStackTraceString(it)}")
            }


        }

    }

    /**
     * Speech errors and completion are ignored, so only recognized text drives the test.
     */
    override fun onError(exception: Hash?) = Unit
    override fun onDone() = Unit

}
