/*
 * Builds WsGrammarTestViewModel and WsWelcomeLevelViewModel by hand, sharing one GrammarEventBus
 * and one Cicerone Router. The game socket is pointed at a BackendServer on a free port. The test
 * starts the grammar test, answers each question as it appears in userList, and waits for the
 * result state. The continue intent then makes the level view model store the level and forward to
 * the result screen. A recording Navigator captures that forward instead of performing it.
 * awaitState polls by idling the main looper and sleeping, because socket replies arrive
 * asynchronously.
 */
package app.grammartest

import android.app.Application
import android.os.Looper
import app.analytics.Analytics
import app.audio2.TokenHelper
import app.network.DefaultUrlResolver
import app.network.config.MoshiProvider
import app.platform.PlatformUtils
import app.tier.Tier
import backend.BackendServer
import com.example.englishapp.feature.grammar.test.view.WsGrammarTestViewModel
import com.example.englishapp.model.data.grammar_test.QuestionItem
import androidx.lifecycle.SavedStateHandle
import app.dialogue.cache.AudioFetcher
import app.dialogue.player.DialogPlayer
import app.onboarding.OnboardingStepMapperImpl
import app.settings4.MusicSettingsGate
import app.welcome.WelcomeStateImpl
import app.welcome2.WelcomeLevelArg
import audio2.AudioSettings
import com.example.englishapp.feature.welcome.training.grammar.view.WsWelcomeLevelViewModel
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.FragmentScreen
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import welcome.progress.WelcomeProgressModel
import welcome.store.SharedPrefsWelcomePrefs
import dispatchers.DispatcherFactory
import game.GameSocketSender
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.orbitmvi.orbit.syntax.simple.intent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import socket.DefaultSocketContext
import socket.SocketSettings
import stand.StandRepository
import websocket.WebSocketClient
import yf.GrammarEventBus

/** The grammar level test runs over the game socket against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GrammarTestFlowTest {
    private lateinit var backend: BackendServer
    private lateinit var viewModel: WsGrammarTestViewModel
    private lateinit var levelViewModel: WsWelcomeLevelViewModel
    private lateinit var welcomePrefs: SharedPrefsWelcomePrefs
    private val router = Router()
    private val commands = mutableListOf<Command>()

    @Before
    fun setUp() {
        // Port 0 lets the server pick a free port; backend.url carries it to StandRepository
        // below.
        backend = BackendServer.start(0)
        val context = RuntimeEnvironment.getApplication()
        val prefs = context.getSharedPreferences("test", 0)
        // The socket resolves its address through StandRepository, given backend.url. The token is
        // read by TokenHelper from the same "test" preferences.
        val socket = GameSocketSender(
            DefaultSocketContext(
                WebSocketClient(OkHttpClient()),
                MoshiProvider.buildMoshi(),
                SocketSettings(StandRepository(prefs, backend.url), DefaultUrlResolver()),
            ),
            TokenHelper(prefs),
        )
        val bus = GrammarEventBus()
        viewModel = WsGrammarTestViewModel(DispatcherFactory(), PlatformUtils(context), bus, Analytics(), router, socket)
        // The level screen around the test (the test's host), sharing the event bus with it.
        welcomePrefs = SharedPrefsWelcomePrefs(context.getSharedPreferences("welcome", 0))
        // A dynamic proxy in which every AudioSettings call answers false, so the music gate
        // treats all sounds as off.
        val soundsOff = java.lang.reflect.Proxy.newProxyInstance(AudioSettings::class.java.classLoader, arrayOf(AudioSettings::class.java)) { _, _, _ -> false } as AudioSettings
        // The fetcher downloads nothing and returns each URL unchanged as its local copy.
        val player = DialogPlayer(context, MusicSettingsGate(soundsOff), DispatcherFactory(), object : AudioFetcher {
            override suspend fun download(url: String) = Unit
            override fun getLocalUrl(url: String) = url
        })
        levelViewModel = WsWelcomeLevelViewModel(
            SavedStateHandle(mapOf("arg_welcome_level" to WelcomeLevelArg(WelcomeProgressModel()))),
            DispatcherFactory(), bus, WelcomeStateImpl(welcomePrefs), router, OnboardingStepMapperImpl(), player,
        )
        // The navigator is set on the holder built for the same router both view models use, so
        // their router commands land in commands instead of changing screens.
        Cicerone.create(router).getNavigatorHolder().setNavigator(object : Navigator {
            override fun applyCommands(commands: Array<out Command>) {
                this@GrammarTestFlowTest.commands += commands
            }
        })
    }

    @After
    fun tearDown() {
        // The socket is destroyed before the server stops.
        viewModel.gameSocket.destroy()
        backend.stop()
    }

    private fun awaitState(what: String, condition: (WsGrammarTestState) -> Boolean): WsGrammarTestState {
        // The 30-second deadline covers socket round trips; on timeout the error message carries
        // the last state.
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            // Idling runs work the view models posted to the main looper before the state is read.
            shadowOf(Looper.getMainLooper()).idle()
            val state = viewModel.container.state.value
            if (condition(state)) return state
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what: ${viewModel.container.state.value}")
    }

    @Test
    fun answersAreScoredAndTheServerLevelEndsTheTest() {
        // The value is discarded; the read only touches the level view model's store before the
        // test starts.
        levelViewModel.store.state.value
        viewModel.intent { startCoroutine(viewModel) }
        // The right answers of the stand-in's first three questions, then "don't know" for the rest.
        val right = listOf("goes", "are playing", "saw")
        var answered = 0
        while (true) {
            // For example, after two answers this waits for a third item in userList, or for the
            // result.
            val state = awaitState("question ${answered + 1}") { it.isResult || it.userList.size > answered }
            if (state.isResult) break
            val question = state.userList.last() as QuestionItem.Question
            // Each question must offer exactly three non-empty variants.
            assertEquals(3, listOf(question.variants.answer_1, question.variants.answer_2, question.variants.answer_3).count { it.isNotEmpty() })
            // getOrNull returns the right answer for questions 0 to 2, and null from index 3 on.
            viewModel.intent { answerClickedCoroutine(viewModel, right.getOrNull(answered)) }
            answered++
        }
        val result = awaitState("result") { it.isResult }
        assertEquals(6, answered)
        assertEquals(Tier.A2, result.level)
        assertEquals(3, result.correctAnswerList.size)
        assertEquals(3, result.incorrectAnswerList.size)
        // One character per answer, in order: 1 for the three right ones, 0 for the three nulls.
        assertEquals("111000", result.bitmask)
        assertEquals(QuestionItem.Result(Tier.A2), result.userList.last())
        assertTrue(result.correctAnswerList.map { it.grammar }.containsAll(listOf("Present Simple", "Present Continuous", "Past Simple")))

        // Continue on the result card: the level screen stores the level and opens the result screen.
        viewModel.intent { continueClickedCoroutine(viewModel, this) }
        val deadline = System.currentTimeMillis() + 15_000
        // Polls for up to 15 seconds without failing; if no Forward is recorded, last() below
        // throws instead.
        while (commands.none { it is Forward } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("A2", welcomePrefs.getLevel())
        var opened = ""
        // The factory records the requested class name and returns a blank Fragment. If the screen
        // builds its fragment without the factory, opened stays empty and the returned fragment's
        // own class is compared instead.
        val fragment = ((commands.last { it is Forward } as Forward).screen as FragmentScreen).createFragment(object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment = Fragment().also { opened = className }
        })
        assertEquals("welcome.result.ResultTestFragment", opened.ifEmpty { fragment.javaClass.name })
    }
}
