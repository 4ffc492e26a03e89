package com.example.englishapp.feature.wallet.data.model.response

import java.lang.reflect.Constructor
import java.math.BigDecimal
import v40.b0_2
import v40.f0_2
import v40.u_2
import v40.x_2
import x40.b_2

internal class GetSwapAmountResponseModelJsonAdapter(moshi: f0_2) :
    u_2<GetSwapAmountResponseModel>() {
    private val options: x_2.a_2 = x_2.a_2.a(
        "amount",
        "fee_info"
    )

    private val bigDecimalAdapter: u_2<BigDecimal?> = moshi.c<BigDecimal?>(
        BigDecimal::class.java,
        emptySet(),
        "amount")

    /**
     * The property name "feeInfo" is passed while the JSON key is "fee_info".
     */
    private val feeInfoAdapter:
            u_2<AlneLioInfoResponseModel?> = moshi.c<AlneLioInfoResponseModel?>(
        AlneLioInfoResponseModel::class.java,
        emptySet(),
        "feeInfo")


    /**
     * Volatile so the reflective lookup is shared across threads; a race only repeats the lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<GetSwapAmountResponseModel>? = null

    /**
     * 48 = 20 + 1 + 26 ("GetSwapAmountResponseModel") + 1.
     */
    override fun toString(): String = buildString(capacity = 48) {
        append("GeneratedJsonAdapter").append('(').
		append("GetSwapAmountResponseModel").append(')') }


    override fun b(
        reader: x_2
    ): GetSwapAmountResponseModel {
        var amount: BigDecimal? = null
        var feeInfo: AlneLioInfoResponseModel? = null
        // Each bit cleared marks an optional property read from JSON
        var mask = -1
        reader.b()
        while (reader.h()) {
            when (reader.O(options)) {
                0 -> {
                    // amount is required, so an explicit null throws and its mask bit is never
                    // cleared.
                    amount = bigDecimalAdapter.b(reader) ?: throw b_2.n("amount",
                        "amount", reader)
                }
                1 -> {
                    feeInfo = feeInfoAdapter.b(reader)
                    mask = mask and (2).inv()
                }
                -1 -> {
                    reader.R()
                    reader.V()
                }
            }
        }
        reader.e()
        // 0xFFFFFFFD is -3, with only bit 1 cleared, so fee_info was present. If fee_info is
        // absent the mask stays -1 and feeInfo takes its default.
        return if (mask == 0xFFFFFFFD.toInt()) {
            GetSwapAmountResponseModel(
                amount = amount ?: throw b_2.h("amount", "amount", reader),
                feeInfo = feeInfo
            )
        } else {
            // Some properties are missing, so use the defaults constructor
            val localConstructor: Constructor<GetSwapAmountResponseModel> =
                this.cachedConstructor ?: GetSwapAmountResponseModel::class.java.
                getDeclaredConstructor(BigDecimal::class.java,
                    AlneLioInfoResponseModel::class.java,
                    Int::class.javaPrimitiveType,
                    b_2.c)
                    .also { this.cachedConstructor = it }

            // amount has no default, so it must be checked on this path as well.
            localConstructor.newInstance(
                amount ?: throw b_2.h("amount", "amount", reader),
                feeInfo,
                mask, null)
        }
    }

    override fun f(writer: b0_2, `value`: GetSwapAmountResponseModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.v("amount")
        bigDecimalAdapter.f(writer, value.amount)
        writer.v("fee_info")
        feeInfoAdapter.f(writer, value.feeInfo)
        writer.f()
    }
}
