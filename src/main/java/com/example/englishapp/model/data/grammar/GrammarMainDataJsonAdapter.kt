package com.example.englishapp.model.data.grammar

import v40.b0_2
import v40.f0_2
import v40.j0_2
import v40.u_2
import v40.x_2
import x40.b_2

/**
 * Reads and writes GrammarMainData as a JSON object. Every key except new_user, training_energy
 * and cups must be present and non-null, or reading throws.
 */
class GrammarMainDataJsonAdapter(moshi: f0_2) : u_2<GrammarMainData>() {
    /**
     * The [options][x_2.a_2] for the non-transient properties of the target
     * class.
     */
    val optionNames: x_2.a_2 = x_2.a_2.a(
        "available",
        "code",
        "google",
        "grammarLink",
        "header",
        "new_user",
        "name",
        "open_after",
        "stars",
        "tags",
        "training_energy",
        "level",
        "cups"
    )

    /**
     * Shared with google, because both are non-null Booleans.
     */
    val availableAdapter: u_2<Boolean> =
        moshi.c(
            Boolean::class.javaPrimitiveType!!, emptySet(), "available"
        )

    /**
     * Shared by code, grammarLink, header, name and level.
     */
    val codeAdapter: u_2<String> =
        moshi.c(
            String::class.java, emptySet(), "code"
        )

    /**
     * Uses the boxed Boolean type and is never null-checked, so new_user may be null or absent.
     */
    val newUserAdapter: u_2<Boolean> =
        moshi.c(
            Boolean::class.javaObjectType, emptySet(), "newUser"
        )

    /**
     * Also reads and writes stars.
     */
    val openAfterAdapter: u_2<Int> =
        moshi.c(
            Int::class.javaPrimitiveType!!, emptySet(), "open_after"
        )

    val tagsAdapter: u_2<List<String>> =
        moshi.c(
            j0_2.d(
                List::class.java, String::class.java
            ), kotlin.collections.emptySet(), "tags"
        )

    /**
     * Boxed like newUserAdapter, so training_energy may be null.
     */
    val energyAdapter: u_2<Int> =
        moshi.c(Int::class.javaObjectType, emptySet(), "energy")

    val cupsAdapter: u_2<CupResponse> =
        moshi.c(
            CupResponse::class.java, emptySet(), "cups"
        )

    override fun b(reader: x_2): GrammarMainData {
        reader.b()
        var available: Boolean? = null
        var code: String? = null
        var google: Boolean? = null
        var grammarLink: String? = null
        var header: String? = null
        var newUser: Boolean? = null
        var name: String? = null
        var openAfter: Int? = null
        var stars: Int? = null
        var tags: List<String>? = null
        var training_energy: Int? = null
        var level: String? = null
        var cups: CupResponse? = null

        while (reader.h()) {
            // Each case number is the key's position in optionNames, from 0 for available to 12
            // for cups. Reordering that list changes which branch a key takes. If a key appears
            // twice, the later value wins.
            when (reader.O(optionNames)) {
                // An explicit JSON null throws here through b_2.n. A key that never appears is
                // caught after the loop through b_2.h instead.
                0 -> available = availableAdapter.b(reader)
                    ?: throw b_2.n(
                        "available", "available", reader
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.R()
                    reader.V()
                }

                1 -> code = codeAdapter.b(reader)
                    ?: throw b_2.n(
                        "code",
                        "code",
                        reader
                    )

                2 -> google = availableAdapter.b(reader)
                    ?: throw b_2.n(
                        "google", "google", reader
                    )

                3 -> grammarLink = codeAdapter.b(reader)
                    ?: throw b_2.n(
                        "grammarLink", "grammarLink", reader
                    )

                4 -> header = codeAdapter.b(reader)
                    ?: throw b_2.n(
                        "header_", "header", reader
                    )

                // Not null-checked, so newUser stays null when the key is null or missing.
                5 -> newUser = newUserAdapter.b(reader)

                6 -> name = codeAdapter.b(reader)
                    ?: throw b_2.n(
                        "name", "name", reader
                    )

                7 -> openAfter = openAfterAdapter.b(reader)
                    ?: throw b_2.n(
                        "open_after", "open_after", reader
                    )

                8 -> stars = openAfterAdapter.b(reader)
                    ?: throw b_2.n(
                        "stars", "stars", reader
                    )

                9 -> tags = tagsAdapter.b(reader)
                    ?: throw b_2.n(
                        "tags", "tags", reader
                    )

                // The JSON key training_energy fills the energy property, the same pairing used
                // when writing.
                10 -> training_energy = energyAdapter.b(reader)

                11 -> level = codeAdapter.b(reader)
                    ?: throw b_2.n(
                        "level", "level", reader
                    )

                // Not null-checked, so cups may be null or absent.
                12 -> cups = cupsAdapter.b(reader)
            }
        }
        reader.e()
        // Runs once the whole object is read, so a missing required key is reported only after
        // every other key has been consumed.
        if (available == null) {
            throw b_2.h(
                "available", "available", reader
            )
        }
        if (code == null) {
            throw b_2.h(
                "code", "code", reader
            )
        }
        if (google == null) {
            throw b_2.h(
                "google", "google", reader
            )
        }
        if (grammarLink == null) {
            throw b_2.h(
                "grammarLink", "grammarLink", reader
            )
        }
        if (header == null) {
            throw b_2.h("header_", "header", reader)
        }
        if (name == null) {
            throw b_2.h("name", "name", reader)
        }
        if (openAfter == null) {
            throw b_2.h(
                "open_after", "open_after", reader
            )
        }
        if (stars == null) {
            throw b_2.h("stars", "stars", reader)
        }
        if (tags == null) {
            throw b_2.h("tags", "tags", reader)
        }
        if (level == null) {
            throw b_2.h("level", "level", reader)
        }
        return GrammarMainData(
            available = available,
            code = code,
            google = google,
            grammarLink = grammarLink,
            header = header,
            newUser = newUser,
            name = name,
            openAfter = openAfter,
            stars = stars,
            tags = tags,
            energy = training_energy,
            level = level,
            cups = cups
        )
    }

    /**
     * This adapter does not accept a null value; writing a nullable value needs the wrapper named
     * in the message.
     */
    override fun f(writer: b0_2, value_: GrammarMainData?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.b()
        writer.v("available")
        availableAdapter.f(writer, value_.available)
        writer.v("code")
        codeAdapter.f(writer, value_.code)
        writer.v("google")
        availableAdapter.f(writer, value_.google)
        writer.v("grammarLink")
        codeAdapter.f(writer, value_.grammarLink)
        writer.v("header")
        codeAdapter.f(writer, value_.header)
        writer.v("new_user")
        newUserAdapter.f(writer, value_.newUser)
        writer.v("name")
        codeAdapter.f(writer, value_.name)
        writer.v("open_after")
        openAfterAdapter.f(writer, value_.openAfter)
        writer.v("stars")
        openAfterAdapter.f(writer, value_.stars)
        writer.v("tags")
        tagsAdapter.f(writer, value_.tags)
        writer.v("training_energy")
        energyAdapter.f(writer, value_.energy)
        writer.v("level")
        codeAdapter.f(writer, value_.level)
        writer.v("cups")
        cupsAdapter.f(writer, value_.cups)
        writer.f()
    }

    /**
     * 37 is the exact length: 21 for "GeneratedJsonAdapter(", 15 for the class name and 1 for ")".
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("GrammarMainData").append(')')
    }
}
