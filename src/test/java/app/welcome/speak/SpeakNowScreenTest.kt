package app.welcome.speak

import android.Manifest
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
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

    @Before
    fun startBackend() {
        // The screen plays its greeting: any sound lasts a second.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
    }

    @Test
    fun refusedMicrophoneThenLaterGoesOn() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val current = { activity.supportFragmentManager.findFragmentById(R.id.container) }
        waitFor { current() is WelcomeLanguageFragment }
        ResultBusProvider.provide().navigateTo(FragmentScreen(fragmentCreator = SpeakNowScreenFactory(WelcomeProgressModel(100, 24))))
        waitFor { current() is SpeakNowFragment }
        current()!!.requireView().findViewById<View>(R.id.btnSpeech).performClick()

        val shadow = shadowOf(activity)
        waitFor { shadow.lastRequestedPermission != null }
        val request = shadow.lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        val dialog = { ShadowDialog.getLatestDialog() as? AlertDialog }
        waitFor { dialog()?.isShowing == true }
        dialog()!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()

        val later = current()!!.requireView().findViewById<android.widget.TextView>(R.id.tvSettingsLater)
        waitFor { later.isShown }
        assertEquals(activity.getString(R.string.welcome_microphone_permission_later), later.text.toString())
        later.performClick()
        waitFor { current() is PrineRelFragment }
    }
}
