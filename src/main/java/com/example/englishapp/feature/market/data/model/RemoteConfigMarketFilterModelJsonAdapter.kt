/*
 * Moshi adapter that converts RemoteConfigMarketFilterModel to and from a JSON object with the
 * single key exclude_rarity. fromJson skips unknown keys and records in a bitmask whether
 * exclude_rarity appeared. If it appeared, the primary constructor is used; otherwise a cached
 * reflective defaults constructor applies the declared default.
 */
package com.example.englishapp.feature.market.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class RemoteConfigMarketFilterModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemoteConfigMarketFilterModel>() {

    @Volatile
    var constructorRef: Constructor<RemoteConfigMarketFilterModel>? = null

    val options: JsonReader.Options = JsonReader.Options.of(
        "exclude_rarity",
    )

    /**
     * The parameterized List<Integer> type lets Moshi build an adapter for the element type. The
     * result is nullable and is stored without a null check.
     */
    val excludeRarityAdapter: JsonAdapter<List<Int>?> = moshi.adapter<List<Int>?>(
        Types.newParameterizedType(
            List::class.java, Int::class.javaObjectType
        ), emptySet(), "excludeRarity"
    )

    override fun fromJson(reader: JsonReader): RemoteConfigMarketFilterModel {
        reader.beginObject()
        var excludeRarity: List<Int>? = null
        // All ones at the start. Bit 0 is cleared once exclude_rarity is read, even if the value
        // read is null.
        var mask: Int = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    excludeRarity = excludeRarityAdapter.fromJson(reader)
                    mask = mask and 0B1.inv()
                }
            }
        }

        reader.endObject()

        // True only when the key was present, so no default is needed.
        if (mask == 0B1.inv()) {
            return RemoteConfigMarketFilterModel(
                excludeRarity = excludeRarity
            )
        } else {
            // The property was absent: go through the constructor that applies defaults
            val localConstructor: Constructor<RemoteConfigMarketFilterModel> = this.constructorRef
                ?: RemoteConfigMarketFilterModel::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Bit 0 is still set in the mask, so excludeRarity receives its default. The trailing
            // null fills the marker parameter.
            return localConstructor.newInstance(
                excludeRarity,
                mask,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: RemoteConfigMarketFilterModel?,
    ) {
        // Null values are rejected here; wrap the adapter with nullSafe to allow them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        // The key is always emitted; a null list is handed to excludeRarityAdapter unchanged.
        writer.name("exclude_rarity")
        this.excludeRarityAdapter.toJson(
            writer, value.excludeRarity
        )

        writer.endObject()
    }

    override fun toString(): String {
        return buildString(capacity = 51) {
            append("GeneratedJsonAdapter(")
            append("RemoteConfigMarketFilterModel")
            append(')')
        }
    }
}
