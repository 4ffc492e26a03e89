/*
 * Moshi adapter that converts MarketViewVirtualRangeModel to and from a JSON object. fromJson
 * matches each key against the options table, fills local variables, and treats rarity, min and
 * max as required. It tracks in a bitmask whether currency was present. When currency is present
 * it calls the public constructor directly; otherwise it goes through a reflective defaults
 * constructor, which it caches in constructorRef. toJson always writes all four keys in a fixed
 * order.
 */
package com.example.englishapp.feature.market.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import currency.Currency

import java.lang.reflect.Constructor
import java.math.BigDecimal

class MarketViewVirtualRangeModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MarketViewVirtualRangeModel>() {

    /**
     * Cache for the reflective defaults constructor. Volatile so other threads see the stored
     * reference; two threads racing only repeat the same lookup.
     */
    @Volatile
    var constructorRef: Constructor<MarketViewVirtualRangeModel>? = null

    /**
     * selectName returns the index into this list, and the when branches in fromJson match on
     * those indices, so the order here and the branch numbers must stay in step.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "rarity",
        "min",
        "max",
        "currency",
    )

    val rarityAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java, emptySet(), "rarity"
    )

    /**
     * One BigDecimal adapter serves both min and max; "min" is only the field name handed to
     * Moshi.
     */
    val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter<BigDecimal>(
        BigDecimal::class.java, emptySet(), "min"
    )

    val currencyAdapter: JsonAdapter<Currency?> = moshi.adapter<Currency?>(
        Currency::class.java, emptySet(), "currency"
    )

    override fun fromJson(reader: JsonReader): MarketViewVirtualRangeModel {
        reader.beginObject()
        var rarity: Int? = null
        var min: BigDecimal? = null
        var max: BigDecimal? = null
        var currency: Currency? = null
        // Starts as all ones; clearing bit 3 records that currency was supplied. Only currency is
        // tracked because it is the only parameter with a default. For example, after reading
        // currency, mask becomes 0B1000.inv(), which is all ones except bit 3.
        var mask: Int = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // make the parse fail.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null for a required field fails here with unexpectedNull. A
                    // field that is missing entirely is caught later with missingProperty.
                    rarity = rarityAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "rarity", "rarity", reader
                    )
                }

                1 -> {
                    min = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "min", "min", reader
                    )
                }

                2 -> {
                    max = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "max", "max", reader
                    )
                }

                3 -> {
                    currency = currencyAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit null
                    // counts as supplied and the default is not applied.
                    mask = mask and 0B1000.inv()
                }
            }
        }

        reader.endObject()

        // The mask equals this only when the currency key was seen, which allows the public
        // constructor to be called without reflection.
        if (mask == 0B1000.inv()) {
            return MarketViewVirtualRangeModel(
                rarity = rarity ?: throw Util.missingProperty(
                    "rarity", "rarity", reader
                ),
                min = min ?: throw Util.missingProperty(
                    "min", "min", reader
                ),
                max = max ?: throw Util.missingProperty(
                    "max", "max", reader
                ),
                currency = currency
            )
        } else {
            // Optional properties were absent: go through the constructor that applies defaults
            val localConstructor: Constructor<MarketViewVirtualRangeModel> = this.constructorRef
                ?: MarketViewVirtualRangeModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    BigDecimal::class.java,
                    BigDecimal::class.java,
                    Currency::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask tells the defaults constructor which parameters to replace. Here bit 3 is
            // still set, so currency takes its default of null. The trailing null fills the marker
            // parameter, and missing required fields still throw before the call.
            return localConstructor.newInstance(
                rarity ?: throw Util.missingProperty(
                    "rarity", "rarity", reader
                ),
                min ?: throw Util.missingProperty(
                    "min", "min", reader
                ),
                max ?: throw Util.missingProperty(
                    "max", "max", reader
                ),
                currency,
                mask,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: MarketViewVirtualRangeModel?,
    ) {
        // This adapter does not accept null itself; callers must wrap it with nullSafe to write
        // nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("rarity")
        this.rarityAdapter.toJson(
            writer, value.rarity
        )

        writer.name("min")
        this.bigDecimalAdapter.toJson(
            writer, value.min
        )

        writer.name("max")
        this.bigDecimalAdapter.toJson(
            writer, value.max
        )

        // The currency key is always written, and a null value is passed to currencyAdapter as is.
        writer.name("currency")
        this.currencyAdapter.toJson(
            writer, value.currency
        )

        writer.endObject()
    }

    override fun toString(): String {
        return buildString(capacity = 49) {
            append("GeneratedJsonAdapter(")
            append("MarketViewVirtualRangeModel")
            append(')')
        }
    }
}
