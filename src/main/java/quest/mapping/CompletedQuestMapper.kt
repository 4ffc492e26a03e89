/*
 * Contract for turning a game result's completed quests into response models; a null list may
 * yield null, and IOException may be thrown.
 */
package quest.mapping

import app.messages.GameServer
import com.example.englishapp.feature.quest.data.model.response.CompletedQuestResponseModel
import java.io.IOException

interface CompletedQuestMapper {
    @Throws(IOException::class)
    fun mapCompletedQuests(
        completedQuests: List<GameServer.GameResult.PlayerResult.Quest>?,
    ): ArrayList<CompletedQuestResponseModel>?
}
