/*
 * Converts SendTransactionResponseModel to and from JSON, treating tx_id as required and error as
 * optional. fromJson rejects a null tx_id as soon as it is read, and a missing one after the
 * object closes, using Moshi's Util exception helpers. Only error takes part in the default mask.
 * Depending on whether error was present, the object is built directly or through the cached
 * default-argument constructor.
 */
package com.example.englishapp.feature.wallet.data.model.response

import com.example.englishapp.feature.core.data.model.response.ErrorResponseModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

@Suppress("ktlint")
class SendTransactionResponseModelJsonAdapter(moshi: Moshi) : JsonAdapter<SendTransactionResponseModel>() {
    @Volatile
    private var constructorRef: Constructor<SendTransactionResponseModel>? = null
    private val options: JsonReader.Options = JsonReader.Options.of("tx_id", "error")
    /**
     * The name argument only labels errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "txId")
    private val errorAdapter: JsonAdapter<ErrorResponseModel?> = moshi.adapter<ErrorResponseModel?>(ErrorResponseModel::class.java, emptySet(), "error")

    public override fun fromJson(reader: JsonReader): SendTransactionResponseModel {
        reader.beginObject()
        var txId: String? = null
        var error: ErrorResponseModel? = null
        // Only bit 1 is used, for error; txId has no default, so reading it never clears a bit.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null decoded value for tx_id fails here, with an exception naming both the
                    // property and the JSON key.
                    txId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("txId", "tx_id", reader)
                }
                1 -> {
                    error = errorAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFD means error was present. Example: {"tx_id":"a"} keeps the mask at -1, so the
        // reflective constructor receives -1 and error takes its null default.
        if (mask == 0xFFFFFFFD.toInt()) {
            return SendTransactionResponseModel(
                txId = txId ?: throw Util.missingProperty("txId", "tx_id", reader),
                error = error,
            )
        }
        var localConstructor = constructorRef
        if (localConstructor == null) {
            localConstructor = SendTransactionResponseModel::class.java.getDeclaredConstructor(
                String::class.java, ErrorResponseModel::class.java,
                Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java,
            ).also { this.constructorRef = it }
            // tx_id is checked again on this path, so an absent id throws before any instance is
            // created.
            return localConstructor.newInstance(txId ?: throw Util.missingProperty("txId", "tx_id", reader), error, mask, null)
        }
        return localConstructor.newInstance(txId ?: throw Util.missingProperty("txId", "tx_id", reader), error, mask, null)
    }

    public override fun toJson(writer: JsonWriter, value: SendTransactionResponseModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tx_id")
        stringAdapter.toJson(writer, value.txId)
        writer.name("error")
        errorAdapter.toJson(writer, value.error)
        writer.endObject()
    }

    /**
     * Capacity 50 is 21 + 28 + 1 characters.
     */
    public override fun toString(): String = buildString(capacity = 50) { append("GeneratedJsonAdapter(").append("SendTransactionResponseModel").append(')') }
}
