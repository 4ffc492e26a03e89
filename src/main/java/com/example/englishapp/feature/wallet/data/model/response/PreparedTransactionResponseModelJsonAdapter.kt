/*
 * Reads and writes PreparedTransactionResponseModel as a JSON object whose only recognized key is
 * transactions, handing the array to a list adapter for PreparedTransactionItemResponseModel.
 * fromJson records in a one-bit mask whether the key appeared. If it did, the plain constructor is
 * used; otherwise the default-argument constructor is looked up once by reflection and cached in
 * constructorRef.
 */
package com.example.englishapp.feature.wallet.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

internal class PreparedTransactionResponseModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PreparedTransactionResponseModel>() {
    @Volatile
    private var constructorRef: Constructor<PreparedTransactionResponseModel>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("transactions")

    /**
     * Built from a parameterized List type so Moshi resolves an element adapter for the item
     * model; the name only labels errors.
     */
    private val transactionsAdapter: JsonAdapter<List<PreparedTransactionItemResponseModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PreparedTransactionItemResponseModel::class.java
            ),
            emptySet(),
            "transactions"
        )

    override fun fromJson(reader: JsonReader): PreparedTransactionResponseModel {
        reader.beginObject()
        var transactions: List<PreparedTransactionItemResponseModel>? = null
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    transactions = transactionsAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFE means bit 0 was cleared, so transactions was present, even if as JSON null;
        // an empty object leaves the mask at -1 and takes the reflective branch.
        if (mask == 0xFFFFFFFE.toInt()) {
            return PreparedTransactionResponseModel(
                transactions = transactions
            )
        } else {
            // Reflective constructor that applies default values for missing properties; cached after first use
            var localConstructor = constructorRef
            if (localConstructor == null) {
                localConstructor = PreparedTransactionResponseModel::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                ).also { constructorRef = it }
            }
            // With bit 0 still set in the mask, the constructor substitutes the declared default
            // for transactions; null fills the marker slot.
            return localConstructor.newInstance(transactions, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PreparedTransactionResponseModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("transactions")
        transactionsAdapter.toJson(writer, value.transactions)
        writer.endObject()
    }

    /**
     * 54 is the exact length of the label, 21 + 32 + 1.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(PreparedTransactionResponseModel)")
    }
}
