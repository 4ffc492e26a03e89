/*
 * Runs MainActivity under Robolectric against the BackendRule server, signing in a fresh user
 * whose backend state each test changes first. Each test then polls the fragment in R.id.container
 * until the expected screen appears. It drives that screen by clicking views, spans or Compose
 * text, and checks the intent it starts, the activity finishing, the cleared token, the dialog or
 * the WebView URL. startSignedIn must run first in every test, because it assigns the activity
 * that current(), tapOk and openTheProfileTabsLink read.
 */
package app.fraud

import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.banned.BannedDialog
import app.di.AppComponent
import app.faq2.FaqFragment
import app.fraud.nftbanned.NftBannedFragment
import app.host.startup.MainHostFragment
import app.profile.model.ProfileListItem
import backend.Profile
import com.example.englishapp.feature.main.view.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.letmespeak.R
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import profile.actions.ProfileListFragment
import update.UpdateAppFragment
import userbanned.ui.UserBannedFragment
import welcome.testkit.BackendRule
import welcome.testkit.clickText
import welcome.testkit.composeTexts
import welcome.testkit.launchSignedIn
import welcome.testkit.newUser

/**
 * When the backend answers that the app must be updated, the account is banned or its
 * character is blocked, MainActivity replaces every screen with the matching one. N1: the FAQ
 * screen, opened from the profile's Information list, loads the stand-in's FAQ page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SafetyScreensTest {
    /**
     * compose = true is passed to the rule; its state is what startSignedIn and the refuse lambdas
     * change.
     */
    @get:Rule
    val backend = BackendRule(compose = true)
    /**
     * Assigned only in startSignedIn, so a helper called before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: MainActivity

    @Test
    fun retiredClientOpensTheUpdateScreenAndTheStorePage() {
        // Listing the "android" client as retired makes the backend refuse this client, which the
        // app answers with UpdateAppFragment.
        startSignedIn { backend.state.retiredClients += "android" }
        waitFor { current() is UpdateAppFragment }
        current()!!.requireView().findViewById<View>(R.id.btnUpdate).performClick()
        var opened: Intent? = null
        // nextStartedActivity hands out each started intent once, so the condition keeps it in
        // opened the moment it is non-null; a later call would not see it again.
        waitFor { shadowOf(activity).nextStartedActivity?.also { opened = it } != null }
        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        // Only the host of the store URI is checked, not its path or query.
        assertEquals("play.google.com", opened!!.data!!.host)
    }

    @Test
    fun bannedAccountOpensTheBanScreenWhoseLinkSendsTheLogsAndOkCloses() {
        // Bans the account (it.account), unlike the next test, which bans the character itself
        // (it.banned).
        startSignedIn { it.account.banned = true }
        waitFor { current() is UserBannedFragment }
        val description = current()!!.requireView().findViewById<TextView>(R.id.tvDescription)
        // The description may not yet be Spanned, or may not yet carry its link, when the screen
        // first shows; the cast at the next line is only made once exactly one ClickableSpan
        // exists.
        waitFor { (description.text as? Spanned)?.getSpans(0, description.text.length, ClickableSpan::class.java)?.size == 1 }
        (description.text as Spanned).getSpans(0, description.text.length, ClickableSpan::class.java).single().onClick(description)
        var shared: Intent? = null
        waitFor { shadowOf(activity).nextStartedActivity?.also { shared = it } != null }
        // The share comes wrapped in a chooser; the real send intent is its EXTRA_INTENT, and the
        // logs travel as its EXTRA_STREAM content URI.
        assertEquals(Intent.ACTION_CHOOSER, shared!!.action)
        val stream = shared!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("org.letmespeak.files", stream.authority)

        tapOk()
        waitFor { activity.isFinishing }
    }

    @Test
    fun blockedCharacterOpensItsScreenAndOkSignsOut() {
        startSignedIn { it.banned = true }
        waitFor { current() is NftBannedFragment }
        tapOk()
        waitFor { activity.isFinishing }
        // A null token after OK shows that the sign-out cleared the stored credentials, not just
        // closed the screen.
        assertNull(AppComponent.from(activity).tokenHelperProvider.get().authToken())
    }

    @Test
    fun blockedCharacterInTheProfileListOpensTheBannedDialog() {
        // A signed-in learner whose account holds a second, blocked character.
        lateinit var blocked: Profile
        // The second profile is added to the same account, banned, and given a nickname so its row
        // can be found in the list.
        startSignedIn { blocked = backend.state.addProfile(it.account).also { p -> p.banned = true; p.nickname = "Blocked learner" } }
        // The profile tab's "Switch" opens the account's characters.
        openTheProfileTabsLink(R.string.profile_switch_character_button)
        waitFor { current() is ProfileListFragment }
        val list = current()!!.requireView().findViewById<RecyclerView>(R.id.rvProfile)
        @Suppress("UNCHECKED_CAST")
        val items = { (list.adapter as AsyncListDifferDelegationAdapter<ProfileListItem>).items.orEmpty() }
        // Stays -1 until the blocked profile's row is in the list.
        val row = { items().indexOfFirst { it is ProfileListItem.ProfileItem && it.response.nickname == blocked.nickname } }
        // The RecyclerView creates child views only when laid out; 720x1280 px is the configured
        // 360x640 dp at xhdpi (x2). Once childCount equals the item count, getChildAt(row)
        // addresses the row by its adapter index.
        waitFor { list.measure(0, 0); list.layout(0, 0, 720, 1280); row() >= 0 && list.childCount == items().size }
        val dialog = { current()!!.childFragmentManager.findFragmentByTag("banned") as BannedDialog? }
        // A list state that lands during the tap rebinds the rows and the tap is lost: tap again after a second.
        repeat(3) {
            // The loop makes at most three taps. runCatching swallows each 50-poll timeout, so a
            // lost tap leads to another. If none lands, the waitFor below fails.
            if (dialog() == null) {
                list.measure(0, 0); list.layout(0, 0, 720, 1280)
                list.getChildAt(row()).performClick()
                runCatching { welcome.testkit.waitFor(step = 0, times = 50) { dialog() != null } }
            }
        }
        waitFor { dialog()?.view?.findViewById<TextView>(R.id.tvRarity)?.text?.toString() == blocked.nickname }
        // The select button's clickable part is its inner tvTitle; tapOk clicks btnOk the same
        // way.
        dialog()!!.requireView().findViewById<View>(R.id.btnSelect).findViewById<View>(R.id.tvTitle).performClick()
        waitFor { dialog() == null }
        assertTrue(current() is ProfileListFragment)
    }

    /** N1 from the profile's Information -> Support: the FAQ page from the stand-in in the app's language; back leaves. */
    @Test
    fun theProfilesSupportLinkLoadsTheFaqPageAndBackLeaves() {
        startSignedIn {}
        waitFor { current() is MainHostFragment }
        // Kept so that the check after Back can compare by identity (===) and prove the same host
        // instance returns.
        val before = current()
        openTheProfileTabsLink(R.string.profile_information_support)
        waitFor { current() is FaqFragment }
        val web = shadowOf(current()!!.requireView().findViewById<WebView>(R.id.webView))
        waitFor { web.lastLoadedUrl != null }
        // The URL must carry the app language (en) and layout=none.
        assertEquals("${backend.url}/faq/mobile?lng=en&layout=none", web.lastLoadedUrl)
        // The shadow WebView only records the URL, so the page is fetched directly with a blocking
        // OkHttp call to check its content.
        val page = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(web.lastLoadedUrl).build()).execute().body!!.string()
        assertTrue(page, "<html lang=\"en\"" in page && "<h2>What is energy?</h2><p>Each lesson uses energy." in page)
        assertTrue(ShadowLog.getLogsForTag("Analytics").any { "support_faq" in it.msg })

        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { current() === before }
    }

    /** A backend account with one character, signed in and cached as the app does; [refuse] then sets what the backend refuses. */
    private fun startSignedIn(refuse: (Profile) -> Unit) {
        val profile = backend.state.newUser()
        // The refusal is handed to launchSignedIn as a lambda rather than applied here, leaving
        // launchSignedIn to decide when it runs.
        activity = launchSignedIn(backend.state, profile) { refuse(profile) }
    }

    /** Opens the main host's profile tab and taps its link with the text [text]. */
    private fun openTheProfileTabsLink(text: Int) {
        waitFor { current() is MainHostFragment }
        activity.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.tab_profile
        val link = activity.getString(text)
        // The profile tab composes asynchronously, so the link text is awaited before clickText
        // looks for it.
        waitFor { link in composeTexts(activity) }
        clickText(activity, link)
    }

    /**
     * Null while no fragment is in the container; callers use !! only after a waitFor has seen the
     * expected screen.
     */
    private fun current() = activity.supportFragmentManager.findFragmentById(R.id.container)

    private fun tapOk() = current()!!.requireView().findViewById<View>(R.id.btnOk).findViewById<View>(R.id.tvTitle).performClick()

    /**
     * Fixes step = 0 for every poll in this class.
     */
    private fun waitFor(condition: () -> Boolean) = welcome.testkit.waitFor(step = 0, condition = condition)
}
