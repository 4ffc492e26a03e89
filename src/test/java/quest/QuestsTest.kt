package quest

import app.achievement.TaskType
import app.di.AppComponent
import app.host.startup.MainHostFragment
import app.quest.api.QuestApi
import com.example.englishapp.feature.main.view.MainActivity
import com.example.englishapp.feature.quest.data.model.request.CompleteQuestRequestModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.letmespeak.R
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.compose.ui.semantics.getOrNull
import quest.completed.compose.QuestCompletedFragment
import questlist.QuestRewardFragment
import quest.ui.QuestDialogFragment
import welcome.testkit.BackendRule
import welcome.testkit.clickText
import welcome.testkit.clickNode
import welcome.testkit.composeNodes
import welcome.testkit.guestWithAFinishedWordSet
import welcome.testkit.text
import app.referral.invite.InviteFriendFragment
import app.referral2.ReferralApi
import com.example.englishapp.feature.referral.data.model.request.ActivateCodeBody
import android.content.ClipboardManager
import welcome.testkit.composeTexts
import welcome.testkit.restartComposeDispatcher
import androidx.compose.ui.semantics.SemanticsActions

/**
 * The quests and the invite from MainActivity against the backend stand-in: the profile tab's "Show all" opens the quest
 * list with each quest's progress from the stand-in; a quest (of the list or of the profile's rows) opens its
 * sheet, whose button sends the learner to the screen of the quest's task, or to a social page: back from it,
 * the quest is completed at the stand-in and its reward shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class QuestsTest {
    @get:Rule
    val backend = BackendRule()
    private val app = AppComponent.from(RuntimeEnvironment.getApplication())
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity

    @After
    fun tearDown() {
        restartComposeDispatcher()
    }

    private fun current() = activity.supportFragmentManager.findFragmentById(R.id.container)

    private fun texts() = composeTexts(activity)

    private fun waitFor(what: String, condition: () -> Boolean) = welcome.testkit.waitFor({ "no $what: ${current()} ${texts()}" }, step = 30, condition = condition)

    /** A guest who finished one word set opens the profile tab. */
    @Before
    fun openProfileTab() {
        restartComposeDispatcher()
        guestWithAFinishedWordSet()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        waitFor("main host") { current() is MainHostFragment }
        activity.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.tab_profile
        waitFor("profile quests") { "Learner 1" in texts() && "Show all" in texts() }
    }

    @Test
    fun showAllOpensTheQuestListWithTheStandInsProgress() {
        runBlocking { app.retrofit.create(QuestApi::class.java).completeQuest(CompleteQuestRequestModel(TaskType.LearnWords)) }
        clickText(activity, "Show all")
        val shown = listOf("Quests: 1 of 6 done", "Finish 1 word set", "1 of 1 word set done", "Reach level 5", "Join our Telegram", "Not completed")
        waitFor("quest list") { current() is QuestRewardFragment && texts().containsAll(shown) }
    }

    /**
     * The profile's quest rows show each quest's title, progress and reward (the stand-in's price); a row opens
     * its quest's sheet over the profile.
     */
    @Test
    fun aQuestsSheetSendsTheLearnerToTheTasksTab() {
        val rows = listOf(listOf("Reach level 5", "Level 1 of 5", "20"), listOf("Learn 20 words", "3 of 20 words learned", "10"),
            listOf("Join our Telegram", "Not completed", "2"))
        waitFor("profile's quest rows") { texts().filter { it.isNotEmpty() }.windowed(3).containsAll(rows) }
        clickText(activity, "Learn 20 words")
        waitFor("quest sheet") { current() is QuestDialogFragment && "Learn 20 words." in texts() && "Go to words" in texts() }
        // The quest's icon (120dp) is drawn in the sheet above its title, under the sheet's 40dp top gap
        val title = composeNodes(activity).first { it.text().startsWith("Get 10") }.boundsInWindow
        val sheet = composeNodes(activity).single { it.config.getOrNull(SemanticsActions.Dismiss) != null && it.boundsInWindow.contains(title.center) }
        assertTrue(title.top - sheet.boundsInWindow.top >= 160 * activity.resources.displayMetrics.density)
        clickText(activity, "Go to words")
        waitFor("words tab") { current() is MainHostFragment && activity.findViewById<BottomNavigationView>(R.id.navView).selectedItemId == R.id.tab_words }
    }

    @Test
    fun aSocialQuestIsCompletedOnReturnAndItsRewardShown() {
        clickText(activity, "Show all")
        waitFor("quest list") { current() is QuestRewardFragment && "Join our Telegram" in texts() }
        clickText(activity, "Join our Telegram")
        waitFor("quest sheet") { current() is QuestDialogFragment && "Join" in texts() }
        val before = backend.state.accounts.values.single().lstars
        clickText(activity, "Join")
        waitFor("telegram page") { shadowOf(activity).peekNextStartedActivity() != null }
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("https://telegram.example/", page.dataString)

        controller.pause().resume()
        waitFor("quest completed") { current() is QuestCompletedFragment && "For joining our Telegram channel." in texts() && "Collect" in texts() }
        assertEquals(before + 2, backend.state.accounts.values.single().lstars, 0.0)
    }

    /** The profile's "Invite a friend" shares the learner's referral code from the stand-in. */
    @Test
    fun inviteAFriendSharesTheReferralCode() {
        clickText(activity, "Invite a friend")
        waitFor("share sheet") { shadowOf(activity).peekNextStartedActivity() != null }
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val code = backend.state.accounts.values.single().id.take(8)
        assertEquals("Learn English with me: https://speaking-app.example/ My code: $code", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    /**
     * The profile's invite card ("Invite a friend and get 5") opens the invite screen with the learner's code, the
     * rewards and the friend who activated the code at the stand-in; the code copies, Share shares it.
     */
    @Test
    fun theInviteCardOpensTheInviteScreenWithTheFriendWhoActivatedTheCode() {
        val code = backend.state.accounts.values.single().id.take(8)
        val tokens = app.tokenHelperProvider.get()
        val mine = tokens.authToken()!!
        tokens.setAccessToken(backend.state.issueToken(backend.state.newAccount(), null))
        runBlocking { app.retrofit.create(ReferralApi::class.java).activateCode(ActivateCodeBody(code)) }
        tokens.setAccessToken(mine)

        waitFor("invite card") { "and get 5" in texts() }
        clickNode(composeNodes(activity).last { it.text() == "Invite a friend" })
        val shown = listOf(code, "You get 5 LSTAR and your friend gets 5 LSTAR when your friend activates your code",
            "Friends who activated your code", "1", "You got 5")
        waitFor("invite screen") { current() is InviteFriendFragment && texts().containsAll(shown) }

        clickText(activity, code)
        waitFor("copied code") {
            activity.getSystemService(ClipboardManager::class.java).primaryClip?.getItemAt(0)?.text?.toString() == code
        }
        clickText(activity, "Share")
        waitFor("share sheet") { shadowOf(activity).peekNextStartedActivity() != null }
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Learn English with me: https://speaking-app.example/ My code: $code", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    /** The invite screen's close (the only button of its top bar, beside the title; the icon has no label) goes back to the profile. */
    @Test
    fun theInviteScreensCloseGoesBackToTheProfile() {
        waitFor("invite card") { "and get 5" in texts() }
        clickNode(composeNodes(activity).last { it.text() == "Invite a friend" })
        waitFor("invite screen") { current() is InviteFriendFragment && "Friends who activated your code" in texts() }
        val title = composeNodes(activity).last { it.text() == "Invite a friend" }
        clickNode(title.parent!!.children.single { SemanticsActions.OnClick in it.config })
        waitFor("profile") {
            current() is MainHostFragment && "Show all" in texts() && "Friends who activated your code" !in texts() &&
                activity.findViewById<BottomNavigationView>(R.id.navView).selectedItemId == R.id.tab_profile
        }
    }
}
