/*
 * Converts JSON objects with the keys "correct" and "translations" into StoryDialogQuizOptionModel
 * and back, using Moshi. fromJson hands each known value to a nullable adapter from the Moshi
 * instance and clears one bit of an int mask per key seen. With both keys present it calls the
 * constructor directly; otherwise it reflectively calls the Kotlin constructor that takes the mask
 * and fills absent properties with their defaults.
 */
package com.example.englishapp.feature.story.map.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StoryDialogQuizOptionModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StoryDialogQuizOptionModel>() {
    /**
     * The index in this list is what selectName returns below: 0 for "correct", 1 for
     * "translations", and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("correct", "translations")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "correct")

    private val nullableTranslatedObjectModelAdapter:
            JsonAdapter<TranslatedObjectModel?> = moshi.adapter(TranslatedObjectModel::class.java,
        emptySet(), "translations")

    /**
     * Looked up on the first object that lacks a key and reused afterwards. It is volatile so
     * other threads see the stored value; two threads racing only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<StoryDialogQuizOptionModel>? = null

    override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("StoryDialogQuizOptionModel").append(')') }

    override fun fromJson(reader: JsonReader): StoryDialogQuizOptionModel {
        var correct: Boolean? = null
        var translations: TranslatedObjectModel? = null
        // All bits start set, and each key read clears its own bit, so a bit still set marks a
        // property the JSON did not carry.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                0 -> {
                    correct = nullableBooleanAdapter.fromJson(reader)
                    // Clears bit 0, so reading only "correct" leaves 0xfffffffe; a repeated key
                    // overwrites the value and clears the same bit again.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    translations = nullableTranslatedObjectModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                -1 -> {
                    // The name and the whole value, nested or not, are skipped so the reader stays
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means bits 0 and 1 are both cleared, so both keys were seen, even if their
        // values were JSON null.
        if (mask0 == 0xfffffffc.toInt()) {
            return StoryDialogQuizOptionModel(
                correct = correct,
                translations = translations
            )
        } else {
            // Some fields were absent: the synthetic defaults constructor fills them in from the mask
            val localConstructor: Constructor<StoryDialogQuizOptionModel> =
                this.constructorRef ?:
                StoryDialogQuizOptionModel::class.java.getDeclaredConstructor(java.lang.Boolean::class.java,
                    TranslatedObjectModel::class.java, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
            // The trailing null fills the marker slot. For example, JSON with only "translations"
            // passes 0xfffffffd, whose set bit 0 makes the constructor use the default for
            // correct.
            return localConstructor.newInstance(correct, translations, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: StoryDialogQuizOptionModel?) {
        // A null model is refused; wrapping with nullSafe() is what writes JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("correct")
        nullableBooleanAdapter.toJson(writer, value.correct)
        writer.name("translations")
        nullableTranslatedObjectModelAdapter.toJson(writer, value.translations)
        writer.endObject()
    }
}
