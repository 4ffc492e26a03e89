package typeaction

import android.view.View
import androidx.core.view.isVisible
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponent
import app.host.startup.MainHostFragment
import backend.BackendServer
import com.dropbox.android.external.store4.fresh
import com.example.englishapp.feature.main.view.MainActivity
import com.example.englishapp.model.data.words.WordGroup
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import kotlinx.coroutines.runBlocking
import learning.AllWordSetFragment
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowTextToSpeech
import welcome.testkit.launchSignedIn
import welcome.testkit.startBackend
import welcome.testkit.startRequestedCaptcha
import welcome.testkit.restartComposeDispatcher
import welcome.testkit.stopBackend
import wordset.view.WordsInWordSetFragment
import app.ui.feedback.LearningWordsFragment
import app.notenoughenergy.EnergySheetFragment
import app.wordset.training.CydeLixFragment
import app.brilazo.ui.NewBrilaZoFragment
import app.training.view.TrainType
import reward.view.RewardFragment
import backend.trainingLog
import app.subscription.view.SubscriptionFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import welcome.testkit.clickText
import welcome.testkit.composeTexts
import welcome.testkit.composeRoots
import androidx.compose.ui.ExperimentalComposeUiApi
import android.content.DialogInterface
import android.app.Activity
import android.content.Intent
import android.speech.RecognizerIntent
import androidx.core.view.children

