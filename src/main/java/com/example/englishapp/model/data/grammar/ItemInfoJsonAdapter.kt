package com.example.englishapp.model.data.grammar

import v40.b0_2
import v40.f0_2
import v40.j0_2
import v40.u_2
import v40.x_2
import x40.b_2

/**
 * Only type is required; content and header may be null or absent.
 */
class ItemInfoJsonAdapter(moshi: f0_2) : u_2<ItemInfo>() {
    /**
     * The [options][x_2.a_2] for the non-transient properties of the target
     * class.
     */
    val optionNames: x_2.a_2 = x_2.a_2.a("content", "header", "type")

    /**
     * Reads the JSON key content into the contents property, with list elements typed as Any.
     */
    val contentsAdapter: u_2<List<Any>> = moshi.c(
        j0_2.d(
            List::class.java,
            Any::class.java
        ), emptySet(), "contents"
    )

    val headerAdapter: u_2<String> =
        moshi.c(
            String::class.java, emptySet(), "header"
        )

    val typeAdapter: u_2<String> =
        moshi.c(String::class.java, emptySet(), "typeString")

    override fun b(reader: x_2): ItemInfo {
        reader.b()
        var contents: List<Any>? = null
        var header: String? = null
        var typeString: String? = null

        while (reader.h()) {
            when (reader.O(optionNames)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.R()
                    reader.V()
                }

                // Neither content nor header is null-checked, so each stays null if missing.
                0 -> contents = contentsAdapter.b(reader)
                1 -> header = headerAdapter.b(reader)
                2 -> typeString = typeAdapter.b(reader)
                    ?: throw b_2.n(
                        "typeString", "type", reader
                    )
            }
        }
        reader.e()
        // A missing type throws.
        if (typeString == null) {
            throw b_2.h(
                "typeString", "type", reader
            )
        }
        return ItemInfo(contents = contents, header = header, typeString = typeString)
    }

    override fun f(writer: b0_2, value_: ItemInfo?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.b()
        writer.v("content")
        contentsAdapter.f(writer, value_.contents)
        writer.v("header")
        headerAdapter.f(writer, value_.header)
        writer.v("type")
        typeAdapter.f(writer, value_.typeString)
        writer.f()
    }

    /**
     * 30 is 21 for "GeneratedJsonAdapter(", 8 for "ItemInfo" and 1 for ")".
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("ItemInfo").append(')')
    }
}
