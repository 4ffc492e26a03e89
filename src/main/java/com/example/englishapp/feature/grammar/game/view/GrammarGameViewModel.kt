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
import app.grammar.explain.SolroVelWaiter
import explain.ExplainAnswerWaiterImpl
import app.platform.ScreenshotRepository
import game.GameRepository
import game.GameRepositoryImpl
import app.game2.ScreenState
import app.grammar.coroutines.AnswerDataHandler
import grammargame.ConnectSuccessHandler
import app.grammar.coroutines.SolroVelSuspendFn
import app.grammar.coroutines.FailureDataHandler
import app.grammar.coroutines.GameAction
import grammargame.GrammarGameArgsFactory
import grammargame.GrammarGameOnCreate
import app.grammar.coroutines.GrammarGameState
import app.grammar.coroutines.RegisterDataHandler
import app.grammar.coroutines.RestoreDataContinuation
import app.grammar.coroutines.TrainingCaptchaErrorHandler
import app.grammar.coroutines.TrainingCaptchaHandler
import app.grammar.coroutines.TrainingDataCollector
import items.HeartsItem
import items.ProgressItem
import items.StreakItem
import levels.levelNumber
import logging.Logger
import mvi.createContainer
import navigation.GrammarGameArgs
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
import socket.SocketListener
import app.achievement.data.TaskRepository
import app.achievement.data.TaskRepositoryImpl
import app.time2.TimeSource
import translate.TextTranslator
import translate.TextTranslatorImpl
import ya0.u1_2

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

    var job: u1_2? = null

    val gameRepository: GameRepository = gameRepository

    val cacheProfileUseCase: ProfileInteractor = cacheProfileUseCase

    val vocabularyDataSource: TaskRepository = vocabularyDataSource

    val loadingState: SolroVelWaiter = loadingState

    val reviewRouter: TextTranslator = reviewRouter

    /**
     * Resolved on first access from the saved state; init reads it before the container exists.
     */
    val args: GrammarGameArgs by lazy(GrammarGameArgsFactory(savedStateHandle))

    override val container: Container<GrammarGameState, GameAction>

    /**
     * Properties declared below this block, such as placeholderRegex, are not yet initialized
     * while it runs.
     */
    init {
        val mode = args.mode
        val hintsFlag = args.topic.hintsEnabled
        // A topic without a hints flag starts with hints off.
        val hintsEnabled = hintsFlag ?: false
        val solroVelEnabled = remoteRepositoryHolder.config.getBoolean("explain_answer_enabled")
        val hearts = HeartsItem(args.topic.lives, args.topic.maxLives)
        val soundEnabled = subscriptionChecker.isSoundEnabled()
        val musicEnabled = subscriptionChecker.isMusicEnabled()
        val cup: CupResponse? = args.topic.cup
        // A missing cup, or a missing count or total, counts as 0, so a topic without a cup starts
        // at 0 of 0.
        val cupsProgress = if (cup != null) {
            CupsProgressItem(cup.count ?: 0, cup.total ?: 0)
        } else {
            CupsProgressItem(0, 0)
        }
        val level = levelNumber(args.topic.level)
        // The initial state is built positionally, so adding or reordering GrammarGameState fields
        // silently shifts these values; the screen always starts in Loading.
        container = createContainer(
            initialState = GrammarGameState(
                null, ScreenState.Loading, null, null, null, null, null, null, 3, level, 0L, 0, mode, null, 0,
                AnimationAction.Reset, false, StreakItem(0, false), hearts, ProgressItem(0), 0, null, emptyList(),
                null, hintsEnabled, 0, 0, 15, cupsProgress, CupsProgressItem(0, 0), 0, false, 0,
                solroVelEnabled, false, 0, null, false, false, false, false, false, -1, null, false, 0, 0.0f,
                null, null, soundEnabled, musicEnabled, false
            ),
            dispatcherProvider = dispatcherProvider,
            onCreate = GrammarGameOnCreate(this)
        )
    }

    val placeholderRegex = Regex("\\{(.*?)\\}")

    // Puts the replacement into the "{...}" placeholder of the text when the replacement is not empty.
    fun fillTemplate(replacement: String?, text: String): String {
        // A null or empty replacement returns the text unchanged.
        return if (!replacement.isNullOrEmpty()) {
            Regex("\\{(.*?)\\}").d(text, replacement)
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

    override fun onConnectSuccess() {
        intent {
            // The flag is cleared before ConnectSuccessHandler runs, so that handler already sees
            // the connection as restored.
            reduce { state.copy(isConnectionFailed = false) }
            val viewModel = this@GrammarGameViewModel
            viewModel.intent(transformer = ConnectSuccessHandler(viewModel, null))
        }
    }

    override fun onClosed() {
        Logger.tag("AppSocket")
        Logger.log("Socket is closed")
    }

    override fun onMessage(message: String?) {
        intent {
            val viewModel = this@GrammarGameViewModel
            // A message that fails to parse is dropped without touching state, and any pending
            // answer explanation keeps waiting.
            val result = runCatching { viewModel.gameRepository.parseMessage(message) }
            if (result.isFailure) {
                return@intent
            }
            val response = result.getOrNull()
            // Stops waiting for the answer explanation
            runCatching {
                // If loadingState is some other SolroVelWaiter, the cast failure is swallowed
                // and nothing is reset.
                val waiter = viewModel.loadingState as ExplainAnswerWaiterImpl
                waiter.job?.cancel(null)
                waiter.isWaiting.value = false
            }
            if (response == null) {
                return@intent
            }

            // Each response type is handled in its own new intent rather than inside this one.
            when (response) {
                is GameResponseModel.RegisterData -> {
                    viewModel.intent(transformer = RegisterDataHandler(viewModel, response, null))
                }
                is GameResponseModel.TrainingData -> {
                    viewModel.intent(transformer = TrainingDataCollector(response, viewModel, null))
                }
                is GameResponseModel.AnswerData -> {
                    viewModel.intent(transformer = AnswerDataHandler(viewModel, response, null))
                }
                is GameResponseModel.TrainingRestoreHearts -> {
                    viewModel.intent(transformer = RestoreDataContinuation(response, viewModel, null))
                }
                is GameResponseModel.TrainingCaptchaData -> {
                    viewModel.intent(transformer = TrainingCaptchaHandler(viewModel, null))
                }
                is GameResponseModel.TrainingCaptchaError -> {
                    viewModel.intent(transformer = TrainingCaptchaErrorHandler(response, viewModel, null))
                }
                is GameResponseModel.FailureData -> {
                    viewModel.intent(transformer = FailureDataHandler(viewModel, response, null))
                }
                is GameResponseModel.WhyAmIWrongResponse -> {
                    viewModel.intent(transformer = SolroVelSuspendFn(viewModel, response, null))
                }
            }
        }
    }

    override fun onConnectFailed() {
        intent {
            // The flag is set first, so the state shows the failure even if the reset below fails.
            reduce { state.copy(isConnectionFailed = true) }
            // Stops waiting for the answer explanation
            runCatching {
                val waiter = loadingState as ExplainAnswerWaiterImpl
                waiter.job?.cancel(null)
                waiter.isWaiting.value = false
            }
        }
    }

    override fun onBinaryMessage(bytes: ac0.i?) {
    }

    public override fun onCleared() {
        // If release throws, destroy is never reached; a failure inside destroy is swallowed so
        // clearing still completes.
        subscriptionChecker.release()
        runCatching { gameRepository.destroy() }
    }
}
