/*
 * Maps a Question to and from a JSON object with eight string keys. One String adapter reads and
 * writes all seven required keys. excessWords uses its own nullable adapter and is the only key
 * that may be null or absent. Reading accepts the keys in any order and skips unknown names, and a
 * missing or null required key throws. Writing emits all eight keys in a fixed order.
 */
package com.example.englishapp.model.data.grammartraining

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.NullPointerException

internal class QuestionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Question>() {

    /**
     * The indices 0 to 7 follow this order and must stay in step with the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("phrase", "translation",
        "matchWrongWords", "excessWords", "excessWordsLevel1", "excessWordsLevel2",
        "excessWordsLevel3", "type")

    /**
     * This adapter is shared by every required string property, not only phrase; "phrase" is just
     * the name it was requested under.
     */
    private val phraseAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "phrase")
    /**
     * This is the same String class, but typed as nullable, so its results are stored without a
     * null check.
     */
    private val excessWordsAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "excessWords")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): Question {
        var phrase: String? = null
        var translation: String? = null
        var matchWrongWords: String? = null
        // This stays null whether excessWords is absent or explicitly null, and the two cases
        // cannot be told apart afterwards.
        var excessWords: String? = null
        var excessWordsLevel1: String? = null
        var excessWordsLevel2: String? = null
        var excessWordsLevel3: String? = null
        var type: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown name gives -1, which the last branch skips.
            when (reader.selectName(options)) {
                0 -> phrase = phraseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phrase", "phrase", reader)
                // Translation, matchWrongWords, the three level fields and type all reuse
                // phraseAdapter.
                1 -> translation = phraseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("translation", "translation", reader)
                2 -> matchWrongWords = phraseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("matchWrongWords", "matchWrongWords", reader)
                // This is the only branch without unexpectedNull, so a JSON null is kept as null.
                3 -> excessWords = excessWordsAdapter.fromJson(reader)
                4 -> excessWordsLevel1 = phraseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("excessWordsLevel1", "excessWordsLevel1", reader)
                5 -> excessWordsLevel2 = phraseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("excessWordsLevel2", "excessWordsLevel2", reader)
                6 -> excessWordsLevel3 = phraseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("excessWordsLevel3", "excessWordsLevel3", reader)
                7 -> type = phraseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown key and its value are both consumed, so parsing goes on with the
                    // next name.
                    reader.skipValue()
                }
            }
        }
        // The closing brace must be consumed before the required properties are checked.
        reader.endObject()
        // For example, an object with every key except excessWords gives a Question whose
        // excessWords is null, while dropping "type" throws missingProperty for type.
        return Question(
            phrase = phrase ?: throw Util.missingProperty("phrase", "phrase", reader),
            translation = translation ?: throw Util.missingProperty("translation", "translation", reader),
            matchWrongWords = matchWrongWords ?: throw Util.missingProperty("matchWrongWords",
                "matchWrongWords", reader),
            excessWords = excessWords,
            excessWordsLevel1 = excessWordsLevel1 ?: throw Util.missingProperty("excessWordsLevel1",
                "excessWordsLevel1", reader),
            excessWordsLevel2 = excessWordsLevel2 ?: throw Util.missingProperty("excessWordsLevel2",
                "excessWordsLevel2", reader),
            excessWordsLevel3 = excessWordsLevel3 ?: throw Util.missingProperty("excessWordsLevel3",
                "excessWordsLevel3", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Question?) {
        if (value == null) {
            // A null Question is rejected; wrap the adapter in nullSafe() to write nulls.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phrase")
        phraseAdapter.toJson(writer, value.phrase)
        writer.name("translation")
        phraseAdapter.toJson(writer, value.translation)
        writer.name("matchWrongWords")
        phraseAdapter.toJson(writer, value.matchWrongWords)
        writer.name("excessWords")
        // The nullable adapter lets an unset excessWords be passed through, which phraseAdapter's
        // non-null type would not accept.
        excessWordsAdapter.toJson(writer, value.excessWords)
        writer.name("excessWordsLevel1")
        phraseAdapter.toJson(writer, value.excessWordsLevel1)
        writer.name("excessWordsLevel2")
        phraseAdapter.toJson(writer, value.excessWordsLevel2)
        writer.name("excessWordsLevel3")
        phraseAdapter.toJson(writer, value.excessWordsLevel3)
        writer.name("type")
        phraseAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Question)"
}
