package profile.actions

import org.junit.Rule
import welcome.testkit.BackendRule
import welcome.testkit.animationsOff
import org.junit.Before
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponent
import app.host.startup.MainHostFragment
import app.navigation.ChooseProfileScreenFactory
import app.profile.model.ProfileListItem
import app.splash2.SplashFragment
import com.example.englishapp.feature.main.view.MainActivity
import com.example.englishapp.feature.profile.data.model.request.AuthPersonBody
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.letmespeak.R
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import profile.api.ProfileApi
import results.ResultBusProvider
import router.DeferredFactory
import welcome.testkit.shownTexts

/**
 * The profile list on screen: after sign-up the program opens the profile list, which shows the account's
 * characters from the backend stand-in; a tap on one gets its token there and opens the main host.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ProfileListScreenTest {
    @get:Rule
    val backend = BackendRule(compose = true)
    private lateinit var activity: MainActivity

    @Before
    fun start() = animationsOff()

    private fun current() = activity.supportFragmentManager.findFragmentById(R.id.container)

    private fun waitFor(what: String, condition: () -> Boolean) = welcome.testkit.waitFor({ "no $what: ${current()} ${shownTexts(activity.window.decorView)}" }, step = 30, condition = condition)

    /** Signs up on the stand-in and opens the profile list the way the sign-up does; answers the list and its items. */
    private fun openList(): Pair<RecyclerView, () -> List<ProfileListItem>> {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val app = AppComponent.from(RuntimeEnvironment.getApplication())
        val tokens = app.tokenHelperProvider.get()
        // The start hands on from the splash once the new user's guest account is made; both its tokens are stored before the sign-up's.
        waitFor("start screen") { current() != null && current() !is SplashFragment && tokens.authToken()?.let { backend.state.sessions[it] }?.profile != null && welcome.testkit.guestTokensStored(activity) }
        // What the sign-up does: the account token is kept, then the profile list opens.
        runBlocking { tokens.saveToken(app.retrofit.create(ProfileApi::class.java).createAuthProfile(AuthPersonBody("learner@example.com", "secret")).ctoken) }
        ResultBusProvider.provide().navigateTo(DeferredFactory.create(creator = ChooseProfileScreenFactory(null, 1)))
        waitFor("profile list") { current() is ProfileListFragment }
        val list = current()!!.requireView().findViewById<RecyclerView>(R.id.rvProfile)
        @Suppress("UNCHECKED_CAST")
        val items = { (list.adapter as AsyncListDifferDelegationAdapter<ProfileListItem>).items.orEmpty() }
        waitFor("profiles") { items().any { it is ProfileListItem.ProfileItem } }
        waitFor("rows") { list.measure(0, 0); list.layout(0, 0, 720, 1280); list.childCount == items().size }
        return list to items
    }

    @Test
    fun listShowsTheAccountsCharactersAndChoosingOneOpensMain() {
        val (list, items) = openList()
        val tokens = AppComponent.from(RuntimeEnvironment.getApplication()).tokenHelperProvider.get()
        val profile = items().filterIsInstance<ProfileListItem.ProfileItem>().first().response
        val shown = shownTexts(activity.window.decorView)
        for (text in listOf("Choose a character", "Manage characters", profile.nickname, "#${profile.number}", "Scholarship"))
            assert(text in shown) { "$text not in $shown" }

        list.getChildAt(items().indexOfFirst { it is ProfileListItem.ProfileItem }).performClick()
        waitFor("main host") { current() is MainHostFragment }
        assertEquals(profile.id, tokens.getProfileId())
    }

    /** "Manage characters" asks the stand-in for a one-time token and opens the stand's page with it in the browser. */
    @Test
    fun manageCharactersOpensTheStandsPageWithAOneTimeToken() {
        val (list, items) = openList()
        list.getChildAt(items().indexOf(ProfileListItem.DividerItem)).performClick()
        var opened: android.content.Intent? = null
        waitFor("browser") { org.robolectric.Shadows.shadowOf(activity).nextStartedActivity?.also { opened = it } != null }
        val url = opened!!.dataString!!
        val token = backend.state.oneTimeTokens.keys.single()
        assert(url.startsWith(backend.url) && url.endsWith("from/$token?refer=/")) { url }
    }

    /** The token request fails (stand-in gone): the list stays with the tapped row selected and no progress. */
    @Test
    fun aFailedChoiceKeepsTheListWithTheRowSelected() {
        val (list, items) = openList()
        backend.server.stop()
        AppComponent.from(RuntimeEnvironment.getApplication()).apiClientProvider.get().connectionPool.evictAll()
        val row = items().indexOfFirst { it is ProfileListItem.ProfileItem }
        list.getChildAt(row).performClick()
        waitFor("selection") { (items()[row] as ProfileListItem.ProfileItem).isSelected }
        val progress = current()!!.requireView().findViewById<View>(R.id.progress)
        waitFor("progress gone") { progress.visibility != View.VISIBLE }
        waitFor("row pressed") { list.layout(0, 0, 720, 1280); list.getChildAt(row).findViewById<View>(R.id.constraint).isPressed }
        assert(current() is ProfileListFragment) { "${current()}" }
    }
}
