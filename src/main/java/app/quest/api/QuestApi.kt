/*
 * Declares the Retrofit endpoints that fetch quests and complete one quest. Both are suspending
 * calls marked with EncryptedRequest.
 */
package app.quest.api

import com.example.englishapp.feature.quest.data.model.request.CompleteQuestRequestModel
import com.example.englishapp.feature.quest.data.model.response.CompleteQuestResponseModel
import com.example.englishapp.feature.quest.data.model.response.QuestsResponseModel
import app.network.interceptor.EncryptedRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface QuestApi {

    @GET("/api/1.0/wb2/quests")
    @EncryptedRequest
    suspend fun getQuests(): QuestsResponseModel

    /**
     * The request model is sent as the POST body.
     */
    @POST("/api/1.0/wb2/quests/complete")
    @EncryptedRequest
    suspend fun completeQuest(@Body quest: CompleteQuestRequestModel): CompleteQuestResponseModel
}
