/*
 * Moshi adapter that reads and writes CompleteQuestRequestModel as an object with a single "quest"
 * key. The TaskType value is converted by an adapter that Moshi supplies. Reading requires that
 * key to be present and non-null, and it skips any other keys.
 */
package com.example.englishapp.feature.quest.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.achievement.TaskType

@Suppress("NAME_SHADOWING", "DEPRECATION")
class CompleteQuestRequestModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CompleteQuestRequestModel>() {
    /**
     * Index 0 stands for "quest"; for any other name, selectName returns -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("quest")

    private val questAdapter: JsonAdapter<TaskType> =
        moshi.adapter<TaskType>(TaskType::class.java, emptySet(), "quest")

    override fun fromJson(reader: JsonReader): CompleteQuestRequestModel {
        var quest: TaskType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null here fails at once, and it does not fall through to the
                // missing-property check. If the key appears twice, the later value wins.
                0 -> quest = questAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("quest", "quest", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If no "quest" key was read, this throws before any model is built.
        return CompleteQuestRequestModel(
            quest = quest ?: throw Util.missingProperty("quest", "quest", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CompleteQuestRequestModel?) {
        // A null model is rejected rather than written as JSON null; callers that need null have
        // to wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("quest")
        questAdapter.toJson(writer, value.quest)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("CompleteQuestRequestModel").append(')')
    }
}
