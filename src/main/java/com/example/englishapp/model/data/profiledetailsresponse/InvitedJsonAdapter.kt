/*
 * Converts Invited values to and from a JSON object that has one string key, "name", through
 * Moshi. fromJson matches each key against a prebuilt option list, skips unknown keys, and builds
 * Invited only after the object closes. toJson writes the key back, using a String adapter taken
 * from the Moshi instance given to the constructor.
 */
package com.example.englishapp.model.data.profiledetailsresponse

import com.squareup.moshi.Moshi

class InvitedJsonAdapter(moshi: Moshi) : com.squareup.moshi.JsonAdapter<Invited>() {
    /**
     * Capacity 29 is the exact length of the result: 20 + 1 + 7 + 1 characters.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter")
        append('(')
        append("Invited")
        append(')')
    }

    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options.of("name")

    private val stringAdapter: com.squareup.moshi.JsonAdapter<String> =
        moshi.adapter(String::class.java, kotlin.collections.emptySet(), "name")

    override fun fromJson(reader: com.squareup.moshi.JsonReader): Invited {
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null here throws, and if the key repeats, the last value wins.
                0 -> name = this.stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("name", "name", reader)
            }
        }
        reader.endObject()
        return Invited(
            name = name ?: throw com.squareup.moshi.internal.Util.missingProperty("name", "name",
                    reader)
        )
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: Invited?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
