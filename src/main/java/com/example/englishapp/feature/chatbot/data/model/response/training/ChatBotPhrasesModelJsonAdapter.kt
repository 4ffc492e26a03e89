/*
 * Converts ChatBotPhrasesModel, a pair of non-null Int values current and total, to and from JSON.
 * Reading tracks which of the two keys appeared in a bit mask. It rejects an explicit JSON null
 * because neither property is nullable, while a missing key is allowed and filled by the default.
 * With both keys present the normal constructor runs; otherwise a cached reflected
 * default-argument constructor receives the mask.
 */
package com.example.englishapp.feature.chatbot.data.model.response.training

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class ChatBotPhrasesModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChatBotPhrasesModel>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "current",
            "total",
        )

    /**
     * Primitive int type, so the adapter yields null only for a JSON null, which the branches
     * below turn into an error.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "current",
        )

    @Volatile
    private var constructorRef: Constructor<ChatBotPhrasesModel>? = null

    override fun fromJson(reader: JsonReader): ChatBotPhrasesModel {
        // The initial zeros are placeholders; for an absent key the set mask bit makes the
        // constructor use the declared default instead.
        var currentVal: Int? = 0
        var totalVal: Int? = 0
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val parsed = intAdapter.fromJson(reader)
                    // A present key holding null throws, naming both the property and the JSON
                    // key, and the reader's path locates it.
                    currentVal = parsed ?: throw Util.unexpectedNull("current", "current", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    val parsed = intAdapter.fromJson(reader)
                    totalVal = parsed ?: throw Util.unexpectedNull("total", "total", reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 means bits 1 and 2 were both cleared; with only "current" present the mask is -2, so
        // total gets its default of 0.
        if (mask == -4) {
            return ChatBotPhrasesModel(
                current = currentVal!!,
                total = totalVal!!,
            )
        } else {
            // Signature is current, total, the Int mask and the marker, in that order, matching
            // the arguments passed below.
            val localConstructor: Constructor<ChatBotPhrasesModel> =
                this.constructorRef ?:
                    ChatBotPhrasesModel::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        DefaultConstructorMarker::class.java,
                    ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                currentVal,
                totalVal,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: ChatBotPhrasesModel?,
    ) {
        // Null models are refused; each property is written through the same Int adapter.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("current")
        intAdapter.toJson(writer, value.current)
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ChatBotPhrasesModel)"
}
