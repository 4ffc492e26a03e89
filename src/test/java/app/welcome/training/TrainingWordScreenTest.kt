/*
 * Covers the first word training in two ways. The first test runs MainActivity against the backend
 * rule and jumps to the vocabulary check with progress (100, 20). It reads the top card by
 * measuring and laying out the card stack at 360×480, so the layout manager has a view at its top
 * position. Answers are given by clicking, and the backend's record of started words is checked
 * afterwards. The second test stops the server, builds the view model on its own Retrofit stack
 * and checks that loading ends with an empty list. The local idle and waitFor helpers step the
 * main looper in 100 ms slices.
 */
package app.welcome.training

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.lifecycle.SavedStateHandle
import app.analytics.Analytics
import app.audio2.SpeechPlayer
import app.audio2.TokenHelper
import app.event.MainEventBus
import app.navigation.VocabularyCheckScreen
import app.network.config.MoshiProvider
import app.network.config.RetrofitProvider
import app.onboarding.OnboardingStepMapperImpl
import app.settings4.MusicSettingsGate
import app.wordset.network.WordSetApi
import audio2.SharedPrefsAudioSettings
import app.welcome5.WelcomeLanguageFragment
import checklevel.CheckLevelFragment
import com.example.englishapp.feature.main.view.MainActivity
import com.example.englishapp.feature.welcome.training.word.view.TrainingWordInWelcomeViewModel
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.letmespeak.R
import org.orbitmvi.orbit.syntax.simple.intent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import prinerel.view.PrineRelFragment
import repository.QuantumRepositoryImpl
import results.ResultBusProvider
import stand.StandRepository
import training.TrainingWordArg
import welcome.progress.WelcomeProgressModel
import welcome.testkit.BackendRule
import welcome.testkit.WelcomeTestKit
import welnorex.WordApiHolderC
import welnorex.WordUploader
import java.util.concurrent.TimeUnit

/**
 * The first word training in the running app: the vocabulary check's continue opens the word cards (the backend's
 * lextest words for the default topics), "I know" and "I don't know" swipe them away, the unknown
 * words reach the backend as started words and, after the last card, the level check opens.
 * Without the backend the loading ends with no cards.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class TrainingWordScreenTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun markWordsAndGoOnToTheLevelCheck() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val current = { activity.supportFragmentManager.findFragmentById(R.id.container) }
        waitFor { current() is WelcomeLanguageFragment }
        ResultBusProvider.provide().navigateTo(FragmentScreen(fragmentCreator = VocabularyCheckScreen(WelcomeProgressModel(100, 20))))
        waitFor { current() is PrineRelFragment }
        current()!!.requireView().findViewById<View>(R.id.btnContinue).performClick()
        waitFor { current() is TrainingWordWelcomeFragment }
        // Looks the id up in whichever fragment is current at the time of the call.
        val view = { id: Int -> current()!!.requireView().findViewById<View>(id) }
        val cards = view(R.id.cardStackView) as CardStackView
        // Measures and lays out the stack on each call, then returns the word on the top card, or
        // null while no card view is there.
        val topCard = {
            cards.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY))
            cards.layout(0, 0, 360, 480)
            val manager = cards.layoutManager as CardStackLayoutManager
            manager.findViewByPosition(manager.topPosition)?.findViewById<TextView>(R.id.tvTranslateWord)?.text?.toString()
        }
        // Topic 1 of the stand-in's word sets: ticket, luggage, departure and two hotel words.
        waitFor { topCard() == "ticket" }
        // The progress bar is hidden once the cards are in.
        assertEquals(View.GONE, view(R.id.progressBar).visibility)
        // Five cards: the word set's five lextest words.
        assertEquals(5, cards.adapter!!.itemCount)

        view(R.id.llKnow).performClick()
        waitFor { topCard() == "luggage" }
        repeat(4) { view(R.id.llUnknown).performClick(); idle() }
        waitFor { current() is CheckLevelFragment }
        // Gathers the started words of every profile of every account on the backend.
        val started = backend.state.accounts.values.flatMap { it.profiles }.flatMap { it.startedWords }
        // Only the four unknown words are started; the known first card is not among them.
        assertEquals(setOf(102, 103, 104, 105), started.toSet())
    }

    @Test
    fun aFailedWordLoadEndsTheLoadingWithNoCards() {
        // Nothing answers at the stand-in's address any more.
        backend.server.stop()
        // A plain test kit: this test runs the view model without the activity.
        val kit = WelcomeTestKit()
        // Its own preferences file, so the token helper, audio settings and StandRepository start
        // from an empty store.
        val prefs = kit.context.getSharedPreferences("welcome-b7-failed", Context.MODE_PRIVATE)
        val moshi = MoshiProvider.buildMoshi()
        // With the server stopped, the word request made through this Retrofit stack cannot
        // succeed.
        val retrofit = RetrofitProvider.buildRetrofit(
            RetrofitProvider.buildApiClient(TokenHelper(prefs), MainEventBus(), moshi), moshi, StandRepository(prefs)
        )
        val words = QuantumRepositoryImpl(retrofit.create(WordSetApi::class.java))
        val viewModel = TrainingWordInWelcomeViewModel(
            SavedStateHandle(mapOf("arg_training_word_in_welcome" to TrainingWordArg(WelcomeProgressModel(100, 20)))),
            WordUploader(words), WordApiHolderC(words), kit.welcomeState, Analytics(), kit.router,
            SpeechPlayer(kit.context, MusicSettingsGate(SharedPrefsAudioSettings(prefs))), OnboardingStepMapperImpl(),
        )
        // An empty intent starts the store, and with it the word load.
        viewModel.intent { }
        // Waits until the load has ended, whatever its outcome.
        kit.idleUntil { !viewModel.store.state.value.isProgress }
        assertFalse(viewModel.store.state.value.isProgress)
        // The failed load ends with no words, not with cards left from another run.
        assertTrue(viewModel.store.state.value.wordInWelcome.isEmpty())
    }

    /**
     * Five 100 ms idles of the main looper, 500 ms in all.
     */
    private fun idle() = repeat(5) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }

    /**
     * Same as the test kit's waitFor, but polling in steps of 100.
     */
    private fun waitFor(condition: () -> Boolean) = welcome.testkit.waitFor(step = 100, condition = condition)
}
