package dialogue

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.bugreport.ui.BugWriteReportFragment
import app.di.AppComponent
import app.dorbeno.state.DorbenoFragment
import backend.BackendServer
import backend.Profile
import backend.DorbenoRoutes
import backend.StoryRoutes
import dialogue2.DialogueItem
import com.example.englishapp.feature.dialogue.start.view.DialogueViewModel
import com.example.englishapp.feature.main.view.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.letmespeak.R
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSpeechRecognizer
import reward.view.RewardFragment
import app.reward5.Reward
import androidx.lifecycle.ViewModelProvider
import com.example.englishapp.feature.reward.view.RewardViewModel
import org.robolectric.Shadows.shadowOf
import android.Manifest
import android.content.ComponentName
import android.content.IntentFilter
import android.os.Bundle
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import org.robolectric.util.ReflectionHelpers
import welcome.testkit.composeRoots
import welcome.testkit.launchSignedIn
import welcome.testkit.newUser
import welcome.testkit.startBackend
import welcome.testkit.startRequestedCaptcha
import welcome.testkit.stopBackend
import welcome.testkit.allNodes
import welcome.testkit.clickNode
import welcome.testkit.clickText
import welcome.testkit.composeNodes
import welcome.testkit.composeTexts
import welcome.testkit.text
import welcome.testkit.restartComposeDispatcher
import welcome.testkit.layOut
import welcome.testkit.textLayout
import welcome.testkit.touch

