package com.example.englishapp.model.data.createauthprofile

import com.adcolony.sdk.i1_2
import s70.k0_2
import v40.b0_2
import v40.f0_2
import v40.j0_2
import v40.u_2
import v40.x_2
import x40.b_2

class DataForTrainingWelcomeJsonAdapter(moshi: f0_2) : u_2<DataForTrainingWelcome>() {

    /**
     * Positions 0 to 3 here must match the branches of the when in b.
     */
    private val `options`: x_2.a_2 = x_2.a_2.a("id", "order", "title",
            "wordsets")

    private val `intAdapter`: u_2<Int> = moshi.c(Int::class.javaPrimitiveType, k0_2.c, "id")

    private val `stringAdapter`: u_2<String> = moshi.c(String::class.java, k0_2.c, "title")

    private val nullableListOfWordsetInWelcomeAdapter: u_2<List<WordsetInWelcome>?> =
            moshi.c(j0_2.d(List::class.java, WordsetInWelcome::class.java), k0_2.c,
            "wordsets")

    public override fun b(reader: x_2): DataForTrainingWelcome {
        var id: Int? = null
        var order: Int? = null
        var title: String? = null
        var wordsets: List<WordsetInWelcome>? = null
        reader.b()
        while (reader.h()) {
            when (reader.O(this.`options`)) {
                // id, order and title throw when present but null.
                0 -> id = this.`intAdapter`.b(reader) ?: throw b_2.n("id", "id", reader)
                1 -> order = this.`intAdapter`.b(reader) ?: throw b_2.n("order", "order", reader)
                2 -> title = this.`stringAdapter`.b(reader) ?: throw b_2.n("title", "title",
                        reader)
                // wordsets has no null check, so a null or missing list stays null instead of
                // throwing.
                3 -> wordsets = this.nullableListOfWordsetInWelcomeAdapter.b(reader)
                -1 -> {
                    reader.R()
                    reader.V()
                }
            }
        }
        reader.e()
        // id, order and title throw here if their names never appeared in the object.
        return DataForTrainingWelcome(
                id = id ?: throw b_2.h("id", "id", reader),
                order = order ?: throw b_2.h("order", "order", reader),
                title = title ?: throw b_2.h("title", "title", reader),
                wordsets = wordsets
                )
    }

    /**
     * A null value throws rather than being written as JSON null.
     */
    public override fun f(writer: b0_2, `value`: DataForTrainingWelcome?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.v("id")
        this.intAdapter.f(writer, `value`.id)
        writer.v("order")
        i1_2.e(`value`.order, this.`intAdapter`, writer, "title")
        this.`stringAdapter`.f(writer, `value`.title)
        writer.v("wordsets")
        this.nullableListOfWordsetInWelcomeAdapter.f(writer, `value`.wordsets)
        writer.f()
    }

    public override fun toString(): String {
        // Capacity 44 is 20 + 2 + 22, the exact length of
        // "GeneratedJsonAdapter(DataForTrainingWelcome)".
        val sb = StringBuilder(44)
        sb.append("GeneratedJsonAdapter").append("(").append("DataForTrainingWelcome").append(")")
        return sb.toString()
    }
}
