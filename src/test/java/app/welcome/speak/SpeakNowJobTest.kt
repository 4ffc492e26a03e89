/*
 * Drives SpeakNowViewModel directly, with the test kit's router and dialog player and no screen.
 * An empty intent starts the store, and waiting until the bar reads 28 shows that its start-up
 * work moved the progress up from 24. Side effects are recorded from the start, so the
 * StartRecognition effect of the speak button is caught. The "later" click forwards to the
 * vocabulary check with the same progress.
 */
package app.welcome.speak

import androidx.lifecycle.SavedStateHandle
import app.analytics.Analytics
import app.onboarding.OnboardingStepMapperImpl
import app.speaknow.SpeakNowArg
import com.example.englishapp.feature.welcome.speak.view.SpeakNowViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.orbitmvi.orbit.syntax.simple.intent
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import prinerel.arg.PrineRelArg
import voice.SpeakNowEffect
import welcome.progress.WelcomeProgressModel
import welcome.testkit.WelcomeTestKit
import welcome.testkit.recordSideEffects

/**
 * The microphone step moves the bar to its offset, the speak button asks the screen to start
 * the recognizer (which asks the host for the microphone), and "later" goes on to the vocabulary
 * check.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SpeakNowJobTest {

    @Test
    fun speakStartsRecognitionAndLaterGoesOn() {
        val kit = WelcomeTestKit()
        // The argument under "arg_speak_now" carries a progress model of (100, 24), the value the
        // bar starts from.
        val viewModel = SpeakNowViewModel(
            SavedStateHandle(mapOf("arg_speak_now" to SpeakNowArg(WelcomeProgressModel(100, 24)))),
            Analytics(),
            kit.router,
            OnboardingStepMapperImpl(),
            kit.dialogPlayer,
        )
        // Recording starts before any intent, so no effect can be emitted unseen.
        val effects = viewModel.recordSideEffects()
        // An empty intent makes the store start.
        viewModel.intent { }
        kit.idleUntil { viewModel.store.state.value.welcomeProgress.currentProgress == 28 }
        // The level progress moves with the welcome progress to 28.
        assertEquals(28, viewModel.store.state.value.level.currentProgress)

        viewModel.startSpeechRecognition()
        kit.idleUntil { effects.isNotEmpty() }
        assertEquals(listOf(SpeakNowEffect.StartRecognition), effects)

        viewModel.onSettingsLaterClick()
        // lastForward is the last screen the router forwarded to, read as a fragment class name
        // and its arguments.
        val opened = kit.lastForward()
        assertEquals("prinerel.view.PrineRelFragment", opened.fragment)
        assertEquals(28, opened.arguments.getParcelable<PrineRelArg>("arg_check_vocabulary")!!.welcomeProgress.currentProgress)
    }
}
