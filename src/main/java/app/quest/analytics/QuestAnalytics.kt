/*
 * Declares the three quest analytics events: opening a quest, the profile totals, and completing a
 * quest.
 */
package app.quest.analytics

import app.achievement.TaskType
import java.math.BigDecimal

interface QuestAnalytics {
    fun logQuestOpened(type: TaskType, reward: BigDecimal)
    fun logProfileQuests(count: Int, reward: BigDecimal)
    fun logQuestCompleted(type: TaskType, reward: BigDecimal)
}
