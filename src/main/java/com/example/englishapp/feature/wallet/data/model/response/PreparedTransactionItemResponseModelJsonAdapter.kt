package com.example.englishapp.feature.wallet.data.model.response

import java.lang.reflect.Constructor
import v40.b0_2
import v40.f0_2
import v40.u_2
import v40.x_2
import x40.b_2

internal class PreparedTransactionItemResponseModelJsonAdapter(moshi: f0_2) : u_2<PreparedTransactionItemResponseModel>() {
    private val options: x_2.a_2 = x_2.a_2.a("encoded_transaction")

    private val stringAdapter: u_2<String?> = moshi.c<String?>(
        String::class.java,
        emptySet(),
        "encodedTransaction")

    /**
     * Cached because the reflective lookup is costly; volatile so every thread sees it.
     */
    @Volatile
    private var cachedConstructor: Constructor<PreparedTransactionItemResponseModel>? = null

    /**
     * 58 = 20 + 1 + 36 ("PreparedTransactionItemResponseModel") + 1.
     */
    override fun toString(): String = buildString(capacity = 58) {
        append("GeneratedJsonAdapter").append('(').
		append("PreparedTransactionItemResponseModel").append(')') }


    override fun b(
        reader: x_2
    ): PreparedTransactionItemResponseModel {
        var encodedTransaction: String? = null
        // Each bit cleared marks a property read from JSON
        var mask = -1
        reader.b()
        while (reader.h()) {
            when (reader.O(options)) {
                0 -> {
                    encodedTransaction = stringAdapter.b(reader)
                    mask = mask and (1).inv()
                }
                -1 -> {
                    reader.R()
                    reader.V()
                }
            }
        }
        reader.e()
        // 0xFFFFFFFE is -2, with bit 0 cleared, so the key was present, even if its value was
        // null.
        return if (mask == 0xFFFFFFFE.toInt()) {
            PreparedTransactionItemResponseModel(
                encodedTransaction = encodedTransaction
            )
        } else {
            // The property is missing, so use the defaults constructor
            val localConstructor: Constructor<PreparedTransactionItemResponseModel> =
                this.cachedConstructor ?: PreparedTransactionItemResponseModel::class.java.
                getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, b_2.c)
                    .also { this.cachedConstructor = it }

            // Reached only when the mask is still -1, so encodedTransaction takes its default.
            localConstructor.newInstance(
                encodedTransaction,
                mask, null)
        }
    }

    override fun f(writer: b0_2, `value`: PreparedTransactionItemResponseModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.v("encoded_transaction")
        stringAdapter.f(writer, value.encodedTransaction)
        writer.f()
    }
}
