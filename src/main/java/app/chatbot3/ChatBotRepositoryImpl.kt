/*
 * Runs chatbot training through ChatBotApi and turns each reply into a DialogueResult. For start,
 * continue and finish, a request model is built and sent. Any Base64 gzip audio in the reply is
 * passed to the audio extractor under a random UUID name. The transformer then combines the raw
 * reply with the extracted string, or with null. Listing bots and initialising training return the
 * API models unchanged. cleanUp only forwards to the extractor, so anything it produced is
 * released there.
 */
package app.chatbot3

import app.platform.PlatformApi
import com.example.englishapp.feature.chatbot.data.model.request.ContinueChatBotTrainingRequestModel
import com.example.englishapp.feature.chatbot.data.model.request.FinishChatBotTrainingRequestModel
import com.example.englishapp.feature.chatbot.data.model.request.InitChatBotTrainingRequestModel
import com.example.englishapp.feature.chatbot.data.model.request.StartChatBotTrainingRequestModel
import dialogue.DialogueResult
import logging.Logger
import service.ChatBotApi
import transformer.ChatBotAnswerTransformer

class ChatBotRepositoryImpl(
    private val androidServices: PlatformApi,
    private val api: ChatBotApi,
    private val chatBotAnswerTransformer: ChatBotAnswerTransformer,
    private val chatBotAudioExtractor: ChatBotAudioExtractor
) : ChatBotRepository {

    override suspend fun getChatBots() = api.getChatBots()

    override suspend fun initTraining(taskId: Long) = api
        .initTraining(InitChatBotTrainingRequestModel(taskId = taskId))

    override suspend fun startTraining(gameId: String, requestAudioEnabled: Boolean): DialogueResult {
        // One flag drives both generating and gzipping the audio, so audio is only requested in
        // gzipped form, which is what decodeAudio feeds to the extractor.
        val request = StartChatBotTrainingRequestModel(
            gameId = gameId,
            generateAudioForBotResponse = requestAudioEnabled,
            gzipAudioForBotResponse = requestAudioEnabled
        )
        val origin = api.startTraining(request)
        val botResponse = decodeAudio(origin.botResponseAudio)
        return chatBotAnswerTransformer.transform(origin, botResponse)
    }

    override suspend fun continueTraining(
        gameId: String,
        playerResponse: String,
        requestAudioEnabled: Boolean
    ): DialogueResult {
        val request = ContinueChatBotTrainingRequestModel(
            gameId = gameId,
            playerResponse = playerResponse,
            generateAudioForBotResponse = requestAudioEnabled,
            gzipAudioForBotResponse = requestAudioEnabled
        )
        val origin = api.continueTraining(request)
        val botResponse = decodeAudio(origin.botResponseAudio)
        return chatBotAnswerTransformer.transform(origin, botResponse)
    }

    override suspend fun finishTraining(gameId: String): DialogueResult {
        val request = FinishChatBotTrainingRequestModel(gameId = gameId)
        val origin = api.finishTraining(request)
        val botResponse = decodeAudio(origin.botResponseAudio)
        return chatBotAnswerTransformer.transform(origin, botResponse)
    }

    override fun cleanUp() = chatBotAudioExtractor.cleanUp()

    /**
     * A null payload returns null without touching the extractor. Otherwise a fresh UUID from the
     * platform names each output, so successive replies get distinct names. Any exception from
     * extraction is logged and turned into null, so the dialogue result is still built, just
     * without audio.
     */
    private fun decodeAudio(gzipBase64: String?) = gzipBase64?.let {
        val fileName = androidServices.randomUuid()
        runCatching { chatBotAudioExtractor.extractAudio(fileName, gzipBase64) }
            .onFailure { e -> Logger.error(e) }
            .getOrNull()
    }
}
