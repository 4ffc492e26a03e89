package com.example.englishapp.feature.wallet.data.model.response

import v40.b0_2
import v40.f0_2
import v40.u_2
import v40.x_2
import x40.b_2

internal class MoonPayLinkResponseModelJsonAdapter(moshi: f0_2) : u_2<MoonPayLinkResponseModel>() {
    private val options: x_2.a_2 = x_2.a_2.a("widgetURL")

    private val stringAdapter: u_2<String> = moshi.c<String>(
        String::class.java,
        emptySet(),
        "widgetURL")

    /**
     * 46 = 20 + 1 + 24 ("MoonPayLinkResponseModel") + 1.
     */
    override fun toString(): String = buildString(capacity = 46) {
        append("GeneratedJsonAdapter").append('(').
		append("MoonPayLinkResponseModel").append(')') }


    override fun b(
        reader: x_2
    ): MoonPayLinkResponseModel {
        var widgetURL: String? = null
        reader.b()
        while (reader.h()) {
            when (reader.O(options)) {
                // A null URL is rejected at once rather than stored.
                0 -> widgetURL = stringAdapter.b(reader) ?: throw b_2.n("widgetURL",
                    "widgetURL", reader)
                -1 -> {
                    reader.R()
                    reader.V()
                }
            }
        }
        reader.e()
        // An absent "widgetURL" key fails the whole parse.
        return MoonPayLinkResponseModel(
            widgetURL = widgetURL ?: throw b_2.h("widgetURL", "widgetURL", reader)
        )
    }

    override fun f(writer: b0_2, `value`: MoonPayLinkResponseModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.v("widgetURL")
        stringAdapter.f(writer, value.widgetURL)
        writer.f()
    }
}
