/*
 * Runs the whole MainActivity under Robolectric against the backend rule. Each test waits for the
 * language screen, then sends the speak-now screen with progress (100, 24) through the result bus.
 * The first test answers the microphone request with a denial and walks through the dialog and the
 * "later" link. The second grants the permission and registers a recognition service, so a
 * SpeechRecognizer can be built, then drives it through ShadowSpeechRecognizer. Every step polls
 * with waitFor, because navigation, effects and dialogs all arrive asynchronously.
 */
package app.welcome.speak

import android.Manifest
import android.content.ComponentName
import android.content.IntentFilter
import android.os.Bundle
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.navigation.SpeakNowScreenFactory
import app.welcome5.WelcomeLanguageFragment
import com.example.englishapp.feature.main.view.MainActivity
import com.github.terrakok.cicerone.androidx.FragmentScreen
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.letmespeak.R
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSpeechRecognizer
import prinerel.view.PrineRelFragment
import results.ResultBusProvider
import welcome.testkit.BackendRule
import welcome.testkit.waitFor
import welcome.progress.WelcomeProgressModel

/**
 * The microphone step in the running app: a user who refuses the microphone sees the dialog that explains it; after
 * its "Later" the screen's "Later" goes on to the vocabulary check.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SpeakNowScreenTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * Apart from its name, this only sets the media info; the backend comes from the rule.
     * MediaInfo(1000, 0) is a 1000 ms duration with no preparation delay.
     */
    @Before
    fun startBackend() {
        // The screen plays its greeting: any sound lasts a second.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
    }

    @Test
    fun refusedMicrophoneThenLaterGoesOn() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A lambda, so each check reads the fragment in the container at that moment.
        val current = { activity.supportFragmentManager.findFragmentById(R.id.container) }
        // The start-up navigation first shows its language screen before the test sends its own
        // screen.
        waitFor { current() is WelcomeLanguageFragment }
        ResultBusProvider.provide().navigateTo(FragmentScreen(fragmentCreator = SpeakNowScreenFactory(WelcomeProgressModel(100, 24))))
        waitFor { current() is SpeakNowFragment }
        current()!!.requireView().findViewById<View>(R.id.btnSpeech).performClick()

        val shadow = shadowOf(activity)
        // The permission request is made asynchronously after the click.
        waitFor { shadow.lastRequestedPermission != null }
        val request = shadow.lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        // Feeds a denial back to the activity, as the system would after the dialog.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        val dialog = { ShadowDialog.getLatestDialog() as? AlertDialog }
        waitFor { dialog()?.isShowing == true }
        // The negative button is the dialog's "Later"; it closes the dialog and leaves the user on
        // the speak screen.
        dialog()!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()

        val later = current()!!.requireView().findViewById<android.widget.TextView>(R.id.tvSettingsLater)
        waitFor { later.isShown }
        // The screen's own "later" link shows the permission-later text before it is clicked.
        assertEquals(activity.getString(R.string.welcome_microphone_permission_later), later.text.toString())
        later.performClick()
        waitFor { current() is PrineRelFragment }
    }

    /** The recognizer timed out: the speak button listens again, on a new recognizer, and a "hello" then goes on. */
    @Test
    fun aRetryAfterASpeechTimeoutIsHeard() {
        val app = RuntimeEnvironment.getApplication()
        // Granted in advance, so the speak button goes straight to recognition without a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // SpeechRecognizer needs a service that answers RecognitionService.SERVICE_INTERFACE;
        // registering this component with that filter makes one available.
        val service = ComponentName("com.example.speech", "com.example.speech.Recognizer")
        shadowOf(app.packageManager).addServiceIfNotPresent(service)
        shadowOf(app.packageManager).addIntentFilterForService(service, IntentFilter(RecognitionService.SERVICE_INTERFACE))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val current = { activity.supportFragmentManager.findFragmentById(R.id.container) }
        waitFor { current() is WelcomeLanguageFragment }
        ResultBusProvider.provide().navigateTo(FragmentScreen(fragmentCreator = SpeakNowScreenFactory(WelcomeProgressModel(100, 24))))
        waitFor { current() is SpeakNowFragment }
        val speak = { current()!!.requireView().findViewById<View>(R.id.btnSpeech).performClick() }
        // Returns the newest recognizer only once startListening has given it an intent, so a
        // recognizer that is built but not yet listening does not count.
        val listening = { ShadowSpeechRecognizer.getLatestSpeechRecognizer()?.takeIf { shadowOf(it).lastRecognizerIntent != null } }
        speak()
        waitFor { listening() != null }
        val timedOut = listening()!!
        // A speech timeout; the screen answers it by destroying this recognizer.
        shadowOf(timedOut).triggerOnError(SpeechRecognizer.ERROR_SPEECH_TIMEOUT)
        waitFor { shadowOf(timedOut).isDestroyed }

        speak()
        // The identity check makes sure the retry listens on a new recognizer and not on the
        // destroyed one.
        waitFor { listening().let { it != null && it !== timedOut } }
        // A "hello" result is heard and moves the user on to the vocabulary check.
        shadowOf(listening()).triggerOnResults(Bundle().apply {
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("hello"))
        })
        waitFor { current() is PrineRelFragment }
    }
}
