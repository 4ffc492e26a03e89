/*
 * Runs a word-set training session in which the session's words pass through five training types
 * in turn, each type over every word, with the order reshuffled between types. Answers move two
 * cursors kept here: nextTrain steps over words and types, then, once all types are done,
 * nextWordPair steps over the ErrorWord pairs, wrapping around and ending with BrilaZo only when
 * that list is empty. Screen changes leave as CydeLixAction side effects posted inside store
 * intents, and most step logic runs in helper objects that receive this view model.
 */
package com.example.englishapp.feature.wordset.training.view

import app.analytics.Analytics
import android.os.Build
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.bugreport.model.BugReportModel
import app.captcha.CaptchaUseCase
import app.captcha4.ChannelFlowHolder
import com.example.englishapp.model.data.words.Word
import dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.first
import app.mvi.StoreOwner
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import navigation.AppNavigator
import app.audio2.SpeechPlayer
import profile.ProfileInteractor
import restore.domain.RestoreRepository
import app.quantum.QuantumUseCase
import storage.StoreFactory
import app.achievement.data.TaskRepositoryImpl
import cydelix.CydeLixAnalytics
import app.training.TrainingSession
import app.navigation.BrilaZoScreen
import app.training.result.BrilaZoResult
import router.DeferredFactory
import trainingmvi.CydeLixAction
import trainingmvi.CydeLixState
import app.training.view.TrainAnimation
import app.wordset.training.OnFailCoroutine
import app.wordset.training.OnBrilaZoSuspend
import com.example.englishapp.feature.security.data.response.CaptchaModel
import app.wordset.training.OpenTrainingScreenCoroutine
import app.wordset.training.RememberClickCoroutine
import app.wordset.training.RestoreCoroutine
import app.wordset.training.RestoreDismissCollector
import app.wordset.training.SelectTranslateCollector
import app.wordset.training.SuccessCollector
import app.wordset.training.ViewReadyLoader
import orbit.syntax.collectLatestIn
import app.training.view.ErrorWord
import app.training.view.TrainType

