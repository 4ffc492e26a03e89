/*
 * Converts ChatBotMistakeModel to and from a JSON object with the keys explanation, fixed_text,
 * original_text and severity. Reading walks the object key by key through the options table. Each
 * value goes to a String or Severity adapter taken from the Moshi instance passed to the
 * constructor, and a bit mask records which keys appeared. When all four appeared the ordinary
 * constructor is called. Otherwise a reflected default-argument constructor is looked up once,
 * cached in constructorRef and handed the mask, so absent fields take their declared defaults.
 * Writing emits the same four keys in a fixed order.
 */
package com.example.englishapp.feature.chatbot.data.model.response.training

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import severity.Severity

class ChatBotMistakeModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChatBotMistakeModel>() {
    /**
     * Option indexes 0 to 3 match the when branches in fromJson and the mask bits 1, 2, 4 and 8,
     * so reordering these names means changing both.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "explanation",
            "fixed_text",
            "original_text",
            "severity",
        )

    /**
     * One nullable adapter serves all three string fields, so an explicit JSON null is accepted
     * for each of them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "explanation",
        )

    private val nullableSeverityAdapter: JsonAdapter<Severity?> =
        moshi.adapter(
            Severity::class.java,
            emptySet(),
            "severity",
        )

    /**
     * Volatile makes a constructor cached by one thread visible to others; a race at worst repeats
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ChatBotMistakeModel>? = null

    override fun fromJson(reader: JsonReader): ChatBotMistakeModel {
        var explanation: String? = null
        var fixedText: String? = null
        var originalText: String? = null
        var severity: Severity? = null
        // Every bit starts set, and each key read clears its own bit, so any bit still set marks a
        // parameter that must take its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys are consumed together with their values so the reader
                    // stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    explanation = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    fixedText = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    originalText = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    severity = nullableSeverityAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with the low four bits cleared, reached only when every key was read; if
        // severity alone is missing the mask stays at -8 and the reflective path runs.
        if (mask == -16) {
            return ChatBotMistakeModel(
                explanation = explanation,
                fixedText = fixedText,
                originalText = originalText,
                severity = severity,
            )
        } else {
            val localConstructor: Constructor<ChatBotMistakeModel> =
                this.constructorRef ?:
                    ChatBotMistakeModel::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Severity::class.java,
                        Int::class.javaPrimitiveType,
                        DefaultConstructorMarker::class.java,
                    ).also { this.constructorRef = it }
            // The trailing null fills the DefaultConstructorMarker slot that the synthetic default
            // constructor requires.
            return localConstructor.newInstance(
                explanation,
                fixedText,
                originalText,
                severity,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: ChatBotMistakeModel?,
    ) {
        // A null model is rejected here rather than written as JSON null, hence the hint to wrap
        // the adapter with nullSafe.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("explanation")
        // Whether a null field appears as "key": null or is dropped depends on the writer's
        // serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.explanation)
        writer.name("fixed_text")
        nullableStringAdapter.toJson(writer, value.fixedText)
        writer.name("original_text")
        nullableStringAdapter.toJson(writer, value.originalText)
        writer.name("severity")
        nullableSeverityAdapter.toJson(writer, value.severity)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ChatBotMistakeModel)"
}
