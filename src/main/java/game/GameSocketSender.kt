/*
 * Turns game requests into socket messages and incoming frames into GameResponseModel objects,
 * using the Moshi instance, settings and client held by codec. Each request method builds its
 * request model and serializes it with the Moshi adapter for that model's class. It then logs the
 * JSON under the AppSocket tag, XOR-encodes it with XorCodec and passes the encoded text to
 * codec.client.send. onMessage runs the reverse path: it decodes a frame with XorCodec and parses
 * the result with the GameResponseModel adapter. register and grammarTest read the user and device
 * ids from tokenHelper on every call, so they pick up whatever values it currently holds.
 */
package game

import app.audio2.TokenHelper
import app.speech.util.UserAgent
import app.speech.util.XorCodec
import app.speech3.SpeechCallback
import com.example.englishapp.feature.grammar.game.data.model.request.GameRequestModel.AnswerBody
import com.example.englishapp.feature.grammar.game.data.model.request.GameRequestModel.AnswerData
import com.example.englishapp.feature.grammar.game.data.model.request.GameRequestModel.AnswerGrammarTestBodyRequestModel
import com.example.englishapp.feature.grammar.game.data.model.request.GameRequestModel.AnswerGrammarTestDataRequestModel
import com.example.englishapp.feature.grammar.game.data.model.request.GameRequestModel.CaptchaBody
import com.example.englishapp.feature.grammar.game.data.model.request.GameRequestModel.CaptchaData
import com.example.englishapp.feature.grammar.game.data.model.request.GameRequestModel.ExerciseType
import com.example.englishapp.feature.grammar.game.data.model.request.GameRequestModel.SolroVelData
import com.example.englishapp.feature.grammar.game.data.model.request.GameRequestModel.GrammarTestBodyRequestModel
import com.example.englishapp.feature.grammar.game.data.model.request.GameRequestModel.GrammarTestRequestModel
import com.example.englishapp.feature.grammar.game.data.model.request.GameRequestModel.HeartsData
import com.example.englishapp.feature.grammar.game.data.model.request.GameRequestModel.QuestionBody
import com.example.englishapp.feature.grammar.game.data.model.request.GameRequestModel.QuestionData
import com.example.englishapp.feature.grammar.game.data.model.request.GameRequestModel.RegisterBody
import com.example.englishapp.feature.grammar.game.data.model.request.GameRequestModel.RegisterData
import com.example.englishapp.feature.grammar.game.data.model.response.GameResponseModel
import com.example.englishapp.feature.security.data.response.CaptchaModel
import java.io.IOException
import socket.DefaultSocketContext
import timber.log.Timber

