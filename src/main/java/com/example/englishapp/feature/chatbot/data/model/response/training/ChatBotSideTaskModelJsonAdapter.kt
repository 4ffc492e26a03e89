/*
 * Converts ChatBotSideTaskModel to and from a JSON object with Moshi. fromJson walks the object's
 * keys and hands each known value to a per-type adapter fetched from Moshi at construction. It
 * records in a bit mask which keys were seen, and that mask picks between the plain constructor
 * and a default-filling constructor that is looked up by reflection and cached. toJson writes the
 * four keys back in a fixed order.
 */
package com.example.englishapp.feature.chatbot.data.model.response.training

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.exercise.ExerciseType
import java.lang.reflect.Constructor

class ChatBotSideTaskModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChatBotSideTaskModel>() {
    /**
     * Key order fixes the indices selectName returns, which the when branches in fromJson rely on:
     * 0 is task_target_id through 3 is training_id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("task_target_id", "task_title", "task_type", "training_id")

    /**
     * javaObjectType requests the boxed Integer adapter so JSON null can be read; the last
     * argument names the property for Moshi's error messages.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "taskTargetId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "taskTitle")
    private val nullableExerciseTypeAdapter: JsonAdapter<ExerciseType?> = moshi.adapter(ExerciseType::class.java, emptySet(), "taskType")
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "trainingId")

    @Volatile
    private var constructorRef: Constructor<ChatBotSideTaskModel>? = null

    override fun fromJson(reader: JsonReader): ChatBotSideTaskModel {
        var taskTargetId: Int? = null
        var taskTitle: String? = null
        var taskType: ExerciseType? = null
        var trainingId: Long? = null
        // A set bit marks a property that was absent and keeps its default value
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives -1 for unlisted keys; a repeated key is read again and its later
            // value replaces the earlier.
            when (reader.selectName(options)) {
                0 -> {
                    taskTargetId = nullableIntAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, since the key was
                    // present.
                    mask = mask and 1.inv()
                }
                1 -> {
                    taskTitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    taskType = nullableExerciseTypeAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    trainingId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                else -> {
                    // Unknown keys are dropped with their whole value, nested objects included, so
                    // extra fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with bits 0 to 3 cleared, so all four keys were present and the primary
        // constructor needs no defaults.
        if (mask == -16) {
            return ChatBotSideTaskModel(taskTargetId, taskTitle, taskType, trainingId)
        }
        // Reached when a key was missing: with only task_title present the mask is -3, leaving
        // bits 0, 2 and 3 set so taskTargetId, taskType and trainingId take their null defaults.
        // The signature is the four property types, the int mask, then Moshi's marker type.
        val localConstructor = constructorRef ?: ChatBotSideTaskModel::class.java.getDeclaredConstructor(
            Int::class.javaObjectType,
            String::class.java,
            ExerciseType::class.java,
            Long::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // The trailing null fills the marker parameter.
        return localConstructor.newInstance(taskTargetId, taskTitle, taskType, trainingId, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: ChatBotSideTaskModel?) {
        // This adapter cannot write a null model; nullSafe() wraps it to emit JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in options order, each value through the adapter that reads it.
        writer.beginObject()
        writer.name("task_target_id")
        nullableIntAdapter.toJson(writer, value.taskTargetId)
        writer.name("task_title")
        nullableStringAdapter.toJson(writer, value.taskTitle)
        writer.name("task_type")
        nullableExerciseTypeAdapter.toJson(writer, value.taskType)
        writer.name("training_id")
        nullableLongAdapter.toJson(writer, value.trainingId)
        writer.endObject()
    }

    /**
     * The capacity of 42 is exactly the length of the text built: 21 for the prefix, 20 for the
     * class name, 1 for the parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ChatBotSideTaskModel").append(')')
    }
}
