/*
 * Converts JSON objects to and from PreparedTransactionItemResponseModel, whose single property is
 * a nullable string under encoded_transaction. fromJson clears mask bit 0 when that key is read,
 * including when its value is JSON null. If the key was read, it calls the public constructor; if
 * not, it calls the Kotlin defaults constructor, looked up by reflection and kept in
 * cachedConstructor. Unknown keys are skipped, and toJson always writes the key.
 */
package com.example.englishapp.feature.wallet.data.model.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
internal class PreparedTransactionItemResponseModelJsonAdapter(moshi: Moshi) : JsonAdapter<PreparedTransactionItemResponseModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("encoded_transaction")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "encodedTransaction")

    @Volatile
    private var cachedConstructor: Constructor<PreparedTransactionItemResponseModel>? = null

    override fun toString(): String = buildString(capacity = 58) {
        append("GeneratedJsonAdapter").append('(').
		append("PreparedTransactionItemResponseModel").append(')') }

    override fun fromJson(reader: JsonReader): PreparedTransactionItemResponseModel {
        var encodedTransaction: String? = null
        // Each bit cleared marks a property read from JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    encodedTransaction = stringAdapter.fromJson(reader)
                    mask = mask and (1).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFE clears only bit 0: with the key read, mask becomes -1 and not 1, which is
        // that value; an absent key leaves it at -1.
        return if (mask == 0xFFFFFFFE.toInt()) {
            PreparedTransactionItemResponseModel(
                encodedTransaction = encodedTransaction
            )
        } else {
            // The property is missing, so use the defaults constructor
            val localConstructor: Constructor<PreparedTransactionItemResponseModel> =
                this.cachedConstructor ?: PreparedTransactionItemResponseModel::class.java.
                getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.cachedConstructor = it }

            // The set bit 0 in mask makes the constructor apply the encodedTransaction default;
            // the final null fills the marker parameter.
            localConstructor.newInstance(
                encodedTransaction,
                mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, `value`: PreparedTransactionItemResponseModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("encoded_transaction")
        stringAdapter.toJson(writer, value.encodedTransaction)
        writer.endObject()
    }
}
