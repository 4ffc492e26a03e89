/*
 * Reads and writes GetLstarsResponse as a JSON object of four optional decimal fields, using one
 * BigDecimal adapter from Moshi for every field. While reading, a bit mask records which fields
 * appeared. If all four did, the data class constructor is called directly; otherwise the defaults
 * constructor is looked up by reflection, cached in constructorRef, and passed the mask so that it
 * can apply defaults for the missing fields. Writing emits all four names in a fixed order and
 * passes each value, null or not, to the same adapter.
 */
package com.example.englishapp.feature.profile.data.model.response

import java.lang.reflect.Constructor
import java.math.BigDecimal
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util

class GetLstarsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetLstarsResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("lstars", "learning", "scholarship", "bonus")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(BigDecimal::class.java, emptySet(), "lstars")

    @Volatile
    private var constructorRef: Constructor<GetLstarsResponse>? = null

    override fun toString(): String =
        buildString(39) { append("GeneratedJsonAdapter").append('(').append("GetLstarsResponse").append(')') }

    override fun fromJson(reader: JsonReader): GetLstarsResponse {
        var lstarsValue: BigDecimal? = null
        var learningValue: BigDecimal? = null
        var scholarshipValue: BigDecimal? = null
        var bonusValue: BigDecimal? = null
        // Starts with every bit set, and each field that is read clears its own bit, so bits 0 to
        // 3 stay set exactly for the fields that were absent. A field that is present with a JSON
        // null still clears its bit.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    lstarsValue = bigDecimalAdapter.fromJson(reader)
                    // Example: if only lstars and bonus arrive, the mask is -1 with bits 0 and 3
                    // cleared, which is -10. That is not -16, the value with all four bits
                    // cleared, so the defaults path below runs for learning and scholarship.
                    mask = mask and 0b00000001.inv()
                }
                1 -> {
                    learningValue = bigDecimalAdapter.fromJson(reader)
                    mask = mask and 0b00000010.inv()
                }
                2 -> {
                    scholarshipValue = bigDecimalAdapter.fromJson(reader)
                    mask = mask and 0b00000100.inv()
                }
                3 -> {
                    bonusValue = bigDecimalAdapter.fromJson(reader)
                    mask = mask and 0b00001000.inv()
                }
                -1 -> {
                    // Names not in options give -1 and are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All four properties were present, so no defaults are needed
        if (mask == -16) {
            @Suppress("UNCHECKED_CAST")
            return GetLstarsResponse(
                lstars = lstarsValue,
                learning = learningValue,
                scholarship = scholarshipValue,
                bonus = bonusValue
            )
        }

        // Missing properties are filled in by the synthetic defaults constructor
        val constructor = constructorRef ?: GetLstarsResponse::class.java.getDeclaredConstructor(
            BigDecimal::class.java,
            BigDecimal::class.java,
            BigDecimal::class.java,
            BigDecimal::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // The mask tells the constructor which arguments to replace with defaults, and the final
        // null fills the marker parameter.
        return constructor.newInstance(
            lstarsValue,
            learningValue,
            scholarshipValue,
            bonusValue,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetLstarsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lstars")
        bigDecimalAdapter.toJson(writer, value_.lstars)
        writer.name("learning")
        bigDecimalAdapter.toJson(writer, value_.learning)
        writer.name("scholarship")
        bigDecimalAdapter.toJson(writer, value_.scholarship)
        writer.name("bonus")
        bigDecimalAdapter.toJson(writer, value_.bonus)
        writer.endObject()
    }
}
