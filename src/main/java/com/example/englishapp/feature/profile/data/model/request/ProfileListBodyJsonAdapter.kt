/*
 * Converts ProfileListBody to and from a JSON object with keys login, password and firebase_token.
 * Unlike the other request adapters here, every field is optional: a missing key leaves its value
 * null, and nothing is checked before construction.
 */
package com.example.englishapp.feature.profile.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProfileListBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileListBody>() {

    /**
     * Positions 0, 1 and 2 correspond to login, password and firebase_token in the when below;
     * other keys give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("login", "password", "firebase_token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "login")

    override fun fromJson(reader: JsonReader): ProfileListBody {
        reader.beginObject()
        var login: String? = null
        var password: String? = null
        var firebaseToken: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No null check follows these reads, so whatever the string adapter returns is
                // stored as it is.
                0 -> login = stringAdapter.fromJson(reader)
                1 -> password = stringAdapter.fromJson(reader)
                2 -> firebaseToken = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} yields a body with all three properties null.
        return ProfileListBody(login, password, firebaseToken)
    }

    override fun toJson(writer: JsonWriter, value_: ProfileListBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("login")
        stringAdapter.toJson(writer, value_.login)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.name("firebase_token")
        stringAdapter.toJson(writer, value_.firebaseToken)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(ProfileListBody)")
    }
}
