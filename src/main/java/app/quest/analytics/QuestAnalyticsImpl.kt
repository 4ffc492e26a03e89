/*
 * Turns quest actions into analytics events sent through the injected Analytics. Each of the three
 * methods builds one event with a fixed name and a parameter map. A quest's TaskType is first
 * mapped to its label by eventName, and BigDecimal rewards are sent as whole Ints. No state is
 * held beyond the Analytics reference, so calls may come in any order.
 */
package app.quest.analytics

import app.achievement.TaskType
import app.analytics.Analytics
import java.math.BigDecimal

class QuestAnalyticsImpl(private val analytics: Analytics) : QuestAnalytics {

    /**
     * This when has no else branch, so adding a TaskType constant stops compilation until that
     * constant is given a label here.
     */
    private fun TaskType.eventName(): String =
        when (this) {
            TaskType.CreateWallet -> "wallet_connected"
            TaskType.PurchaseCharacter -> "buy_character"
            TaskType.SubscribeInstagram -> "instagram"
            TaskType.SubscribeTwitter -> "twitter"
            TaskType.SubscribeTiktok -> "tiktok"
            TaskType.SubscribeTelegram -> "telegram"
            TaskType.CompleteGrammar -> "first_gramm"
            TaskType.SpendEnergy -> "spend_100_energy"
            TaskType.LearnWords -> "first_wordset"
            TaskType.ReachLevel5 -> "level_5"
            TaskType.WinCompetition -> "pvp_win"
            TaskType.CompleteDialogue -> "first_dialog"
            TaskType.Learn20Words -> "learn_20_words"
        }

    override fun logQuestOpened(
        type: TaskType,
        reward: BigDecimal,
    ) = analytics.logEvent(
        "quest_open",
        mapOf(
            "type" to type.eventName(),
            "reward" to reward.toInt(),
        ),
    )

    /**
     * Reports the count and the summed reward. toInt drops any fraction, so 12.75 is sent as 12,
     * and values beyond Int range keep only their low 32 bits.
     */
    override fun logProfileQuests(
        count: Int,
        reward: BigDecimal,
    ) = analytics.logEvent(
        "profile_quests",
        mapOf(
            "completed" to count,
            "total_rewards" to reward.toInt(),
        ),
    )

    override fun logQuestCompleted(
        type: TaskType,
        reward: BigDecimal,
    ) = analytics.logEvent(
        "quest_completed",
        mapOf(
            "type" to type.eventName(),
            "reward" to reward.toInt(),
        ),
    )
}
