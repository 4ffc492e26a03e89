package chatbot.training.usecase

import app.di.AppComponent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import status.TaskStatus
import java.io.File
import welcome.testkit.BackendRule
import welcome.testkit.signedInLearner

/**
 * The chatbot conversation's lower layers: a conversation on a scenario through the app's training use cases and
 * ChatBotRepositoryImpl against the backend stand-in: init, start with the bot's voice extracted to a
 * file, the learner's replies, and the result with its tasks, mistakes and rewards, and the lesson reward.
 */
@RunWith(RobolectricTestRunner::class)
class ChatBotTrainingTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun conversationRunsToItsResult() = runBlocking {
        val state = backend.state
        val profile = signedInLearner(state)
        val app = AppComponent.from(RuntimeEnvironment.getApplication())

        val init = AppComponent.getInitChatBotTrainingProvider(app).get()(1L)
        val gameId = init.gameId!!
        assertEquals(listOf(TaskStatus.Pending, TaskStatus.Pending), init.tasks!!.map { it.status })
        val first = AppComponent.getStartChatBotTrainingProvider(app).get()(gameId, true) as dialogue.DialogueResult
        assertEquals("Hi! What can I get you today?", first.text)
        assertTrue(File(first.audioUri!!).length() > 44)

        val continueTraining = AppComponent.getContinueChatBotTrainingProvider(app).get()
        val second = continueTraining(gameId, "A coffee, please.", false)
        assertEquals("Would you like anything to eat with that?", second.text)
        assertNull(second.audioUri)
        assertEquals(listOf(TaskStatus.Done, TaskStatus.Pending), second.tasks!!.map { it.status })
        assertNull(second.result)
        continueTraining(gameId, "no thanks", false)
        val last = continueTraining(gameId, "To go. Thank you!", false)

        val rewards = last.result!!.rewards!!
        assertEquals(2, rewards.newCups!! - rewards.oldCups!!)
        assertEquals(listOf("No thanks."), rewards.mistakes!!.map { it.fixedText })
        // The lesson reward beside the result: 10 XP a task done.
        assertEquals(20, last.brilaZoResponse!!.xp)
        assertEquals(rewards, AppComponent.getFinishChatBotTrainingProvider(app).get()(gameId).result!!.rewards)
    }
}
