package scholarship

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.contract2.ActiveContractDialog
import app.di.AppComponent
import app.scholarship.api.ScholarshipApi
import app.scholarship.terminate.TerminateContractDialog
import com.example.englishapp.feature.scholarship.data.request.StartContractBody
import com.example.englishapp.feature.scholarship.data.request.TerminateBody
import app.navigation.ChooseProfileScreenFactory
import app.host.startup.MainHostFragment
import app.profile.model.ProfileListItem
import app.splash2.SplashFragment
import com.example.englishapp.feature.main.view.MainActivity
import com.example.englishapp.feature.profile.data.model.request.AuthPersonBody
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import `in`.SelectScholarshipFragment
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.letmespeak.R
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import profile.actions.ProfileListFragment
import profile.api.ProfileApi
import results.ResultBusProvider
import router.DeferredFactory
import scholarship.welcome.WelcomeScholarshipDialog
import welcome.testkit.BackendRule
import welcome.testkit.animationsOff
import welcome.testkit.shownTexts

/**
 * The scholarship on screen: the profile list's scholarship banner opens the scholarship screen (welcoming a learner ready for one) with the account's figures and each
 * rarity's contracts from the backend stand-in; Start on an open rarity takes a contract there (a rented character),
 * and once none is listed the contract error dialog says so; a taken contract's dialog plays as the rented character;
 * the profile list's rented character ends its contract through the terminate dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SelectScholarshipTest {
    @get:Rule
    val backend = BackendRule()
    private lateinit var activity: MainActivity

    @Before
    fun start() = animationsOff()

    private fun current() = activity.supportFragmentManager.findFragmentById(R.id.container)

    private fun waitFor(what: String, condition: () -> Boolean) = welcome.testkit.waitFor({ "no $what: ${current()} ${shownTexts(activity.window.decorView)}" }, step = 30, condition = condition)

    private fun layout(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1280)
    }

    /**
     * Signs the learner in (with [spent] energy spent by its first character, contracts of the [contracts] rarities taken at the
     * stand-in through the app's scholarship API, and [bought] characters added there as its purchase route adds them) and opens the profile list.
     */
    private fun openProfileList(contracts: List<Int> = emptyList(), bought: Int = 0, spent: Int = 0): RecyclerView {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val app = AppComponent.from(RuntimeEnvironment.getApplication())
        val tokens = app.tokenHelperProvider.get()
        waitFor("start screen") { current() != null && current() !is SplashFragment && tokens.authToken()?.let { backend.state.sessions[it] }?.profile != null && welcome.testkit.guestTokensStored(activity) }
        runBlocking {
            tokens.saveToken(app.retrofit.create(ProfileApi::class.java).createAuthProfile(AuthPersonBody("learner@example.com", "secret")).ctoken)
            backend.state.accountByLogin("learner@example.com")!!.profiles.first().energySpent = spent
            contracts.forEach { app.retrofit.create(ScholarshipApi::class.java).startContract(StartContractBody(it)) }
        }
        repeat(bought) { backend.state.addProfile(backend.state.accountByLogin("learner@example.com")!!).apply { slotType = "normal"; characterType = "nft" } }
        ResultBusProvider.provide().navigateTo(DeferredFactory.create(creator = ChooseProfileScreenFactory(null, 1)))
        waitFor("profile list") { current() is ProfileListFragment }
        val list = current()!!.requireView().findViewById<RecyclerView>(R.id.rvProfile)
        waitFor("banner") { layout(list); items(list).any { it is ProfileListItem.ScolarshipBannerItem } && list.childCount == items(list).size }
        return list
    }

    @Suppress("UNCHECKED_CAST")
    private fun items(list: RecyclerView) = (list.adapter as AsyncListDifferDelegationAdapter<ProfileListItem>).items.orEmpty()

    private fun openScholarships(list: RecyclerView = openProfileList()): RecyclerView {
        list.getChildAt(items(list).indexOfFirst { it is ProfileListItem.ScolarshipBannerItem }).performClick()

        waitFor("scholarship screen") { current() is SelectScholarshipFragment }
        val rows = current()!!.requireView().findViewById<RecyclerView>(R.id.rvScholarship)
        waitFor("contracts") { layout(rows); rows.childCount == 4 }
        return rows
    }

    @Test
    fun bannerOpensTheScholarshipsAndStartTakesAContract() {
        openScholarships()
        // Ready for a scholarship (the stand-in's profile list says so), the learner is welcomed once.
        val screen = current()!!
        val welcome = { screen.childFragmentManager.fragments.filterIsInstance<WelcomeScholarshipDialog>().singleOrNull()?.view }
        waitFor("welcome") { welcome()?.let { "Got it" in shownTexts(it) } == true }
        welcome()!!.findViewById<View>(R.id.btnAction).performClick()
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("scholarship_preferences", 0)
        waitFor("welcome taken") { welcome() == null && prefs.getBoolean("key_is_apply_welcome", false) }
        // Welcomed once: back on the profile list, the banner opens the screen again without the welcome.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("profile list again") { current() is ProfileListFragment && current()!!.view != null }
        val list = current()!!.requireView().findViewById<RecyclerView>(R.id.rvProfile)
        waitFor("banner again") { layout(list); items(list).any { it is ProfileListItem.ScolarshipBannerItem } && list.childCount == items(list).size }
        val rows = openScholarships(list)
        assert(current()!!.childFragmentManager.fragments.none { it is WelcomeScholarshipDialog })
        val shown = shownTexts(current()!!.requireView())
        for (text in listOf("Uncommon", "3 contracts listed", "Reward 1–5", "Start", "Rare", "Reward 5–15", "20", "Legendary", "Reward from 40"))
            assert(text in shown) { "$text not in $shown" }

        val account = backend.state.accounts.values.single { it.login == "learner@example.com" }
        rows.getChildAt(0).findViewById<View>(R.id.btnStart).findViewById<View>(R.id.tvTitle).performClick()
        waitFor("contract taken") { account.profiles.any { it.slotType == "scholarship" && it.rarity == 2 } }

        // The other two listed contracts are taken too; a fourth Start is refused and the error dialog tells why.
        for (taken in 2..4) {
            rows.getChildAt(0).findViewById<View>(R.id.btnStart).findViewById<View>(R.id.tvTitle).performClick()
            if (taken <= 3) waitFor("contract $taken taken") { account.profiles.count { it.slotType == "scholarship" } == taken }
        }
        val dialog = { current()!!.childFragmentManager.findFragmentByTag("ErrorContractDialog")?.view }
        waitFor("error dialog") { dialog()?.let { "No contracts" in shownTexts(it) } == true }
        assert(account.profiles.count { it.slotType == "scholarship" } == 3)
    }

    @Test
    fun startedContractsDialogPlaysAsTheRentedCharacter() {
        val rows = openScholarships()
        val screen = current()!!
        rows.getChildAt(0).findViewById<View>(R.id.btnStart).findViewById<View>(R.id.tvTitle).performClick()
        val dialog = { screen.childFragmentManager.fragments.filterIsInstance<ActiveContractDialog>().singleOrNull()?.view }
        waitFor("active contract dialog") { dialog()?.let { "Play as this character" in shownTexts(it) } == true }
        val rented = backend.state.accounts.values.single { it.login == "learner@example.com" }.profiles.single { it.slotType == "scholarship" }

        dialog()!!.findViewById<View>(R.id.btnAction).performClick()
        val tokens = AppComponent.from(RuntimeEnvironment.getApplication()).tokenHelperProvider.get()
        waitFor("main host as the rented character") { current() is MainHostFragment && tokens.authToken()?.let { backend.state.sessions[it] }?.profile == rented }
    }

    /**
     * A rented and a bought character each take a slot: with the stand-in's three slots taken, the banner says so and opens nothing.
     * The rented Uncommon and Rare (its 20 energy spent) characters show with their rarities.
     */
    @Test
    fun rentedAndBoughtCharactersFillTheSlots() {
        val list = openProfileList(contracts = listOf(2, 3), bought = 1, spent = 20)
        assert(items(list).filterIsInstance<ProfileListItem.ScholarshipItem>().map { it.response.rarityTitle } == listOf("Uncommon", "Rare")) { "${items(list)}" }
        assert("Rare" in shownTexts(list)) { shownTexts(list) }
        val banner = items(list).filterIsInstance<ProfileListItem.ScolarshipBannerItem>().single()
        assert(!banner.isClickable && banner.description == "All your character slots are taken.") { "$banner" }
    }

    @Test
    fun terminateOnTheProfileListEndsTheContract() {
        val list = openProfileList(contracts = listOf(2))
        val account = backend.state.accounts.values.single { it.login == "learner@example.com" }
        val row = items(list).indexOfFirst { it is ProfileListItem.ScholarshipItem }
        list.getChildAt(row).findViewById<View>(R.id.tvVisa).performClick()
        val screen = current()!!
        val dialog = { screen.childFragmentManager.fragments.filterIsInstance<TerminateContractDialog>().singleOrNull()?.view }
        waitFor("terminate dialog") { dialog()?.let { "End the scholarship contract" in shownTexts(it) } == true }

        dialog()!!.findViewById<View>(R.id.btnAction).performClick()
        waitFor("contract ended") { dialog() == null && account.profiles.none { it.slotType == "scholarship" } }
        // The list reloads from the stand-in: the rented character is gone
        waitFor("list without the rented character") { items(list).let { it.isNotEmpty() && it.none { item -> item is ProfileListItem.ScholarshipItem } } }
    }

    /** A terminate the stand-in refuses (the contract already ended elsewhere) closes the dialog, as its close button does. */
    @Test
    fun aRefusedTerminateClosesTheDialog() {
        val list = openProfileList(contracts = listOf(2))
        val row = items(list).indexOfFirst { it is ProfileListItem.ScholarshipItem }
        list.getChildAt(row).findViewById<View>(R.id.tvVisa).performClick()
        val screen = current()!!
        val dialog = { screen.childFragmentManager.fragments.filterIsInstance<TerminateContractDialog>().singleOrNull()?.view }
        waitFor("terminate dialog") { dialog()?.let { "End the scholarship contract" in shownTexts(it) } == true }
        val rented = backend.state.accountByLogin("learner@example.com")!!.profiles.single { it.slotType == "scholarship" }.id
        runBlocking { AppComponent.from(RuntimeEnvironment.getApplication()).retrofit.create(ScholarshipApi::class.java).terminateContract(TerminateBody(listOf(rented))) }

        dialog()!!.findViewById<View>(R.id.btnAction).performClick()
        waitFor("terminate dialog closed") { dialog() == null }
    }
}
