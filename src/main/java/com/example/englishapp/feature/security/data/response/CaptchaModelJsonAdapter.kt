/*
 * Converts between JSON objects and CaptchaModel, accepting both camelCase and snake_case
 * spellings of each of the five keys and keeping them as ten separate fields. fromJson matches
 * each key against a fixed list of names and uses its index to pick the field, skipping names not
 * on the list. toJson writes all ten keys back under their own spellings, so a written object
 * reads back into an equal model.
 */
package com.example.englishapp.feature.security.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class CaptchaModelJsonAdapter(moshi: Moshi) : JsonAdapter<CaptchaModel>() {
    /**
     * selectName returns a name's position in this list, and the when branches in fromJson depend
     * on this order; for example "gen_time" is index 8 and fills genTimeSnake.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("captchaId",
        "lotNumber", "passToken", "genTime", "captchaOutput", "captcha_id", "lot_number",
        "pass_token", "gen_time", "captcha_output")

    /**
     * One nullable String adapter serves all ten fields, since each has the same type.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "captchaId")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): CaptchaModel {
        // Every field starts as null, and a key absent from the input simply leaves it null;
        // unlike NeedModelJsonAdapter, no key is required.
        reader.beginObject()
        var captchaId: String? = null
        var lotNumber: String? = null
        var passToken: String? = null
        var genTime: String? = null
        var captchaOutput: String? = null
        var captchaIdSnake: String? = null
        var lotNumberSnake: String? = null
        var passTokenSnake: String? = null
        var genTimeSnake: String? = null
        var captchaOutputSnake: String? = null
        // If a key appears twice, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> captchaId = stringAdapter.fromJson(reader)
                1 -> lotNumber = stringAdapter.fromJson(reader)
                2 -> passToken = stringAdapter.fromJson(reader)
                3 -> genTime = stringAdapter.fromJson(reader)
                4 -> captchaOutput = stringAdapter.fromJson(reader)
                5 -> captchaIdSnake = stringAdapter.fromJson(reader)
                6 -> lotNumberSnake = stringAdapter.fromJson(reader)
                7 -> passTokenSnake = stringAdapter.fromJson(reader)
                8 -> genTimeSnake = stringAdapter.fromJson(reader)
                9 -> captchaOutputSnake = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested object or array, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, which must follow the last key.
        reader.endObject()
        return CaptchaModel(
            captchaId = captchaId,
            lotNumber = lotNumber,
            passToken = passToken,
            genTime = genTime,
            captchaOutput = captchaOutput,
            captchaIdSnake = captchaIdSnake,
            lotNumberSnake = lotNumberSnake,
            passTokenSnake = passTokenSnake,
            genTimeSnake = genTimeSnake,
            captchaOutputSnake = captchaOutputSnake
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: CaptchaModel?) {
        // Only the model itself must be non-null; its fields may all be null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both spellings are written even when only one was read, and whether a null field appears
        // in the output depends on the writer's null setting.
        writer.beginObject()
        writer.name("captchaId")
        stringAdapter.toJson(writer, value_.captchaId)
        writer.name("lotNumber")
        stringAdapter.toJson(writer, value_.lotNumber)
        writer.name("passToken")
        stringAdapter.toJson(writer, value_.passToken)
        writer.name("genTime")
        stringAdapter.toJson(writer, value_.genTime)
        writer.name("captchaOutput")
        stringAdapter.toJson(writer, value_.captchaOutput)
        writer.name("captcha_id")
        stringAdapter.toJson(writer, value_.captchaIdSnake)
        writer.name("lot_number")
        stringAdapter.toJson(writer, value_.lotNumberSnake)
        writer.name("pass_token")
        stringAdapter.toJson(writer, value_.passTokenSnake)
        writer.name("gen_time")
        stringAdapter.toJson(writer, value_.genTimeSnake)
        writer.name("captcha_output")
        stringAdapter.toJson(writer, value_.captchaOutputSnake)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 34 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 12
        // for "CaptchaModel" and 1 for ")".
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("CaptchaModel").append(')')
        }
    }
}
