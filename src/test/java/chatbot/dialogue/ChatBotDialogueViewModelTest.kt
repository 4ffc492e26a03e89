package chatbot.dialogue

import androidx.lifecycle.SavedStateHandle
import app.chatbot.ChatMessage
import app.chatbot.args.ChatBotDialogueArgs
import app.chatbot.dialogue3.DialoguePhase
import app.di.AppComponent
import app.di.ViewModelComponentLite
import backend.BackendServer
import backend.Profile
import chatbot.dialoguelist.model.ChatBotListItemModel
import com.dropbox.android.external.store4.fresh
import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stand.StandRepository
import status.TaskStatus
import welcome.testkit.waitFor

/**
 * G2's view model, as the program's DI builds it for the chat screen (its screen is not in yet): a
 * scenario's conversation is initialised at the backend stand-in, started with the bot's first line,
 * and a message written by the learner is sent with the mic button and answered with the next line,
 * its task marked done.
 */
@RunWith(RobolectricTestRunner::class)
class ChatBotDialogueViewModelTest {
    private lateinit var backend: BackendServer

    @Before
    fun start() {
        backend = BackendServer.start()
        System.setProperty(StandRepository.PROPERTY, backend.url)
    }

    @After
    fun stop() {
        backend.stop()
        System.clearProperty(StandRepository.PROPERTY)
    }

    @Test
    fun writtenMessageGetsTheBotsReply() {
        val state = backend.state
        val account = state.newAccount()
        val profile = Profile(state.newId(), account, 1, state.now(), state.content).also { account.profiles += it }
        val app = AppComponent.from(RuntimeEnvironment.getApplication())
        app.tokenHelperProvider.get().saveToken(state.issueToken(account, profile))
        runBlocking { app.profileRepositoryProvider.get().profileStore.value.fresh(Unit) }
        val scenario = ChatBotListItemModel(1, "At the cafe", null, null, true)
        val handle = SavedStateHandle(mapOf("arg_chat_bot_dialogue" to ChatBotDialogueArgs(scenario)))
        val vm = ViewModelComponentLite(app, handle).getViewModelMap()
            .getValue(ChatBotDialogueViewModel::class.java.name).get() as ChatBotDialogueViewModel
        val chat = { vm.container.state.value }

        waitFor { chat().gameId != null && chat().tasks.isNotEmpty() }
        vm.startConversation()
        waitFor { chat().messages.any { it.text == "Hi! What can I get you today?" } }
        assertEquals(DialoguePhase.Conversation, chat().screen)

        vm.textChange("A coffee, please.")
        vm.onMicClick()
        waitFor { chat().messages.any { it.text == "Would you like anything to eat with that?" } }
        assertEquals("A coffee, please.", chat().messages.filterIsInstance<ChatMessage.UserMessage>().single().text)
        assertEquals("", chat().inputState.text)
        assertEquals(listOf(TaskStatus.Done, TaskStatus.Pending), chat().tasks.map { it.status })
    }
}
