package com.example.englishapp.model.data.createauthprofile

import s70.k0_2
import v40.b0_2
import v40.f0_2
import v40.u_2
import v40.x_2
import x40.b_2

class CreateAuthProfileJsonAdapter(moshi: f0_2) : u_2<CreateAuthProfile>() {

    /**
     * Positions 0, 1 and 2 here must match the branches of the when in b.
     */
    private val `options`: x_2.a_2 = x_2.a_2.a("action", "ctoken", "token")

    private val `stringAdapter`: u_2<String> = moshi.c(String::class.java, k0_2.c, "action")

    public override fun b(reader: x_2): CreateAuthProfile {
        var action: String? = null

        var ctoken: String? = null

        var token: String? = null

        reader.b()
        while (reader.h()) {
            when (reader.O(this.`options`)) {
                // A field that is present but null throws at once; a missing field throws after
                // the loop.
                0 -> action = this.stringAdapter.b(reader)
                    ?: throw b_2.n("action", "action", reader)

                1 -> ctoken = this.stringAdapter.b(reader)
                    ?: throw b_2.n("ctoken", "ctoken", reader)

                2 -> token = this.stringAdapter.b(reader) ?: throw b_2.n("token", "token", reader)

                -1 -> {
                    // Unknown names are skipped along with their value instead of failing.
                    reader.R()
                    reader.V()
                }
            }
        }
        reader.e()
        // A variable still null here means its name never appeared in the object.
        if (action == null) {
            throw b_2.h("action", "action", reader)
        }
        if (ctoken == null) {
            throw b_2.h("ctoken", "ctoken", reader)
        }
        if (token == null) {
            throw b_2.h("token", "token", reader)
        }
        return CreateAuthProfile(
            action = action,
            ctoken = ctoken,
            token = token
        )
    }

    /**
     * A null value throws rather than being written as JSON null.
     */
    public override fun f(writer: b0_2, `value`: CreateAuthProfile?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.v("action")
        this.stringAdapter.f(writer, `value`.action)
        writer.v("ctoken")
        this.stringAdapter.f(writer, `value`.ctoken)
        writer.v("token")
        this.stringAdapter.f(writer, `value`.token)
        writer.f()
    }

    public override fun toString(): String {
        // Capacity 39 is the exact length: 20 for "GeneratedJsonAdapter", 2 brackets and 17 for
        // "CreateAuthProfile".
        val sb = StringBuilder(39)
        sb.append("GeneratedJsonAdapter").append("(").append("CreateAuthProfile").append(")")
        return sb.toString()
    }
}
