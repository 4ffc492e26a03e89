package dialogue

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.di.AppComponent
import backend.BackendServer
import backend.Profile
import com.dropbox.android.external.store4.fresh
import com.example.englishapp.feature.dialogue.start.view.DialogueViewModel
import com.example.englishapp.feature.main.view.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stand.StandRepository
import welcome.testkit.allNodes
import welcome.testkit.clickNode
import welcome.testkit.clickText
import welcome.testkit.composeNodes
import welcome.testkit.composeTexts
import welcome.testkit.restartComposeDispatcher

/**
 * D2: a dialogue opens from the story map on its start screen, and its start button begins the
 * conversation with the dialogue's phrases from the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DialogueTest {
    private lateinit var backend: BackendServer
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        backend = BackendServer.start()
        System.setProperty(StandRepository.PROPERTY, backend.url)
        restartComposeDispatcher()
    }

    @After
    fun stop() {
        backend.stop()
        System.clearProperty(StandRepository.PROPERTY)
        restartComposeDispatcher()
    }

    @Test
    fun aDialogueOpensFromTheMapAndItsConversationStarts() {
        startSignedIn()
        waitFor { composeNodes(activity).any { it.config.getOrNull(SemanticsProperties.TestTag) == "story:dialogue" } }
        // The first dialogue of the map: its cups row is what takes the tap.
        val dot = composeNodes(activity).first { it.config.getOrNull(SemanticsProperties.TestTag) == "story:dialogue" }
        clickNode(allNodes(dot).first { it.config.getOrNull(SemanticsActions.OnClick) != null })
        waitFor { dialogue() != null && "Start" in composeTexts(activity) }
        clickText(activity, "Start")
        val viewModel = dialogue()!!.viewModel
        // The map's first dialogue, loaded with its phrases from the backend; the conversation
        // opens on the NPC's first line.
        waitFor { viewModel.state().screen == DialogueScreen.CHAT && viewModel.state().currentVisiblePhraseIndex == 0 }
        val state = viewModel.state()
        assertEquals(1, state.dialog!!.orderNumber)
        assertEquals(state.dialog!!.phrases!!.size, state.phraseItems.size)
        assertEquals(app.exercise.Role.Npc, state.phraseItems[0].original.phraseType)
        assertEquals(3, state.hearts)
    }

    private fun DialogueViewModel.state() = store.state.value

    private fun startSignedIn() {
        val state = backend.state
        val account = state.newAccount().also { it.login = "user@example.com"; it.password = "secret1" }
        val profile = Profile(state.newId(), account, 1, state.now(), state.content).also { account.profiles += it }
        val app = AppComponent.from(RuntimeEnvironment.getApplication())
        app.tokenHelperProvider.get().saveToken(state.issueToken(account, profile))
        runBlocking { app.profileRepositoryProvider.get().profileStore.value.fresh(Unit) }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun dialogue(): DialogueFragment? =
        activity.supportFragmentManager.fragments.filterIsInstance<DialogueFragment>().firstOrNull()

    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(50)
        }
        assertTrue("timed out", condition())
    }
}
