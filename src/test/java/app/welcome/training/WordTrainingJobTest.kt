/*
 * Drives TrainingWordInWelcomeViewModel directly against a BackendServer started for this test
 * instance. The server's URL is set in a system property before the Retrofit stack is built, and
 * the topics come from the content ids "1, 3". After one known word and up to seven unknown words,
 * the test checks the counters, index, training list, final card, bar position and the forward to
 * the level check. The router's last forward has to carry the same progress model the state ends
 * with.
 */
package app.welcome.training

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.analytics.Analytics
import app.args.CheckLevelArg
import app.audio2.SpeechPlayer
import app.audio2.TokenHelper
import app.event.MainEventBus
import app.network.config.MoshiProvider
import app.network.config.RetrofitProvider
import app.onboarding.OnboardingStepMapperImpl
import app.settings4.MusicSettingsGate
import app.wordset.network.WordSetApi
import audio2.SharedPrefsAudioSettings
import backend.BackendServer
import com.example.englishapp.feature.welcome.training.word.view.TrainingWordInWelcomeViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.orbitmvi.orbit.syntax.simple.intent
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import repository.QuantumRepositoryImpl
import stand.StandRepository
import training.TrainingWordArg
import welcome.progress.WelcomeProgressModel
import welcome.testkit.WelcomeTestKit
import welcome.testkit.stopBackend
import welnorex.WordApiHolderC
import welnorex.WordUploader

/**
 * The first word training loads the vocabulary test words for the picked topics from the
 * backend, counts known and unknown words with the progress bar, and after seven unknown words
 * (or the last word) shows the final card and goes on to the level check.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WordTrainingJobTest {
    /**
     * Port 0 lets the server take any free port; its url is read in the test.
     */
    private val backend = BackendServer.start(0)

    @After
    fun tearDown() {
        stopBackend(backend)
    }

    @Test
    fun unknownWordsFinishTheTraining() {
        // Set to this server's url before the Retrofit stack is built from StandRepository(prefs).
        System.setProperty(StandRepository.PROPERTY, backend.url)
        val kit = WelcomeTestKit()
        // Picks topics 1 and 3, whose lextest words the backend returns.
        kit.welcomePrefs.setContentIds("1, 3")
        val prefs = kit.context.getSharedPreferences("welcome-b7", Context.MODE_PRIVATE)
        val moshi = MoshiProvider.buildMoshi()
        val retrofit = RetrofitProvider.buildRetrofit(
            RetrofitProvider.buildApiClient(TokenHelper(prefs), MainEventBus(), moshi), moshi, StandRepository(prefs)
        )
        val words = QuantumRepositoryImpl(retrofit.create(WordSetApi::class.java))
        val viewModel = TrainingWordInWelcomeViewModel(
            SavedStateHandle(mapOf("arg_training_word_in_welcome" to TrainingWordArg(WelcomeProgressModel(100, 32)))),
            WordUploader(words),
            WordApiHolderC(words),
            kit.welcomeState,
            Analytics(),
            kit.router,
            SpeechPlayer(kit.context, MusicSettingsGate(SharedPrefsAudioSettings(prefs))),
            OnboardingStepMapperImpl(),
        )
        val state = { viewModel.store.state.value }
        viewModel.intent { }
        kit.idleUntil { state().wordInWelcome.isNotEmpty() }
        // At least two words, so one is left after the known one.
        val total = state().wordInWelcome.size
        assertTrue(total > 1)
        // Before any answer the bar still reads the offset 32 from the argument.
        assertEquals(32, state().welcomeProgress.currentProgress)

        viewModel.intent(chooseWordAsKnownEffect(viewModel))
        // Waits for the known counter, so the unknown answers below count from a settled state.
        kit.idleUntil { state().wordAsKnown == 1 }
        // Unknown words until seven of them or the last word.
        val unknown = minOf(7, total - 1)
        // Seven unknown words or all remaining words, whichever is fewer: with 5 words this is 4,
        // with 12 it is 7.
        repeat(unknown) {
            viewModel.intent(chooseWordAsUnknownEffect(viewModel))
            // `it` counts from zero, so the counter after this answer is it + 1.
            kit.idleUntil { state().wordAsUnknown == it + 1 }
        }
        // The index has moved past every answered word, known and unknown.
        assertEquals(1 + unknown, state().currentIndex)
        // Only the unknown words go into the training list.
        assertEquals(unknown, state().wordsToTraining.size)
        // The expected bar is 32 plus 34 times the unknown share of seven, never less than 1/15: 4
        // unknown words give 32 + 19 = 51, 7 give 66, and even 1 gives 32 + 4 = 36.
        assertTrue(state().showFinal)
        // The bar moves from the word training's offset towards the level check's.
        assertEquals(32 + (34 * maxOf(unknown / 7f, 1 / 15f)).toInt(), state().welcomeProgress.currentProgress)
        val opened = kit.lastForward()
        assertEquals("checklevel.CheckLevelFragment", opened.fragment)
        // The level check gets exactly the progress model the training ended with.
        assertEquals(state().welcomeProgress, opened.arguments.getParcelable<CheckLevelArg>("arg_check_level")!!.welcomeProgress)
    }
}
