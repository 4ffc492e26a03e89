/*
 * Converts ChatBotRewardsModel to and from JSON. The model holds eight optional fields: a Double,
 * five Ints and two lists of nested task and mistake models. Reading maps each key through the
 * options table to its adapter. Scalar fields share boxed Double and Int adapters, while each list
 * is handed to a parameterized List adapter that delegates element parsing to the adapter Moshi
 * resolves for the element type. A mask records which keys arrived. A complete object goes through
 * the ordinary constructor; an incomplete one goes through a reflected default-argument
 * constructor that is cached after the first lookup. Writing emits all eight keys in declaration
 * order.
 */
package com.example.englishapp.feature.chatbot.data.model.response.training

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class ChatBotRewardsModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChatBotRewardsModel>() {
    /**
     * Indexes 0 to 7 here drive the when branches and the mask bits 1 through 128, so the order
     * must stay in step with fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "lstar",
            "new_cups",
            "new_level",
            "old_cups",
            "old_level",
            "tasks",
            "quality",
            "mistakes",
        )

    /**
     * Object (boxed) Double type is used so that JSON null and an absent key both yield a null
     * lstar rather than failing.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "lstar",
        )

    /**
     * One boxed Int adapter is shared by newCups, newLevel, oldCups, oldLevel and quality.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "newCups",
        )

    /**
     * The parameterized List type makes Moshi build a collection adapter whose elements are read
     * by the ChatBotTaskModel adapter; a JSON null gives a null list.
     */
    private val nullableListOfChatBotTaskModelAdapter: JsonAdapter<List<ChatBotTaskModel>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ChatBotTaskModel::class.java,
            ),
            emptySet(),
            "tasks",
        )

    /**
     * Mistake elements are parsed by the adapter Moshi resolves for ChatBotMistakeModel, so its
     * key rules apply to each entry.
     */
    private val nullableListOfChatBotMistakeModelAdapter: JsonAdapter<List<ChatBotMistakeModel>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ChatBotMistakeModel::class.java,
            ),
            emptySet(),
            "mistakes",
        )

    @Volatile
    private var constructorRef: Constructor<ChatBotRewardsModel>? = null

    override fun fromJson(reader: JsonReader): ChatBotRewardsModel {
        // All bits start set; each key read clears one of bits 1 to 128, and bits left set tell
        // the constructor which defaults to apply.
        var mask = -1
        var lstar: Double? = null
        var newCups: Int? = null
        var newLevel: Int? = null
        var oldCups: Int? = null
        var oldLevel: Int? = null
        var tasks: List<ChatBotTaskModel>? = null
        var quality: Int? = null
        var mistakes: List<ChatBotMistakeModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped whole, nested objects included.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    lstar = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    newCups = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    newLevel = nullableIntAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    oldCups = nullableIntAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    oldLevel = nullableIntAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    tasks = nullableListOfChatBotTaskModelAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    quality = nullableIntAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    mistakes = nullableListOfChatBotMistakeModelAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
            }
        }
        reader.endObject()
        // -256 is -1 with the low eight bits cleared, reached only when every key appeared; a body
        // with just lstar and quality leaves -66 and takes the reflective branch.
        if (mask == -256) {
            return ChatBotRewardsModel(
                lstar = lstar,
                newCups = newCups,
                newLevel = newLevel,
                oldCups = oldCups,
                oldLevel = oldLevel,
                tasks = tasks,
                quality = quality,
                mistakes = mistakes,
            )
        } else {
            // Parameter types must match the constructor exactly, boxed types for the nullable
            // numbers and raw List for both lists, or the lookup fails with NoSuchMethodException.
            val localConstructor: Constructor<ChatBotRewardsModel> =
                this.constructorRef ?:
                    ChatBotRewardsModel::class.java.getDeclaredConstructor(
                        Double::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        List::class.java,
                        Int::class.javaObjectType,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        DefaultConstructorMarker::class.java,
                    ).also { this.constructorRef = it }
            // Arguments follow declaration order, then the mask, then null for the
            // DefaultConstructorMarker parameter.
            return localConstructor.newInstance(
                lstar,
                newCups,
                newLevel,
                oldCups,
                oldLevel,
                tasks,
                quality,
                mistakes,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: ChatBotRewardsModel?,
    ) {
        // A null model throws instead of writing JSON null; nullSafe wraps this adapter when null
        // must be allowed.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("lstar")
        nullableDoubleAdapter.toJson(writer, value.lstar)
        writer.name("new_cups")
        nullableIntAdapter.toJson(writer, value.newCups)
        writer.name("new_level")
        nullableIntAdapter.toJson(writer, value.newLevel)
        writer.name("old_cups")
        nullableIntAdapter.toJson(writer, value.oldCups)
        writer.name("old_level")
        nullableIntAdapter.toJson(writer, value.oldLevel)
        writer.name("tasks")
        // Each list is written through its element adapter, and a null list is left to the
        // writer's serializeNulls setting.
        nullableListOfChatBotTaskModelAdapter.toJson(writer, value.tasks)
        writer.name("quality")
        nullableIntAdapter.toJson(writer, value.quality)
        writer.name("mistakes")
        nullableListOfChatBotMistakeModelAdapter.toJson(writer, value.mistakes)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ChatBotRewardsModel)"
}
