/*
 * Converts between a JSON object and StartChatBotTrainingResponseModel with Moshi. The constructor
 * resolves one sub-adapter per value type and reuses them for every call. fromJson collects known
 * keys into locals and clears one mask bit per key seen. When all keys appear, it calls the plain
 * constructor; otherwise it calls the reflected default-argument constructor, whose lookup is
 * cached. toJson emits all seven keys in a fixed order.
 */
package com.example.englishapp.feature.chatbot.data.model.response

import com.example.englishapp.feature.chatbot.data.model.response.training.ChatBotPhrasesModel
import com.example.englishapp.feature.chatbot.data.model.response.training.ChatBotSideTaskModel
import com.example.englishapp.feature.chatbot.data.model.response.training.ChatBotTaskModel
import com.example.englishapp.feature.chatbot.data.model.response.training.ChatBotTrainingResultModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

/**
 * Moshi is consulted only while the property initializers run and is not kept afterwards.
 */
internal class StartChatBotTrainingResponseModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StartChatBotTrainingResponseModel>() {

    /**
     * Each name's position is the index fromJson matches on and the bit it clears, so
     * bot_response_audio at index 1 clears bit 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "bot_response",
        "bot_response_audio",
        "game_id",
        "phrases",
        "result",
        "sidetasks",
        "tasks",
    )

    /**
     * One String adapter serves botResponse, botResponseAudio and gameId for both reading and
     * writing.
     */
    private val botResponseAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "botResponse",
    )

    private val phrasesAdapter: JsonAdapter<ChatBotPhrasesModel?> = moshi.adapter(
        ChatBotPhrasesModel::class.java,
        emptySet(),
        "phrases",
    )

    private val resultAdapter: JsonAdapter<ChatBotTrainingResultModel?> = moshi.adapter(
        ChatBotTrainingResultModel::class.java,
        emptySet(),
        "result",
    )

    private val sideTasksAdapter: JsonAdapter<List<ChatBotSideTaskModel>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ChatBotSideTaskModel::class.java,
        ),
        emptySet(),
        "sideTasks",
    )

    /**
     * newParameterizedType describes List<ChatBotTaskModel>, so Moshi hands back an adapter that
     * decodes each element as ChatBotTaskModel.
     */
    private val tasksAdapter: JsonAdapter<List<ChatBotTaskModel>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ChatBotTaskModel::class.java,
        ),
        emptySet(),
        "tasks",
    )

    /**
     * Stores the default-argument constructor after the first lookup. Volatile publishes it to
     * other threads, and a race between first calls only repeats the lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<StartChatBotTrainingResponseModel>? = null

    /**
     * Keys may arrive in any order, and a key given twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): StartChatBotTrainingResponseModel? {
        reader.beginObject()

        var botResponse: String? = null
        var botResponseAudio: String? = null
        var gameId: String? = null
        var phrases: ChatBotPhrasesModel? = null
        var result: ChatBotTrainingResultModel? = null
        var sideTasks: List<ChatBotSideTaskModel>? = null
        var tasks: List<ChatBotTaskModel>? = null

        // A set bit marks a parameter that was not read and takes its default value
        var mask = -1

        while (reader.hasNext()) {
            // -1 from selectName means the name is not in options.
            when (reader.selectName(options)) {

                0 -> {
                    botResponse = botResponseAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    // Clearing the bit does not depend on the value, so a JSON null still marks
                    // the key as read.
                    botResponseAudio = botResponseAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    gameId = botResponseAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    phrases = phrasesAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    result = resultAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    sideTasks = sideTasksAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }

                6 -> {
                    tasks = tasksAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }

                -1 -> {
                    // Both calls are needed: skipName drops the unknown name and skipValue drops
                    // its whole value, however deeply nested.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Equality with -128 means all seven low bits were cleared, so every key was present and
        // the primary constructor suffices.
        return if (mask == -128) {
            StartChatBotTrainingResponseModel(
                botResponse = botResponse,
                botResponseAudio = botResponseAudio,
                gameId = gameId,
                phrases = phrases,
                result = result,
                sideTasks = sideTasks,
                tasks = tasks,
            )
        } else {
            // If the JSON held only bot_response_audio and tasks, the mask is -1 with bits 2 and
            // 64 cleared, which is -67. The five remaining set bits tell this constructor to use
            // defaults for those parameters.
            val localConstructor: Constructor<StartChatBotTrainingResponseModel> =
                cachedConstructor ?: StartChatBotTrainingResponseModel::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        ChatBotPhrasesModel::class.java,
                        ChatBotTrainingResultModel::class.java,
                        List::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        DefaultConstructorMarker::class.java,
                    ).also {
                        cachedConstructor = it
                    }

            // The mask follows the seven values, and null stands in for the
            // DefaultConstructorMarker parameter.
            localConstructor.newInstance(
                botResponse,
                botResponseAudio,
                gameId,
                phrases,
                result,
                sideTasks,
                tasks,
                mask,
                null,
            )
        }
    }

    /**
     * Properties are written even when null, each handed to its sub-adapter.
     */
    override fun toJson(
        writer: JsonWriter,
        value: StartChatBotTrainingResponseModel?,
    ) {
        // A null model is rejected here, so writing one requires wrapping this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("bot_response")
        botResponseAdapter.toJson(writer, value.botResponse)

        writer.name("bot_response_audio")
        botResponseAdapter.toJson(writer, value.botResponseAudio)

        writer.name("game_id")
        botResponseAdapter.toJson(writer, value.gameId)

        writer.name("phrases")
        phrasesAdapter.toJson(writer, value.phrases)

        writer.name("result")
        resultAdapter.toJson(writer, value.result)

        writer.name("sidetasks")
        sideTasksAdapter.toJson(writer, value.sideTasks)

        writer.name("tasks")
        tasksAdapter.toJson(writer, value.tasks)

        writer.endObject()
    }

    /**
     * Returns a readable label for this adapter when it is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(StartChatBotTrainingResponseModel)"
    }
}
