package welcome.testkit

import android.app.Activity
import android.app.AlertDialog
import com.example.englishapp.feature.security.view.CaptchaActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Starts the activity that [activity] has started, which must be the captcha's, and answers the captcha SDK stand-in's dialog once it shows. */
fun startRequestedCaptcha(activity: Activity): AlertDialog {
    val intent = shadowOf(activity).nextStartedActivity
    assertEquals(CaptchaActivity::class.java.name, intent.component!!.className)
    Robolectric.buildActivity(CaptchaActivity::class.java, intent).setup()
    waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
    return ShadowAlertDialog.getLatestAlertDialog()
}
