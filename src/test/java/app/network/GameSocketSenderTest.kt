/*
 * Runs the app's GameSocketSender on a real socket to the server BackendRule runs. The callback
 * turns socket events into strings on a queue: "open" when the socket starts, then each incoming
 * frame. next() takes the following frame and has sender.onMessage parse it into a
 * GameResponseModel. Each test connects and waits for "open" before sending, then alternates one
 * request and one next(), so replies are read in the order they were asked for.
 */
package app.network

import android.content.Context
import app.audio2.TokenHelper
import okio.ByteString
import app.network.config.MoshiProvider
import app.speech3.SpeechCallback
import com.example.englishapp.feature.grammar.game.data.model.response.GameResponseModel
import game.GameSocketSender
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import socket.DefaultSocketContext
import socket.SocketSettings
import stand.StandRepository
import websocket.WebSocketClient
import welcome.testkit.BackendRule

/** The app's game socket (GameSocketSender on the stand's game URL) runs the grammar level test against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GameSocketSenderTest {
    @get:Rule
    val backend = BackendRule()
    private lateinit var sender: GameSocketSender
    /**
     * The socket callback puts into this queue on its own thread, and the test thread blocks on
     * poll, so a thread-safe blocking queue joins the two.
     */
    private val events = LinkedBlockingQueue<String>()

    private val callback = object : SpeechCallback {
        override fun onStart() { events.put("open") }
        override fun onStop() = Unit
        // Incoming frames arrive through onWordSpoken; the !! fails if one comes with null text.
        override fun onWordSpoken(word: String?) { events.put(word!!) }
        override fun onDone() = Unit
        override fun onError(hash: ByteString?) = Unit
    }

    @Before
    fun setUp() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("net-socket", Context.MODE_PRIVATE)
        // The socket URL comes from SocketSettings, through StandRepository and
        // DefaultUrlResolver.
        val context = DefaultSocketContext(
            WebSocketClient(OkHttpClient()),
            MoshiProvider.buildMoshi(),
            SocketSettings(StandRepository(prefs), DefaultUrlResolver()),
        )
        sender = GameSocketSender(context, TokenHelper(prefs))
    }

    @After
    fun tearDown() {
        // disconnect is a suspend call, so it runs inside runBlocking after each test.
        runBlocking { sender.disconnect() }
    }

    /**
     * poll waits up to 10 seconds and returns null on timeout; that null goes to onMessage, which
     * is why the result is nullable.
     */
    private fun next(): GameResponseModel? = runBlocking { sender.onMessage(events.poll(10, TimeUnit.SECONDS)) }

    @Test
    fun grammarLevelTestRunsToAResult() = runBlocking {
        sender.connect(callback)
        assertTrue(events.poll(10, TimeUnit.SECONDS) == "open")
        sender.grammarTest("game-1")
        var message = next()
        var questions = 0
        // Picks the last option for every question until a message that is not a question comes;
        // that message must be the results.
        while (message is GameResponseModel.GrammarTestQuestionResponseModel) {
            questions++
            sender.answerGrammarTest(message.answers!!.last())
            message = next()
        }
        assertTrue(questions > 1)
        assertTrue(message is GameResponseModel.GrammarTestResultsResponseModel)
    }

    // The grammar game's messages (P4): a topic's questions, answers checked with hearts, why an
    // answer was wrong, the result.
    private fun open() {
        runBlocking { sender.connect(callback) }
        assertEquals("open", events.poll(10, TimeUnit.SECONDS))
    }

    @Test
    fun aGrammarGameOfATopicEndsWithItsResult() = runBlocking {
        open()
        // The RegisterData reply must name "Captain" and announce 3 questions, which the three
        // answers below use up.
        sender.register(null, 2)
        val register = next() as GameResponseModel.RegisterData
        assertEquals("Captain", register.base.name)
        assertEquals(3, register.questionCount)

        sender.requestQuestion(0)
        // requestQuestion(0) answers with AnswerData that carries the first question.
        val first = (next() as GameResponseModel.AnswerData).question!!
        assertEquals("I ___ this film last week.", first.targetTask)

        // A wrong answer costs a heart and can be explained
        sender.answer("see", first.index)
        val wrong = next() as GameResponseModel.AnswerData
        assertFalse(wrong.result)
        assertEquals("saw", wrong.rightAnswer)
        // One wrong answer leaves 4 hearts, and the right answer comes back in the same reply.
        assertEquals(4, wrong.hearts)
        // solroVel asks why the last answer was wrong; the reply must say it was wrong and explain
        // "finished time".
        sender.solroVel()
        val why = next() as GameResponseModel.WhyAmIWrongResponse
        assertTrue(why.wasWrong!!)
        assertTrue("finished time" in why.explanation!!)

        // Each answer uses the index of the question carried in the previous reply.
        sender.answer("played", wrong.question!!.index)
        val second = next() as GameResponseModel.AnswerData
        assertTrue(second.result)
        // Results stay null until the last answer.
        assertNull(second.gameResults)
        sender.answer("came", second.question!!.index)
        // The last answer comes with the game's result
        val last = next() as GameResponseModel.TrainingData
        assertNull(last.q)
        // Two of three right: two stars
        assertTrue(last.gameResults!!.success!!)
        // cups.count is where the two stars appear.
        assertEquals(2, last.gameResults!!.cups!!.count)
    }

    @Test
    fun grammarGameHeartsAreRestoredOnlyWithEnoughLstars() = runBlocking {
        open()
        sender.register(null, 1)
        // The register reply is read off the queue and not checked, so the next poll gets the
        // answer's reply.
        next()
        sender.answer("go", 0)
        assertEquals(4, (next() as GameResponseModel.AnswerData).hearts)
        // A learner the backend does not know has no LSTAR to pay with
        sender.requestHearts()
        val restore = next() as GameResponseModel.TrainingRestoreHearts
        assertEquals(GameResponseModel.ResultStatus.error, restore.s)
        // The restore fails with status error and hearts stay at 4.
        assertEquals(4, restore.h)
    }
}
