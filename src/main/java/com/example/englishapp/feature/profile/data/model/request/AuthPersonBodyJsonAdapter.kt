/*
 * Converts AuthPersonBody to and from a JSON object with keys login and password, using one shared
 * Moshi string adapter for both values. Reading fills two nullable locals in whatever key order
 * arrives, then builds the body only after the object is closed.
 */
package com.example.englishapp.feature.profile.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthPersonBodyJsonAdapter(moshi: Moshi) : JsonAdapter<AuthPersonBody>() {

    /**
     * The index order here drives the when below: selectName gives 0 for login, 1 for password and
     * -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("login", "password")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "login")

    override fun fromJson(reader: JsonReader): AuthPersonBody {
        reader.beginObject()
        var login: String? = null
        var password: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for either key fails at once, and a repeated key overwrites the
                // earlier value, so the last one wins.
                0 -> login = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("login", "login", reader)
                1 -> password = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("password", "password", reader)
                -1 -> {
                    // Unknown keys are dropped together with their value, so extra fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and raises a missing-property error
        // here.
        return AuthPersonBody(
            login ?: throw Util.missingProperty("login", "login", reader),
            password ?: throw Util.missingProperty("password", "password", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: AuthPersonBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("login")
        stringAdapter.toJson(writer, value_.login)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(AuthPersonBody)")
    }
}
