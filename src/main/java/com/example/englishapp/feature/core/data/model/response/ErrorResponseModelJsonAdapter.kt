/*
 * Reads and writes ErrorResponseModel as a JSON object with "code" and "message" keys, handing
 * each value to nullable Int and String adapters taken from the supplied Moshi. fromJson records
 * in a bit mask which keys it saw and picks a constructor from that mask. Unknown keys are
 * skipped. toJson writes both keys in a fixed order and rejects a null model.
 */
package com.example.englishapp.feature.core.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ErrorResponseModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ErrorResponseModel>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("code",
            "message")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    @Volatile
    private var constructorRef: Constructor<ErrorResponseModel>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ErrorResponseModel").append(')')
    }

    override fun fromJson(reader: JsonReader): ErrorResponseModel {
        var code: Int? = null
        var message: String? = null
        // Starts with every bit set. Bit 0 is cleared when "code" is read and bit 1 when "message"
        // is read, so a bit still set means that parameter keeps its default.
        var _mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = nullableIntAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both bits were cleared, so the plain constructor is used. For example,
        // {"message":"x"} leaves bit 0 set, giving mask 0xfffffffd, and takes the default-aware
        // path instead.
        return if (_mask0 == 0xfffffffc.toInt()) {
            ErrorResponseModel(
                code = code,
                message = message,
            )
        } else {
            // The synthetic constructor takes the values, the mask and a marker. It is looked up
            // by reflection on first need and cached in the volatile field for later calls.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ErrorResponseModel> =
                this.constructorRef ?: ErrorResponseModel::class.java.getDeclaredConstructor(
                        Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            localConstructor.newInstance(
                code,
                message,
                _mask0,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ErrorResponseModel?,
    ) {
        // Only a non-null model is accepted. Each nullable field is passed to its adapter as is.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableIntAdapter.toJson(writer, value_.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
