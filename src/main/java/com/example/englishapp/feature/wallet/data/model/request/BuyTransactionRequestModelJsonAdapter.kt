/*
 * Converts BuyTransactionRequestModel to and from JSON with Moshi. fromJson looks up each key in a
 * fixed options table by index and stores the value in a nullable local. After the object closes,
 * it checks that all nine keys were seen. toJson always writes all nine keys in that same order.
 * One string adapter serves the eight address fields and one boolean adapter serves without_sol.
 */
package com.example.englishapp.feature.wallet.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BuyTransactionRequestModelJsonAdapter(moshi: Moshi) : JsonAdapter<BuyTransactionRequestModel>() {

    /**
     * A name's position in this array is the index selectName returns, so it must match the when
     * branches in fromJson. For example, "escrow_address" is index 2 and lands in escrowAddress.
     * Reordering the array alone would put values in the wrong fields.
     */
    private val options = JsonReader.Options.of(
        *arrayOf(
            "buyer_address",
            "buyer_token_address",
            "escrow_address",
            "fee_token_address",
            "input_mint_address",
            "nft_vault_address",
            "seller_address",
            "seller_token_address",
            "without_sol"
        )
    )

    /**
     * The last argument only names the property in lookup-failure messages. This single adapter
     * serves all eight string fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "buyerAddress")

    /**
     * The !! never throws here, because Boolean always has a primitive type.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "withoutSol")

    /**
     * A fixed label used when the adapter is printed, for example in Moshi error messages.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(BuyTransactionRequestModel)")
    }

    /**
     * A null local means that key has not been read yet. Keys may arrive in any order. If a key
     * appears twice, the later value replaces the earlier one.
     */
    override fun fromJson(reader: JsonReader): BuyTransactionRequestModel {
        var buyerAddress: String? = null
        var buyerTokenAddress: String? = null
        var escrowAddress: String? = null
        var feeTokenAddress: String? = null
        var inputMintAddress: String? = null
        var nftVaultAddress: String? = null
        var sellerAddress: String? = null
        var sellerTokenAddress: String? = null
        var withoutSol: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the key's index in options, or -1 if the key is not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // On -1 selectName has not consumed the name, so both the name and its value
                    // are skipped. This makes unknown keys ignored instead of fatal.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    buyerAddress = stringAdapter.fromJson(reader)
                    // A key that is present but holds JSON null fails right away. The error names
                    // both the property and the JSON key, so it is not reported as missing later.
                    if (buyerAddress == null) throw Util.unexpectedNull(
                        "buyerAddress",
                        "buyer_address",
                        reader
                    )
                }
                1 -> {
                    buyerTokenAddress = stringAdapter.fromJson(reader)
                    if (buyerTokenAddress == null) throw Util.unexpectedNull(
                        "buyerTokenAddress",
                        "buyer_token_address",
                        reader
                    )
                }
                2 -> {
                    escrowAddress = stringAdapter.fromJson(reader)
                    if (escrowAddress == null) throw Util.unexpectedNull(
                        "escrowAddress",
                        "escrow_address",
                        reader
                    )
                }
                3 -> {
                    feeTokenAddress = stringAdapter.fromJson(reader)
                    if (feeTokenAddress == null) throw Util.unexpectedNull(
                        "feeTokenAddress",
                        "fee_token_address",
                        reader
                    )
                }
                4 -> {
                    inputMintAddress = stringAdapter.fromJson(reader)
                    if (inputMintAddress == null) throw Util.unexpectedNull(
                        "inputMintAddress",
                        "input_mint_address",
                        reader
                    )
                }
                5 -> {
                    nftVaultAddress = stringAdapter.fromJson(reader)
                    if (nftVaultAddress == null) throw Util.unexpectedNull(
                        "nftVaultAddress",
                        "nft_vault_address",
                        reader
                    )
                }
                6 -> {
                    sellerAddress = stringAdapter.fromJson(reader)
                    if (sellerAddress == null) throw Util.unexpectedNull(
                        "sellerAddress",
                        "seller_address",
                        reader
                    )
                }
                7 -> {
                    sellerTokenAddress = stringAdapter.fromJson(reader)
                    if (sellerTokenAddress == null) throw Util.unexpectedNull(
                        "sellerTokenAddress",
                        "seller_token_address",
                        reader
                    )
                }
                8 -> {
                    // The flag follows the same rule as the strings: an explicit null fails at
                    // once.
                    withoutSol = booleanAdapter.fromJson(reader)
                    if (withoutSol == null) throw Util.unexpectedNull(
                        "withoutSol",
                        "without_sol",
                        reader
                    )
                }
            }
        }
        // Presence is checked only after the whole object has been read, so key order never
        // affects the result.
        reader.endObject()
        // The checks run in declaration order, so the first absent key in that order is the one
        // reported. For example, if both escrow_address and seller_address are missing, the error
        // names escrowAddress.
        if (buyerAddress == null) throw Util.missingProperty("buyerAddress", "buyer_address", reader)
        if (buyerTokenAddress == null) throw Util.missingProperty(
            "buyerTokenAddress",
            "buyer_token_address",
            reader
        )
        if (escrowAddress == null) throw Util.missingProperty("escrowAddress", "escrow_address", reader)
        if (feeTokenAddress == null) throw Util.missingProperty("feeTokenAddress", "fee_token_address", reader)
        if (inputMintAddress == null) throw Util.missingProperty(
            "inputMintAddress",
            "input_mint_address",
            reader
        )
        if (nftVaultAddress == null) throw Util.missingProperty("nftVaultAddress", "nft_vault_address", reader)
        if (sellerAddress == null) throw Util.missingProperty("sellerAddress", "seller_address", reader)
        if (sellerTokenAddress == null) throw Util.missingProperty(
            "sellerTokenAddress",
            "seller_token_address",
            reader
        )
        if (withoutSol == null) throw Util.missingProperty("withoutSol", "without_sol", reader)
        // Every local has passed its null check by now, so smart casts let them be passed as
        // non-null values.
        return BuyTransactionRequestModel(
            buyerAddress = buyerAddress,
            buyerTokenAddress = buyerTokenAddress,
            escrowAddress = escrowAddress,
            feeTokenAddress = feeTokenAddress,
            inputMintAddress = inputMintAddress,
            nftVaultAddress = nftVaultAddress,
            sellerAddress = sellerAddress,
            sellerTokenAddress = sellerTokenAddress,
            withoutSol = withoutSol
        )
    }

    /**
     * Writing a null model throws. A nullable value has to go through an adapter wrapped with
     * nullSafe, which writes JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value: BuyTransactionRequestModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // No key is ever left out, so the output always has all nine names, in the same order as
        // options.
        writer.beginObject()
        writer.name("buyer_address")
        stringAdapter.toJson(
            writer,
            value.buyerAddress
        )
        writer.name("buyer_token_address")
        stringAdapter.toJson(
            writer,
            value.buyerTokenAddress
        )
        writer.name("escrow_address")
        stringAdapter.toJson(
            writer,
            value.escrowAddress
        )
        writer.name("fee_token_address")
        stringAdapter.toJson(
            writer,
            value.feeTokenAddress
        )
        writer.name("input_mint_address")
        stringAdapter.toJson(
            writer,
            value.inputMintAddress
        )
        writer.name("nft_vault_address")
        stringAdapter.toJson(
            writer,
            value.nftVaultAddress
        )
        writer.name("seller_address")
        stringAdapter.toJson(
            writer,
            value.sellerAddress
        )
        writer.name("seller_token_address")
        stringAdapter.toJson(
            writer,
            value.sellerTokenAddress
        )
        // The flag is written as a JSON boolean, not a string.
        writer.name("without_sol")
        booleanAdapter.toJson(
            writer,
            value.withoutSol
        )
        writer.endObject()
    }
}
