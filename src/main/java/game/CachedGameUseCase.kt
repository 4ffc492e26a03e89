package game

import app.speech3.SpeechCallback
import com.example.englishapp.feature.grammar.game.data.model.response.GameResponseModel
import com.example.englishapp.feature.security.data.response.CaptchaModel
import java.io.IOException
import socket.DefaultSocketContext
import app.speech.util.XorCodec

/**
 * Delegates everything to GameSocketSender but keeps the last WhyAmIWrongResponse to answer
 * solroVel locally.
 */
class CachedGameUseCase(
    private val delegate: GameSocketSender,
    private val codec: DefaultSocketContext,
) : GameSocket {

    private var listener: SpeechCallback? = null

    /**
     * Written in onMessage and read in solroVel, which may run on different threads.
     */
    @Volatile
    private var cachedWhyAmIWrongResponse: GameResponseModel.WhyAmIWrongResponse? = null

    override suspend fun connect(listener: SpeechCallback) {
        this.listener = listener
        delegate.connect(listener)
    }

    override suspend fun answer(value: String, index: Int) {
        delegate.answer(value, index)
        // Cleared after the answer is sent, so a later solroVel doesn't replay the
        // explanation for an earlier question.
        cachedWhyAmIWrongResponse = null
    }

    @Throws(IOException::class)
    override suspend fun onMessage(elm: String?): GameResponseModel? {
        val response = delegate.onMessage(elm)
        if (response is GameResponseModel.WhyAmIWrongResponse) {
            cachedWhyAmIWrongResponse = response
        }
        return response
    }

    override suspend fun disconnect() {
        // Clearing the listener makes solroVel go to the server until the next connect, even
        // though the cache is kept.
        listener = null
        delegate.disconnect()
    }

    override fun destroy() {
        delegate.destroy()
    }

    override suspend fun register(extra: String?, registerId: Int) {
        delegate.register(extra, registerId)
    }

    override suspend fun sendCaptcha(captcha: CaptchaModel?) {
        delegate.sendCaptcha(captcha)
    }

    /**
     * Replays only when both a cached explanation and a listener exist. The model is re-serialized
     * and encoded, so the listener gets the same form as a server frame. Otherwise the server is
     * asked.
     */
    override suspend fun solroVel() {
        val response = cachedWhyAmIWrongResponse
        if (response != null && listener != null) {
            // Replay the cached explanation to the listener instead of asking the server again.
            val jsonStr = codec.moshi.adapter(GameResponseModel::class.java).toJson(response)
            val encoded = XorCodec.encode(jsonStr)
            listener?.onWordSpoken(encoded)
        } else {
            delegate.solroVel()
        }
    }

    override suspend fun answerGrammarTest(answer: String) {
        delegate.answerGrammarTest(answer)
    }

    override suspend fun requestQuestion(questionId: Int) {
        delegate.requestQuestion(questionId)
    }

    override suspend fun requestHearts() {
        delegate.requestHearts()
    }

    override suspend fun grammarTest(gameId: String) {
        delegate.grammarTest(gameId)
    }
}
