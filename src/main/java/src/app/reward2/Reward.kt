/*
 * Models thirteen kinds of task reward as one sealed, Parcelable type, so a reward can be passed
 * between Android components in a Bundle or Intent. Every case carries a completion flag and the
 * reward in two forms, a String and a BigDecimal, and four cases add an Int progress count.
 * toActionType turns each case into the TaskType of the achievement module.
 */
package app.reward2

import android.os.Parcelable
import app.achievement.TaskType
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

sealed class Reward : Parcelable {
    /**
     * Held separately from originReward; no code here converts one into the other, so each
     * instance gets both values from whoever builds it.
     */
    abstract val reward: String
    abstract val originReward: BigDecimal
    abstract val isCompleted: Boolean

    /**
     * The when has no else branch, so adding a Reward subclass without a branch here stops
     * compilation. The result depends only on the subclass, never on field values: ReachLevel
     * always yields ReachLevel5 whatever currentLevel holds, and TrainWords always yields
     * Learn20Words whatever wordsTrained holds.
     */
    fun toActionType(): TaskType {
        return when(this) {
            is CompleteDialogue -> TaskType.CompleteDialogue
            is CompleteGrammar -> TaskType.CompleteGrammar
            is CreateWallet -> TaskType.CreateWallet
            is PurchaseCharacter -> TaskType.PurchaseCharacter
            is ReachLevel -> TaskType.ReachLevel5
            is SpendEnergy -> TaskType.SpendEnergy
            is SubscribeInstagram -> TaskType.SubscribeInstagram
            is SubscribeTelegram -> TaskType.SubscribeTelegram
            is SubscribeTikTok -> TaskType.SubscribeTiktok
            is SubscribeTwitter -> TaskType.SubscribeTwitter
            is TrainWords -> TaskType.Learn20Words
            is WinCompetition -> TaskType.WinCompetition
            is WordsLearn -> TaskType.LearnWords
        }
    }

    @Parcelize
    data class CreateWallet(
        override val isCompleted: Boolean,
        override val reward: String,
        override val originReward: BigDecimal
    ): Reward()

    @Parcelize
    data class PurchaseCharacter(
        override val isCompleted: Boolean,
        override val reward: String,
        override val originReward: BigDecimal
    ): Reward()

    @Parcelize
    data class CompleteGrammar(
        override val isCompleted: Boolean,
        override val reward: String,
        override val originReward: BigDecimal
    ): Reward()

    @Parcelize
    data class WinCompetition(
        override val isCompleted: Boolean,
        override val reward: String,
        override val originReward: BigDecimal
    ): Reward()

    @Parcelize
    data class SubscribeTelegram(
        override val isCompleted: Boolean,
        override val reward: String,
        override val originReward: BigDecimal
    ): Reward()

    @Parcelize
    data class SubscribeTikTok(
        override val isCompleted: Boolean,
        override val reward: String,
        override val originReward: BigDecimal
    ): Reward()

    @Parcelize
    data class SubscribeTwitter(
        override val isCompleted: Boolean,
        override val reward: String,
        override val originReward: BigDecimal
    ): Reward()

    @Parcelize
    data class SubscribeInstagram(
        override val isCompleted: Boolean,
        override val reward: String,
        override val originReward: BigDecimal

    ): Reward()

    @Parcelize
    data class CompleteDialogue(
        override val isCompleted: Boolean,
        override val reward: String,
        override val originReward: BigDecimal
    ): Reward()

    /**
     * This count is not part of the Reward contract, so reading it from a Reward reference needs a
     * type check or smart cast first.
     */
    @Parcelize
    data class SpendEnergy(
        val energySpent: Int,
        override val isCompleted: Boolean,
        override val reward: String,
        override val originReward: BigDecimal
    ): Reward()

    /**
     * Kept on the object but ignored by toActionType, so two ReachLevel values with different
     * levels map to the same TaskType.
     */
    @Parcelize
    data class ReachLevel(
        val currentLevel: Int,
        override val isCompleted: Boolean,
        override val reward: String,
        override val originReward: BigDecimal
    ): Reward()

    @Parcelize
    data class WordsLearn(
        val wordsLearned: Int,
        override val isCompleted: Boolean,
        override val reward: String,
        override val originReward: BigDecimal
    ): Reward()

    /**
     * Like ReachLevel, the count here does not influence toActionType.
     */
    @Parcelize
    data class TrainWords(
        val wordsTrained: Int,
        override val isCompleted: Boolean,
        override val reward: String,
        override val originReward: BigDecimal
    ): Reward()
}
