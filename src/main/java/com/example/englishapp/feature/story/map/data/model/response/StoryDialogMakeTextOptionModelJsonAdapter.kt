/*
 * Turns a JSON object with one "answer" key into a StoryDialogMakeTextOptionModel and back,
 * reading and writing the value with Moshi's String adapter. fromJson walks the object key by key
 * and records in a bit mask whether "answer" appeared. It then uses the plain constructor when the
 * key was seen, or a reflected default-filling constructor when it was not, kept in a volatile
 * field across calls. toJson always writes the single key.
 */
package com.example.englishapp.feature.story.map.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StoryDialogMakeTextOptionModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StoryDialogMakeTextOptionModel>() {
    /**
     * Index 0 here is what selectName returns for "answer", tying it to the branch and to mask bit
     * 0 below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("answer")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "answer")

    /**
     * Looked up on the first object that lacks "answer" and reused afterwards; threads racing on
     * that first lookup all resolve the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<StoryDialogMakeTextOptionModel>? = null

    override fun fromJson(reader: JsonReader): StoryDialogMakeTextOptionModel {
        reader.beginObject()
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        var answer: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The name and then its value must both be skipped so the reader lands on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    answer = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe is -1 with only bit 0 cleared, meaning "answer" was seen.
        return if (mask0 == 0xfffffffe.toInt()) {
            StoryDialogMakeTextOptionModel(
                answer = answer
            )
        } else {
            // Missing properties fall back to their defaults through the synthetic constructor.
            val localConstructor: Constructor<StoryDialogMakeTextOptionModel> = this.constructorRef ?:
                    StoryDialogMakeTextOptionModel::class.java.getDeclaredConstructor(
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Takes the value, then the mask (still 0xffffffff when "answer" was absent, so its
            // parameter takes its default), then a null marker.
            localConstructor.newInstance(
                answer,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: StoryDialogMakeTextOptionModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("answer")
        stringAdapter.toJson(writer, value_.answer)
        writer.endObject()
    }


    /**
     * 52 is the exact length of "GeneratedJsonAdapter(StoryDialogMakeTextOptionModel)": 21 + 30 +
     * 1.
     */
    override fun toString(): String = buildString(52) {
            append("GeneratedJsonAdapter(").append("StoryDialogMakeTextOptionModel")
            append(')')
        }
}
