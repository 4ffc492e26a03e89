package com.example.englishapp.feature.wallet.data.model.response

import v40.b0_2
import v40.f0_2
import v40.u_2
import v40.x_2
import x40.b_2

internal class GetPriceResponseModelJsonAdapter(moshi: f0_2) : u_2<GetPriceResponseModel>
    () {
    private val options: x_2.a_2 = x_2.a_2.a("price")

    /**
     * The primitive double type is used because price is a non-null Double.
     */
    private val doubleAdapter: u_2<Double> = moshi.c<Double>(java.lang.Double.TYPE,
        emptySet(), "price")

    override fun toString(): String = buildString(capacity = 43) {
        append("GeneratedJsonAdapter").append('(').
		append("GetPriceResponseModel").append(')') }

    override fun b(
        reader: x_2
    ): GetPriceResponseModel {
        var price: Double? = null
        reader.b()
        while (reader.h()) {
            when (reader.O(options)) {
                // An explicit JSON null for price is rejected here, before the loop ends.
                0 -> price = doubleAdapter.b(reader) ?: throw b_2.n("price",
                    "price", reader)
                -1 -> {
                    reader.R()
                    reader.V()
                }
            }
        }
        reader.e()
        // A missing price key is only caught after the whole object is read.
        return GetPriceResponseModel(
            price = price ?: throw b_2.h("price", "price", reader)
        )
    }

    override fun f(writer: b0_2, `value`: GetPriceResponseModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.v("price")
        doubleAdapter.f(writer, value.price)
        writer.f()
    }
}
