package com.example.englishapp.feature.profile.data.model.response

import s70.k0_2
import v40.b0_2
import v40.f0_2
import v40.u_2
import v40.x_2
import x40.b_2

@Suppress("unused")
class LanguageModelJsonAdapter(moshi: f0_2) : u_2<LanguageModel>() {
    val options: x_2.a_2 = x_2.a_2.a("code", "title", "flag")
    /**
     * One String adapter is shared by all three fields.
     */
    val stringAdapter: u_2<String> = moshi.c(String::class.java, k0_2.c, "code")

    override fun toString(): String {
        return buildString(35) {
            append("GeneratedJsonAdapter(")
            append("LanguageModel")
            append(')')
        }
    }

    override fun b(reader: x_2): LanguageModel {
        reader.b()
        var code: String? = null
        var title: String? = null
        var flag: String? = null

        while (reader.h()) {
            when (reader.O(options)) {
                // An explicit null throws here, during the loop. An absent field throws only after
                // the loop, through a different call.
                0 -> code = stringAdapter.b(reader) ?: throw b_2.n(
                    "code", "code", reader
                )
                1 -> title = stringAdapter.b(reader) ?: throw b_2.n(
                    "title", "title", reader
                )
                2 -> flag = stringAdapter.b(reader) ?: throw b_2.n(
                    "flag", "flag", reader
                )
                -1 -> {
                    // Names outside options land here and do not fail the parse.
                    reader.R()
                    reader.V()
                }
            }
        }
        reader.e()
        // Fields are checked in code, title, flag order, and the first absent one throws.
        return LanguageModel(
            code = code ?: throw b_2.h("code", "code", reader),
            title = title ?: throw b_2.h("title", "title", reader),
            flag = flag ?: throw b_2.h("flag", "flag", reader)
        )
    }

    override fun f(writer: b0_2, value_: LanguageModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.v("code")
        stringAdapter.f(writer, value_.code)
        writer.v("title")
        stringAdapter.f(writer, value_.title)
        writer.v("flag")
        stringAdapter.f(writer, value_.flag)
        writer.f()
    }
}