class GameSocketSender(
    private val codec: DefaultSocketContext,
    private val tokenHelper: TokenHelper,
) : GameSocket {
    override suspend fun connect(listener: SpeechCallback) {
        // Timber.tag applies only to the next log call, so each Timber.d in this class is preceded
        // by its own tag call.
        Timber.tag("AppSocket")
        Timber.d("create")
        val url = codec.settings.socketUrl()
        // The client connects to the URL taken from settings and is given the caller's listener;
        // nothing else is stored here.
        codec.client.connect(listener, url)
    }

    override suspend fun answer(value: String, index: Int) {
        // The answer is sent with its position in field i, e.g. index 2 and value "went" produce a
        // payload with i = 2 and answer = "went".
        val data = AnswerData(
            payload = AnswerBody(
                i = index,
                answer = value,
            )
        )
        val jsonStr = codec.moshi.adapter(AnswerData::class.java).toJson(data)
        Timber.tag("AppSocket")
        Timber.d("Request $jsonStr")
        val encoded = XorCodec.encode(jsonStr)
        codec.client.send(encoded)
    }

    @Throws(IOException::class)
    override suspend fun onMessage(elm: String?): GameResponseModel? {
        // A null frame returns null without touching the codec, so callers treat it as having no
        // response.
        return if (elm == null) {
            null
        } else {
            val jsonStr = XorCodec.decode(elm)
            Timber.tag("AppSocket")
            Timber.d("Response $jsonStr")
            // fromJson can throw IOException on malformed JSON, which reaches the caller as
            // declared. It can also return null if the decoded text is the JSON literal null.
            codec.moshi.adapter(GameResponseModel::class.java).fromJson(jsonStr)
        }
    }

    override suspend fun disconnect() {
        val client = codec.client
        // Closing only happens while the client reports a connection, so calling disconnect twice
        // or before connect does nothing.
        if (client.isConnected()) {
            client.socket.cancel()
            // Code 1001 is the WebSocket "going away" close status.
            client.socket.close(1001, "The client actively closes the connection")
        }
    }

    override fun destroy() {
        // destroy only detaches the client's listener and leaves the socket alone, so closing the
        // connection is left to disconnect.
        codec.client.listener = null
    }

    override suspend fun register(extra: String?, registerId: Int) {
        // A missing user id is sent as an empty string through orEmpty. The type is always
        // grammar, and extra is passed into g unchanged, even when it is null.
        val data = RegisterData(
            payload = RegisterBody(
                a = tokenHelper.getUserId().orEmpty(),
                d = tokenHelper.getDeviceId(),
                c = UserAgent.USER_AGENT,
                type = ExerciseType.grammar,
                g = extra,
                id = registerId,
            )
        )
        val jsonStr = codec.moshi.adapter(RegisterData::class.java).toJson(data)
        Timber.tag("AppSocket")
        Timber.d("Request $jsonStr")
        val encoded = XorCodec.encode(jsonStr)
        codec.client.send(encoded)
    }

    override suspend fun sendCaptcha(captcha: CaptchaModel?) {
        // Each field takes the camelCase property first and falls back to its Snake twin. For
        // example, lotNumber null and lotNumberSnake "abc" give ln = "abc". A null captcha yields
        // four null fields.
        val data = CaptchaData(
            payload = CaptchaBody(
                ln = captcha?.lotNumber ?: captcha?.lotNumberSnake,
                gt = captcha?.genTime ?: captcha?.genTimeSnake,
                pt = captcha?.passToken ?: captcha?.passTokenSnake,
                co = captcha?.captchaOutput ?: captcha?.captchaOutputSnake,
            )
        )
        val jsonStr = codec.moshi.adapter(CaptchaData::class.java).toJson(data)
        Timber.tag("AppSocket")
        Timber.d("Request $jsonStr")
        val encoded = XorCodec.encode(jsonStr)
        codec.client.send(encoded)
    }

    override suspend fun solroVel() {
        // SolroVelData is built with no arguments, so the message content comes only from its
        // defaults; HeartsData below works the same way.
        val data = SolroVelData()
        val jsonStr = codec.moshi.adapter(SolroVelData::class.java).toJson(data)
        Timber.tag("AppSocket")
        Timber.d("Request $jsonStr")
        val encoded = XorCodec.encode(jsonStr)
        codec.client.send(encoded)
    }

    override suspend fun answerGrammarTest(answer: String) {
        val data = AnswerGrammarTestDataRequestModel(
            payload = AnswerGrammarTestBodyRequestModel(answer = answer)
        )
        val jsonStr = codec.moshi.adapter(AnswerGrammarTestDataRequestModel::class.java).toJson(data)
        Timber.tag("AppSocket")
        Timber.d("Request $jsonStr")
        val encoded = XorCodec.encode(jsonStr)
        codec.client.send(encoded)
    }

    override suspend fun requestQuestion(questionId: Int) {
        // Arguments are positional: the question id, then the grammar exercise type.
        val data = QuestionData(payload = QuestionBody(questionId, ExerciseType.grammar))
        val jsonStr = codec.moshi.adapter(QuestionData::class.java).toJson(data)
        Timber.tag("AppSocket")
        Timber.d("Request $jsonStr")
        val encoded = XorCodec.encode(jsonStr)
        codec.client.send(encoded)
    }

    override suspend fun requestHearts() {
        val data = HeartsData()
        val jsonStr = codec.moshi.adapter(HeartsData::class.java).toJson(data)
        Timber.tag("AppSocket")
        Timber.d("Request $jsonStr")
        val encoded = XorCodec.encode(jsonStr)
        codec.client.send(encoded)
    }

    override suspend fun grammarTest(gameId: String) {
        // Arguments are positional: the user id (empty if absent), the device id, the user agent
        // and the game id.
        val data = GrammarTestRequestModel(
            payload = GrammarTestBodyRequestModel(
                tokenHelper.getUserId().orEmpty(),
                tokenHelper.getDeviceId(), UserAgent.USER_AGENT,
                gameId
            )
        )
        val jsonStr = codec.moshi.adapter(GrammarTestRequestModel::class.java).toJson(data)
        Timber.tag("AppSocket")
        Timber.d("Request $jsonStr")
        val encoded = XorCodec.encode(jsonStr)
        codec.client.send(encoded)
    }
}
