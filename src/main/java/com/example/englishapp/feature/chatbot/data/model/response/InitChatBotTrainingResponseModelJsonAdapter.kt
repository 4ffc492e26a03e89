/*
 * Converts between a JSON object and InitChatBotTrainingResponseModel with Moshi. Sub-adapters are
 * resolved once from the Moshi instance when the adapter is built, then shared by every call.
 * fromJson reads known keys into locals and records which ones appeared in a bitmask. It then
 * builds the model either through the plain constructor or through the reflected default-argument
 * constructor, which is cached after first use. toJson writes all seven keys back in a fixed
 * order.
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
 * The Moshi instance is only used to resolve sub-adapters during construction and is not stored.
 */
internal class InitChatBotTrainingResponseModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InitChatBotTrainingResponseModel>() {

    /**
     * The order sets the index that selectName returns and the mask bit each key clears: index i
     * clears bit 1 shl i.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "bot_response",
        "game_id",
        "user_level",
        "phrases",
        "result",
        "sidetasks",
        "tasks",
    )

    /**
     * Shared by both String properties, so game_id is read and written through it as well.
     */
    private val botResponseAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "botResponse",
    )

    /**
     * javaObjectType requests java.lang.Integer rather than primitive int, matching the nullable
     * Int? property.
     */
    private val userLevelAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "userLevel",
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

    private val tasksAdapter: JsonAdapter<List<ChatBotTaskModel>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ChatBotTaskModel::class.java,
        ),
        emptySet(),
        "tasks",
    )

    /**
     * Filled on the first reflective lookup. Volatile makes the stored constructor visible to
     * other threads, and two concurrent first calls at worst both perform the lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<InitChatBotTrainingResponseModel>? = null

    /**
     * Tolerates missing, unknown and repeated keys, and a repeated key simply overwrites the
     * earlier value.
     */
    override fun fromJson(reader: JsonReader): InitChatBotTrainingResponseModel? {
        reader.beginObject()

        var botResponse: String? = null
        var gameId: String? = null
        var userLevel: Int? = null
        var phrases: ChatBotPhrasesModel? = null
        var result: ChatBotTrainingResultModel? = null
        var sideTasks: List<ChatBotSideTaskModel>? = null
        var tasks: List<ChatBotTaskModel>? = null

        // A set bit marks a parameter that was not read and takes its default value
        var mask = -1

        while (reader.hasNext()) {
            // selectName gives the key's position in options, or -1 for a name not listed there.
            when (reader.selectName(options)) {

                0 -> {
                    botResponse = botResponseAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // counts as present.
                    mask = mask and 1.inv()
                }

                1 -> {
                    gameId = botResponseAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    userLevel = userLevelAdapter.fromJson(reader)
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
                    // Unknown keys are discarded: skipName consumes the name and skipValue the
                    // whole value, including nested objects.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // -128 is -1 with its low seven bits cleared, meaning every key appeared, so no reflection
        // is needed.
        return if (mask == -128) {
            InitChatBotTrainingResponseModel(
                botResponse = botResponse,
                gameId = gameId,
                userLevel = userLevel,
                phrases = phrases,
                result = result,
                sideTasks = sideTasks,
                tasks = tasks,
            )
        } else {
            // For JSON holding only game_id and user_level, the mask is -1 with bits 2 and 4
            // cleared, which is -7. The other five bits stay set, so the default-argument
            // constructor gives those parameters their defaults.
            val localConstructor: Constructor<InitChatBotTrainingResponseModel> =
                cachedConstructor ?: InitChatBotTrainingResponseModel::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        ChatBotPhrasesModel::class.java,
                        ChatBotTrainingResultModel::class.java,
                        List::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        DefaultConstructorMarker::class.java,
                    ).also {
                        cachedConstructor = it
                    }

            // The trailing null fills the DefaultConstructorMarker slot, which only distinguishes
            // the constructor's signature.
            localConstructor.newInstance(
                botResponse,
                gameId,
                userLevel,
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
     * Null properties are passed to the sub-adapters like any others.
     */
    override fun toJson(
        writer: JsonWriter,
        value: InitChatBotTrainingResponseModel?,
    ) {
        // This adapter does not accept null itself, so callers that need to write a null model
        // must wrap it with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("bot_response")
        botResponseAdapter.toJson(writer, value.botResponse)

        writer.name("game_id")
        botResponseAdapter.toJson(writer, value.gameId)

        writer.name("user_level")
        userLevelAdapter.toJson(writer, value.userLevel)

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
     * Gives the adapter a readable name when it is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(InitChatBotTrainingResponseModel)"
    }
}
