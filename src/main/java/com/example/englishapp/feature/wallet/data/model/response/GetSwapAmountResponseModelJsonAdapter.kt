/*
 * Converts JSON objects to and from GetSwapAmountResponseModel, delegating amount to a BigDecimal
 * adapter and fee_info to an AlneLioInfoResponseModel adapter from the given Moshi. fromJson
 * clears mask bit 1 only when fee_info is read. The amount value is checked for presence
 * separately and throws if null or missing. With fee_info present the public constructor runs;
 * otherwise a reflected Kotlin defaults constructor, cached in cachedConstructor, fills feeInfo
 * with its default. toJson always emits both keys.
 */
package com.example.englishapp.feature.wallet.data.model.response

import java.lang.reflect.Constructor
import java.math.BigDecimal
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
internal class GetSwapAmountResponseModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetSwapAmountResponseModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "amount",
        "fee_info"
    )

    private val bigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter<BigDecimal?>(
        BigDecimal::class.java,
        emptySet(),
        "amount")

    private val feeInfoAdapter:
            JsonAdapter<AlneLioInfoResponseModel?> = moshi.adapter<AlneLioInfoResponseModel?>(
        AlneLioInfoResponseModel::class.java,
        emptySet(),
        "feeInfo")

    @Volatile
    private var cachedConstructor: Constructor<GetSwapAmountResponseModel>? = null

    /**
     * 48 is the exact length: 21 for the prefix with its parenthesis, 26 for the class name, and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(capacity = 48) {
        append("GeneratedJsonAdapter").append('(').
		append("GetSwapAmountResponseModel").append(')') }

    override fun fromJson(reader: JsonReader): GetSwapAmountResponseModel {
        var amount: BigDecimal? = null
        var feeInfo: AlneLioInfoResponseModel? = null
        // Each bit cleared marks an optional property read from JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // amount gets no mask bit since it has no default; a JSON null here throws at
                    // once, while an absent key is caught after endObject.
                    amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
                        "amount", reader)
                }
                1 -> {
                    feeInfo = feeInfoAdapter.fromJson(reader)
                    mask = mask and (2).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFD has only bit 1 clear, meaning fee_info was read; bit 0 stays set on every
        // path because amount never touches the mask.
        return if (mask == 0xFFFFFFFD.toInt()) {
            GetSwapAmountResponseModel(
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                feeInfo = feeInfo
            )
        } else {
            // Some properties are missing, so use the defaults constructor
            val localConstructor: Constructor<GetSwapAmountResponseModel> =
                this.cachedConstructor ?: GetSwapAmountResponseModel::class.java.
                getDeclaredConstructor(BigDecimal::class.java,
                    AlneLioInfoResponseModel::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.cachedConstructor = it }

            // The missing-amount check repeats here because this branch skips the one above. The
            // mask, still -1 when fee_info was absent, has bit 1 set, so feeInfo takes its
            // default.
            localConstructor.newInstance(
                amount ?: throw Util.missingProperty("amount", "amount", reader),
                feeInfo,
                mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, `value`: GetSwapAmountResponseModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value.amount)
        writer.name("fee_info")
        feeInfoAdapter.toJson(writer, value.feeInfo)
        writer.endObject()
    }
}
