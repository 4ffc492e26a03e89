/*
 * Converts ChatBotTrainingResultModel to and from JSON with Moshi. The nested phrases and rewards
 * values are delegated to whatever adapters Moshi resolves for their classes, and game_id goes
 * through the String adapter. fromJson tracks seen keys in a three-bit mask that decides between
 * the primary constructor and a cached default-filling one. toJson writes game_id, phrases and
 * rewards in that order.
 */
package com.example.englishapp.feature.chatbot.data.model.response.training

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChatBotTrainingResultModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChatBotTrainingResultModel>() {
    /**
     * Positions 0 to 2 are what selectName returns and the when branches below expect.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("game_id", "phrases", "rewards")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "gameId")
    /**
     * Nested objects are parsed by these adapters, so their errors surface from inside this
     * fromJson call.
     */
    private val nullablePhrasesAdapter: JsonAdapter<ChatBotPhrasesModel?> = moshi.adapter(ChatBotPhrasesModel::class.java, emptySet(), "phrases")
    private val nullableRewardsAdapter: JsonAdapter<ChatBotRewardsModel?> = moshi.adapter(ChatBotRewardsModel::class.java, emptySet(), "rewards")

    @Volatile
    private var constructorRef: Constructor<ChatBotTrainingResultModel>? = null

    override fun fromJson(reader: JsonReader): ChatBotTrainingResultModel {
        var gameId: String? = null
        var phrases: ChatBotPhrasesModel? = null
        var rewards: ChatBotRewardsModel? = null
        // A set bit marks a property that was absent and keeps its default value
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // An unlisted key yields -1; a duplicate key is read again and overwrites.
            when (reader.selectName(options)) {
                0 -> {
                    gameId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    phrases = nullablePhrasesAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    rewards = nullableRewardsAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                else -> {
                    // Extra fields are discarded together with any nested content.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0, 1 and 2 cleared: all three keys were seen.
        if (mask == -8) {
            return ChatBotTrainingResultModel(gameId, phrases, rewards)
        }
        // A key was missing: with only game_id present the mask is -2, so bits 1 and 2 stay set
        // and phrases and rewards fall back to null. The lookup adds the int mask and Moshi's
        // marker type to the three property types.
        val localConstructor = constructorRef ?: ChatBotTrainingResultModel::class.java.getDeclaredConstructor(
            String::class.java,
            ChatBotPhrasesModel::class.java,
            ChatBotRewardsModel::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // Null is passed for the marker parameter.
        return localConstructor.newInstance(gameId, phrases, rewards, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: ChatBotTrainingResultModel?) {
        // Writing a null model needs nullSafe(); this adapter throws instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("game_id")
        nullableStringAdapter.toJson(writer, value.gameId)
        writer.name("phrases")
        nullablePhrasesAdapter.toJson(writer, value.phrases)
        writer.name("rewards")
        nullableRewardsAdapter.toJson(writer, value.rewards)
        writer.endObject()
    }

    /**
     * 48 matches the result exactly: 21 for the prefix, 26 for the name, 1 for the parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("ChatBotTrainingResultModel").append(')')
    }
}
