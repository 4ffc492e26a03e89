package app.quest.repository

import app.achievement.TaskType
import com.example.englishapp.feature.quest.data.model.response.CompleteQuestResponseModel

interface QuestService {

    suspend fun refreshQuests()

    /**
     * The repository sends this straight to the API without touching the quests store.
     */
    suspend fun completeQuest(quest: TaskType): CompleteQuestResponseModel

    /**
     * Observe the list of quests.
     *
     * @param fresh hint to indicate whether the store should force fetching
     *              fresh content or not
     */
    fun observeQuests(fresh: Boolean): QuestListFlow
}