class CydeLixViewModel internal constructor(
    savedStateHandle: SavedStateHandle,
    val dispatcherProvider: DispatcherProvider,
    internal val tokenProvider: QuantumUseCase,
    private val preferences: CydeLixAnalytics,
    val analyticsUseCase: Analytics,
    val navigator: AppNavigator,
    val trainingSource: SpeechPlayer,
    private val translationSettings: TaskRepositoryImpl,
    val heartsRepository: RestoreRepository,
    val captchaUseCase: CaptchaUseCase,
    val captchaEventBus: ChannelFlowHolder,
    private val cacheProfile: ProfileInteractor
) : ViewModel(),
    StoreOwner<CydeLixState, CydeLixAction> {

    /**
     * Read from the handle on first use, which is the store's construction just below, because the
     * initial state needs passed.
     */
    val wordSetState: TrainingSession by lazy {
        TrainingSession.fromSavedStateHandle(savedStateHandle)
    }


    /**
     * A missing passed flag starts the session as not passed.
     */
    override val store = StoreFactory.createStore<CydeLixViewModel, CydeLixState, CydeLixAction>(
        owner = this,
        initialState = CydeLixState(passed = wordSetState.passed ?: false),
        savedStateHandle = savedStateHandle
    )


    /**
     * Order of the main phase: currentTrainIndex walks this list, and its size times the word
     * count gives totalSteps.
     */
    val trainsList: ArrayList<TrainType> =
        arrayListOf<TrainType>(
            TrainType.TranslateWord,
            TrainType.WordTranslate,
            TrainType.Listen,
            TrainType.Rebus,
            TrainType.WordRecognition
        )

    /**
     * A mutable copy of the session words, so reshuffling it in nextTrain leaves
     * wordSetState.words, which the summary sends, in its original order.
     */
    val shuffledWords: MutableList<Word> = wordSetState.words.toMutableList()

    var selectedWords: List<Word> = emptyList()

    /**
     * Fixed at first read; for example 4 words give 5 × 4 = 20 steps.
     */
    val totalSteps: Int by lazy { trainsList.size * shuffledWords.size }

    var completedWords: List<Word> = emptyList()

    val wordPairsBuffer: ArrayList<ErrorWord> = arrayListOf()

    /**
     * Returns the buffer object itself, so pairs added to wordPairsBuffer later still show up
     * here.
     */
    val wordPairs: List<ErrorWord> by lazy { wordPairsBuffer }

    fun getCurrentWord() = shuffledWords[currentWordIndex]

    fun getCurrentWordPair(): ErrorWord = wordPairs[currentPairIndex]

    var isAnswered = false

    /**
     * Set true once every training type is done; from then on the shown and spoken word comes from
     * wordPairs.
     */
    var finished = false

    /**
     * Position in shuffledWords, advanced only by a correct answer, so a wrong one reopens the
     * same word.
     */
    var currentWordIndex: Int = 0

    private var currentPairIndex: Int = 0

    /**
     * Position in trainsList; reaching its size ends the main phase.
     */
    var currentTrainIndex: Int = 0

    /** The training words in play (the set's words to train, topped up on view ready). */
    var currentWords: List<Word> = emptyList()

    /** The words shown once as repeat cards before the first exercise. */
    val wordSetHolder: Iterator<Word> by lazy { shuffledWords.toList().iterator() }

    /** The word on screen: the pair word in the repeat phase, else the current word. */
    private fun getDisplayedWord(): Word =
        (if (finished) wordPairs.getOrNull(currentPairIndex)?.word else null) ?: getCurrentWord()

    // Text attached to a bug report: the current word and the user's device details
    private suspend fun getCommonContent2(): String {
        // Suspends until the profile flow created with false emits, and uses only that first
        // value.
        val profile = cacheProfile.createFlow(false).first()
        val usedWord: Word? = getDisplayedWord()

        // Null word fields appear as "null" in the text, while a missing wallet key becomes empty.
        val word =
            "Theme: Word, ${wordSetState.title}\nType of error selected by the user: type.event" +
                    "\nWordset: ${wordSetState.title}\n" +
                    "Word Id: ${usedWord?.id}\n" +
                    "Word (en): ${usedWord?.targetWord}\n" +
                    "Native Language: ${profile.nativeLanguage.title}\n" +
                    "Word (native): ${usedWord?.nativeWord}\n" +
                    "Image Link: ${usedWord?.pictures?.firstOrNull()?.url}\n" +
                    "Audio link: ${usedWord?.audio}\n" +
                    "\n" +
                    "Login: ${profile.login}\n" +
                    "Client: Android\n" +
                    "Device: ${Build.MANUFACTURER} ${Build.MODEL}\n" +
                    "OS: ${Build.VERSION.RELEASE}\n" +
                    "Vocabuild app version: 1.38.273\n" +
                    "Public key address: ${profile.walletPublicKey.orEmpty()}\n" +
                    "\n"

        return word
    }

    /**
     * Collects the set id, displayed word id and session id inside an intent, then registers a
     * listener for the "key_choose_bug" result.
     */
    fun onBugReportClick() {
        intent {
            val bugTypes = state.reportOptions
            val theme = "Bug: Word, ${wordSetState.title}"
            val content = getCommonContent2()

            val setId = wordSetState.id
            val wordId = getDisplayedWord().id
            val gameId = tokenProvider.getSessionId()

            val bugReportModel = BugReportModel(
                from = 4,
                ruleId = null,
                gameId = gameId,
                setId = setId,
                wordId = wordId
            )

            // The report text is built before navigating, so it names the word on screen when the
            // report was opened.
            // The bug report screens (N4, ChooseBugScreen) are not in the build yet:
            // navigator.navigateTo(ChooseBugScreen(bugTypes, theme, content, bugReportModel))

            navigator.setResultListener("key_choose_bug") { result ->
                    if (result as? Boolean == true) {
                        // A fresh intent posts BugReportSent; any result other than Boolean true,
                        // including null or another type, posts nothing.
                        intent {
                            postSideEffect(CydeLixAction.BugReportSent)
                        }
                    }
            }
        }
    }

    /**
     * Example with two pairs at index 1: a correct answer makes it 2, past the end, so it wraps to
     * 0 and the first pair opens again; a wrong answer reopens pair 1.
     */
    fun nextWordPair(correct: Boolean) {
        if (correct)
            ++currentPairIndex

        if (currentPairIndex < wordPairs.size) {
            val pair = getCurrentWordPair()
            intent { postSideEffect(CydeLixAction.OpenTraining(pair.trainType, finished, pair.word)) }
        } else if (wordPairs.isNotEmpty()) {
            currentPairIndex = 0
            val pair = getCurrentWordPair()
            intent { postSideEffect(CydeLixAction.OpenTraining(pair.trainType, finished, pair.word)) }
        } else {
            // Only an empty pair list leads to the summary step.
            intent { postSideEffect(CydeLixAction.BrilaZo(finished)) }
        }

    }

    /**
     * Example with 3 words: the third correct answer makes the index 3, so the next type starts on
     * a reshuffled list at index 0.
     */
    fun nextTrain(correct: Boolean) {
        if (correct) ++currentWordIndex

        if (currentWordIndex >= shuffledWords.size) { // end or move on
            ++currentTrainIndex
            // This is the only place the class reorders the words, so each new training type gets
            // a fresh order.
            shuffledWords.shuffle()
            currentWordIndex = 0
        }

        if (currentTrainIndex >= trainsList.size) { // when all training pass
            finished = true
            // Passing false keeps currentPairIndex where it is, so the pair phase opens the pair
            // at that index.
            nextWordPair(false)
        } else {
            val trainType = trainsList[currentTrainIndex]
            val word = getCurrentWord()
            intent { postSideEffect(CydeLixAction.OpenTraining(trainType, finished, word)) }
        }
    }

    /** The fragment's calls: each runs its step on the store. */
    fun readyAction() = intent { with(ViewReadyLoader(this@CydeLixViewModel)) { onViewReady() } }

    /** The end of the training: the captcha check (OnBrilaZoSuspend), then its summary. */
    fun brilaZoAction(finished: Boolean) = intent { OnBrilaZoSuspend(this@CydeLixViewModel).invoke(this) }

    /**
     * Opens the training's summary, which finishes the set at the backend with the trained
     * words, the steps, the wrong answers and the captcha passed (null: none was needed).
     */
    fun openBrilaZo(captcha: CaptchaModel?) = intent {
        val words = wordSetState.words
        // Word ids join with commas, e.g. ids 5 and 8 give "5,8"; the last value is 3 minus
        // state.hearts, so 1 heart gives 2.
        val stats = BrilaZoResult(words.joinToString(",") { it.id.toString() }, totalSteps.toString(), state.failsCount.toString(), 3 - state.hearts)
        // The summary gets the session's original word list, not the shuffled copy.
        navigator.navigateTo(DeferredFactory.create(creator = BrilaZoScreen(wordSetState.id, state.progress, captcha,
            wordSetState.cupResponse, stats, wordSetState.title, tokenProvider.getSessionId(), words, finished)))
    }

    fun openTrainingAction(type: TrainType, word: Word) =
        intent { with(OpenTrainingScreenCoroutine(type, this@CydeLixViewModel, word)) { open() } }

    fun loadNextWordAction() = intent { RememberClickCoroutine(this@CydeLixViewModel)(this) }

    fun wordSpokenAction(word: String, animation: TrainAnimation) =
        collectLatestIn(SelectTranslateCollector(this, word, animation))

    fun animationAction(animation: TrainAnimation) = collectLatestIn(SuccessCollector(this, animation))

    fun successAction() = animationAction(TrainAnimation.WithoutAnimation)

    fun skipAction() = nextTrain(true)

    /**
     * A null reason reaches the fail step as an empty string.
     */
    fun failAction(reason: String?) = intent { OnFailCoroutine(this@CydeLixViewModel, reason.orEmpty())(this) }

    fun restoreAction() = intent { RestoreCoroutine()(this) }

    fun restoreDismissAction() = collectLatestIn(RestoreDismissCollector(this))

    /** The success card says its word. */
    fun successAnimationAction() {
        // Follows the same phase choice as the displayed word, and null audio or text is passed as
        // an empty string.
        val word = if (finished) getCurrentWordPair().word else getCurrentWord()
        trainingSource.speak(word.audio.orEmpty(), word.targetWord.orEmpty())
    }
}
