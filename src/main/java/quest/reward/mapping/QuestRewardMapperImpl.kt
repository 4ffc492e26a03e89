/*
 * Turns server quest records into Reward items. Both public methods sort with the same chain:
 * completion flag first, so unfinished quests lead, then price descending, then name. The sort is
 * stable, so quests that tie on all three keep their input order. toRewardModel then picks the
 * Reward subtype from the quest's name and fills in completion, raw price and formatted price, and
 * the pending variant also caps the count.
 */
package quest.reward.mapping

import app.achievement.TaskType
import app.reward2.Reward
import app.reward2.Reward.CompleteDialogue
import app.reward2.Reward.CompleteGrammar
import app.reward2.Reward.CreateWallet
import app.reward2.Reward.PurchaseCharacter
import app.reward2.Reward.ReachLevel
import app.reward2.Reward.SpendEnergy
import app.reward2.Reward.SubscribeInstagram
import app.reward2.Reward.SubscribeTelegram
import app.reward2.Reward.SubscribeTikTok
import app.reward2.Reward.SubscribeTwitter
import app.reward2.Reward.TrainWords
import app.reward2.Reward.WinCompetition
import app.reward2.Reward.WordsLearn
import formatting.AmountFormatter
import app.util.unboxOrZero
import com.example.englishapp.feature.profile.business.model.ProfileModel
import com.example.englishapp.feature.quest.data.model.response.QuestResponseModel
import java.math.BigDecimal

class QuestRewardMapperImpl(
    private val amountFormatter: AmountFormatter
) : QuestRewardMapper {

    override fun mapRewards(
        profile: ProfileModel,
        quests: List<QuestResponseModel>?
    ): List<Reward> {
        // A null list gives an empty list here, whereas mapPendingRewards answers null.
        if (quests == null) return emptyList()

        // incomplete first, then by price descending, then by task type
        return quests
            .sortedWith(
                PrimaryThenDateComparator(
                    PrimaryThenPriceComparator(
                        CompletionComparator()
                    )
                )
            )
            .mapNotNull {
                // Mapping runs after sorting, so the order holds; quests with a null name map to
                // null and are dropped.
                it.toRewardModel(
                    profile.level
                )
            }
    }

    override fun mapPendingRewards(
        profile: ProfileModel,
        quests: List<QuestResponseModel>?
    ): List<Reward>? {
        // Null and empty both give null, not an empty list.
        if (quests.isNullOrEmpty()) return null
        // Only an explicit true counts as done: a list with one quest whose complete is null still
        // goes on.
        if (quests.all { it.complete == true }) return null

        return quests
            .sortedWith(
                PrimaryThenDateComparator(
                    PrimaryThenPriceComparator(
                        CompletionComparator()
                    )
                )
            )
            .mapNotNull {
                // take runs after mapNotNull, so nameless quests use no slots; with one unfinished
                // and four finished quests, the result is that one plus two finished ones.
                it.toRewardModel(
                    profile.level
                )
            }
            .take(PENDING_REWARD_QUANTITY)
    }

    private fun QuestResponseModel.toRewardModel(
        level: Int
    ): Reward? {
        // A missing flag counts as not completed.
        val isCompleted = complete ?: false
        // A null price becomes zero for both the raw originReward and the formatted text.
        val _price = price ?: BigDecimal.ZERO
        val formattedPrice = amountFormatter.format(_price, 6)

        return when (name) {
            TaskType.SubscribeInstagram -> SubscribeInstagram(
                isCompleted = isCompleted,
                reward = formattedPrice,
                originReward = _price
            )

            TaskType.SubscribeTwitter -> SubscribeTwitter(
                isCompleted = isCompleted,
                reward = formattedPrice,
                originReward = _price
            )

            TaskType.SubscribeTelegram -> SubscribeTelegram(
                isCompleted = isCompleted,
                reward = formattedPrice,
                originReward = _price
            )

            TaskType.SubscribeTiktok -> SubscribeTikTok(
                isCompleted = isCompleted,
                reward = formattedPrice,
                originReward = _price
            )

            TaskType.CreateWallet -> CreateWallet(
                isCompleted = isCompleted,
                reward = formattedPrice,
                originReward = _price
            )

            TaskType.CompleteGrammar -> CompleteGrammar(
                isCompleted = isCompleted,
                reward = formattedPrice,
                originReward = _price
            )

            TaskType.SpendEnergy -> SpendEnergy(
                energySpent = if (isCompleted) 100 else (energy ?: 0),
                isCompleted = isCompleted,
                reward = formattedPrice,
                originReward = _price
            )

            // Only 1 or 0, taken from completion alone; the quest's wordsLearned field is not read
            // here.
            TaskType.LearnWords -> WordsLearn(
                wordsLearned = if (isCompleted) 1 else 0,
                isCompleted = isCompleted,
                reward = formattedPrice,
                originReward = _price
            )

            // The only branch that uses the profile: the caller passes profile.level.
            TaskType.ReachLevel5 -> ReachLevel(
                currentLevel = level,
                isCompleted = isCompleted,
                reward = formattedPrice,
                originReward = _price
            )

            TaskType.PurchaseCharacter -> PurchaseCharacter(
                isCompleted = isCompleted,
                reward = formattedPrice,
                originReward = _price
            )

            TaskType.WinCompetition -> WinCompetition(
                isCompleted = isCompleted,
                reward = formattedPrice,
                originReward = _price
            )

            TaskType.CompleteDialogue -> CompleteDialogue(
                isCompleted = isCompleted,
                reward = formattedPrice,
                originReward = _price
            )

            TaskType.Learn20Words -> TrainWords(
                wordsTrained = if (isCompleted) {
                    20
                } else {
                    wordsLearned.unboxOrZero()
                },
                isCompleted = isCompleted,
                reward = formattedPrice,
                originReward = _price
            )

            // A null name yields no Reward; since this when has no else branch, each non-null
            // TaskType must have its own branch or the code won't compile.
            null -> null
        }
    }

    private companion object {
        /**
         * Maximum count mapPendingRewards returns.
         */
        const val PENDING_REWARD_QUANTITY = 3
    }
}
