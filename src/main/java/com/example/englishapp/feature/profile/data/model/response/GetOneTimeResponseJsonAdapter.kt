package com.example.englishapp.feature.profile.data.model.response

import java.lang.reflect.Constructor
import s70.k0_2
import v40.b0_2
import v40.f0_2
import v40.u_2
import v40.x_2
import x40.b_2

class GetOneTimeResponseJsonAdapter(moshi: f0_2) : u_2<GetOneTimeResponse>() {

    private val options: x_2.a_2 = x_2.a_2.a("token")

    private val nullableGetOneTimeResponse: u_2<String?> = moshi.c(String::class.java, k0_2.c, "token")

    /**
     * The constructor is cached after the first lookup. Volatile makes the stored reference
     * visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<GetOneTimeResponse>? = null

    override fun toString() = "GeneratedJsonAdapter(GetOneTimeResponse)"

    override fun b(reader: x_2): GetOneTimeResponse {
        var tokenValue: String? = null
        // All bits start set. Reading token clears bit 0, giving 0xFFFFFFFE, which is -2.
        var mask = 0xFFFFFFFF.toInt()

        reader.b()

        while (reader.h()) {
            when (reader.O(options)) {
                0 -> {
                    // A null token is accepted and still clears bit 0.
                    tokenValue = nullableGetOneTimeResponse.b(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                -1 -> {
                    reader.R()
                    reader.V()
                }
            }
        }

        reader.e()

        // The token was present, so no default is needed
        if (mask == 0xFFFFFFFE.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return GetOneTimeResponse(token = tokenValue)
        }

        // A missing token is filled in by the synthetic defaults constructor
        val localConstructor = constructorRef
            ?: GetOneTimeResponse::class.java.getDeclaredConstructor(String::class.java, Integer.TYPE, b_2.c)
                .also { constructorRef = it }

        // With bit 0 still set, the constructor applies the declared default for token.
        return localConstructor.newInstance(tokenValue, mask, null)
    }

    override fun f(writer: b0_2, value_: GetOneTimeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.b()

        writer.v("token")

        // token is written even when it is null.
        nullableGetOneTimeResponse.f(writer, value_.token)

        writer.f()
    }
}
