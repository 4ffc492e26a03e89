/*
 * Reads and writes GetOneTimeResponse as a JSON object with an optional token string, using a
 * Moshi string adapter. Reading records in bit 0 of a mask whether token appeared, then chooses
 * between the plain constructor and a defaults constructor that is found by reflection and cached.
 * Writing emits the token name and hands its value, possibly null, to the string adapter.
 */
package com.example.englishapp.feature.profile.data.model.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util

class GetOneTimeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetOneTimeResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("token")

    private val nullableGetOneTimeResponse: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "token")

    @Volatile
    private var constructorRef: Constructor<GetOneTimeResponse>? = null

    override fun toString() = "GeneratedJsonAdapter(GetOneTimeResponse)"

    override fun fromJson(reader: JsonReader): GetOneTimeResponse {
        var tokenValue: String? = null
        // 0xFFFFFFFF.toInt() is -1, with all bits set. Reading token clears bit 0, giving
        // 0xFFFFFFFE (-2), which is the value tested after the loop.
        var mask = 0xFFFFFFFF.toInt()

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    tokenValue = nullableGetOneTimeResponse.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // The token was present, so no default is needed
        if (mask == 0xFFFFFFFE.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return GetOneTimeResponse(token = tokenValue)
        }

        // A missing token is filled in by the synthetic defaults constructor
        val localConstructor = constructorRef
            ?: GetOneTimeResponse::class.java.getDeclaredConstructor(String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }

        // Reached only when token was absent, so bit 0 is still set and the constructor supplies
        // the token default; the null fills the marker argument.
        return localConstructor.newInstance(tokenValue, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: GetOneTimeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("token")

        nullableGetOneTimeResponse.toJson(writer, value_.token)

        writer.endObject()
    }
}
