/*
 * Holds everything the grammar game screen shows as one immutable snapshot: the current and next
 * question, answers, hearts, energy, timing, cups progress, dialog and pause flags, and sound
 * settings. Reducers such as onMotoAnimation read the current snapshot and publish a new one
 * through copy. Only the named fields change and all others carry over unchanged.
 */
package app.grammar.coroutines

import androidx.compose.ui.unit.Dp
import app.animation2.AnimationAction
import app.game2.PostGameAction
import app.game2.ScreenState
import app.model.items.DriverItem
import app.model.items.GameQuestion
import app.model.items.ResultItem
import app.model.items.RuleItem
import app.training.ui.CupsProgressItem
import com.example.englishapp.feature.profile.business.model.ProfileModel
import com.example.englishapp.model.data.grammar.GrammarMainData
import game.model.AnswerModel

/**
 * Every property is a val, so state changes only by building a new instance. Data-class equality
 * compares all fields, so a copy that changes nothing equals the previous snapshot. Counters such
 * as hearts, countdown and correctCount are plain Ints with no range checks here.
 */
data class GrammarGameState(
    val gameId: String?,
    val gameState: ScreenState,
    val grammar: GrammarMainData?,
    val question: GameQuestion?,
    val nextQuestion: GameQuestion?,
    val name: String?,
    val answer: String?,
    val rightAnswer: String?,
    val hearts: Int,
    val energyNow: Int,
    val startTime: Long,
    val totalError: Int,
    val startType: PostGameAction,
    val profile: ProfileModel?,
    val endCup: Int,
    val animationState: AnimationAction,
    val isShowProgress: Boolean,
    val driver: DriverItem,
    val rule: RuleItem,
    val result: ResultItem,
    val countdown: Int,
    val originalPhrase: String?,
    val userInput: List<AnswerModel>,
    val userAnswer: String?,
    val newUser: Boolean,
    val failedCount: Int,
    val correctCount: Int,
    val maxCount: Int,
    val startCups: CupsProgressItem,
    val endCups: CupsProgressItem,
    val total: Int,
    val isCupsAnimate: Boolean,
    val innerError: Int,
    val isSolroVelAvailable: Boolean,
    val isSolroVelLoading: Boolean,
    val restoreCost: Int,
    val restoreError: String?,
    val isGamePaused: Boolean,
    val isShowRestore: Boolean,
    val isShowRestoreTooltip: Boolean,
    val isShowConnectDialog: Boolean,
    val isShowHouse: Boolean,
    val translateIndex: Int,
    val translate: String?,
    val isGameFailure: Boolean,
    val centerX: Dp,
    val centerY: Float,
    val avatarLose: String?,
    val negativeEmotion: String?,
    val isMusicPlay: Boolean,
    val isSoundPlay: Boolean,
    val isSentMessage: Boolean
)
