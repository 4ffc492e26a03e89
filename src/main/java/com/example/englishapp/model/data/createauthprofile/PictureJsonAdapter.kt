package com.example.englishapp.model.data.createauthprofile

import s70.k0_2
import v40.b0_2
import v40.f0_2
import v40.u_2
import v40.x_2
import x40.b_2

class PictureJsonAdapter(moshi: f0_2) : u_2<Picture>() {

    /**
     * Index 0 is color and index 1 is url, matching the branches of the when.
     */
    private val `options`: x_2.a_2 = x_2.a_2.a("color", "url")

    private val `stringAdapter`: u_2<String> = moshi.c(String::class.java, k0_2.c, "color")

    public override fun b(reader: x_2): Picture {
        var color: String? = null
        var url: String? = null
        reader.b()
        while (reader.h()) {
            when (reader.O(this.`options`)) {
                // A name that is present with a null value throws at once.
                0 -> color = this.`stringAdapter`.b(reader) ?: throw b_2.n("color", "color", reader)
                1 -> url = this.`stringAdapter`.b(reader) ?: throw b_2.n("url", "url", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.R()
                    reader.V()
                }
            }
        }
        reader.e()
        // A name that never appeared leaves its variable null, and it throws here.
        return Picture(
                color = color ?: throw b_2.h("color", "color", reader),
                url = url ?: throw b_2.h("url", "url", reader)
                )
    }

    public override fun f(writer: b0_2, `value`: Picture?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.v("color")
        this.stringAdapter.f(writer, `value`.color)
        writer.v("url")
        this.stringAdapter.f(writer, `value`.url)
        writer.f()
    }

    public override fun toString(): String {
        // Capacity 29 is 20 + 2 + 7, the exact length of "GeneratedJsonAdapter(Picture)".
        val sb = StringBuilder(29)
        sb.append("GeneratedJsonAdapter").append("(").append("Picture").append(")")
        return sb.toString()
    }
}
