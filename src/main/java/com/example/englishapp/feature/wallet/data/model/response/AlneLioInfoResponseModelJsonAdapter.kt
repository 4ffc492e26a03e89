/*
 * Converts between JSON objects and AlneLioInfoResponseModel with Moshi. fromJson walks the object
 * once and matches each key by index against options. It decodes the value with that property's
 * delegate adapter and clears the property's bit in an int mask. If every key was seen, it calls
 * the ordinary constructor. Otherwise it calls Kotlin's default-argument constructor through
 * reflection, passing the mask so absent properties take their defaults, and caches that
 * constructor. toJson writes the four keys back in a fixed order.
 */
package com.example.englishapp.feature.wallet.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import java.math.BigDecimal
import kotlin.jvm.internal.DefaultConstructorMarker

@Suppress("ktlint")
class AlneLioInfoResponseModelJsonAdapter(moshi: Moshi) : JsonAdapter<AlneLioInfoResponseModel>() {
    /**
     * Set on the first reflective construction and reused afterwards; volatile so a value stored
     * by one thread is visible to others, and concurrent first calls may each look it up, which
     * only repeats work.
     */
    @Volatile
    private var constructorRef: Constructor<AlneLioInfoResponseModel>? = null
    /**
     * Key order fixes the indexes selectName returns: 0 to 3 match the when branches below, so
     * reordering keys means changing the branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("minimum_sol_for_txs", "open_orders_deposits_in_sol", "minimum_fee_for_txs_in_tokens",
        "fee_for_solzero_in_tokens")
    private val bigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter<BigDecimal?>(BigDecimal::class.java, emptySet(), "minimumSolForTxs")
    private val listOfBigDecimalAdapter: JsonAdapter<List<BigDecimal>?> = moshi.adapter<List<BigDecimal>?>(Types.newParameterizedType(MutableList::class.java, BigDecimal::class.java), emptySet(), "openOrdersDepositsInSol")
    /**
     * One map adapter serves both map properties because they share a type; the name argument only
     * labels error messages.
     */
    private val mapOfStringBigDecimalAdapter: JsonAdapter<Map<String, BigDecimal>?> = moshi.adapter<Map<String, BigDecimal>?>(Types.newParameterizedType(MutableMap::class.java, String::class.java, BigDecimal::class.java),
        emptySet(), "minimumFeeForTxsInTokens")

    public override fun fromJson(reader: JsonReader): AlneLioInfoResponseModel {
        reader.beginObject()
        var minimumSolForTxs: BigDecimal? = null
        var openOrdersDepositsInSol: List<BigDecimal>? = null
        var minimumFeeForTxsInTokens: Map<String, BigDecimal>? = null
        var feeForSolzeroInTokens: Map<String, BigDecimal>? = null
        // Starts with all bits set; bit i is cleared when key i is read, even when its value is
        // JSON null.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    minimumSolForTxs = bigDecimalAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    openOrdersDepositsInSol = listOfBigDecimalAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    minimumFeeForTxsInTokens = mapOfStringBigDecimalAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    feeForSolzeroInTokens = mapOfStringBigDecimalAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields are
                    // ignored; a repeated known key simply overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading all four keys clears exactly the low four bits, giving 0xFFFFFFF0. Example: if
        // only minimum_sol_for_txs is present, the mask is 0xFFFFFFFE, which fails this test and
        // takes the reflective path.
        if (mask == 0xFFFFFFF0.toInt()) {
            return AlneLioInfoResponseModel(
                minimumSolForTxs = minimumSolForTxs,
                openOrdersDepositsInSol = openOrdersDepositsInSol,
                minimumFeeForTxsInTokens = minimumFeeForTxsInTokens,
                feeForSolzeroInTokens = feeForSolzeroInTokens,
            )
        }
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // This is the constructor Kotlin emits for default arguments. In the extra int, a set
            // bit makes that parameter use its default, and the trailing DefaultConstructorMarker
            // slot is passed as null.
            localConstructor = AlneLioInfoResponseModel::class.java.getDeclaredConstructor(
                BigDecimal::class.java, List::class.java, Map::class.java,
                Map::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java,
            ).also { this.constructorRef = it }
            return localConstructor.newInstance(minimumSolForTxs, openOrdersDepositsInSol, minimumFeeForTxsInTokens,
                feeForSolzeroInTokens, mask, null)
        }
        return localConstructor.newInstance(minimumSolForTxs, openOrdersDepositsInSol, minimumFeeForTxsInTokens,
            feeForSolzeroInTokens, mask, null)
    }

    /**
     * All four names are written even when a value is null; whether null entries appear depends on
     * the writer's serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value: AlneLioInfoResponseModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("minimum_sol_for_txs")
        bigDecimalAdapter.toJson(writer, value.minimumSolForTxs)
        writer.name("open_orders_deposits_in_sol")
        listOfBigDecimalAdapter.toJson(writer, value.openOrdersDepositsInSol)
        writer.name("minimum_fee_for_txs_in_tokens")
        mapOfStringBigDecimalAdapter.toJson(writer, value.minimumFeeForTxsInTokens)
        writer.name("fee_for_solzero_in_tokens")
        mapOfStringBigDecimalAdapter.toJson(writer, value.feeForSolzeroInTokens)
        writer.endObject()
    }

    /**
     * Capacity equals the label length: 21 + 24 + 1 = 46 characters.
     */
    public override fun toString(): String = buildString(capacity = 46) { append("GeneratedJsonAdapter(").append("AlneLioInfoResponseModel").append(')') }
}