/**
 * A signed-in user opens the "words" tab: the word groups and the set to continue come from
 * the backend stand-in, with the words the user has learned there; "see all" opens a group's sets.
 * A set opens with its words.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class WordGroupTabTest {
    private lateinit var backend: BackendServer
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        backend = startBackend()
        restartComposeDispatcher()
    }

    @After
    fun stop() {
        stopBackend(backend)
        FirebaseRemoteConfig.getInstance().setDefaults(mapOf("paywall_type" to ""))
        restartComposeDispatcher()
    }

    /** Signs a learner in on the stand-in (with [learned] words), starts the app and opens the "words" tab. */
    private fun openWordsTab(vararg learned: Int, beforeStart: () -> Unit = {}): () -> WordGroupFragment {
        val state = backend.state
        val account = state.newAccount()
        val profile = state.addProfile(account).also { it.learnedWords += learned.toList() }
        activity = launchSignedIn(state, profile, beforeStart)
        waitFor { current() is MainHostFragment }
        current()!!.requireView().findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.tab_words
        return { current()!!.childFragmentManager.fragments.filterIsInstance<WordGroupFragment>().single() }
    }

    @Test
    fun wordsTabShowsGroupsAndTheSetToContinue() {
        val page = openWordsTab(201, 202)
        val list = { page().requireView().findViewById<RecyclerView>(R.id.rvWords) }
        @Suppress("UNCHECKED_CAST")
        val items = { (list().adapter as AsyncListDifferDelegationAdapter<Any>).items.orEmpty() }
        waitFor { items().filterIsInstance<WordGroup>().map { it.titleNative } == listOf("Travel", "Work", "Food") }
        // The rows on screen: the card to continue, then the groups, each with its sets.
        waitFor { list().getChildAt(1).findViewById<TextView>(R.id.tvTitle).text.toString() == "Travel" }
        // The one set with learned words is the one to continue: 2 of its 3 words, two cups.
        assertEquals(listOf("In the office"), texts(list(), R.id.tvLastWordsTitle))
        val card = list().getChildAt(0)
        assertEquals(66, card.findViewById<android.widget.ProgressBar>(R.id.levelProgressBar).progress)
        assertEquals(2f, card.findViewById<android.widget.RatingBar>(R.id.ratingBar).rating)
        val travel = list().getChildAt(1)
        assertEquals(listOf("At the airport", "At the hotel"), texts(travel.findViewById(R.id.rvWordSet), R.id.tvWordSetTitle))

        travel.findViewById<View>(R.id.tvSeeAll).performClick()
        waitFor { current() is AllWordSetFragment }
        val all = current()!!.requireView()
        assertEquals("Travel", all.findViewById<TextView>(R.id.titleTextView).text.toString())
        waitFor { texts(all.findViewById(R.id.recycleView), R.id.tvWordSetTitle) == listOf("At the airport", "At the hotel") }
    }

    /** The word sets can't be loaded: the error view shows, and its retry loads them once the backend answers. */
    @Test
    fun aFailedLoadShowsTheErrorAndRetryLoads() {
        val down = backend
        // The backend is gone before the app starts, so no open connection can still answer.
        val page = openWordsTab {
            down.stop()
            AppComponent.from(RuntimeEnvironment.getApplication()).apiClientProvider.get().connectionPool.evictAll()
        }
        val error = { page().requireView().findViewById<View>(R.id.errorView) }
        waitFor { error().isVisible }
        backend = BackendServer.start(java.net.URI(down.url).port).also { it.state.sessions.putAll(down.state.sessions) }
        error().findViewById<View>(R.id.btnTryAgain).findViewById<View>(R.id.tvTitle).performClick()
        @Suppress("UNCHECKED_CAST")
        val items = { (page().requireView().findViewById<RecyclerView>(R.id.rvWords).adapter as AsyncListDifferDelegationAdapter<Any>).items.orEmpty() }
        waitFor { !error().isVisible && items().filterIsInstance<WordGroup>().size == 3 }
    }

    /** The card's button opens the set: its words by level, what is learned, and a tapped word is spoken. */
    @Test
    fun aWordSetShowsItsWordsAndSpeaksATappedOne() {
        val page = openWordsTab(201)
        val card = { page().requireView().findViewById<RecyclerView>(R.id.rvWords).getChildAt(0) }
        waitFor { card().findViewById<TextView>(R.id.tvLastWordsTitle).text.toString() == "In the office" }
        card().findViewById<View>(R.id.btnContinue).findViewById<View>(R.id.tvTitle).performClick()
        waitFor { current() is WordsInWordSetFragment }

        val list = { current()!!.requireView().findViewById<RecyclerView>(R.id.rvWords) }
        val rows = { (0 until list().childCount).map { list().getChildAt(it) } }
        val word = { row: View -> row.findViewById<TextView>(R.id.translationWordTv)?.text?.toString() }
        waitFor { rows().any { it.findViewById<TextView>(R.id.tvTitle)?.text?.toString() == "In the office" } }
        // Level 1 first (meeting, colleague), then level 2 (deadline), each under its header.
        waitFor { rows().mapNotNull(word) == listOf("meeting", "colleague", "deadline") }
        assertEquals(listOf("Level 1", "Level 2"), rows().mapNotNull { it.findViewById<TextView>(R.id.tvLevel)?.text?.toString() })
        assertTrue(rows().first { word(it) == "meeting" }.findViewById<View>(R.id.iv_done).isShown)

        rows().first { word(it) == "deadline" }.performClick()
        waitFor { shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText == "deadline" }
    }

    /**
     * The set's training button opens the learning cards with the words not yet started; each
     * card speaks its word, "I know" swipes it away as known at the stand-in (the undo takes it
     * back), and the last one goes back to the set.
     */
    @Test
    fun theTrainingButtonOpensTheCardsAndKnownWordsAreLearned() {
        tapTraining(openWordsTab(201))
        waitFor { current() is LearningWordsFragment }

        val view = { current()!!.requireView() }
        val top = ::topCard
        val learned = { backend.state.accounts.values.single().profiles.single().learnedWords.toSet() }
        waitFor { top() == "colleague" && spoken() == "colleague" }
        view().findViewById<View>(R.id.llKnow).performClick()
        waitFor { top() == "deadline" && spoken() == "deadline" && learned() == setOf(201, 203) }
        // The undo brings the known card back, and the word is no longer learned at the stand-in.
        view().findViewById<View>(R.id.flCancelKnown).performClick()
        waitFor { top() == "colleague" && learned() == setOf(201) }
        for (word in listOf("colleague", "deadline")) {
            waitFor { top() == word }
            view().findViewById<View>(R.id.llKnow).performClick()
        }
        waitFor { current() is WordsInWordSetFragment }
        waitFor { learned() == setOf(201, 202, 203) }
    }

    /** The last card known after an unknown one opens the training; Back from it shows the learning cards again. */
    @Test
    fun backFromTheTrainingShowsTheLearningCardsAgain() {
        tapTraining(openWordsTab(201))
        waitFor { current() is LearningWordsFragment }
        waitFor { topCard() == "colleague" }
        current()!!.requireView().findViewById<View>(R.id.llUnknown).performClick()
        waitFor { topCard() == "deadline" }
        current()!!.requireView().findViewById<View>(R.id.llKnow).performClick()
        waitFor { current() is CydeLixFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { current() is LearningWordsFragment && current()!!.view?.findViewById<View>(R.id.llKnow)?.isShown == true }
    }

    /**
     * The learning cards' "I don't know": each unknown card's word is started at the stand-in, and the last card
     * opens the training with the unknown words.
     */
    @Test
    fun unknownCardsAreStartedAndOpenTheirTraining() {
        tapTraining(openWordsTab(201))
        waitFor { current() is LearningWordsFragment }
        for (word in listOf("colleague", "deadline")) {
            waitFor { topCard() == word }
            current()!!.requireView().findViewById<View>(R.id.llUnknown).performClick()
        }
        waitFor { current() is CydeLixFragment }
        assertEquals(setOf(202, 203), profile().startedWords.toSet())
        val card = { trainingView().findViewById<TextView>(R.id.tvTitle)?.takeIf { it.isShown }?.text?.toString() }
        waitTicking { card() in setOf("colleague", "deadline") }
    }

    /**
     * The training button of a common character with energy under 10 opens the out-of-energy
     * sheet with the energy and its refill timer; "Get a character" opens the paywall.
     */
    @Test
    fun aCommonCharacterOutOfEnergyGetsTheSheetAndItsWayToThePaywall() {
        FirebaseRemoteConfig.getInstance().setDefaults(mapOf("paywall_type" to "subs"))
        val page = openWordsTab(201) {
            backend.state.accounts.values.single().profiles.single().apply { energy = 5; energyAt = backend.state.now() }
            runBlocking { AppComponent.from(RuntimeEnvironment.getApplication()).profileRepositoryProvider.get().profileStore.value.fresh(Unit) }
        }
        tapTraining(page)
        waitFor { current() is EnergySheetFragment }
        // The next energy point comes in the stand-in's refill period (3 minutes).
        waitFor { composeTexts(activity).any { it.matches(Regex("00:0[0-3]:\\d\\d")) } }
        assertTrue(composeTexts(activity).any { "has 5 energy" in it })
        clickText(activity, "Get a character")
        waitFor { current() is SubscriptionFragment }
    }

    /**
     * The training button with words due for repeat opens the training: each word once as a
     * card, then the exercises. A wrong answer costs a heart and brings the word again, a right one
     * moves on; each answer reaches the stand-in's training log.
     */
    @Test
    fun theTrainingCostsAHeartForAWrongAnswerAndLogsTheAnswers() {
        val view = openTraining()
        val asked = view().findViewById<TextView>(R.id.tvBigWord).text.toString()
        val wrongWord = answer(right = false)
        waitTicking { heart(1) == R.drawable.ic_fail_heart }
        // The same word again; now the right answer.
        waitTicking { exercise() == asked }
        answer(right = true)
        waitTicking { view().findViewById<android.widget.ProgressBar>(R.id.progressBar).progress == 1 }
        assertEquals(R.drawable.ic_fail_heart, heart(1))
        val log = { profile().trainingLog.toList() }
        waitTicking { log().size == 2 }
        assertEquals(listOf(wrongWord to false, english.getValue(asked) to true), log().map { it["answer"] to it["isCorrect"] })
        assertEquals(english.getValue(asked), log()[0]["question"])
    }

    /**
     * The training's exercises in the program's order, each answered as the screen shows it: after the
     * translation's choice, the translation of the word on the picture, the picture of the spoken
     * word, the word built from its letters and the word said (the recognizer's answer). Each
     * right answer reaches the stand-in's log, and the last one ends on the summary.
     */
    @Test
    fun eachExerciseTypeRunsInTurnToTheSummary() {
        trainToTheSpeakingStep()
        repeat(3) {
            waitTicking { shown(R.id.originalWord) != null }
            val word = shown(R.id.originalWord)!!
            trainingView().findViewById<View>(R.id.btnSpeech).findViewById<View>(R.id.tvTitle).performClick()
            val request = shadowOf(activity).nextStartedActivityForResult.intent
            assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.action)
            shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf(word)))
            succeeded()
        }
        waitTicking { current() is RewardFragment }
        val log = { profile().trainingLog.toList() }
        waitTicking { log().size == 15 }
        assertEquals(listOf("cydeLixChooseTranslationByWordAndAudio", "cydeLixChooseWordByTranslationAndAudio", "cydeLixChoosePictureByAudio",
            "cydeLixConstructWord", "cydeLixSpeakWordByWordAndPictureAndAudio"), log().map { it["type"] }.distinct())
        assertTrue(log().all { it["isCorrect"] == true })
    }

    /**
     * The training's "speak later" on the first speaking step: the speaking exercise gives way to the
     * translation's choice of the same word (the word on the picture, its native choices), no word
     * is offered for speaking again, and nothing reaches the stand-in's log for the skipped step.
     */
    @Test
    fun speakLaterSwapsTheSpeakingStepForATranslationOfTheSameWord() {
        trainToTheSpeakingStep()
        waitTicking { shown(R.id.originalWord) != null }
        val word = shown(R.id.originalWord)!!
        trainingView().findViewById<View>(R.id.tvSpeakLater).performClick()
        waitTicking { shown(R.id.tvWordOnImage) == word && variants().map(::label).toSet() == english.keys }
        val model = (current() as CydeLixFragment).viewModel
        assertEquals(listOf(TrainType.TranslateWord, TrainType.WordTranslate, TrainType.Listen, TrainType.Rebus, TrainType.WordTranslate), model.trainsList)
        assertTrue(model.isAnswered)
        assertEquals(12, profile().trainingLog.size)
    }

    /** The training's word built from its letters: a wrong letter tapped twice within its second turns red and then back, as after one tap. */
    @Test
    fun aWrongLetterTappedTwiceTurnsBackFromRed() {
        openTraining()
        repeat(3) { answer(right = true) }
        repeat(3) {
            waitTicking { shown(R.id.tvWordOnImage) in native && variants().all { label(it).isNotEmpty() } }
            variants().first { label(it) == native.getValue(shown(R.id.tvWordOnImage)!!) }.findViewById<View>(R.id.tvTitle).performClick()
            succeeded()
        }
        repeat(3) {
            waitTicking { shown(R.id.tvVariant1) != null && shown(R.id.tvVariant2) != null }
            trainingView().findViewById<View>(if (shown(R.id.tvVariant1) == native.getValue(spoken())) R.id.flFirstVariant else R.id.flSecondVariant).performClick()
            succeeded()
        }
        waitTicking { trainingView().findViewById<View>(R.id.letterContainer) != null && shown(R.id.tvWordOnImage) in english }
        val first = english.getValue(shown(R.id.tvWordOnImage)!!).first()
        val wrong = listOf(R.id.letterContainer, R.id.letterContainer2).flatMap { (trainingView().findViewById<android.view.ViewGroup>(it)).children.toList() }
            .map { (it as touch.TouchView).binding.button }.first { it.isShown && !it.text.toString().equals("$first", true) }
        val colour = wrong.currentTextColor
        wrong.performClick()
        wrong.performClick()
        assertTrue(wrong.currentTextColor != colour)
        waitTicking { wrong.currentTextColor == colour }
    }

    private fun shown(id: Int) = trainingView().findViewById<TextView>(id)?.takeIf { it.isShown && it.text.isNotEmpty() }?.text?.toString()

    private val native by lazy { english.entries.associate { (k, v) -> v to k } }

    private fun succeeded() = waitTicking { trainingView().findViewById<View>(R.id.containerDefault) != null }

    /** Answers the training's exercises rightly up to its first speaking step (the first word's). */
    private fun trainToTheSpeakingStep() {
        openTraining()
        repeat(3) { answer(right = true) }
        repeat(3) {
            waitTicking { shown(R.id.tvWordOnImage) in native && variants().all { label(it).isNotEmpty() } }
            val wanted = native.getValue(shown(R.id.tvWordOnImage)!!)
            variants().first { label(it) == wanted }.findViewById<View>(R.id.tvTitle).performClick()
            succeeded()
        }
        repeat(3) {
            waitTicking { shown(R.id.tvVariant1) != null && shown(R.id.tvVariant2) != null }
            val first = shown(R.id.tvVariant1) == native.getValue(spoken())
            trainingView().findViewById<View>(if (first) R.id.flFirstVariant else R.id.flSecondVariant).performClick()
            succeeded()
        }
        repeat(3) {
            waitTicking { trainingView().findViewById<View>(R.id.letterContainer) != null && shown(R.id.tvWordOnImage) in english }
            val tiles = listOf(R.id.letterContainer, R.id.letterContainer2)
                .flatMap { (trainingView().findViewById<android.view.ViewGroup>(it)).children.toList() }.map { (it as touch.TouchView).binding.button }
            for (letter in english.getValue(shown(R.id.tvWordOnImage)!!)) tiles.first { it.text.toString().equals("$letter", true) }.performClick()
            succeeded()
        }
    }

    /**
     * The third wrong answer leaves no heart and opens the restore dialog with the stand-in's
     * cost of three hearts; short of L-stars it says so, with enough the stand-in takes them and the
     * training has its three hearts back.
     */
    @Test
    fun outOfHeartsTheRestoreDialogBuysThreeHearts() {
        openTraining()
        repeat(3) {
            waitTicking { exercise() != null }
            answer(right = false)
        }
        val dialog = { current()!!.childFragmentManager.findFragmentByTag("restore_dialog") as? restore.RestoreHeartsDialog }
        waitTicking { dialog()?.view?.findViewById<TextView>(R.id.tvCost)?.text?.toString() == "${3 * backend.state.content.configInt("heart_cost")}" }
        assertEquals(R.drawable.ic_fail_heart, heart(3))
        val restoreButton = { dialog()!!.requireView().findViewById<View>(R.id.btnRestore).findViewById<View>(R.id.tvTitle) }
        restoreButton().performClick()
        val error = { dialog()!!.requireView().findViewById<TextView>(R.id.tvError) }
        waitTicking { error().isVisible && error().text.toString() == activity.getString(R.string.restore_not_enough_lstars) }
        profile().account.lstars = 10.0
        restoreButton().performClick()
        waitTicking { dialog() == null && heart(1) == R.drawable.ic_red_heart && heart(3) == R.drawable.ic_red_heart }
        assertEquals(10.0 - 3 * backend.state.content.configInt("heart_cost"), profile().account.lstars, 0.001)
        // The training goes on with the same word.
        waitTicking { exercise() != null }
        assertTrue(current() is CydeLixFragment)
    }

    /** Out of hearts, closing the restore dialog ends the training on the failed screen, whose retry opens the set again. */
    @Test
    fun outOfHeartsClosingTheRestoreDialogEndsOnTheFailedScreen() {
        failTheTraining()
        current()!!.requireView().findViewById<View>(R.id.btnRetry).findViewById<View>(R.id.tvTitle).performClick()
        waitFor { current() is WordsInWordSetFragment }
        // It is the set the training came from: Back leaves it for the words tab.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { current() is MainHostFragment }
    }

    /** The failed screen takes the training's place: Back from it goes back to the set, not to the training without hearts. */
    @Test
    fun backFromTheFailedScreenGoesBackToTheSet() {
        failTheTraining()
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { current() is WordsInWordSetFragment && activity.supportFragmentManager.backStackEntryCount == 1 }
    }

    /** Answers wrongly until no heart is left and closes the restore dialog: the failed screen opens. */
    private fun failTheTraining() {
        openTraining()
        repeat(3) { answer(right = false) }
        val dialog = { current()!!.childFragmentManager.findFragmentByTag("restore_dialog") as? restore.RestoreHeartsDialog }
        waitTicking { dialog()?.view?.findViewById<TextView>(R.id.tvCost)?.text?.isNotEmpty() == true }
        dialog()!!.requireView().findViewById<View>(R.id.ivClose).performClick()
        waitTicking { current()?.javaClass?.simpleName == "SelteTraFragment" }
    }

    /**
     * The training's last right answer opens its summary, which finishes the set at the
     * stand-in (the trained words learned) and opens the lesson reward on top; closed, the
     * reward leaves the summary, whose "learn more" opens the set again. The training here keeps its
     * first exercise type (the translation's choice); each type runs in eachExerciseTypeRunsInTurnToTheSummary.
     */
    @Test
    @OptIn(ExperimentalComposeUiApi::class)
    fun aFinishedTrainingShowsTheSummaryAndItsReward() {
        openTraining()
        (current() as CydeLixFragment).viewModel.trainsList.retainAll(listOf(TrainType.TranslateWord))
        repeat(3) { answer(right = true) }
        waitTicking { current() is RewardFragment }
        assertTrue(profile().learnedWords.containsAll(listOf(201, 202, 203)))
        assertEquals(1, profile().wordsetsFinished)
        // The learner's first set: the reward's welcome card.
        waitFor { "Collect" in composeTexts(activity) }
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { current() is NewBrilaZoFragment && "Training complete!" in composeTexts(activity) }
        // Robolectric draws no frames: the summary is laid out here, its rows the trained words.
        waitFor {
            composeRoots(activity.window.decorView).forEach { it.measureAndLayoutForTest() }
            composeTexts(activity).containsAll(listOf("meeting", "deadline", "colleague"))
        }
        clickText(activity, "Learn more words")
        waitFor { current() is WordsInWordSetFragment }
        // It is the set the training came from: Back leaves it for the words tab.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { current() is MainHostFragment }
    }

    /**
     * A learner past three finished trainings a minute gets the captcha at the training's end:
     * the set is finished at the stand-in only with the passed captcha sent along; a cancelled one ends on the failed screen.
     */
    private fun finishTrainingOnCaptcha(): android.app.AlertDialog {
        openTraining()
        repeat(4) { profile().finishTimes += backend.state.now() }
        (current() as CydeLixFragment).viewModel.trainsList.retainAll(listOf(TrainType.TranslateWord))
        repeat(3) { answer(right = true) }
        waitTicking { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(0, profile().wordsetsFinished)
        return startRequestedCaptcha(activity)
    }

    @Test
    fun aPassedCaptchaOpensTheSummaryThatFinishesTheSet() {
        finishTrainingOnCaptcha().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitTicking { current() is RewardFragment }
        assertEquals(1, profile().wordsetsFinished)
        // The reward closed, the summary's Back goes back to the set the training came from.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { current() is NewBrilaZoFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { current() is WordsInWordSetFragment && activity.supportFragmentManager.backStackEntryCount == 1 }
    }

    @Test
    fun aCancelledCaptchaEndsOnTheFailedScreen() {
        finishTrainingOnCaptcha().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitTicking { current()?.javaClass?.simpleName == "SelteTraFragment" }
        assertEquals(0, profile().wordsetsFinished)
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { current() is WordsInWordSetFragment && activity.supportFragmentManager.backStackEntryCount == 1 }
    }

    /** The word of the learning cards' top card (the last one laid out). */
    private fun topCard(): String {
        val cards = current()!!.requireView().findViewById<RecyclerView>(R.id.cardStackView)
        return cards.getChildAt(cards.childCount - 1).findViewById<TextView>(R.id.cardTranslateWord).text.toString()
    }

    private fun spoken() = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText

    private val english = mapOf("встреча" to "meeting", "срок" to "deadline", "коллега" to "colleague")

    private fun profile() = backend.state.accounts.values.single().profiles.single()

    private fun trainingView() = current()!!.requireView()

    /** The icon of the training's heart [n] (1 is lost first). */
    private fun heart(n: Int) = shadowOf(trainingView().findViewById<android.widget.ImageView>(
        listOf(R.id.ivHeart1, R.id.ivHeart2, R.id.ivHeart3)[n - 1]).drawable).createdFromResId

    /** The translation the exercise on screen asks for, once its three answers are there. */
    private fun exercise(): String? = trainingView().findViewById<TextView>(R.id.tvBigWord)?.takeIf { it.isShown }?.text?.toString()
        ?.takeIf { it in english && variants().all { b -> label(b).isNotEmpty() } }

    private fun variants() = listOf(R.id.btnSelect1, R.id.btnSelect2, R.id.btnSelect3).map { trainingView().findViewById<View>(it) }

    private fun label(button: View) = button.findViewById<TextView>(R.id.tvTitle).text.toString()

    /** Answers the exercise on screen rightly or wrongly, and waits for its right or wrong card; the word chosen. */
    private fun answer(right: Boolean): String {
        waitTicking { exercise() != null }
        val wanted = english.getValue(exercise()!!)
        val button = variants().first { (label(it) == wanted) == right }
        val chosen = label(button)
        button.findViewById<View>(R.id.tvTitle).performClick()
        waitTicking { trainingView().findViewById<TextView>(R.id.tvWord)?.isShown == true }
        return chosen
    }

    /**
     * Starts the training of the set to continue for a learner with "meeting" learned and the
     * other two words due for repeat, goes through the three word cards and waits for the first
     * exercise.
     */
    private fun openTraining(): () -> View {
        val page = openWordsTab(201) { profile().startedWords += listOf(202, 203) }
        tapTraining(page)
        waitFor { current() is CydeLixFragment }
        val text = { id: Int -> trainingView().findViewById<TextView>(id)?.takeIf { it.isShown }?.text?.toString() }
        val cards = mutableSetOf<String>()
        repeat(3) {
            waitTicking { text(R.id.tvTitle)?.takeIf { it.isNotEmpty() && it !in cards } != null }
            cards += text(R.id.tvTitle)!!
            trainingView().findViewById<View>(R.id.btnSelect).findViewById<View>(R.id.tvTitle).performClick()
        }
        assertEquals(setOf("meeting", "deadline", "colleague"), cards)
        waitTicking { exercise() != null }
        return ::trainingView
    }

    /** Waits as [waitFor] does, with the main looper's clock running (the training's steps follow each other after a pause). */
    private fun waitTicking(condition: () -> Boolean) {
        repeat(600) {
            shadowOf(activity.mainLooper).idleFor(java.time.Duration.ofMillis(50))
            if (runCatching(condition).getOrDefault(false)) return
            Thread.sleep(20)
        }
        assertTrue("timed out", condition())
    }

    /** Opens the set to continue from the words tab and taps its training button. */
    private fun tapTraining(page: () -> WordGroupFragment) {
        val card = { page().requireView().findViewById<RecyclerView>(R.id.rvWords).getChildAt(0) }
        waitFor { card().findViewById<TextView>(R.id.tvLastWordsTitle).text.toString() == "In the office" }
        card().findViewById<View>(R.id.btnContinue).findViewById<View>(R.id.tvTitle).performClick()
        waitFor { current() is WordsInWordSetFragment }
        val training = { current()!!.requireView().findViewById<View>(R.id.btnTraining) }
        waitFor { training().isEnabled }
        training().findViewById<View>(R.id.tvTitle).performClick()
    }

    private fun current() = activity.supportFragmentManager.findFragmentById(R.id.container)

    /** The texts of the views with [id] in the list's rows, top to bottom. */
    private fun texts(list: RecyclerView, id: Int): List<String> =
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }

    private fun waitFor(condition: () -> Boolean) = welcome.testkit.waitFor(step = 0, condition = condition)
}
