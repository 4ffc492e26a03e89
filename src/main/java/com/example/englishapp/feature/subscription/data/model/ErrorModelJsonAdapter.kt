/*
 * Converts ErrorModel to and from a JSON object with the optional keys code and message, skipping
 * any others. fromJson tracks which keys are present in a two-bit mask. With both keys present it
 * calls the constructor directly; otherwise it invokes the reflected default-arguments
 * constructor, which is looked up once and cached in constructorRef. toJson writes both keys every
 * time and leaves null handling to the writer.
 */
package com.example.englishapp.feature.subscription.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ErrorModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ErrorModel>() {

    @Volatile
    private var constructorRef: Constructor<ErrorModel>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

    /**
     * Uses the boxed Integer type, so a JSON null gives null; a number that is not an int makes
     * Moshi throw.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "code")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ErrorModel").append(')')
    }

    override fun fromJson(reader: JsonReader): ErrorModel {
        reader.beginObject()
        var code: Int? = null
        var message: String? = null
        // Bit cleared for each property present in the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = intAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    message = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, one bit per key seen.
        if (mask0 == -4) {
            return ErrorModel(
                code = code,
                message = message,
            )
        } else {
            val localConstructor: Constructor<ErrorModel> = this.constructorRef
                ?: ErrorModel::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // For JSON with only code, the mask is -1 and ~1 = -2; bit 1 stays set, so message
            // takes its default.
            return localConstructor.newInstance(
                code,
                message,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ErrorModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
