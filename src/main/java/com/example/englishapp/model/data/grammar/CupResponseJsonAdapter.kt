/*
 * Converts CupResponse to and from a JSON object with keys count, progress and total, and is named
 * after the class in the way Moshi uses to find adapters for @JsonClass(generateAdapter = true)
 * types. Every field is optional: an absent key and a JSON null both decode to null, and toJson
 * always writes all three keys.
 */
package com.example.englishapp.model.data.grammar

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CupResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CupResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("count", "progress", "total")

    /**
     * The boxed Integer type lets this adapter read and write null instead of failing on it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "count")
    override fun toString(): String = "GeneratedJsonAdapter(CupResponse)"
    override fun fromJson(reader: JsonReader): CupResponse {
        var count_: Int? = null
        var progress_: Int? = null
        var total_: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key. A repeated
            // key overwrites the earlier value, so {"count":1,"count":2} yields count 2, and
            // {"count":3} yields progress and total null.
            when (reader.selectName(options)) {
                0 -> count_ = nullableIntAdapter.fromJson(reader)
                1 -> progress_ = nullableIntAdapter.fromJson(reader)
                2 -> total_ = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown key: skip its name and value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CupResponse(
            count = count_,
            progress = progress_,
            total = total_
        )
    }


    override fun toJson(writer: JsonWriter, value_: CupResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        nullableIntAdapter.toJson(writer, value_.count)
        writer.name("progress")
        nullableIntAdapter.toJson(writer, value_.progress)
        writer.name("total")
        nullableIntAdapter.toJson(writer, value_.total)
        writer.endObject()
    }
}
