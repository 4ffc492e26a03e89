package app.grammar.coroutines

import app.game2.GameResult
import app.game2.ScreenState
import app.navigation.ScreenActions
import app.progress2.WalletBalanceItem
import app.progress2.XpFullItem
import app.reward3.RewardArg
import app.reward3.RewardSource
import app.reward5.RewardModel
import app.training.ui.CupsProgressItem
import com.example.englishapp.feature.grammar.game.data.model.response.GameResponseModel
import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import com.example.englishapp.model.data.grammartraining.endgrammartraining.LevelUp
import kotlinx.coroutines.delay
import org.letmespeak.R
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import s70.g0_2

/**
 * Applies one training answer to state. The run then ends in failure when hearts reach zero, or
 * goes on to the rewards screen.
 */
class TrainingDataCollector(
    private val data: GameResponseModel.TrainingData,
    private val model: GrammarGameViewModel
) {
    suspend fun collect(scope: SimpleSyntax<GrammarGameState, GameAction>) {
        scope.reduce {
            // A null answer is filled into the template as an empty string. Input is cleared for
            // the next attempt.
            val effectiveState = if (data.isCorrect) ScreenState.Success else ScreenState.Error
            state.copy(
                screenState = effectiveState,
                maxCount = data.maxCount ?: 0,
                hearts = data.hearts,
                userInput = emptyList(),
                rightAnswer = GrammarGameViewModel.fillTemplate(model, state.question?.targetTask, data.answer ?: "")
            )
        }
        // Zero hearts ends the run through the failure handler. Any other value continues towards
        // rewards.
        if (data.hearts == 0) {
            model.subscriptionChecker.playSequence(
                R.raw.lms_moto_wrong_answer,
                R.raw.lms_moto_brake
            )

            // solrovel is always 0 on this path.
            val failureData = GameResponseModel.FailureData(
                errorCount = data.errorCount,
                solrovel = 0,
                hinted = data.hinted,
                isCorrect = data.isCorrect,
                answer = data.answer,
                question = data.question,
                maxCount = data.maxCount
            )
            model.failureDataHandler(failureData)
        } else {
            scope.reduce { state.copy(isConnectingDots = true) }
            model.subscriptionChecker.stop()
            model.subscriptionChecker.play(R.raw.lms_moto_stop)
            // The connecting-dots state stays shown for two seconds before results are read.
            delay(2000)
            // Without results the collector stops here. There is no rewards screen, no Complete
            // state and no win, and isConnectingDots stays true.
            val results = data.results ?: return
            model.setQuestsAvailability()
            // A failed quest request is treated as having no previous quests
            val completedQuests = model.questsMapper.completedQuests(
                results.quests,
                runCatching { model.questsRepository.getQuests(false) }.getOrNull()
            )
            val cupsProgress = results.run {
                // Missing cups data, or missing fields inside it, count as zero progress and zero
                // count.
                if (cups != null) CupsProgressItem(cups.progress ?: 0, cups.count ?: 0)else CupsProgressItem(0, 0)
            }
            scope.reduce {
                state.copy(cupsProgressItem = cupsProgress)
            }
            val sessionManager = model.sessionManager
            sessionManager.navigate(
                ScreenActions.rewardScreen(
                    RewardArg(
                        lessonId = model.getState().lesson.id,
                        data = RewardModel(
                            xp = results.xp ?: 0,
                            energyUsed = results.energyNow,
                            energySpent = results.energySpent ?: 0,
                            tokens = results.tokens ?: 0f,
                            tokenStatus = results.welcomeStatus?.let { g0_2.D(it) } ?: emptyList(),
                            balance = results.tokensUsdc ?: 0f,
                            walletBalance = results.walletBalance?.let {
                                WalletBalanceItem(
                                    it.lstar ?: 0f,
                                    it.usdc ?: 0f
                                )
                            },
                            newEnergyAt = results.newEnergyAt ?: 0L,
                            nextEnergyTime = results.fullEnergyAt ?: 0L,
                            xpProgress = results.xpFull?.let {
                                XpFullItem(it.level ?: 0, it.next ?: 0, it.start ?: 0, it.current ?: 0, it.last ?: 0)
                            },
                            prevXpProgress = results.xpFullHistory?.let {
                                XpFullItem(it.level ?: 0, it.next ?: 0, it.start ?: 0, it.current ?: 0, it.last ?: 0)
                            },
                            levelUp = results.levelUp?.let {
                                LevelUp(
                                    level = it.level,
                                    skills = it.skills,
                                    skillsIncrease = it.skillsIncrease,
                                    xp = it.xp
                                )
                            },
                            innerErrors = scope.state.innerError,
                            linguaTokens = results.skillTokens ?: 0f,
                            quests = completedQuests
                        ),
                        source = RewardSource.gramm
                    )
                )
            )
            // Closing the rewards screen with this key exits the game.
            sessionManager.setResultListener("reward_result_key_close") {
                model.exitHandler()
            }
            // A missing cups total falls back to 10.
            scope.reduce {
                state.copy(
                    screenState = ScreenState.Complete,
                    cups = results.cups?.total ?: 10,
                    energyNow = results.finalEnergy
                )
            }
            // The win is reported only after the state is marked Complete.
            model.interactionHandler(GameResult.win)
        }
    }
}
