package com.example.englishapp.feature.grammar.game.view

import app.analytics.Analytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.animation2.AnimationAction
import app.audio2.GrammarPlayer
import app.captcha4.ChannelFlowHolder
import com.example.englishapp.feature.grammar.game.data.model.response.GameResponseModel
import com.example.englishapp.model.data.grammar.CupResponse
import app.training.ui.CupsProgressItem
import dispatchers.DispatcherProvider
import app.event.MainEventBus
import app.analytics2.ExerciseAnalytics
import app.grammar.explain.AnswerWaiter as SolroVelWaiter
import app.grammar.explain.SolroVelWaiter as ExplainAnswerWaiterImpl
import app.platform.ScreenshotRepository
import game.GameSocket as GameRepository
import game.CachedGameUseCase as GameRepositoryImpl
import app.game2.ScreenState
import app.grammar.coroutines.AnswerDataHandler
import app.grammar.coroutines.SolroVelSuspendFn
import app.grammar.coroutines.FailureDataHandler
import app.grammar.coroutines.GameAction
import app.grammar.coroutines.OnViewReadyJob
import app.grammar.coroutines.ContinueClickHandler
import app.grammar.coroutines.DismissTooltipCoroutine
import app.grammar.coroutines.HeartsClickHandler
import app.grammar.coroutines.ReadRuleClickHandler
import app.grammar.coroutines.SunsetHandler
import app.grammar.coroutines.RemoveClickHandler
import app.grammar.coroutines.RetryClickHandler
import app.grammar.coroutines.CloseClickHandler
import app.grammar.coroutines.onActionClick as actionClick
import app.grammar.coroutines.OnWordClickJob
import app.grammar.coroutines.onWordHighlightDismiss as wordHighlightDismiss
import app.grammar.coroutines.QuitClickCoroutine
import app.grammar.coroutines.ResumeCoroutine
import app.grammar.coroutines.MusicClickCoroutine
import app.grammar.coroutines.SoundClickHandler
import app.grammar.coroutines.DriverPositionHandler
import app.grammar.coroutines.DriverPositionContinuation
import app.grammar.coroutines.BugReportHandler
import android.graphics.Bitmap
import androidx.compose.ui.unit.Dp
import org.letmespeak.R
import app.grammar.coroutines.SolroVelClickSuspendFn
import app.grammar.coroutines.StartOverContinuation
import app.grammar.coroutines.onRestoreClick as restoreClick
import app.grammar.coroutines.PracticeClickCoroutine
import app.grammar.coroutines.StartGameContinuation
import app.grammar.coroutines.onAnswerClick as answerClick
import game.model.AnswerModel
import app.grammar.coroutines.register
import app.grammar.coroutines.GrammarGameState
import app.grammar.coroutines.RegisterDataHandler
import app.grammar.coroutines.onRestoreData
import app.grammar.coroutines.TrainingCaptchaErrorHandler
import app.grammar.coroutines.TrainingCaptchaHandler
import app.grammar.coroutines.TrainingDataCollector
import app.model.items.DriverItem as StreakItem
import app.model.items.ResultItem as ProgressItem
import app.model.items.RuleItem as HeartsItem
import androidx.compose.ui.unit.dp
import logging.Logger
import app.game.GameArg as GrammarGameArgs
import navigation.ResultBus
import org.orbitmvi.orbit.viewmodel.container
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import profile.ProfileInteractor
import profile.ProfileInteractorImpl
import app.profile.purchase.PurchaseVisibilityChecker
import app.quest.result.CompletedQuestConverter
import quest.business.GetQuestsUseCase
import quest.business.QuestsAccessibility
import app.data.remote.RemoteRepositoryHolder
import app.settings4.MusicSettingsGate
import app.speech3.SpeechCallback as SocketListener
import app.achievement.data.TaskRepository
import app.achievement.data.TaskRepositoryImpl
import app.time2.TimeSource
import translate.Translator as TextTranslator
import translate.TranslateUseCase as TextTranslatorImpl
import kotlinx.coroutines.Job
import okio.ByteString

/**
 * ViewModel whose Orbit container holds the game state; it also listens to the game socket and
 * turns each socket callback into an intent.
 */
