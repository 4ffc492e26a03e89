package app.profile

import android.Manifest
import android.app.NotificationManager
import android.content.ClipboardManager
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.example.englishapp.App
import android.content.Context
import android.content.Intent
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import com.example.englishapp.feature.core.data.work.EnergyNotificationWorker
import app.di.AppComponent
import app.host.startup.MainHostFragment
import app.settings5.SettingsFragment
import app.wallet.create.CreateWalletFragment
import app.settings.level.SettingsLevelFragment
import app.settings.music.SettingsMusicFragment
import android.widget.TextView
import com.example.englishapp.feature.core.view.button.CustomButton
import com.google.android.material.switchmaterial.SwitchMaterial
import auth.welcome.WelcomeFragment
import backend.Profile
import backend.int
import backend.list
import ixtenex.IxteNexFragment
import languagesettings.SettingsLanguageFragment
import language2.LanguageItem
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.example.englishapp.feature.main.view.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlin.math.ceil
import kotlin.math.floor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import welcome.testkit.BackendRule
import welcome.testkit.allNodes
import welcome.testkit.clickNode
import welcome.testkit.clickText
import welcome.testkit.composeNodes
import welcome.testkit.composeRoots
import welcome.testkit.composeTexts
import welcome.testkit.guestWithAFinishedWordSet
import welcome.testkit.restartComposeDispatcher
import welcome.testkit.text

