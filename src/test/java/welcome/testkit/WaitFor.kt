package welcome.testkit

import android.app.Activity
import app.di.AppComponent
import androidx.compose.ui.ExperimentalComposeUiApi
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Moves the main looper on by [step] ms a try (0: runs only what is due, the clock stands still)
 * until [condition] holds (a condition that throws holds not yet); fails with [what] after [times]
 * tries, over half a minute by default: the suite runs on loaded machines.
 */
fun waitFor(what: String = "timed out", step: Long = 50, times: Int = 1800, condition: () -> Boolean) =
    waitFor({ what }, step, times, condition)

/** [waitFor] with a failure message built only when it fails, to show the screen as it stands then. */
fun waitFor(what: () -> String, step: Long = 50, times: Int = 1800, condition: () -> Boolean) {
    repeat(times) {
        if (step == 0L) ShadowLooper.idleMainLooper() else ShadowLooper.idleMainLooper(step, TimeUnit.MILLISECONDS)
        if (runCatching(condition).getOrDefault(false)) return
        Thread.sleep(20)
    }
    assertTrue(what(), condition())
}

/** Measures and lays out the activity's Compose screens: Robolectric draws no frames, so lazy lists compose new items only here. */
@OptIn(ExperimentalComposeUiApi::class)
fun layOut(activity: Activity) = composeRoots(activity.window.decorView).forEach { it.measureAndLayoutForTest() }

/** The first screen has stored the new user's guest tokens (the access token, then the refresh token), so none lands after one the test keeps. */
fun guestTokensStored(activity: Activity) = AppComponent.from(activity).tokenHelperProvider.get().preferences.contains("refresh_token")
