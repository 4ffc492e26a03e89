/*
 * Robolectric tests for two debug activities and for a deep link that switches the backend. Each
 * activity is first resolved through its manifest entry, then driven with fakes: a signed-in
 * Google account and a FirebaseAuth provider token for sign-in, and a registered recognition
 * service with the shadow recognizer for speech. The deep-link test starts a second backend,
 * builds MainActivity with that backend's URL in the link, and checks which backend received the
 * guest session. Tests set global state (the fake sign-in values and a system property), and
 * stop() resets it after each test.
 */
package debug

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import android.widget.TextView
import androidx.core.os.bundleOf
import app.di.AppComponent
import app.di.BuildConfigFlags
import backend.BackendServer
import com.example.englishapp.feature.debug.auth.AuthActivity
import com.example.englishapp.feature.debug.recognition.RecognitionActivity
import com.example.englishapp.feature.main.view.MainActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.letmespeak.R
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSpeechRecognizer
import welcome.testkit.BackendRule
import welcome.testkit.waitFor

/**
 * N5 debug tools: the sign-in test (AuthActivity) and the recognition test (RecognitionActivity), each
 * started by its intent as the manifest declares it, and the stand switch of a debug build's deep link.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DebugToolsTest {
    /**
     * Shared by all tests: permissions are granted and the recognition service is registered on
     * this application's package manager.
     */
    private val app = RuntimeEnvironment.getApplication()
    @get:Rule
    val backend = BackendRule(compose = true)

    /**
     * The fake sign-in values and the system property persist across tests in the JVM, so each one
     * is reset here.
     */
    @After
    fun stop() {
        GoogleSignIn.signedInAccount = null
        FirebaseAuth.getInstance().providerIdToken = null
        System.clearProperty(BuildConfigFlags.WITH_BEAGLE_PROPERTY)
    }

    /**
     * The explicit intent must resolve to an activity before setup() takes it through create,
     * start and resume, so the test fails if the manifest entry is missing.
     */
    private fun <A : Activity> startDeclared(type: Class<A>): A {
        val intent = Intent(app, type)
        assertNotNull(app.packageManager.resolveActivity(intent, 0))
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun eachSignInShowsItsToken() {
        val activity = startDeclared(AuthActivity::class.java)
        val token = activity.findViewById<TextView>(R.id.tvToken)
        // Set before the click, so the sign-in result handed back below carries this account's
        // token.
        GoogleSignIn.signedInAccount = GoogleSignInAccount("google-id-token", "user@example.com")
        activity.findViewById<TextView>(R.id.btnGoogle).performClick()
        // The Google button starts a sign-in activity for result; answering that intent with
        // RESULT_OK and an empty Intent completes the sign-in.
        val signIn = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, Intent())
        waitFor { token.text.toString() == "google-id-token" }

        // The Apple button reads its token from this fake, so the value must be set before the
        // click.
        FirebaseAuth.getInstance().providerIdToken = "apple-id-token"
        activity.findViewById<TextView>(R.id.btnApple).performClick()
        waitFor { token.text.toString() == "apple-id-token" }
    }

    @Test
    fun aHeardWordIsCheckedAgainstTheTypedOne() {
        // A recognizer needs both the microphone permission and a service with the
        // RecognitionService intent filter, so both are set up before the activity starts.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // A speech recognition service on the device
        val service = ComponentName("com.example.recognition", "RecognitionService")
        shadowOf(app.packageManager).addServiceIfNotPresent(service)
        shadowOf(app.packageManager).addIntentFilterForService(service, IntentFilter(RecognitionService.SERVICE_INTERFACE))
        val activity = startDeclared(RecognitionActivity::class.java)
        val button = activity.findViewById<TextView>(R.id.btnRecognize)
        val result = activity.findViewById<TextView>(R.id.tvResult)

        activity.findViewById<TextView>(R.id.etWord).text = "apple"
        button.performClick()
        // The shadow of the recognizer created by the first click; the second round below reuses
        // it and sends results only, without a ready-for-speech step.
        val recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        recognizer.triggerOnReadyForSpeech(bundleOf())
        assertEquals("Говори", button.text.toString())
        recognizer.triggerOnResults(bundleOf(SpeechRecognizer.RESULTS_RECOGNITION to arrayListOf("apple"),
            SpeechRecognizer.CONFIDENCE_SCORES to floatArrayOf(0.9f)))
        assertEquals("Совпало", result.text.toString())
        assertEquals(activity.getColor(R.color.green_second), result.currentTextColor)

        // Typed "orange" but heard "apple" gives the mismatch text in red; no confidence scores
        // are sent this time.
        activity.findViewById<TextView>(R.id.etWord).text = "orange"
        button.performClick()
        recognizer.triggerOnResults(bundleOf(SpeechRecognizer.RESULTS_RECOGNITION to arrayListOf("apple")))
        assertEquals("Не совпало", result.text.toString())
        assertEquals(activity.getColor(R.color.red), result.currentTextColor)
    }

    @Test
    fun aDebugDeepLinkSwitchesTheStand() {
        // The `finally` block stops this server even if a wait fails.
        val other = BackendServer.start()
        try {
            // Set before the activity is built so that the link handling sees it; stop() clears
            // it.
            System.setProperty(BuildConfigFlags.WITH_BEAGLE_PROPERTY, "true")
            // The link's query is the other backend's URL, which becomes the stand's base URL.
            val link = Intent(Intent.ACTION_VIEW, Uri.parse("letmespeak://main?${other.url}"))
            Robolectric.buildActivity(MainActivity::class.java, link).setup()
            val stands = AppComponent.from(app).standRepositoryProvider.get()
            waitFor { stands.baseUrl == other.url }
            // The start's guest account is made at the selected stand
            waitFor { other.state.sessions.isNotEmpty() }
            // The default backend from the rule got no session, so the guest account was created
            // only at the new stand.
            assertTrue(backend.state.sessions.isEmpty())
        } finally {
            other.stop()
        }
    }
}