/**
 * The profile tab, its settings and the subscription on screen, from MainActivity against the backend stand-in: the main host's
 * profile tab shows the learner's character, balance (whose actions, without a wallet, open the wallet to collect into) and, once a training is finished, the learning
 * statistic; its character opens the character's details (the daily reward it earns, an NFT character's visa), whose menu copies the character id; its settings icon opens the settings menu, whose log out (confirmed in the exit dialog)
 * ends the session and opens the auth welcome, whose "Interface language" lists the languages and saves the one tapped
 * as the profile's native language, whose "English level" runs the level test and saves its level, whose "Music and sounds" shows and saves the audio switches, whose energy reminder (turned off and on again) schedules the notification that opens the app, and whose "Manage subscription" opens the store page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ProfileTabTest {
    @get:Rule
    val backend = BackendRule()
    private lateinit var activity: MainActivity

    @After
    fun tearDown() {
        restartComposeDispatcher()
    }

    private fun current() = activity.supportFragmentManager.findFragmentById(R.id.container)

    private fun waitFor(what: String, condition: () -> Boolean) = welcome.testkit.waitFor({
        "no $what: ${current()} ${composeTexts(activity)} finishing=${activity.isFinishing} fragments=${activity.supportFragmentManager.fragments} back=${activity.supportFragmentManager.backStackEntryCount}"
    }, step = 30, condition = condition)

    /** A guest who finished one word set, with the profile cached, opens the profile tab. */
    @Before
    fun openProfileTab() {
        restartComposeDispatcher()
        guestWithAFinishedWordSet()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("main host") { current() is MainHostFragment }
        activity.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.tab_profile
        waitFor("profile") { "Learner 1" in composeTexts(activity) && "Progress" in composeTexts(activity) }
    }

    /** The guest's profile at the stand-in. */
    private fun standInProfile() = backend.state.sessions.getValue(AppComponent.from(RuntimeEnvironment.getApplication()).tokenHelperProvider.get().authToken()!!).profile!!

    /** The stand-in's visa days and the days of it left: the visa runs from the profile's creation. */
    private fun visaDays(p: Profile) = backend.state.content.configInt("visa_days").let { it to it - ((backend.state.now() - p.createdAt) / 86400).toInt() }

    /** Taps the settings icon beside the profile's title. */
    private fun openSettings() {
        val title = composeNodes(activity).first { it.text() == "Profile" }
        clickNode(allNodes(title.parent!!).first { it.config.getOrNull(SemanticsActions.OnClick) != null })
        waitFor("settings") { current() is SettingsFragment && "Interface language" in composeTexts(activity) }
    }

    @Test
    fun profileTabShowsTheCharacterAndItsStatistic() {
        val shown = composeTexts(activity)
        for (text in listOf("Profile", "Game balance", "My character", "Information"))
            assert(text in shown) { "$text not in $shown" }
        // A guest (its auth profile not confirmed, though the stand-in answers it a login of its own) is captioned "Guest".
        assert(activity.getString(R.string.profile_guest) in shown) { "no Guest caption in $shown" }
        // The character's level, XP to the next level, energy and visa, and the game balance's whole L-stars, as the stand-in keeps them.
        val p = standInProfile()
        val level = backend.state.level(p)
        val values = listOf(
            activity.getString(R.string.profile_xp_to_next_level, backend.state.content.config["xp_levels"].list()[level].int() - p.xp),
            activity.getString(R.string.profile_energy_and_visa, backend.state.energyNow(p), visaDays(p).second),
        )
        for (text in values) assert(text in shown) { "$text not in $shown" }
        assert(shown.any { it.startsWith(activity.getString(R.string.profile_level, level, "")) }) { "level $level not in $shown" }
        assert(floor(p.account.lstars).toInt().toString() in shown.dropWhile { it != "Game balance" }.take(5)) { "balance ${p.account.lstars} not in $shown" }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun characterOpensItsDetailsAndTheMenuCopiesTheCharacterId() {
        clickText(activity, "Learner 1")
        waitFor("character details") { current() is IxteNexFragment && "Skills" in composeTexts(activity) }
        val shown = composeTexts(activity)
        for (text in listOf("Basic info", "Properties", "Vocabulary", "Daily reward"))
            assert(text in shown) { "$text not in $shown" }
        // The daily reward: the least and the most L-stars the character earned in a day (today's word set), rounded up.
        val p = standInProfile()
        val earned = p.earnedByDay.values
        waitFor("daily reward") { "${ceil(earned.min()).toInt()} - ${ceil(earned.max()).toInt()}" in composeTexts(activity) }
        // A free character has no visa; once the character is an NFT one, the screen shows its visa days left.
        val visaTitle = activity.getString(R.string.profile_visa_days).lowercase()
        assert(composeTexts(activity).none { it.endsWith(visaTitle) })
        p.characterType = "nft"
        runBlocking { AppComponent.from(RuntimeEnvironment.getApplication()).profileRepositoryProvider.get().refreshProfile().first() }
        val (days, left) = visaDays(p)
        waitFor("visa") { "$left/$days $visaTitle" in composeTexts(activity) }

        // The menu is the icon right of the top bar's title; it slides up the sheet that copies the id.
        val title = composeNodes(activity).first { it.text() == "Learner 1" }.boundsInRoot
        clickNode(composeNodes(activity).first { it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInRoot.left >= title.right && it.boundsInRoot.top < title.bottom })
        val height = activity.window.decorView.height
        // Robolectric draws no frames: the sheet is placed where it slid to by a layout pass
        waitFor("copy sheet") {
            composeRoots(activity.window.decorView).forEach { it.measureAndLayoutForTest() }
            composeNodes(activity).any { it.text() == "Copy character ID" && it.boundsInRoot.bottom <= height }
        }
        clickText(activity, "Copy character ID")
        val id = runBlocking { AppComponent.from(RuntimeEnvironment.getApplication()).profileRepositoryProvider.get().refreshProfile().first() }.characterId
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        waitFor("copied id") { clipboard.primaryClip?.getItemAt(0)?.text == id }
    }

    @Test
    fun balanceActionsWithoutAWalletOpenTheWalletToCollectInto() {
        clickText(activity, "Actions")
        waitFor("add a wallet to collect") { current() is CreateWalletFragment && "Add a wallet to collect" in composeTexts(activity) }
    }

    @Test
    fun logOutInTheExitDialogEndsTheSessionAndOpensTheAuthWelcome() {
        openSettings()
        clickText(activity, "Log out")
        waitFor("exit dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = composeRoots(ShadowDialog.getLatestDialog().window!!.decorView)
            .flatMap { allNodes(it.semanticsOwner.unmergedRootSemanticsNode) }
        assertEquals(listOf("Do you really want to log out?", "Log out", "Stay here"), dialog.map { it.text() }.filter { it.isNotEmpty() })
        clickNode(dialog.first { it.text() == "Log out" })

        waitFor("auth welcome") { current() is WelcomeFragment }
        assertNull(AppComponent.from(RuntimeEnvironment.getApplication()).tokenHelperProvider.get().authToken())
    }

    @Test
    fun interfaceLanguageSavesTheTappedLanguageOnTheProfile() {
        openSettings()
        clickText(activity, "Interface language")
        val list = { (current() as? SettingsLanguageFragment)?.view?.findViewById<RecyclerView>(R.id.rvLanguage) }
        waitFor("languages") { (list()?.childCount ?: 0) > 1 }
        @Suppress("UNCHECKED_CAST")
        val items = (list()!!.adapter as AsyncListDifferDelegationAdapter<LanguageItem>).items!!
        val profile = standInProfile()
        assertEquals(listOf(profile.nativeLanguage), items.filter { it.isSelected }.map { it.code })
        val other = items.indexOfFirst { !it.isSelected }
        list()!!.findViewHolderForAdapterPosition(other)!!.itemView.performClick()
        waitFor("saved language") { profile.nativeLanguage == items[other].code }
    }

    @Test
    fun englishLevelRunsTheLevelTestAndTheStandInKeepsItsLevel() {
        openSettings()
        clickText(activity, "English level")
        val profile = standInProfile()
        assertEquals("level_1", profile.languageLevel)
        // The test's cards (the stand-in's six questions) answered right, each by its button on the card on top.
        fun buttons() = (current() as? SettingsLevelFragment)?.view?.let { root ->
            generateSequence(listOf(root)) { views -> views.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }
                .flatten().filter { it is TextView && it.isShown && generateSequence(it.parent) { p -> p.parent }.any { p -> p is CustomButton } }.map { it as TextView }.toList()
        } ?: emptyList()
        for (answer in listOf("goes", "are playing", "saw", "have lived", "were", "will have finished")) {
            waitFor("answer '$answer'") { buttons().any { it.text.toString() == answer } }
            buttons().first { it.text.toString() == answer }.performClick()
            waitFor("next card") { buttons().none { it.text.toString() == answer } }
        }
        waitFor("level card") { buttons().any { it.text.toString() == "Continue" } }
        assertEquals("level_3", profile.languageLevel)
        buttons().first { it.text.toString() == "Continue" }.performClick()
        waitFor("settings again") { current() is SettingsFragment && activity.getString(R.string.level_3) in composeTexts(activity) }
        // A guest's settings show no e-mail, not the guest's own login.
        assert(profile.account.profileLogin!! !in composeTexts(activity)) { "guest login in ${composeTexts(activity)}" }
    }

    @Test
    fun musicAndSoundsShowsTheStoredSwitchesAndSavesATappedOne() {
        val audio = AppComponent.from(RuntimeEnvironment.getApplication()).audioSettingsProvider.get()
        audio.setMusicInStory(false)
        openSettings()
        clickText(activity, "Music and sounds")
        val switch = { id: Int -> (current() as? SettingsMusicFragment)?.view?.findViewById<SwitchMaterial>(id) }
        waitFor("stored switches") { switch(R.id.smMusicInStory)?.isChecked == false }
        switch(R.id.smSoundsInApp)!!.performClick()
        waitFor("saved switch") { !audio.isSoundsInApp() }
        assertEquals(listOf(false, true, true, true, false), audio.snapshot().run { listOf(musicInStory, musicInGrammar, soundsInStory, soundsInGrammar, soundsInApp) })
    }

    @Test
    fun energyReminderSchedulesTheWorkerWhoseNotificationOpensTheApp() {
        val app = RuntimeEnvironment.getApplication() as App
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        openSettings()
        val switch = { composeNodes(activity).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null } }
        val work = WorkManager.getInstance(app)
        val waiting = { work.getWorkInfosByTag(EnergyNotificationWorker::class.java.name).get().filter { !it.state.isFinished } }
        // On by default once notifications are allowed, the profile's load scheduling the reminder: turned off (cancelled),
        // then on again, which schedules it again.
        waitFor("reminder on") { switch().config[SemanticsProperties.ToggleableState] == ToggleableState.On && waiting().isNotEmpty() }
        clickNode(switch())
        waitFor("reminder off") { switch().config[SemanticsProperties.ToggleableState] == ToggleableState.Off && waiting().isEmpty() }
        clickNode(switch())
        waitFor("scheduled reminder") { waiting().isNotEmpty() }
        val info = waiting().first()
        // The worker runs once its delay (until the energy is full at the stand-in) is over, through the app's worker factory.
        WorkManagerTestInitHelper.getTestDriver(app)!!.setInitialDelayMet(info.id)
        val notifications = app.getSystemService(NotificationManager::class.java)
        waitFor("energy notification") { shadowOf(notifications).allNotifications.isNotEmpty() }
        val opened = shadowOf(shadowOf(notifications).allNotifications.single().contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opened.component!!.className)
        assertEquals("energy_notification", opened.getStringExtra("STARTED_FROM"))
    }

    @Test
    fun manageSubscriptionOpensTheStoresSubscriptions() {
        openSettings()
        clickText(activity, "Manage subscription")
        waitFor("store page") { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://play.google.com/store/account/subscriptions?package=com.example.englishapp", intent.dataString)
    }
}
