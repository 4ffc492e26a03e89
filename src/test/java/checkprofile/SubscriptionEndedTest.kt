/*
 * Starts MainActivity for a new backend account, with the character's age setting whether the
 * backend refuses it. Then it reads CheckProfileDialog's views by id and taps its select button.
 * One test checks that an old character shows the expired texts and logs the popup's analytics
 * event. That tap leads to SubscriptionFragment without any account becoming subscribed. The other
 * checks that a recent character shows no dialog. A problem pushed onto the main event bus then
 * shows the slot-problem texts and leads to a new MainHostFragment without that event.
 */
package checkprofile

import org.junit.Rule
import welcome.testkit.BackendRule
import android.view.View
import android.widget.TextView
import app.di.AppComponent
import app.host.startup.MainHostFragment
import app.purchase.error.PurchaseError
import app.subscription.view.SubscriptionFragment
import com.example.englishapp.feature.main.view.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.letmespeak.R
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import welcome.testkit.SubscriptionPaywall
import welcome.testkit.launchSignedIn
import welcome.testkit.newUser

/**
 * A signed-in user starts the app; when the backend refuses the user's character (its visa
 * ended), MainActivity opens the check dialog, whose choice goes where the dialog's state says.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SubscriptionEndedTest {
    @get:Rule
    val backend = BackendRule(compose = true)

    @get:Rule
    val paywall = SubscriptionPaywall()

    private lateinit var activity: MainActivity

    @Test
    fun endedVisaOpensTheDialogAndItsPaywall() {
        // A character made 31 days ago gets the expired dialog here, while one made 1 day ago in
        // the next test gets none.
        startSignedIn(daysAgo = 31)
        val view = dialogView()
        waitFor { text(view, R.id.tvTitle) == activity.getString(R.string.user_visa_expired_title) }
        assertEquals(activity.getString(R.string.user_visa_expired_description), text(view, R.id.tvDescription))
        assertEquals(activity.getString(R.string.profile_purchase_character_title), text(view.findViewById(R.id.btnSelect), R.id.tvTitle))
        assertEquals("Common", text(view, R.id.tvRarity))
        waitFor { ShadowLog.getLogsForTag("Analytics").any { "visa_expired_popup" in it.msg } }

        tapSelect(view)
        waitFor { current() is SubscriptionFragment }
        assertFalse(backend.state.accounts.values.any { it.subscribed })
    }

    @Test
    fun activeVisaShowsNoDialogAndOtherProblemsSelectAgain() {
        startSignedIn(daysAgo = 1)
        // Absence has no condition to wait on, so the main looper is idled 20 times with 50 ms
        // sleeps, about a second, before checking that no dialog appeared.
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
        assertTrue(dialog() == null)

        // Another problem the backend reports for the profile (as ErrorInterceptor feeds the bus)
        AppComponent.from(activity).mainEventBusProvider.get().produceUserState(PurchaseError.SlotProblem)
        val view = dialogView()
        waitFor { text(view, R.id.tvTitle) == activity.getString(R.string.user_slot_problem_title) }
        assertEquals(activity.getString(R.string.banned_select), text(view.findViewById(R.id.btnSelect), R.id.tvTitle))
        // The host shown now is kept so that the wait after the tap can tell a newly created
        // MainHostFragment from it by identity.
        val host = current()
        tapSelect(view)
        waitFor { current() is MainHostFragment && current() !== host }
        // The analytics event must belong only to the expired case, not to any dialog shown by
        // this fragment.
        assertFalse(ShadowLog.getLogsForTag("Analytics").any { "visa_expired_popup" in it.msg })
    }

    /** A backend account whose only character was made [daysAgo] days ago, signed in and cached as the app does. */
    private fun startSignedIn(daysAgo: Int) {
        // The creation time is now minus whole days of 86400 seconds, as a Long; for example, 31
        // gives now minus 2678400.
        val profile = backend.state.newUser(backend.state.now() - daysAgo * 86400L)
        activity = launchSignedIn(backend.state, profile)
    }

    private fun dialog() = activity.supportFragmentManager.fragments.filterIsInstance<CheckProfileDialog>().firstOrNull()

    private fun dialogView(): View {
        waitFor { dialog()?.view != null }
        return dialog()!!.requireView()
    }

    private fun current() = activity.supportFragmentManager.findFragmentById(R.id.container)

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    private fun tapSelect(view: View) {
        // The click goes to tvTitle inside btnSelect, the view holding the button's label; the
        // wait then requires the dialog to be removed.
        view.findViewById<View>(R.id.btnSelect).findViewById<View>(R.id.tvTitle).performClick()
        waitFor { dialog() == null }
    }

    private fun waitFor(condition: () -> Boolean) = welcome.testkit.waitFor(step = 0, condition = condition)
}
