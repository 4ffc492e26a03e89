/*
 * Reads and writes MoonPayLinkResponseModel as a JSON object whose only recognised key is
 * widgetURL, using the String adapter from the given Moshi. Other keys are skipped. fromJson
 * throws if widgetURL is null or absent, since the model has no default for it, and toJson throws
 * on a null model.
 */
package com.example.englishapp.feature.wallet.data.model.response

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
internal class MoonPayLinkResponseModelJsonAdapter(moshi: Moshi) : JsonAdapter<MoonPayLinkResponseModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("widgetURL")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "widgetURL")

    /**
     * 46 is the exact length: 21 for the prefix with its parenthesis, 24 for the class name, and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(capacity = 46) {
        append("GeneratedJsonAdapter").append('(').
		append("MoonPayLinkResponseModel").append(')') }

    override fun fromJson(reader: JsonReader): MoonPayLinkResponseModel {
        // Kept nullable until endObject so that a missing key can be reported as such rather than
        // as a null value.
        var widgetURL: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // When the key appears more than once, the last value wins.
                0 -> widgetURL = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("widgetURL",
                    "widgetURL", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MoonPayLinkResponseModel(
            widgetURL = widgetURL ?: throw Util.missingProperty("widgetURL", "widgetURL", reader)
        )
    }

    override fun toJson(writer: JsonWriter, `value`: MoonPayLinkResponseModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("widgetURL")
        stringAdapter.toJson(writer, value.widgetURL)
        writer.endObject()
    }
}
