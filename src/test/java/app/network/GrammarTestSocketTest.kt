/*
 * Starts its own BackendServer and talks to it over a raw OkHttp web socket, without the app's
 * socket classes. Outgoing JSON from the app's request models and Moshi is XorCodec-encoded, and
 * incoming frames are decoded the same way and parsed as GameResponseModel. The test starts the
 * grammar level test, answers the first option of each question until the results come, and checks
 * that the CEFR level parses to a known Tier.
 */
package app.network

import app.network.config.MoshiProvider
import app.speech.util.UserAgent
import app.speech.util.XorCodec
import backend.BackendServer
import com.example.englishapp.feature.grammar.game.data.model.request.GameRequestModel.AnswerGrammarTestBodyRequestModel
import com.example.englishapp.feature.grammar.game.data.model.request.GameRequestModel.AnswerGrammarTestDataRequestModel
import com.example.englishapp.feature.grammar.game.data.model.request.GameRequestModel.GrammarTestBodyRequestModel
import com.example.englishapp.feature.grammar.game.data.model.request.GameRequestModel.GrammarTestRequestModel
import com.example.englishapp.feature.grammar.game.data.model.response.GameResponseModel
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** The grammar level test over the game socket: the app's request models, codec and response adapter. */
class GrammarTestSocketTest {
    private lateinit var backend: BackendServer
    private val moshi = MoshiProvider.buildMoshi()
    private val frames = LinkedBlockingQueue<String>()
    private lateinit var socket: WebSocket

    @Before
    fun setUp() {
        // Port 0 lets the server take any free port; the real address is read back from
        // backend.url.
        backend = BackendServer.start(0)
        val url = backend.url.replace("http", "ws") + "/serve"
        socket = OkHttpClient().newWebSocket(Request.Builder().url(url).build(), object : WebSocketListener() {
            // OkHttp calls onMessage on its own thread; the queue hands each frame to the test
            // thread.
            override fun onMessage(webSocket: WebSocket, text: String) { frames.put(text) }
        })
    }

    @After
    fun tearDown() {
        // Code 1000 is a normal close, sent before the server stops.
        socket.close(1000, null)
        backend.stop()
    }

    private fun next(): GameResponseModel? =
        moshi.adapter(GameResponseModel::class.java).fromJson(XorCodec.decode(frames.poll(10, TimeUnit.SECONDS)!!))

    @Test
    fun answersLeadToALevel() {
        // The request carries device id "device-1", the app's user agent and game id "game-1".
        val start = GrammarTestRequestModel(payload = GrammarTestBodyRequestModel("", "device-1", UserAgent.USER_AGENT, "game-1"))
        socket.send(XorCodec.encode(moshi.adapter(GrammarTestRequestModel::class.java).toJson(start)))
        var message = next()
        var questions = 0
        while (message is GameResponseModel.GrammarTestQuestionResponseModel) {
            questions++
            assertTrue(message.answers!!.size > 1)
            // Always sends the first option, so the test runs to a result whatever the answers
            // score.
            val answer = AnswerGrammarTestDataRequestModel(payload = AnswerGrammarTestBodyRequestModel(message.answers!!.first()))
            socket.send(XorCodec.encode(moshi.adapter(AnswerGrammarTestDataRequestModel::class.java).toJson(answer)))
            message = next()
        }
        assertTrue(questions > 1)
        val result = message as GameResponseModel.GrammarTestResultsResponseModel
        // levelCefr must parse to a Tier other than UNDEFINED; takeIf maps UNDEFINED to null, so
        // assertNotNull fails on it.
        assertNotNull(app.tier.Tier.parse(result.levelCefr).takeIf { it != app.tier.Tier.UNDEFINED })
    }
}