/**
 * A dialogue opens from the story map on its start screen, its start button begins the
 * conversation with the dialogue's phrases from the backend stand-in, and the conversation runs
 * to its end: the NPC's lines play, the learner's answers are checked, and the reward opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DialogueTest {
    private lateinit var backend: BackendServer
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        backend = startBackend()
        restartComposeDispatcher()
        // Robolectric's MediaPlayer plays the answers' and the map's sounds for a minute (the shadow
        // restarts the map's looping music twice at each end, so a short one floods the main looper).
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
    }

    @After
    fun stop() {
        System.clearProperty("app.translate.url")
        stopBackend(backend)
        restartComposeDispatcher()
    }

    @Test
    fun aDialogueOpensFromTheMapAndRunsToItsReward() {
        val viewModel = answerUpToThePhraseTask()
        // A wrong spoken reply is asked again: the NPC asks once more (the app's re-ask line, its sound an app
        // asset), then the learner's phrase comes again, with no heart lost; said right, the dialogue goes on.
        say("I am a ticket.")
        waitFor { viewModel.state().phraseItems.size == 6 && viewModel.state().currentVisiblePhraseIndex == 4 }
        val items = viewModel.state().phraseItems
        assertEquals(app.exercise.Role.Npc, items[4].original.phraseType)
        assertEquals(items[3].original, items[5].original)
        assertTrue(viewModel.state().isRestoreTooltipVisible)
        assertEquals(3, viewModel.state().hearts)
        answerThePhraseQuiz(viewModel)
        // The learner's L-stars earned today stand just under 410.
        profile.earnedByDay[backend.state.now() / 86400] = 409.5
        say("I am fine, thank you.")
        // The last line said: the dialogue ends with all three hearts, finished at the backend
        // (three stars, each earning 0.5 L-stars and ten XP), and its reward opens.
        waitFor { viewModel.state().screen == DialogueScreen.FINISh && activity.supportFragmentManager.fragments.any { it is RewardFragment } }
        assertEquals(3, viewModel.state().hearts)
        assertEquals(3, StoryRoutes.progress(profile).getValue(1).stars)
        // Its 1.5 L-stars take the learner past 410: the wallet card shows on top with its Withdraw; the finish's card
        // under it has "You earned 1" (cut to a whole number) and "+30 XP", and the wallet card the balance, also 1.
        waitFor { "Withdraw" in composeTexts(activity) }
        val reward = activity.supportFragmentManager.fragments.filterIsInstance<RewardFragment>().single()
        val cards = ViewModelProvider(reward)[RewardViewModel::class.java].store.state.value.rewards
        val earned = cards.filterIsInstance<Reward.NextReward>().single()
        assertEquals(listOf("1", 30, "1"), listOf(earned.lstar, earned.diffXp, (cards.last() as Reward.CreateWalletReward).lstar))
    }

    /**
     * A learner past three finished trainings a minute gets the captcha at the dialogue's end: a passed one
     * finishes it at the stand-in (which takes it only with the captcha) and the reward opens; a cancelled one ends on the lose screen.
     */
    private fun finishTheFirstDialogueOnCaptcha(): android.app.AlertDialog {
        val viewModel = runTheFirstDialogue { repeat(4) { profile.finishTimes += backend.state.now() } }
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertTrue(viewModel.state().screen != DialogueScreen.FINISh && StoryRoutes.progress(profile)[1] == null)
        return startRequestedCaptcha(activity)
    }

    @Test
    fun aPassedCaptchaFinishesTheDialogue() {
        finishTheFirstDialogueOnCaptcha().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { dialogue()!!.viewModel.state().screen == DialogueScreen.FINISh && activity.supportFragmentManager.fragments.any { it is RewardFragment } }
        assertEquals(3, StoryRoutes.progress(profile).getValue(1).stars)
    }

    @Test
    fun aCancelledCaptchaEndsOnTheLoseScreen() {
        finishTheFirstDialogueOnCaptcha().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitFor { dialogue()!!.viewModel.state().screen == DialogueScreen.END_SCREEN }
        assertEquals(null, StoryRoutes.progress(profile)[1])
    }

    /** Opens the map's first dialogue and answers its conversation to its last line ([beforeLast] runs before the last answer). */
    private fun runTheFirstDialogue(beforeLast: () -> Unit = {}): DialogueViewModel {
        val viewModel = answerUpToThePhraseTask()
        say("I am fine, thank you.", beforeLast)
        return viewModel
    }

    /** The learner says the phrase: the mic starts Android's recognizer, whose shadow hears [heard] ([before] runs first). */
    private fun say(heard: String, before: () -> Unit = {}) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val recognizer = ComponentName("com.example.speech", "com.example.speech.Recognizer")
        shadowOf(app.packageManager).addServiceIfNotPresent(recognizer)
        shadowOf(app.packageManager).addIntentFilterForService(recognizer, IntentFilter(RecognitionService.SERVICE_INTERFACE))
        // The task's recorder row follows its "Show translation": the speaker, the mic, the snail.
        val recorder = composeNodes(activity).dropWhile { it.text() != "Show translation" }.drop(1)
            .filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        clickNode(recorder[1])
        waitFor { ShadowSpeechRecognizer.getLatestSpeechRecognizer() != null }
        before()
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(Bundle().apply {
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(heard))
        })
    }

    /** Opens the map's first dialogue and answers its conversation up to the learner's phrase to say. */
    private fun answerUpToThePhraseTask(): DialogueViewModel {
        openTheFirstDialogue()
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
        // The NPC's line plays to its end (the stand-in's tone); the learner's reply is a
        // make-a-sentence task, answered by tapping its word buttons.
        "Good morning!".split(" ").forEach { word ->
            waitFor { viewModel.state().currentTask is DialogueItem.Sentence && word in composeTexts(activity) }
            clickText(activity, word)
        }
        // Right: the next NPC line plays, then the learner's phrase.
        answerThePhraseQuiz(viewModel)
        return viewModel
    }

    /**
     * In the dialogue, three wrong quiz answers leave no heart and offer the restore dialog at the stand-in's
     * cost of the three hearts its Restore buys.
     */
    private fun loseTheHeartsOnTheQuiz(): restore.RestoreHeartsDialog {
        openTheFirstDialogue()
        clickText(activity, "Start")
        val viewModel = dialogue()!!.viewModel
        "Good morning!".split(" ").forEach { word ->
            waitFor { viewModel.state().currentTask is DialogueItem.Sentence && word in composeTexts(activity) }
            clickText(activity, word)
        }
        repeat(3) { n ->
            waitFor { viewModel.state().currentTask is DialogueItem.Quiz && viewModel.state().hearts == 3 - n && "I am a ticket." in composeTexts(activity) }
            clickNode(composeNodes(activity).last { it.text() == "I am a ticket." })
        }
        waitFor { dialogue()!!.childFragmentManager.findFragmentByTag("restore_dialog")?.view != null }
        val restore = dialogue()!!.childFragmentManager.findFragmentByTag("restore_dialog") as restore.RestoreHeartsDialog
        assertEquals("${3 * backend.state.content.configInt("heart_cost")}", restore.requireView().findViewById<TextView>(R.id.tvCost).text.toString())
        return restore
    }

    /** A sentence built wrong costs one heart, though the re-ask finds the restore tooltip that heart's loss showed. */
    @Test
    fun aWrongSentenceLosesOneHeart() {
        openTheFirstDialogue()
        clickText(activity, "Start")
        val viewModel = dialogue()!!.viewModel
        waitFor { viewModel.state().currentTask is DialogueItem.Sentence && "morning!" in composeTexts(activity) }
        clickText(activity, "morning!")
        waitFor { viewModel.state().currentTask is DialogueItem.Quiz }
        assertEquals(2, viewModel.state().hearts)
    }

    @Test
    fun closingTheRestoreWithNoHeartLeftEndsOnTheLoseScreen() {
        loseTheHeartsOnTheQuiz().requireView().findViewById<View>(R.id.ivClose).performClick()
        waitFor { dialogue()!!.viewModel.state().screen == DialogueScreen.END_SCREEN }
    }

    @Test
    fun aPaidRestoreGivesBackTheHeartsAndTheQuizGoesOn() {
        val restore = loseTheHeartsOnTheQuiz()
        profile.account.lstars = 10.0
        restore.requireView().findViewById<View>(R.id.btnRestore).findViewById<View>(R.id.tvTitle).performClick()
        val viewModel = dialogue()!!.viewModel
        waitFor { dialogue()!!.childFragmentManager.findFragmentByTag("restore_dialog") == null && viewModel.state().hearts == 3 }
        assertEquals(10.0 - 3 * backend.state.content.configInt("heart_cost"), profile.account.lstars, 0.001)
        answerThePhraseQuiz(viewModel)
        assertEquals(DialogueScreen.CHAT, viewModel.state().screen)
    }

    /** A three-heart finish's reward, closed (its success sound played), leaves the finish screen, whose back returns to the map. */
    @Test
    fun theClosedRewardLeadsToTheFinishScreenAndBackToTheMap() {
        val viewModel = runTheFirstDialogue()
        waitFor { activity.supportFragmentManager.fragments.any { it is RewardFragment } }
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { viewModel.state().isRewardClosed && activity.supportFragmentManager.fragments.none { it is RewardFragment } }
        activity.onBackPressedDispatcher.onBackPressed()
        // The map, its first dialogue done: the second is the active one.
        fun map() = (activity.supportFragmentManager.findFragmentById(R.id.container) as? app.host.startup.MainHostFragment)
            ?.childFragmentManager?.fragments?.filterIsInstance<storymap.StoryMapFragment>()?.firstOrNull()
        waitFor { dialogue() == null && map()?.viewModel?.store?.state?.value?.activeDialogOrder == 2 }
    }

    /** The learner's phrase: its quiz, answered by tapping its right option (below the conversation's lines), then the phrase to say. */
    private fun answerThePhraseQuiz(viewModel: DialogueViewModel) {
        waitFor { viewModel.state().currentTask is DialogueItem.Quiz && "I am fine, thank you." in composeTexts(activity) }
        clickNode(composeNodes(activity).last { it.text() == "I am fine, thank you." })
        waitFor { viewModel.state().currentTask is DialogueItem.RecognizeVoice && "Show translation" in composeTexts(activity) }
    }

    /**
     * N3: the phrase task's bug report captures the conversation first; the chosen type's report
     * goes to the stand-in's support desk with that screenshot and the app's log.
     */
    @Test
    fun aBugReportFromThePhraseTaskGoesWithTheScreenshotAndTheLog() {
        answerUpToThePhraseTask()
        clickText(activity, activity.getString(R.string.grammar_report_bug_title))
        val other = activity.getString(R.string.grammar_report_recognize_voice_bug_other)
        waitFor { other in composeTexts(activity) }
        clickText(activity, other)
        clickText(activity, activity.getString(R.string.welcome_result_next_button))
        waitFor { activity.supportFragmentManager.fragments.any { it is BugWriteReportFragment } && activity.getString(R.string.contact_us_send) in composeTexts(activity) }
        val field = composeNodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("The voice is cut off"))
        clickText(activity, activity.getString(R.string.contact_us_send))

        waitFor { backend.state.supportTickets.isNotEmpty() }
        val ticket = backend.state.supportTickets.single()
        assertTrue(ticket.subject, ticket.subject.startsWith("Bug: Dialog, "))
        assertEquals(listOf("case[attachments][0]" to "screenshot.jpeg", "case[attachments][1]" to "logs.txt"), ticket.attachments.toList())
    }

    /** A word of the phrase to say, tapped, shows its translation by the translator (the stand-in's Google Translate) in a balloon. */
    @Test
    fun aTappedWordOfThePhraseShowsItsTranslation() {
        System.setProperty("app.translate.url", backend.url)
        answerUpToThePhraseTask()
        val root = composeRoots(activity.window.decorView).first { r -> allNodes(r.semanticsOwner.unmergedRootSemanticsNode).any { it.text() == "Show translation" } }
        fun phrase() = allNodes(root.semanticsOwner.unmergedRootSemanticsNode).takeWhile { it.text() != "Show translation" }.last { it.text() == "I am fine, thank you." }
        // The task slides in from below: its phrase is tapped where it comes to rest.
        var last = Rect.Zero
        waitFor { phrase().boundsInRoot.let { now -> (now == last).also { last = now } } }
        // The phrase's words take touches (a text, no click action); Robolectric's text layout maps a touch to the
        // text's start, so the first word, "I", is touched.
        val layout = phrase().textLayout()
        touch(root, Offset(layout.getBoundingBox(0).center.x, layout.size.height / 2f) + phrase().positionInRoot)
        // Its translation into the learner's language (Russian, the stand-in's default) shows in the word's balloon.
        waitFor { "я" in windowTexts() }
    }

    /** The texts of the app's windows' views (the activity's and the popups', such as a balloon). */
    private fun windowTexts(): List<String> {
        fun texts(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
        val global = ReflectionHelpers.callStaticMethod<Any>(Class.forName("android.view.WindowManagerGlobal"), "getInstance")
        return ReflectionHelpers.getField<List<View>>(global, "mViews").flatMap(::texts)
    }

    /** Opens the map's first dialogue on its start screen. */
    private fun openTheFirstDialogue() {
        startSignedIn()
        waitFor { composeNodes(activity).any { it.config.getOrNull(SemanticsProperties.TestTag) == "story:dialogue" } }
        // The first dialogue of the map: its cups row is what takes the tap.
        val dot = composeNodes(activity).first { it.config.getOrNull(SemanticsProperties.TestTag) == "story:dialogue" }
        clickNode(allNodes(dot).first { it.config.getOrNull(SemanticsActions.OnClick) != null })
        waitFor { dialogue() != null && "Start" in composeTexts(activity) }
    }

    /** The conversation's sounds can't be fetched: the connection-lost dialog shows, and its Retry, the stand-in back, starts the conversation. */
    @Test
    fun aLostConnectionShowsItsDialogAndRetryStartsTheConversation() {
        openTheFirstDialogue()
        val down = backend
        down.stop()
        AppComponent.from(RuntimeEnvironment.getApplication()).apiClientProvider.get().connectionPool.evictAll()
        clickText(activity, "Start")
        waitFor { "Connection lost. Check your internet connection." in composeTexts(activity) }
        val viewModel = dialogue()!!.viewModel
        assertTrue(viewModel.state().screen == DialogueScreen.CHAT && viewModel.state().conversationLoadingError != null)
        backend = BackendServer.start(java.net.URI(down.url).port).also { it.state.sessions.putAll(down.state.sessions) }
        clickText(activity, "Retry")
        waitFor { viewModel.state().currentVisiblePhraseIndex == 0 && "Hello! Good morning." in composeTexts(activity) }
        assertEquals(null, viewModel.state().conversationLoadingError)
    }

    @Test
    fun aLessonCardOpensFromADialoguesMaterials() {
        startSignedIn()
        waitFor { composeNodes(activity).count { it.config.getOrNull(SemanticsProperties.TestTag) == "story:dialogue" } > 1 }
        // The second dialogue lists a lesson card among its materials (the stand-in's seed).
        val dot = composeNodes(activity).filter { it.config.getOrNull(SemanticsProperties.TestTag) == "story:dialogue" }[1]
        clickNode(allNodes(dot).first { it.config.getOrNull(SemanticsActions.OnClick) != null })
        val title = DorbenoRoutes.tasks(backend.state, profile, 2).single()["title_native"] as String
        waitFor { dialogue() != null && title in composeTexts(activity) }
        clickText(activity, title)
        // The card shows the lesson from the stand-in: its text and its phrases with their translations.
        waitFor { lessonCard() != null && "My name is Anna." in composeTexts(activity) }
        assertTrue("Nice to meet you." in composeTexts(activity))
        // The card heads the lesson with the lesson's name.
        assertTrue(composeNodes(lessonCard()!!.requireView()).any { it.text() == "Saying who you are" })
        // Its Continue, after the list's last element, marks the lesson learned at the stand-in and closes the card.
        fun cardNodes() = composeNodes(lessonCard()!!.requireView())
        val list = cardNodes().first { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
        waitFor { list.config[SemanticsActions.ScrollBy].action!!(0f, 500f); cardNodes().any { it.text() == "Continue" } }
        clickNode(cardNodes().first { it.text() == "Continue" })
        waitFor { lessonCard() == null }
        assertEquals(true, DorbenoRoutes.tasks(backend.state, profile, 2).single()["completed"])
    }

    /** The map's first dialogue's start screen is titled with its episode, its order on the map. */
    @Test
    fun theStartScreenIsTitledWithTheDialoguesEpisode() {
        openTheFirstDialogue()
        waitFor { activity.getString(R.string.dialogue_start_episode, 1) in composeTexts(activity) }
    }

    private fun DialogueViewModel.state() = store.state.value

    private lateinit var profile: Profile

    private fun startSignedIn() {
        profile = backend.state.newUser()
        activity = launchSignedIn(backend.state, profile)
    }

    private fun dialogue(): DialogueFragment? =
        activity.supportFragmentManager.fragments.filterIsInstance<DialogueFragment>().firstOrNull()

    private fun lessonCard(): DorbenoFragment? =
        activity.supportFragmentManager.fragments.filterIsInstance<DorbenoFragment>().firstOrNull()

    // The clock moves on too: the players' lines end and the tasks' pauses pass.
    private fun waitFor(condition: () -> Boolean) = welcome.testkit.waitFor(step = 100) { layOut(activity); condition() }
}
