package chatbot.dialoguelist

import android.Manifest
import android.content.ComponentName
import android.content.IntentFilter
import android.os.Bundle
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.character.purchase2.PurchaseCharacterFragment
import app.chatbot.ChatMessage
import app.chatbot.dialogue3.ChatBotDialogueFragment
import app.chatbot.dialogue3.DialoguePhase
import app.host.startup.MainHostFragment
import app.purchase.PopupSource
import app.purchase.PurchaseCharacterArg
import backend.ChatBotRoutes
import backend.Profile
import chatbot.tips.compose.ChatBotTipsFragment
import com.example.englishapp.feature.chatbot.data.model.response.ChatBotListResponseModel
import com.example.englishapp.feature.main.view.MainActivity
import java.util.concurrent.Semaphore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.letmespeak.R
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSpeechRecognizer
import reward.view.RewardFragment
import status.TaskStatus
import storymap.StoryMapFragment
import welcome.testkit.BackendRule
import welcome.testkit.clickNode
import welcome.testkit.clickText
import welcome.testkit.composeNodes
import welcome.testkit.composeTexts
import welcome.testkit.launchSignedIn
import welcome.testkit.layOut
import welcome.testkit.newUser
import welcome.testkit.text

/**
 * The story map's chatbot button opens the scenario list from the backend; a free character
 * whose conversations of the day are used up gets the limit sheet, whose close leaves the list and
 * whose "Get full access" opens the paywall.
 * A scenario opens the chat; after Start the bot's first line shows, and a reply, written and
 * sent with the keyboard's Done or spoken to the mic, is answered with the bot's next line; a bot
 * line's translate shows its translation; the last reply ends it with the finished tasks, the lesson
 * reward and the finish screen. The finish button asks first: "Keep
 * talking" goes on with the chat, "Finish" ends it early with the tasks left and the reward.
 * Finished early, the finish screen's tips row opens the tips on the user's mistakes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ChatBotDialogueListTest {
    @get:Rule
    val backend = BackendRule(compose = true)
    private lateinit var activity: MainActivity

    @Test
    fun theMapsChatBotButtonOpensTheScenarios() {
        openList {}
        waitFor { "Hotel check-in" in composeTexts(activity) }
        val texts = composeTexts(activity)
        assertTrue(texts.toString(), "At the cafe" in texts && "A job interview" in texts)
        assertTrue(texts.toString(), "Get full access" !in texts)
    }

    /** The scenario list answered with "available": null (the field's own default) still reads. */
    @Test
    fun aListAnsweredWithANullAvailableStillReads() {
        val list = app.network.config.MoshiProvider.buildMoshi().adapter(ChatBotListResponseModel::class.java)
            .fromJson("""{"tasks":[],"available":null}""")
        assertEquals(ChatBotListResponseModel(emptyList(), null), list)
    }

    @Test
    fun aFreeCharacterPastItsConversationsGetsTheLimitAndLeaves() {
        openList { p -> repeat(3) { ChatBotRoutes.conversations(p) += backend.state.now() - 60 } }
        waitFor { "Get full access" in composeTexts(activity) }
        clickText(activity, "Close")
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.container) is MainHostFragment }
    }

    @Test
    fun theLimitsFullAccessOpensThePaywallForTheChatBot() {
        openList { p -> repeat(3) { ChatBotRoutes.conversations(p) += backend.state.now() - 60 } }
        waitFor { "Get full access" in composeTexts(activity) }
        clickText(activity, "Get full access")
        // paywall_type is not "subs": the flow names the character paywall, from the chatbot.
        waitFor { (activity.supportFragmentManager.findFragmentById(R.id.container) as? PurchaseCharacterFragment)?.arguments?.getParcelable<PurchaseCharacterArg>("arg_purchase_character")?.from == PopupSource.Chatbot }
    }

    @Test
    fun aScenarioLeftUnstartedSpendsNoConversationOfTheDay() {
        // A free character with one conversation of the day left opens a scenario and goes back without starting it.
        openList { p -> repeat(2) { ChatBotRoutes.conversations(p) += backend.state.now() - 60 } }
        waitFor { "At the cafe" in composeTexts(activity) }
        clickText(activity, "At the cafe")
        waitFor { chat()?.container?.state?.value?.gameId != null }
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.container) is ChatBotDialogueListFragment }
        // That last conversation is still there for another scenario.
        clickText(activity, "Asking the way")
        waitFor { chat()?.container?.state?.value?.gameId != null }
        clickText(activity, "Start")
        waitFor { "Hello! You look lost. Where are you going?" in composeTexts(activity) }
    }

    @Test
    fun aScenarioOpensTheChatAndTheBotAnswersAWrittenReply() {
        startChat("At the cafe")
        waitFor { "Hi! What can I get you today?" in composeTexts(activity) }

        reply("A coffee, please.")
        waitFor { "Would you like anything to eat with that?" in composeTexts(activity) }
        assertTrue(composeTexts(activity).toString(), "A coffee, please." in composeTexts(activity))
        val chat = chat()!!
        assertEquals(listOf(TaskStatus.Done, TaskStatus.Pending), chat.container.state.value.tasks.map { it.status })

        // The last reply ends the conversation: the finished tasks' sheet, whose Continue opens the
        // lesson reward; closed, the reward leads to the conversation's finish screen.
        reply("no thanks")
        waitFor { "Is that for here or to go?" in composeTexts(activity) }
        reply("To go. Thank you!")
        waitFor { "All tasks done!" in composeTexts(activity) }
        clickText(activity, "Continue")
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.container) is RewardFragment }
        // Both tasks done: the stand-in's 1 LSTAR, and 20 XP in the level row.
        waitFor { "Collect" in composeTexts(activity) && "You earned 1" in composeTexts(activity) && "+20 XP" in composeTexts(activity) }
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { chat.container.state.value.screen == DialoguePhase.Finish && "Quality" in composeTexts(activity) }
    }

    @Test
    fun aBotLinesTranslateShowsItsTranslation() {
        System.setProperty("app.translate.url", backend.url)
        startChat("Asking the way")
        val line = "Hello! You look lost. Where are you going?"
        waitFor { line in composeTexts(activity) }
        // The translate icon: below the line, the rightmost clickable of the row (the speaker comes first while it plays).
        val bottom = composeNodes(activity).first { it.text() == line }.boundsInWindow.bottom
        val below = composeNodes(activity).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.text().isEmpty() && it.boundsInWindow.top >= bottom }
        val top = below.minOf { it.boundsInWindow.top }
        // While the translation is on its way, the line is marked as being translated, and no longer once it came.
        backend.state.translateGate = Semaphore(0)
        val translating = { chat()!!.container.state.value.messages.filterIsInstance<ChatMessage.BotMessage>().filter { it.isTextTranslateProgress } }
        clickNode(below.filter { it.boundsInWindow.top < top + 20 }.maxBy { it.boundsInWindow.left })
        try {
            waitFor { translating().map { it.text } == listOf(line) }
        } finally {
            backend.state.translateGate!!.release()
        }
        // The stand-in's dictionary, into the learner's native Russian.
        waitFor { "привет! You look lost. где are you going?" in composeTexts(activity) }
        waitFor { translating().isEmpty() }
    }

    @Test
    fun aSpokenReplyIsAnsweredLikeAWrittenOne() {
        startChat("At the cafe")
        waitFor { "Hi! What can I get you today?" in composeTexts(activity) }
        // The mic (the lowest clickable across the middle) starts Android's recognizer, whose shadow hears the reply.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val recognizer = ComponentName("com.example.speech", "com.example.speech.Recognizer")
        shadowOf(app.packageManager).addServiceIfNotPresent(recognizer)
        shadowOf(app.packageManager).addIntentFilterForService(recognizer, IntentFilter(RecognitionService.SERVICE_INTERFACE))
        val middle = activity.window.decorView.width / 2f
        val mic = { composeNodes(activity).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInWindow.left < middle && it.boundsInWindow.right > middle }.maxBy { it.boundsInWindow.bottom } }
        waitFor { composeNodes(activity).any { it.config.getOrNull(SemanticsActions.SetText) != null && it.config.getOrNull(SemanticsProperties.Disabled) == null } }
        clickNode(mic())
        waitFor { ShadowSpeechRecognizer.getLatestSpeechRecognizer() != null }
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(Bundle().apply {
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("A coffee, please."))
        })
        // Heard, the reply stands in the input bar; the mic then sends it as the keyboard's Done would.
        waitFor { composeNodes(activity).any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "A coffee, please." } }
        clickNode(mic())
        waitFor { "Would you like anything to eat with that?" in composeTexts(activity) }
        assertEquals(listOf(TaskStatus.Done, TaskStatus.Pending), chat()!!.container.state.value.tasks.map { it.status })
    }

    @After
    fun clearTranslateUrl() {
        System.clearProperty("app.translate.url")
    }

    @Test
    fun finishingEarlyShowsTheTasksLeftTheRewardThenTheTipsOnTheMistakes() {
        // A learner at 409.8 earned LSTAR, whom the conversation's 0.5 takes past 410.
        startChat("At the cafe") { p -> p.earnedByDay[backend.state.now() / 86400] = 409.8 }
        waitFor { "Hi! What can I get you today?" in composeTexts(activity) }
        reply("A coffee, please.")
        waitFor { "Would you like anything to eat with that?" in composeTexts(activity) }
        reply("a croissant")
        waitFor { "Is that for here or to go?" in composeTexts(activity) }
        // The finish button asks first: "Keep talking" closes the question and the chat goes on;
        // asked again, Finish ends it (the stand-in: one task of two done).
        val finishButton = { composeNodes(activity).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInWindow.left > activity.window.decorView.width / 2 }.maxBy { it.boundsInWindow.bottom } }
        clickNode(finishButton())
        waitFor { "Finish the conversation now?" in composeTexts(activity) }
        clickText(activity, "Keep talking")
        waitFor { "Finish the conversation now?" !in composeTexts(activity) }
        assertTrue(chat()!!.container.state.value.let { it.screen == DialoguePhase.Conversation && !it.isConversationFinished })
        clickNode(finishButton())
        waitFor { "Finish the conversation now?" in composeTexts(activity) }
        // The stand-in answers once the question's sheet is gone and laid out, as a network answer comes after a device's
        // next frame (Robolectric lays out only when asked: a sheet shown before would open at the question's height).
        backend.state.chatFinishGate = Semaphore(0)
        clickText(activity, "Finish")
        waitFor { "Finish the conversation now?" !in composeTexts(activity) }
        backend.state.chatFinishGate!!.release()
        // Continue once the sheet is up (a tap while it still slides in would hide it unshown).
        waitFor { "Some tasks are left" in composeTexts(activity) && composeNodes(activity).any { it.text() == "Continue" && it.boundsInWindow.bottom in 1f..activity.window.decorView.height.toFloat() } }
        clickText(activity, "Continue")
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.container) is RewardFragment }
        // Past 410 earned LSTAR, the reward shows its wallet card (its last card, the only one it shows).
        waitFor { "Withdraw" in composeTexts(activity) }

        // The finish screen's tips row (one mistake) opens the tips on it.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { "Tips on your mistakes" in composeTexts(activity) && "1" in composeTexts(activity) }
        clickText(activity, "Tips on your mistakes")
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.container) is ChatBotTipsFragment }
        waitFor { "A croissant." in composeTexts(activity) }
        val texts = composeTexts(activity)
        assertTrue(texts.toString(), "Your phrase" in texts && "a croissant" in texts && "1 phrase without mistakes" in texts)
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.container) is ChatBotDialogueFragment }
    }

    /** Writes [text] in the chat's input bar and sends it with the keyboard's Done. */
    private fun reply(text: String) {
        waitFor { composeNodes(activity).any { it.config.getOrNull(SemanticsActions.SetText) != null && it.config.getOrNull(SemanticsProperties.Disabled) == null } }
        val field = composeNodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        waitFor { composeNodes(activity).any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == text } }
        composeNodes(activity).first { it.config.getOrNull(SemanticsActions.OnImeAction) != null }
            .config[SemanticsActions.OnImeAction].action!!.invoke()
    }

    /** From the scenario list, opens [title]'s chat (of a learner after [progress]) and starts it. */
    private fun startChat(title: String, progress: (Profile) -> Unit = {}) {
        openList(progress)
        waitFor { title in composeTexts(activity) }
        clickText(activity, title)
        waitFor { chat()?.container?.state?.value?.gameId != null }
        clickText(activity, "Start")
    }

    private fun chat() = (activity.supportFragmentManager.findFragmentById(R.id.container) as? ChatBotDialogueFragment)?.viewModel

    /** A signed-in learner on the story map taps the chatbot button, at the map's bottom end. */
    private fun openList(progress: (Profile) -> Unit) {
        val profile = backend.state.newUser()
        progress(profile)
        activity = launchSignedIn(backend.state, profile)
        waitFor { map()?.viewModel?.store?.state?.value?.let { it.isChatBotAvailable && it.isShowStory } == true }
        val width = activity.window.decorView.width
        var button: androidx.compose.ui.semantics.SemanticsNode? = null
        waitFor {
            button = composeNodes(activity).lastOrNull {
                it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInWindow.left > width / 2 &&
                    it.boundsInWindow.top > activity.window.decorView.height / 2
            }
            button != null
        }
        clickNode(button!!)
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.container) is ChatBotDialogueListFragment }
    }

    private fun map(): StoryMapFragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.container) as? MainHostFragment)
            ?.childFragmentManager?.fragments?.filterIsInstance<StoryMapFragment>()?.firstOrNull()

    // Robolectric draws nothing, so the lazy list measures its new rows only when asked.
    private fun waitFor(condition: () -> Boolean) = welcome.testkit.waitFor(step = 0) { layOut(activity); condition() }
}
