/*
 * Maps the JSON keys "target_text" and "native_text" onto TranslatedObjectModel and writes them
 * back, with one nullable String adapter serving both. fromJson clears bit 0 or bit 1 of a mask
 * for each key it meets. It builds the model directly when both keys were present, and otherwise
 * goes through the reflective defaults constructor, which is kept after first use.
 */
package com.example.englishapp.feature.story.map.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TranslatedObjectModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TranslatedObjectModel>() {
    /**
     * The position here is what selectName returns: 0 for target_text, 1 for native_text, and -1
     * for anything else.
     */
    private val options:
            JsonReader.Options = JsonReader.Options.of("target_text", "native_text")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "targetText")

    /**
     * Looked up only when a key is missing, then reused; volatile so other threads see the stored
     * value.
     */
    @Volatile
    private var constructorRef: Constructor<TranslatedObjectModel>? = null

    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("TranslatedObjectModel").append(')') }

    override fun fromJson(reader: JsonReader): TranslatedObjectModel {
        var targetText: String? = null
        var nativeText: String? = null
        // For example, {"native_text":"hola"} clears only bit 1 and leaves 0xfffffffd, so the
        // defaults path runs with targetText defaulting to null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                0 -> {
                    targetText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    nativeText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                -1 -> {
                    // Unknown keys are skipped together with their whole value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both bits must be cleared; a key given as JSON null still counts as present.
        if (mask0 == 0xfffffffc.toInt()) {
            return TranslatedObjectModel(
                targetText = targetText,
                nativeText = nativeText
            )
        } else {
            // Some fields were absent: the synthetic defaults constructor fills them in from the mask
            val localConstructor: Constructor<TranslatedObjectModel> =
                this.constructorRef
                    ?: TranslatedObjectModel::class.java.getDeclaredConstructor(java.lang.String::class.java,
                        java.lang.String::class.java, Int::class.javaPrimitiveType!!,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            return localConstructor.newInstance(targetText, nativeText, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: TranslatedObjectModel?) {
        // A null model throws rather than writing JSON null; nullSafe() wrapping is needed for
        // that.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("target_text")
        nullableStringAdapter.toJson(writer, value.targetText)
        writer.name("native_text")
        nullableStringAdapter.toJson(writer, value.nativeText)
        writer.endObject()
    }
}
