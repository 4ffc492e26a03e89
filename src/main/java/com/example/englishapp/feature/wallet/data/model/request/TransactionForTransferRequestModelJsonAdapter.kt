/*
 * Reads and writes TransactionForTransferRequestModel as a JSON object through Moshi. It keeps
 * just three delegates: one for the Double, one for the Boolean, and one String adapter shared by
 * all six text properties. fromJson collects values by key index into locals, then requires that
 * all eight were present and non-null. toJson emits the keys in the options order.
 */
package com.example.englishapp.feature.wallet.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TransactionForTransferRequestModelJsonAdapter(moshi: Moshi) : JsonAdapter<TransactionForTransferRequestModel>() {

    /**
     * selectName returns positions in this list, and the when branches in fromJson rely on those
     * positions.
     */
    private val options = JsonReader.Options.of(
        "amount", "mint", "recipient_wallet", "input_mint_address",
        "fee_token_address", "without_sol", "sender_token_account", "sender_wallet"
    )

    private val amountAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "amount")
    /**
     * Shared by all six String properties, so any null it returns is turned into an unexpectedNull
     * error by the caller.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "mint")
    private val withoutSolAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "withoutSol")

    /**
     * Every property is mandatory. A JSON null for any key fails during the loop, and a key left
     * out throws missingProperty when the constructor arguments are built, naming both the Kotlin
     * property and the JSON key. With only {"amount":2.0,"mint":"x"}, the error is for
     * recipientWallet/recipient_wallet.
     */
    override fun fromJson(reader: JsonReader): TransactionForTransferRequestModel? {
        reader.beginObject()

        var amount: Double? = null
        var mint: String? = null
        var recipientWallet: String? = null
        var inputMintAddress: String? = null
        var feeTokenAddress: String? = null
        var withoutSol: Boolean? = null
        var senderTokenAccount: String? = null
        var senderWallet: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves unmatched names unread, so both the name and its value
                    // must be skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> amount = amountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                1 -> mint = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mint", "mint", reader)
                2 -> recipientWallet = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recipientWallet", "recipient_wallet", reader)
                3 -> inputMintAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inputMintAddress", "input_mint_address", reader)
                4 -> feeTokenAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feeTokenAddress", "fee_token_address", reader)
                5 -> withoutSol = withoutSolAdapter.fromJson(reader) ?: throw Util.unexpectedNull("withoutSol", "without_sol", reader)
                6 -> senderTokenAccount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("senderTokenAccount", "sender_token_account", reader)
                7 -> senderWallet = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("senderWallet", "sender_wallet", reader)
            }
        }
        reader.endObject()

        // Arguments are checked in constructor order, so the missing property reported is the
        // earliest absent one in this list.
        return TransactionForTransferRequestModel(
            amount ?: throw Util.missingProperty("amount", "amount", reader),
            mint ?: throw Util.missingProperty("mint", "mint", reader),
            recipientWallet ?: throw Util.missingProperty("recipientWallet", "recipient_wallet", reader),
            inputMintAddress ?: throw Util.missingProperty("inputMintAddress", "input_mint_address", reader),
            feeTokenAddress ?: throw Util.missingProperty("feeTokenAddress", "fee_token_address", reader),
            withoutSol ?: throw Util.missingProperty("withoutSol", "without_sol", reader),
            senderTokenAccount ?: throw Util.missingProperty("senderTokenAccount", "sender_token_account", reader),
            senderWallet ?: throw Util.missingProperty("senderWallet", "sender_wallet", reader)
        )
    }

    /**
     * Null is rejected up front because this adapter is not null-safe; nullSafe() wraps it for
     * nullable use.
     */
    override fun toJson(writer: JsonWriter, value: TransactionForTransferRequestModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        amountAdapter.toJson(writer, value.amount)
        writer.name("mint")
        stringAdapter.toJson(writer, value.mint)
        writer.name("recipient_wallet")
        stringAdapter.toJson(writer, value.recipientWallet)
        writer.name("input_mint_address")
        stringAdapter.toJson(writer, value.inputMintAddress)
        writer.name("fee_token_address")
        stringAdapter.toJson(writer, value.feeTokenAddress)
        writer.name("without_sol")
        withoutSolAdapter.toJson(writer, value.withoutSol)
        writer.name("sender_token_account")
        stringAdapter.toJson(writer, value.senderTokenAccount)
        writer.name("sender_wallet")
        stringAdapter.toJson(writer, value.senderWallet)
        writer.endObject()
    }

    override fun toString(): String {
        // 56 equals 21 for the prefix, 34 for the class name and 1 for the closing parenthesis.
        return buildString(56) {
            append("GeneratedJsonAdapter(").append("TransactionForTransferRequestModel").append(')')
        }
    }
}