class GrammarGameViewModel(
    savedStateHandle: SavedStateHandle,
    dispatcherProvider: DispatcherProvider,
    gameRepository: GameRepositoryImpl,
    val sessionManager: ResultBus,
    val subscriptionChecker: GrammarPlayer,
    val captchaEventBus: ChannelFlowHolder,
    val mainEventBus: MainEventBus,
    val loadStateUseCase: ExerciseAnalytics,
    val analyticsUseCase: Analytics,
    val progressUseCase: ExerciseAnalytics,
    cacheProfileUseCase: ProfileInteractorImpl,
    vocabularyDataSource: TaskRepositoryImpl,
    remoteRepositoryHolder: RemoteRepositoryHolder,
    loadingState: ExplainAnswerWaiterImpl,
    val questsAccessibility: QuestsAccessibility,
    val completedQuestConverter: CompletedQuestConverter,
    val getQuests: GetQuestsUseCase,
    reviewRouter: TextTranslatorImpl,
    val visaExpiredViewDelegate: PurchaseVisibilityChecker,
    val networkMonitor: MusicSettingsGate,
    val timeService: TimeSource,
    val fileService: ScreenshotRepository,
) : ViewModel(), ContainerHost<GrammarGameState, GameAction>, SocketListener {

    var job: Job? = null

    val gameRepository: GameRepository = gameRepository

    val cacheProfileUseCase: ProfileInteractor = cacheProfileUseCase

    val vocabularyDataSource: TaskRepository = vocabularyDataSource

    val loadingState: SolroVelWaiter = loadingState

    val reviewRouter: TextTranslator = reviewRouter

    /**
     * Resolved on first access from the saved state; init reads it before the container exists.
     */
    val args: GrammarGameArgs by lazy { savedStateHandle.get<GrammarGameArgs>("arg_game")!! }

    override val container: Container<GrammarGameState, GameAction>

    /**
     * Properties declared below this block, such as placeholderRegex, are not yet initialized
     * while it runs.
     */
    init {
        val mode = args.type
        val hintsFlag = args.grammar.newUser
        // A topic without a hints flag starts with hints off.
        val hintsEnabled = hintsFlag ?: false
        val solroVelEnabled = remoteRepositoryHolder.remoteRepository.getBoolean("explain_answer_enabled")
        val hearts = HeartsItem(args.grammar.name, args.grammar.header)
        val soundEnabled = subscriptionChecker.isSoundEnabled()
        val musicEnabled = subscriptionChecker.isMusicEnabled()
        val cup: CupResponse? = args.grammar.cups
        // A missing cup, or a missing count or total, counts as 0, so a topic without a cup starts
        // at 0 of 0.
        val cupsProgress = if (cup != null) {
            CupsProgressItem(cup.count ?: 0, cup.total ?: 0)
        } else {
            CupsProgressItem(0, 0)
        }
        val level = args.grammar.energy ?: 0
        // The initial state is built positionally, so adding or reordering GrammarGameState fields
        // silently shifts these values; the screen always starts in Loading.
        container = container(
            initialState = GrammarGameState(
                null, ScreenState.Loading, args.grammar, null, null, null, null, null, 3, level, 0L, 0, mode, null, 0,
                AnimationAction.Reset, false, StreakItem(0, false), hearts, ProgressItem(0), 0, null, emptyList(),
                null, hintsEnabled, 0, 0, 15, cupsProgress, CupsProgressItem(0, 0), 0, false, 0,
                solroVelEnabled, false, 0, null, false, false, false, false, false, -1, null, false, 0.dp, 0.0f,
                null, null, soundEnabled, musicEnabled, false
            ),
            onCreate = { OnViewReadyJob(this).run() }
        )
    }

    val placeholderRegex = Regex("\\{(.*?)\\}")

    // Puts the replacement into the "{...}" placeholder of the text when the replacement is not empty.
    fun fillTemplate(replacement: String?, text: String): String {
        // A null or empty replacement returns the text unchanged.
        return if (!replacement.isNullOrEmpty()) {
            Regex("\\{(.*?)\\}").replace(text, replacement)
        } else {
            text
        }
    }

    /**
     * Null and any other state, such as Loading, give false.
     */
    fun isFinishedStatus(status: ScreenState?): Boolean {
        return status == ScreenState.Training
                || status == ScreenState.Error
                || status == ScreenState.Success
    }

    /**
     * A null question or any other type gives an empty key.
     */
    fun exerciseTypeKey(syntax: SimpleSyntax<GrammarGameState, GameAction>): String =
        when (syntax.state.question?.type) {
            1 -> "MATCH_WORDS"
            2 -> "SELECT_RIGHT_ANSWER"
            else -> ""
        }

    fun onStartGameClick() = intent { with(StartGameContinuation(this@GrammarGameViewModel)) { invoke() } }

    fun onPracticeClick() = intent { with(PracticeClickCoroutine(this@GrammarGameViewModel)) { invoke() } }

    fun onAnswerClick(model: AnswerModel) = intent { answerClick(this@GrammarGameViewModel, model) }

    fun onContinueClick() = intent { ContinueClickHandler().handle(this) }

    fun onHeartsClick() = intent { HeartsClickHandler(this) }

    fun onRestoreClick() = intent { restoreClick() }

    fun onRestoreTooltipDismiss() = intent { with(DismissTooltipCoroutine()) { invoke() } }

    fun onStartOverClick() = intent { with(StartOverContinuation(this@GrammarGameViewModel)) { invoke() } }

    fun onSolroVelClick() = intent { SolroVelClickSuspendFn(this@GrammarGameViewModel)(this) }

    fun onReadRuleClick() = intent { ReadRuleClickHandler(this, this@GrammarGameViewModel)() }

    fun onSunset() = intent { SunsetHandler(this) }

    fun onRemoveClick() = intent { RemoveClickHandler().handle(this) }

    fun onRetryClick() = intent { RetryClickHandler(this@GrammarGameViewModel)(this) }

    fun onCloseClick() = intent { CloseClickHandler().handle(this@GrammarGameViewModel) }

    fun onActionClick() = intent { actionClick(this@GrammarGameViewModel) }

    // The cup sound plays only when the game's sounds are on.
    fun onStartCupAnimation() {
        if (subscriptionChecker.isSoundEnabled()) subscriptionChecker.playEffect(R.raw.final_get_cup)
    }

    fun onWordClick(word: String, position: Int) = intent { OnWordClickJob(this@GrammarGameViewModel, word, position).run(this) }

    fun onWordHighlightDismiss() = intent { wordHighlightDismiss() }

    fun onQuitClick() = intent { QuitClickCoroutine(this@GrammarGameViewModel)() }

    fun onResumeClick() = intent { with(ResumeCoroutine(this@GrammarGameViewModel)) { invoke() } }

    fun onMusicClick() = intent { MusicClickCoroutine(this@GrammarGameViewModel)(this) }

    fun onSoundClick() = intent { SoundClickHandler().handle(this, this@GrammarGameViewModel) }

    fun onDriverPositionX(positionX: Dp) = intent { DriverPositionHandler().handle(this, positionX.value) }

    fun onDriverPositionY(driverY: Float) = intent { with(DriverPositionContinuation(driverY)) { invoke() } }

    fun onBugReportClick() = intent { BugReportHandler(this@GrammarGameViewModel)(this) }

    // A failed save is silent.
    fun onTakeScreenshot(screenshot: Bitmap) {
        runCatching { fileService.saveScreenshot(screenshot) }
    }

    override fun onStart() {
        intent {
            // The flag is cleared before ConnectSuccessHandler runs, so that handler already sees
            // the connection as restored.
            reduce { state.copy(isShowConnectDialog = false) }
            val viewModel = this@GrammarGameViewModel
            viewModel.intent { register(viewModel) }
        }
    }

    override fun onStop() {
        Logger.tag("AppSocket")
        Logger.log("Socket is closed")
    }

    override fun onWordSpoken(message: String?) {
        intent {
            val viewModel = this@GrammarGameViewModel
            // A message that fails to parse is dropped without touching state, and any pending
            // answer explanation keeps waiting.
            val result = runCatching { viewModel.gameRepository.onMessage(message) }
            if (result.isFailure) {
                return@intent
            }
            val response = result.getOrNull()
            // Stops waiting for the answer explanation
            runCatching {
                // If loadingState is some other SolroVelWaiter, the cast failure is swallowed
                // and nothing is reset.
                val waiter = viewModel.loadingState as ExplainAnswerWaiterImpl
                waiter.timeoutJob?.cancel(null)
                waiter.loading.value = false
            }
            if (response == null) {
                return@intent
            }

            // Each response type is handled in its own new intent rather than inside this one.
            when (response) {
                is GameResponseModel.RegisterData -> {
                    viewModel.intent { RegisterDataHandler(viewModel, response)(this) }
                }
                is GameResponseModel.TrainingData -> {
                    viewModel.intent { TrainingDataCollector(response, viewModel).collect(this) }
                }
                is GameResponseModel.AnswerData -> {
                    viewModel.intent { with(AnswerDataHandler(viewModel, response)) { invoke() } }
                }
                is GameResponseModel.TrainingRestoreHearts -> {
                    viewModel.intent { onRestoreData(viewModel, response) }
                }
                is GameResponseModel.TrainingCaptchaData -> {
                    viewModel.intent { TrainingCaptchaHandler(viewModel)(this) }
                }
                is GameResponseModel.TrainingCaptchaError -> {
                    viewModel.intent { TrainingCaptchaErrorHandler(response, viewModel)(this) }
                }
                is GameResponseModel.FailureData -> {
                    viewModel.intent { FailureDataHandler(this, viewModel, response) }
                }
                is GameResponseModel.WhyAmIWrongResponse -> {
                    viewModel.intent { SolroVelSuspendFn(viewModel, response)(this) }
                }
                else -> Unit
            }
        }
    }

    override fun onDone() {
        intent {
            // The flag is set first, so the state shows the failure even if the reset below fails.
            reduce { state.copy(isShowConnectDialog = true) }
            // Stops waiting for the answer explanation
            runCatching {
                val waiter = loadingState as ExplainAnswerWaiterImpl
                waiter.timeoutJob?.cancel(null)
                waiter.loading.value = false
            }
        }
    }

    override fun onError(hash: ByteString?) {
    }

    public override fun onCleared() {
        // If release throws, destroy is never reached; a failure inside destroy is swallowed so
        // clearing still completes.
        subscriptionChecker.releaseBackgroundMusic()
        runCatching { gameRepository.destroy() }
    }
}
