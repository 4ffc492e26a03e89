/*
 * Converts ChatBotTaskModel to and from a JSON object with Moshi. fromJson reads known keys
 * through a status adapter and one shared String adapter, while a bit mask tracks which keys
 * appeared. If all four appeared the primary constructor is used; otherwise a cached
 * default-filling constructor receives the mask. toJson writes the keys back in the same order as
 * options.
 */
package com.example.englishapp.feature.chatbot.data.model.response.training

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import status.TaskStatus

class ChatBotTaskModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChatBotTaskModel>() {
    /**
     * Index order must match the when branches: 0 status, 1 object, 2 original_object, 3 title.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "object", "original_object", "title")

    private val nullableTaskStatusAdapter: JsonAdapter<TaskStatus?> =
        moshi.adapter(TaskStatus::class.java, emptySet(), "status")
    /**
     * One String adapter serves taskObject, originalObject and title; the property name passed
     * only labels error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "taskObject")

    @Volatile
    private var constructorRef: Constructor<ChatBotTaskModel>? = null

    override fun fromJson(reader: JsonReader): ChatBotTaskModel {
        var status: TaskStatus? = null
        var taskObject: String? = null
        var originalObject: String? = null
        var title: String? = null
        // A set bit marks a property that was absent and keeps its default value
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Unlisted keys give -1 and go to the else branch; a repeated key overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    status = nullableTaskStatusAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    taskObject = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    originalObject = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                else -> {
                    // The name and its full value are both skipped, so unknown fields never reach
                    // the model.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -16 means bits 0 to 3 were all cleared, so every key was present.
        if (mask == -16) {
            return ChatBotTaskModel(
                status = status,
                taskObject = taskObject,
                originalObject = originalObject,
                title = title
            )
        }
        // A key was absent: with only status and title present the mask is -10, leaving bits 1 and
        // 2 set, so taskObject and originalObject get their null defaults. The trailing Int and
        // marker types select that constructor over the primary one.
        val localConstructor = constructorRef ?: ChatBotTaskModel::class.java.getDeclaredConstructor(
            TaskStatus::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // Passing null for the marker parameter is enough.
        return localConstructor.newInstance(status, taskObject, originalObject, title, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: ChatBotTaskModel?) {
        // Null models need nullSafe() wrapping; otherwise this throws.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableTaskStatusAdapter.toJson(writer, value.status)
        writer.name("object")
        nullableStringAdapter.toJson(writer, value.taskObject)
        writer.name("original_object")
        nullableStringAdapter.toJson(writer, value.originalObject)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    /**
     * 38 is the exact length: 21 for the prefix, 16 for the name, 1 for the parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ChatBotTaskModel").append(')')
    }
}
