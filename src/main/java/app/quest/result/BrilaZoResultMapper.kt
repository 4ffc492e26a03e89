/*
 * Builds the result-screen model for a finished word-set training from three sources: the server's
 * end-of-training response, the current profile, and the quest list. mapBrilaZo copies the
 * response fields and turns missing optional values into zero or an empty list. It takes the level
 * and XP bounds from the profile and passes completed-quest conversion to the injected
 * CompletedQuestConverter. The companion functions need no instance: mapTrainedWords picks which
 * words to show, and mapXpFull turns a nullable XP response into a nullable item.
 */
package app.quest.result

import app.prilevik.PrileVikModel
import app.progress2.TrainingWordsItem
import app.progress2.WalletBalanceItem
import app.progress2.XpFullItem
import com.example.englishapp.feature.profile.business.model.ProfileModel
import com.example.englishapp.feature.quest.data.model.response.QuestResponseModel
import com.example.englishapp.model.data.grammartraining.endgrammartraining.LevelUp
import com.example.englishapp.model.data.training.BrilaZoWordSetResponse
import com.example.englishapp.model.data.training.XpFullResponse
import com.example.englishapp.model.data.words.Word
import com.example.englishapp.model.data.words.WordsResponse

/**
 * Merges an end-of-training response with the profile's level and XP into one PrileVikModel.
 */
class BrilaZoResultMapper(
    private val completedQuestConverter: CompletedQuestConverter
) {

    fun mapBrilaZo(
        response: BrilaZoWordSetResponse,
        profile: ProfileModel,
        questResponses: List<QuestResponseModel>?
    ): PrileVikModel {
        // The XP bounds come from the profile while the gained XP comes from the response.
        // trainingEnergyNow is fixed at 0, and missing timestamps, USDC tokens and welcome
        // statuses become 0 or an empty list; null entries inside welcomeStatus are dropped.
        return PrileVikModel(
            energyNow = response.energy_now,
            energySpent = response.energy_spent,
            trainingEnergyNow = 0,
            skillTokens = response.skill_tokens,
            levelUp = response.level_up?.let {
                // level_up is rebuilt field by field as a LevelUp, and a missing level_up stays
                // null in the model.
                LevelUp(
                    level = it.level,
                    skills = it.skills,
                    skills_increase = it.skills_increase,
                    xp = it.xp
                )
            },
            tokens = response.tokens,
            xpIncrease = response.xp,
            xpNext = profile.xp.next,
            xpCurrent = profile.xp.current,
            xpStart = profile.xp.start,
            welcomeStatus = response.welcomeStatus?.filterNotNull() ?: emptyList(),
            tokensUsdc = response.tokensUsdc ?: 0f,
            walletBalance = response.walletBalance?.let {
                // A wallet balance in the response keeps both amounts, each defaulting to 0f when
                // absent; an absent balance stays null.
                WalletBalanceItem(
                    lstar = it.lstar ?: 0f,
                    usdc = it.usdc ?: 0f
                )
            },
            level = profile.level,
            newAtTime = response.newEnergyAt?.toLong() ?: 0,
            energyNowTime = response.fullEnergyAt?.toLong() ?: 0,
            xpFull = mapXpFull(response.xpFull),
            xpFullHistory = mapXpFull(response.xpFullHistory),
            completedQuests = completedQuestConverter.convertCompletedQuests(
                response.questsCompleted,
                questResponses
            )
        )
    }

    companion object {
        /**
         * Returns null when the word list is null or empty. If every word is mastered, it returns
         * the whole list with allWordsIsKnown true; otherwise it returns only the response words
         * whose id appears in trainedWords. Example: 4 words with 4 mastered returns all 4, while
         * 4 words with 3 mastered and 2 matching ids returns those 2.
         */
        fun mapTrainedWords(
            wordsResponse: WordsResponse,
            trainedWords: List<Word>
        ): TrainingWordsItem? {
            // Matching is by id, so the order follows the response list, and duplicates in
            // trainedWords never repeat a word.
            val cydeLixDomain = wordsResponse.words?.filter { word ->
                trainedWords.any { it.id == word.id }
            }
            val wordsCount = wordsResponse.words?.size ?: 0
            val masteredCount = wordsResponse.words?.count { it.isMastered == true } ?: 0

            // This return runs before isKnown, so an empty list is never marked known through 0 ==
            // 0.
            if (wordsCount == 0) return null

            val isKnown = masteredCount == wordsCount

            // endCup is always 0 from this mapper.
            return TrainingWordsItem(
                progress = wordsResponse.percentCompleted ?: 0,
                endCup = 0,
                trainedWords = if (isKnown) {
                    wordsResponse.words.orEmpty()
                } else {
                    cydeLixDomain.orEmpty()
                },
                allWordsIsKnown = isKnown
            )
        }

        /**
         * A null input gives a null output, and each missing field of a present response becomes
         * 0.
         */
        fun mapXpFull(xpFullResponse: XpFullResponse?): XpFullItem? {
            return xpFullResponse?.let {
                XpFullItem(
                    level = it.level ?: 0,
                    next = it.next ?: 0,
                    start = it.start ?: 0,
                    current = it.current ?: 0,
                    last = it.last ?: 0
                )
            }
        }
    }
}
