/*
 * Converts AttributeModel to and from a JSON object with the keys trait_type and value, both
 * optional. fromJson records which keys appeared in a bit mask. When both keys appeared it uses
 * the plain constructor; otherwise it uses a reflected default-arguments constructor that fills
 * each missing property with its default. toJson always writes both keys.
 */
package com.example.englishapp.feature.subscription.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AttributeModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AttributeModel>() {

    @Volatile
    private var constructorRef: Constructor<AttributeModel>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("trait_type", "value")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "traitType")

    /**
     * Moshi's adapter for Any yields maps, lists, strings, Doubles, booleans or null, so any
     * number arrives as a Double.
     */
    private val anyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "value")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("AttributeModel").append(')')
    }

    override fun fromJson(reader: JsonReader): AttributeModel {
        reader.beginObject()
        var traitType: String? = null
        var value: Any? = null
        // Bit cleared for each property present in the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    traitType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    value = anyAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // With both keys seen, -1 with bits 0 and 1 cleared equals -4.
        if (mask0 == -4) {
            return AttributeModel(
                traitType = traitType,
                value = value,
            )
        } else {
            val localConstructor: Constructor<AttributeModel> = this.constructorRef
                ?: AttributeModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    Any::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The set bits in the mask mark which parameters take their defaults; for JSON that
            // has only value, the mask is -3, so traitType falls back to null.
            return localConstructor.newInstance(
                traitType,
                value,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AttributeModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("trait_type")
        stringAdapter.toJson(writer, value.traitType)
        writer.name("value")
        anyAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
