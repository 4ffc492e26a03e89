/*
 * Reads and writes LanguageModel as a JSON object whose code, title and flag fields are all
 * required non-null strings, sharing one Moshi string adapter. Reading keeps each field in a
 * nullable local until the object ends, then builds the model. A JSON null fails at once, while a
 * missing field fails only after the whole object has been consumed.
 */
package com.example.englishapp.feature.profile.data.model.response

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util

@Suppress("unused")
class LanguageModelJsonAdapter(moshi: Moshi) : JsonAdapter<LanguageModel>() {
    /**
     * Index order here decides the when branches below: 0 is code, 1 is title and 2 is flag.
     */
    val options: JsonReader.Options = JsonReader.Options.of("code", "title", "flag")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    override fun toString(): String {
        return buildString(35) {
            append("GeneratedJsonAdapter(")
            append("LanguageModel")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): LanguageModel {
        reader.beginObject()
        var code: String? = null
        var title: String? = null
        var flag: String? = null

        // Unknown names return -1 and are skipped with their values; a repeated name overwrites
        // the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "code", "code", reader
                )
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title", "title", reader
                )
                2 -> flag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "flag", "flag", reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each elvis throws Moshi's missing-property error for the first absent field, checked in
        // code, title, flag order.
        return LanguageModel(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            flag = flag ?: throw Util.missingProperty("flag", "flag", reader)
        )
    }

    /**
     * Fields are written in code, title, flag order, but reading matches them by name and does not
     * depend on this order.
     */
    override fun toJson(writer: JsonWriter, value_: LanguageModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("flag")
        stringAdapter.toJson(writer, value_.flag)
        writer.endObject()
    }
}
