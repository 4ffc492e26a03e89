/*
 * Converts a grammar item JSON object to and from GrammarMainData by hand, using Moshi streaming
 * calls. Adapters for nested values are obtained once from the Moshi instance in the constructor,
 * and several fields of the same type share one adapter. fromJson puts each known key into a local
 * nullable variable. After the object closes, it checks the ten required fields and builds the
 * data object; new_user, training_energy and cups may stay null. toJson writes all thirteen keys
 * back in a fixed order under their JSON names.
 */
package com.example.englishapp.model.data.grammar

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
class GrammarMainDataJsonAdapter(moshi: Moshi) : JsonAdapter<GrammarMainData>() {
    /**
     * The [options][JsonReader.Options] for the non-transient properties of the target
     * class.
     */
    val optionNames: JsonReader.Options = JsonReader.Options.of(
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
     * Shared by available and google, the two required booleans; new_user has its own boxed
     * adapter because it may be null.
     */
    val availableAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!, emptySet(), "available"
        )

    /**
     * One String adapter reads code, grammarLink, header, name and level, since all are required
     * strings read the same way.
     */
    val codeAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(), "code"
        )

    /**
     * The boxed Boolean type lets new_user be null, and fromJson applies no null check to it.
     */
    val newUserAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaObjectType, emptySet(), "newUser"
        )

    /**
     * Also reads stars; both are required ints.
     */
    val openAfterAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType!!, emptySet(), "open_after"
        )

    /**
     * The parameterized type List<String> makes Moshi build a list adapter whose elements are read
     * as String.
     */
    val tagsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, String::class.java
            ), kotlin.collections.emptySet(), "tags"
        )

    /**
     * Boxed Int, so training_energy may be null or absent without an error.
     */
    val energyAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "energy")

    /**
     * Its result is stored without null or missing checks, so cups may end up null.
     */
    val cupsAdapter: JsonAdapter<CupResponse> =
        moshi.adapter(
            CupResponse::class.java, emptySet(), "cups"
        )

    /**
     * Keys may come in any order. If a key repeats, the last value wins, since each branch simply
     * overwrites its variable.
     */
    override fun fromJson(reader: JsonReader): GrammarMainData {
        reader.beginObject()
        // Every local starts as null, so after the loop a null required field means its key never
        // appeared.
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

        while (reader.hasNext()) {
            when (reader.selectName(optionNames)) {
                // An explicit JSON null throws here through Util.n. A key that never appears is
                // caught after the loop through Util.h instead.
                0 -> available = availableAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "available", "available", reader
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be consumed too; otherwise the next selectName would land on
                    // the unknown value instead of the next name.
                    reader.skipValue()
                }

                1 -> code = codeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "code",
                        "code",
                        reader
                    )

                // google reuses the boolean adapter declared for available.
                2 -> google = availableAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "google", "google", reader
                    )

                3 -> grammarLink = codeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "grammarLink", "grammarLink", reader
                    )

                // The first argument is the property name header_ and the second is the JSON key
                // header; the error message uses both.
                4 -> header = codeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "header_", "header", reader
                    )

                // No null check: a missing or null new_user stays null and is passed to the
                // constructor as is.
                5 -> newUser = newUserAdapter.fromJson(reader)

                6 -> name = codeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "name", "name", reader
                    )

                7 -> openAfter = openAfterAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "open_after", "open_after", reader
                    )

                8 -> stars = openAfterAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "stars", "stars", reader
                    )

                9 -> tags = tagsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "tags", "tags", reader
                    )

                // The JSON key training_energy fills the constructor parameter energy; like
                // new_user, it may stay null.
                10 -> training_energy = energyAdapter.fromJson(reader)

                11 -> level = codeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "level", "level", reader
                    )

                12 -> cups = cupsAdapter.fromJson(reader)
            }
        }
        // Required checks run only after the whole object is read, so the error names the first
        // failing check in this order, whatever the order of the input. For example, an object
        // lacking both code and name fails on code.
        reader.endObject()
        if (available == null) {
            throw Util.missingProperty(
                "available", "available", reader
            )
        }
        if (code == null) {
            throw Util.missingProperty(
                "code", "code", reader
            )
        }
        if (google == null) {
            throw Util.missingProperty(
                "google", "google", reader
            )
        }
        if (grammarLink == null) {
            throw Util.missingProperty(
                "grammarLink", "grammarLink", reader
            )
        }
        if (header == null) {
            throw Util.missingProperty("header_", "header", reader)
        }
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        if (openAfter == null) {
            throw Util.missingProperty(
                "open_after", "open_after", reader
            )
        }
        if (stars == null) {
            throw Util.missingProperty("stars", "stars", reader)
        }
        if (tags == null) {
            throw Util.missingProperty("tags", "tags", reader)
        }
        if (level == null) {
            throw Util.missingProperty("level", "level", reader)
        }
        // After the checks, smart casts let the required locals pass as non-null values.
        return GrammarMainData(
            available = available,
            code = code,
            google = google,
            grammarLink = grammarLink,
            header = header,
            newUser = newUser,
            name = name,
            open_after = openAfter,
            stars = stars,
            tags = tags,
            energy = training_energy,
            level = level,
            cups = cups
        )
    }

    /**
     * Writes every field, including the three optional ones, under the same JSON names that
     * fromJson accepts, so output read back maps each key to the same property.
     */
    override fun toJson(writer: JsonWriter, value_: GrammarMainData?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("available")
        availableAdapter.toJson(writer, value_.available)
        writer.name("code")
        codeAdapter.toJson(writer, value_.code)
        writer.name("google")
        availableAdapter.toJson(writer, value_.google)
        writer.name("grammarLink")
        codeAdapter.toJson(writer, value_.grammarLink)
        writer.name("header")
        codeAdapter.toJson(writer, value_.header)
        writer.name("new_user")
        // newUser may be null; it is handed unchanged to the boxed adapter.
        newUserAdapter.toJson(writer, value_.newUser)
        writer.name("name")
        codeAdapter.toJson(writer, value_.name)
        writer.name("open_after")
        openAfterAdapter.toJson(writer, value_.open_after)
        writer.name("stars")
        openAfterAdapter.toJson(writer, value_.stars)
        writer.name("tags")
        tagsAdapter.toJson(writer, value_.tags)
        // The property energy is written under training_energy, the key fromJson reads it from.
        writer.name("training_energy")
        energyAdapter.toJson(writer, value_.energy)
        writer.name("level")
        codeAdapter.toJson(writer, value_.level)
        writer.name("cups")
        cupsAdapter.toJson(writer, value_.cups)
        writer.endObject()
    }

    /**
     * The capacity of 37 is the exact length: 21 characters for "GeneratedJsonAdapter(", 15 for
     * "GrammarMainData" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("GrammarMainData").append(')')
    }
}
