package com.example.englishapp.feature.wallet.data.model.response

import v40.b0_2
import v40.f0_2
import v40.u_2
import v40.x_2
import x40.b_2

internal class LatestBlockhashResponseModelJsonAdapter(moshi: f0_2):
    u_2<LatestBlockhashResponseModel>() {
    private val options: x_2.a_2 = x_2.a_2.a("latest_blockhash")

    private val stringAdapter: u_2<String> = moshi.c<String>(
        String::class.java,
        emptySet(),
        "latestBlockhash")

    /**
     * 50 = 20 + 1 + 28 ("LatestBlockhashResponseModel") + 1.
     */
    override fun toString(): String = buildString(capacity = 50) {
        append("GeneratedJsonAdapter").append('(').
		append("LatestBlockhashResponseModel").append(')') }

    override fun b(
        reader: x_2
    ): LatestBlockhashResponseModel {
        var latestBlockhash: String? = null
        reader.b()
        while (reader.h()) {
            when (reader.O(options)) {
                // An explicit null throws here; both names appear in the error message.
                0 -> latestBlockhash = stringAdapter.b(reader) ?: throw b_2.n("latestBlockhash",
                    "latest_blockhash", reader)
                -1 -> {
                    reader.R()
                    reader.V()
                }
            }
        }
        reader.e()
        // A missing key is caught only after the object has been read.
        return LatestBlockhashResponseModel(
            latestBlockhash = latestBlockhash ?: throw
            b_2.h("latestBlockhash", "latest_blockhash", reader)
        )
    }

    override fun f(writer: b0_2, `value`: LatestBlockhashResponseModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        // Must match the @q_2 name so the output reads back with this adapter.
        writer.v("latest_blockhash")
        stringAdapter.f(writer, value.latestBlockhash)
        writer.f()
    }
}
