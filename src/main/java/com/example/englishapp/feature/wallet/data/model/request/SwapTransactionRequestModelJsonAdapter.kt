/*
 * Converts SwapTransactionRequestModel to and from a JSON object with Moshi. fromJson matches keys
 * against the options table, fills one local per property and then builds the model, rejecting
 * required properties that were null or absent. toJson writes all eight keys in the same order.
 * Five delegate adapters are built once in the constructor and shared by both directions.
 */
package com.example.englishapp.feature.wallet.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import trade.mode.TradeType

class SwapTransactionRequestModelJsonAdapter(moshi: Moshi) : JsonAdapter<SwapTransactionRequestModel>() {

    /**
     * Branch numbers in fromJson are positions in this list, so reordering or inserting a key
     * means renumbering them.
     */
    private val options = JsonReader.Options.of(
        "amount", "fee_token_address", "from_token_mint", "input_mint_address",
        "swap_mode", "to_token_mint", "user_wallet", "without_sol"
    )

    private val amountAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "amount")
    /**
     * Used for both nullable properties. A null it returns is stored as is, while a null from
     * fromTokenMintAdapter raises unexpectedNull.
     */
    private val feeTokenAddressAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "feeTokenAddress")
    private val fromTokenMintAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "fromTokenMint")
    private val swapModeAdapter: JsonAdapter<TradeType> = moshi.adapter(TradeType::class.java, emptySet(), "swapMode")
    private val withoutSolAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "withoutSol")

    /**
     * Keys may arrive in any order, and a repeated key keeps its last value. For the six required
     * properties a JSON null fails at once, and a missing key fails after the loop. For example,
     * {"amount":1.5,"without_sol":false} fails on fromTokenMint/from_token_mint, the first absent
     * required property in constructor order.
     */
    override fun fromJson(reader: JsonReader): SwapTransactionRequestModel? {
        reader.beginObject()

        // All locals start null, so after the loop null means the key was never read or, for the
        // two optional ones, was read as null.
        var amount: Double? = null
        var feeTokenAddress: String? = null
        var fromTokenMint: String? = null
        var inputMintAddress: String? = null
        var swapMode: TradeType? = null
        var toTokenMint: String? = null
        var userWallet: String? = null
        var withoutSol: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unmatched name, so the name is skipped
                    // together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> amount = amountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                1 -> feeTokenAddress = feeTokenAddressAdapter.fromJson(reader)
                2 -> fromTokenMint = fromTokenMintAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fromTokenMint", "from_token_mint", reader)
                3 -> inputMintAddress = feeTokenAddressAdapter.fromJson(reader) // Nota: inputMintAddress usa el mismo adaptador que feeTokenAddress
                4 -> swapMode = swapModeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("swapMode", "swap_mode", reader)
                5 -> toTokenMint = fromTokenMintAdapter.fromJson(reader) ?: throw Util.unexpectedNull("toTokenMint", "to_token_mint", reader)
                6 -> userWallet = fromTokenMintAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userWallet", "user_wallet", reader)
                7 -> withoutSol = withoutSolAdapter.fromJson(reader) ?: throw Util.unexpectedNull("withoutSol", "without_sol", reader)
            }
        }
        reader.endObject()

        return SwapTransactionRequestModel(
            amount ?: throw Util.missingProperty("amount", "amount", reader),
            feeTokenAddress,
            fromTokenMint ?: throw Util.missingProperty("fromTokenMint", "from_token_mint", reader),
            inputMintAddress,
            swapMode ?: throw Util.missingProperty("swapMode", "swap_mode", reader),
            toTokenMint ?: throw Util.missingProperty("toTokenMint", "to_token_mint", reader),
            userWallet ?: throw Util.missingProperty("userWallet", "user_wallet", reader),
            withoutSol ?: throw Util.missingProperty("withoutSol", "without_sol", reader)
        )
    }

    /**
     * A null model is refused because this adapter is not null-safe; it must be wrapped with
     * nullSafe() before it can write nullable values.
     */
    override fun toJson(writer: JsonWriter, value: SwapTransactionRequestModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        amountAdapter.toJson(writer, value.amount)
        writer.name("fee_token_address")
        feeTokenAddressAdapter.toJson(writer, value.feeTokenAddress)
        writer.name("from_token_mint")
        fromTokenMintAdapter.toJson(writer, value.fromTokenMint)
        writer.name("input_mint_address")
        feeTokenAddressAdapter.toJson(writer, value.inputMintAddress)
        writer.name("swap_mode")
        swapModeAdapter.toJson(writer, value.swapMode)
        writer.name("to_token_mint")
        fromTokenMintAdapter.toJson(writer, value.toTokenMint)
        writer.name("user_wallet")
        fromTokenMintAdapter.toJson(writer, value.userWallet)
        writer.name("without_sol")
        withoutSolAdapter.toJson(writer, value.withoutSol)
        writer.endObject()
    }

    override fun toString(): String {
        // 49 is the exact length: 21 for the prefix, 27 for the class name and 1 for the closing
        // parenthesis.
        return buildString(49) {
            append("GeneratedJsonAdapter(").append("SwapTransactionRequestModel").append(')')
        }
    }
}
