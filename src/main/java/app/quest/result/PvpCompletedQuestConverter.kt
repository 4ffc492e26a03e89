/*
 * Converts completed quests into CompletedQuestItem entries for the result screen.
 * convertFromNetwork first maps the server quests with CompletedQuestMapper and then reuses
 * convertCompletedQuests. That method sorts by reward and then by name, and drops quests that lack
 * a name or a reward. It marks at most the first item as the first completed quest.
 */
package app.quest.result

import app.messages.GameServer
import app.progress2.CompletedQuestItem
import com.example.englishapp.feature.quest.data.model.response.CompletedQuestResponseModel
import com.example.englishapp.feature.quest.data.model.response.QuestResponseModel
import quest.mapping.CompletedQuestMapper
import java.io.IOException
import java.math.BigDecimal

class PvpCompletedQuestConverter(private val pvpQuestConverter: CompletedQuestMapper) :
    CompletedQuestConverter {
    @Throws(IOException::class)
    override fun convertFromNetwork(
        quests: List<GameServer.GameResult.PlayerResult.Quest>?,
        questResponses: List<QuestResponseModel>?
    ): List<CompletedQuestItem> {
        val completedQuests = pvpQuestConverter.mapCompletedQuests(quests)
        return convertCompletedQuests(completedQuests, questResponses)
    }

    override fun convertCompletedQuests(
        quests: List<CompletedQuestResponseModel>?, questResponses: List<QuestResponseModel>?
    ): List<CompletedQuestItem> {
        // Null or empty input returns an empty list before questResponses is read.
        if (quests == null || quests.isEmpty()) {
            return emptyList()
        }

        // Quests that were not completed in this result
        val actualQuestResponses =
            questResponses?.filter { q -> !quests.any { it.name == q.name } }
        val primaryComparator = PrimaryCompletedQuestComparator()
        val secondaryComparator = SecondaryCompletedQuestComparator(primaryComparator)
        // Sorting happens before dropping, so index 0 is the lowest-reward quest overall. If that
        // quest lacks a name or a reward, it is dropped and no item gets the flag.
        val preparedQuests =
            quests.sortedWith(secondaryComparator).mapIndexedNotNull { index, completedQuest ->
                val name = completedQuest.name
                if (name != null) {
                    val reward = completedQuest.reward
                    if (reward == null) {
                        null
                    } else {
                        val usdc = completedQuest.usdc ?: BigDecimal.ZERO
                        // Only the first item, and only when none of the remaining quests is complete
                        val firstCompletedQuest =
                            index == 0 && actualQuestResponses?.none { it.complete == true } == true
                        CompletedQuestItem(name, reward, usdc, firstCompletedQuest)
                    }
                } else {
                    null
                }
            }
        return preparedQuests
    }
}
