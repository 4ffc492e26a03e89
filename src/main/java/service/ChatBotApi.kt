/*
 * Each path begins with "/", so Retrofit resolves it against the base URL's host and drops any
 * path the base URL has. Every method suspends and either returns the converted body or throws, an
 * HttpException for a non-2xx answer. Each request model is sent as a JSON body through the
 * converter the Retrofit instance is built with.
 */
package service

import com.example.englishapp.feature.chatbot.data.model.request.ContinueChatBotTrainingRequestModel
import com.example.englishapp.feature.chatbot.data.model.request.FinishChatBotTrainingRequestModel
import com.example.englishapp.feature.chatbot.data.model.request.InitChatBotTrainingRequestModel
import com.example.englishapp.feature.chatbot.data.model.request.StartChatBotTrainingRequestModel
import com.example.englishapp.feature.chatbot.data.model.response.ChatBotListResponseModel
import com.example.englishapp.feature.chatbot.data.model.response.ContinueChatBotTrainingResponseModel
import com.example.englishapp.feature.chatbot.data.model.response.InitChatBotTrainingResponseModel
import com.example.englishapp.feature.chatbot.data.model.response.StartChatBotTrainingResponseModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The chatbot's routes on the app's backend: the scenario list, and a conversation (a "game")
 * that is initialised for a scenario, started, continued with each reply and finished.
 */
interface ChatBotApi {

    /**
     * Takes no parameters, so the whole scenario list arrives in one response.
     */
    @GET("/api/1.0/wb2/chatbot/list")
    suspend fun getChatBots(): ChatBotListResponseModel

    /**
     * Opens a game for the chosen scenario; start, continue and finish carry their own request
     * models.
     */
    @POST("/api/1.0/wb2/chatbot/init")
    suspend fun initTraining(@Body request: InitChatBotTrainingRequestModel): InitChatBotTrainingResponseModel

    @POST("/api/1.0/wb2/chatbot/start")
    suspend fun startTraining(@Body request: StartChatBotTrainingRequestModel): StartChatBotTrainingResponseModel

    /**
     * Called once per user reply; each answer carries the bot's next turn.
     */
    @POST("/api/1.0/wb2/chatbot/continue")
    suspend fun continueTraining(@Body request: ContinueChatBotTrainingRequestModel): ContinueChatBotTrainingResponseModel

    /**
     * The answer reuses the continue response type, so the finish result is read with the same
     * model as a regular turn.
     */
    @POST("/api/1.0/wb2/chatbot/finish")
    suspend fun finishTraining(@Body request: FinishChatBotTrainingRequestModel): ContinueChatBotTrainingResponseModel
}
