package com.example.englishapp.feature.profile.data.model.response

import s70.k0_2
import v40.b0_2
import v40.f0_2
import v40.u_2
import v40.x_2
import x40.b_2

class ConnectWalletResponseJsonAdapter(moshi: f0_2) : u_2<ConnectWalletResponse>() {

    /**
     * Each name's position in this list is the branch number matched in the parsing loop below.
     */
    private val options: x_2.a_2 =
        x_2.a_2.a("walletPublicKey")

    private val stringAdapter: u_2<String> = moshi.c(
        String::class.java, k0_2.c, "walletPublicKey"
    )

    override fun toString(): String =
        buildString(43) { append("GeneratedJsonAdapter").append('(').append("ConnectWalletResponse").append(')') }

    override fun b(reader: x_2): ConnectWalletResponse {
        var walletPublicKeyValue: String? = null

        reader.b()
        while (reader.h()) {
            when (reader.O(options)) {
                // An explicit null for walletPublicKey throws at once. An absent key is only
                // caught after the loop ends.
                0 -> walletPublicKeyValue = stringAdapter.b(reader)
                    ?: throw b_2.n("walletPublicKey", "walletPublicKey", reader)
                -1 -> {
                    // Branch -1 covers names not in options, so unexpected keys do not fail the
                    // parse.
                    reader.R()
                    reader.V()
                }
            }
        }
        reader.e()
        return ConnectWalletResponse(
            walletPublicKey = walletPublicKeyValue ?: throw b_2.h("walletPublicKey", "walletPublicKey", reader)
        )
    }

    override fun f(writer: b0_2, value_: ConnectWalletResponse?) {
        if (value_ == null) {
            // A null value always throws here and nothing is written.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.v("walletPublicKey")
        stringAdapter.f(writer, value_.walletPublicKey)
        writer.f()
    }
}
