/*
 * Declares the contract for a game connection. connect hands over the listener for the session,
 * and the other suspend methods issue game requests. onMessage turns a raw frame into a
 * GameResponseModel or null, and disconnect and destroy tear the connection down.
 */
package game

import app.speech3.SpeechCallback
import com.example.englishapp.feature.grammar.game.data.model.response.GameResponseModel
import com.example.englishapp.feature.security.data.response.CaptchaModel
import java.io.IOException

interface GameSocket {

    suspend fun connect(listener: SpeechCallback)

    suspend fun answer(value: String, index: Int)

    @Throws(IOException::class)
    suspend fun onMessage(elm: String?): GameResponseModel?

    suspend fun disconnect()

    fun destroy()

    suspend fun register(extra: String?, registerId: Int)

    suspend fun sendCaptcha(value: CaptchaModel?)

    suspend fun solroVel()

    suspend fun answerGrammarTest(answer: String)

    suspend fun requestQuestion(questionId: Int)

    suspend fun requestHearts()

    suspend fun grammarTest(gameId: String)
}
