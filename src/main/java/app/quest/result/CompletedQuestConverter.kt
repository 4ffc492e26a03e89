/*
 * Contract for turning completed quests into display items, using the full quest list as context.
 * The quests come either as raw game-server results or as parsed response models, and
 * convertFromNetwork may throw IOException.
 */
package app.quest.result

import app.messages.GameServer
import app.progress2.CompletedQuestItem
import com.example.englishapp.feature.quest.data.model.response.CompletedQuestResponseModel
import com.example.englishapp.feature.quest.data.model.response.QuestResponseModel
import java.io.IOException

interface CompletedQuestConverter {
    @Throws(IOException::class)
    fun convertFromNetwork(
        quests: List<GameServer.GameResult.PlayerResult.Quest>?,
        questResponses: List<QuestResponseModel>?
    ): List<CompletedQuestItem>

    fun convertCompletedQuests(
        quests: List<CompletedQuestResponseModel>?,
        questResponses: List<QuestResponseModel>?
    ): List<CompletedQuestItem>
}
