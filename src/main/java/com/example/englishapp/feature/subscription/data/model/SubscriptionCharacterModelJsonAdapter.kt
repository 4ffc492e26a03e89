/*
 * Reads and writes SubscriptionCharacterModel as a JSON object with the keys "character",
 * "success" and "error", using a separate Moshi adapter for each. fromJson clears one mask bit for
 * each key it reads. When all three are present it calls the primary constructor. Otherwise it
 * calls a cached default-arguments constructor so that absent keys keep their defaults. toJson
 * writes all three keys unconditionally.
 */
package com.example.englishapp.feature.subscription.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubscriptionCharacterModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SubscriptionCharacterModel>() {
    /**
     * Indices 0, 1 and 2 follow this order and must match the branches in fromJson and the mask
     * bits 1, 2 and 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("character", "success", "error")

    private val characterAdapter: JsonAdapter<CharacterModel?> =
        moshi.adapter(CharacterModel::class.java, emptySet(), "character")

    private val successAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "success")

    private val errorAdapter: JsonAdapter<ErrorModel?> =
        moshi.adapter(ErrorModel::class.java, emptySet(), "error")

    @Volatile
    private var constructorRef: Constructor<SubscriptionCharacterModel>? = null

    override fun fromJson(reader: JsonReader): SubscriptionCharacterModel {
        // Each cleared bit marks a property read from JSON; the others take their defaults.
        var _bitCursor = -1

        var character: CharacterModel? = null
        var success: Boolean? = null
        var error: ErrorModel? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    character = characterAdapter.fromJson(reader)
                    _bitCursor = _bitCursor and 1.inv()
                }

                1 -> {
                    success = successAdapter.fromJson(reader)
                    _bitCursor = _bitCursor and 2.inv()
                }

                2 -> {
                    error = errorAdapter.fromJson(reader)
                    // Bit 2 (value 4) marks "error". A value read as null still clears the bit and
                    // so overrides the default.
                    _bitCursor = _bitCursor and 4.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All three bits cleared turns -1 into -8. For example, a body with only "success" leaves
        // -6, because bits 0 and 2 are still set, and that sends control down the reflective path.
        return if (_bitCursor == -8) {
            SubscriptionCharacterModel(
                character = character,
                success = success,
                error = error,
            )
        } else {
            // The parameter types must match the generated constructor exactly: the boxed Boolean,
            // then the Int mask, then the marker type. Otherwise getDeclaredConstructor throws.
            val ctor = constructorRef ?: SubscriptionCharacterModel::class.java.getDeclaredConstructor(
                CharacterModel::class.java,
                Boolean::class.javaObjectType,
                ErrorModel::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            // The mask is passed through so the constructor applies defaults only to the unread
            // properties.
            ctor.newInstance(
                character,
                success,
                error,
                _bitCursor,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SubscriptionCharacterModel?,
    ) {
        // A null top-level value is rejected; a caller that needs to write JSON null must wrap
        // this adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("character")
        characterAdapter.toJson(writer, value_.character)

        writer.name("success")
        successAdapter.toJson(writer, value_.success)

        writer.name("error")
        errorAdapter.toJson(writer, value_.error)

        writer.endObject()
    }

    /**
     * 48 is the length of "GeneratedJsonAdapter(" (21) plus "SubscriptionCharacterModel" (26) plus
     * ")" (1).
     */
    override fun toString(): String = buildString(capacity = 48) {
        append("GeneratedJsonAdapter(").append("SubscriptionCharacterModel")
            .append(')')
    }
}
