/*
 * Converts Picture to and from a JSON object with the keys color and url, using one String adapter
 * for both. Reading skips unknown keys, and both keys must be present and non-null. Writing emits
 * color then url and rejects a null Picture.
 */
package com.example.englishapp.model.data.createauthprofile

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
class PictureJsonAdapter(moshi: Moshi) : JsonAdapter<Picture>() {

    /**
     * selectName returns 0 for color, 1 for url and -1 for any other name.
     */
    private val `options`: JsonReader.Options = JsonReader.Options.of("color", "url")

    private val `stringAdapter`: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "color")

    public override fun fromJson(reader: JsonReader): Picture {
        var color: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.`options`)) {
                // An explicit null fails here, while an absent key is caught only after the loop.
                0 -> color = this.`stringAdapter`.fromJson(reader) ?: throw Util.unexpectedNull("color", "color", reader)
                1 -> url = this.`stringAdapter`.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"url":"u"} the missing color throws a missing-property error, after the whole
        // object has been consumed.
        return Picture(
                color = color ?: throw Util.missingProperty("color", "color", reader),
                url = url ?: throw Util.missingProperty("url", "url", reader)
                )
    }

    public override fun toJson(writer: JsonWriter, `value`: Picture?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("color")
        this.stringAdapter.toJson(writer, `value`.color)
        writer.name("url")
        this.stringAdapter.toJson(writer, `value`.url)
        writer.endObject()
    }

    public override fun toString(): String {
        // 29 is the exact length of GeneratedJsonAdapter(Picture): 20 + 1 + 7 + 1.
        val sb = StringBuilder(29)
        sb.append("GeneratedJsonAdapter").append("(").append("Picture").append(")")
        return sb.toString()
    }
}
