/*
 * Converts Base to and from JSON by hand, streaming every field through one shared String adapter.
 * fromJson matches each key against a prebuilt options table and keeps each string in a nullable
 * local. It builds Base only after the closing brace, and it throws on a JSON null or on a missing
 * key. toJson writes all ten fields in a fixed order under their snake_case names.
 */
package com.example.englishapp.model.data.grammartraining

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "unused", "ArrayInDataClass", "RedundantVisibilityModifier", "UNUSED_TYPEALIAS_PARAMETER")
public class BaseJsonAdapter(moshi: Moshi) : JsonAdapter<Base>() {
    /**
     * A key's position in this list is the index that selectName returns and that the when
     * branches in fromJson switch on, so list entries and branches must stay aligned.
     */
    public val options: JsonReader.Options = JsonReader.Options.of("negative", "persons",
        "positive", "avatar_base", "avatar_win", "avatar_loose", "name", "avatar_win_sound", "best_game_place",
        "level")
    /**
     * One String adapter is reused for all ten fields, because every field has the same type and
     * no qualifier annotations.
     */
    public val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "negative")
    override fun fromJson(reader: JsonReader): Base {
        reader.beginObject()
        // Locals start as null, so a null left after the loop means that key never appeared in the
        // object.
        var negative: String? = null
        var persons: String? = null
        var positive: String? = null
        var avatarBase: String? = null
        var avatarWin: String? = null
        var avatarLoose: String? = null
        var name: String? = null
        var avatarWinSound: String? = null
        var bestGamePlace: String? = null
        var level: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key gives -1, and both its name and its value are skipped, so
                    // extra JSON fields are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                // A key that is present with a JSON null value fails at once with unexpectedNull,
                // naming both the Kotlin property and the JSON key; a repeated key overwrites the
                // earlier value.
                0 -> negative = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("negative", "negative", reader)
                1 -> persons = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("persons", "persons", reader)
                2 -> positive = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("positive", "positive", reader)
                3 -> avatarBase = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("avatarBase", "avatar_base", reader)
                4 -> avatarWin = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("avatarWin", "avatar_win", reader)
                5 -> avatarLoose = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("avatarLoose", "avatar_loose", reader)
                6 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                7 -> avatarWinSound = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("avatarWinSound", "avatar_win_sound", reader)
                8 -> bestGamePlace = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bestGamePlace", "best_game_place", reader)
                9 -> level = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("level", "level", reader)
            }
        }
        reader.endObject()
        // Missing keys are detected only after the whole object is read: for example, an object
        // with nine keys but no "level" throws missingProperty("level", "level") here.
        return Base(
            negative = negative ?: throw Util.missingProperty("negative", "negative",
                reader),
            persons = persons ?: throw Util.missingProperty("persons", "persons",
                reader),
            positive = positive ?: throw Util.missingProperty("positive", "positive",
                reader),
            avatarBase = avatarBase ?: throw Util.missingProperty("avatarBase",
                "avatar_base", reader),
            avatarWin = avatarWin ?: throw Util.missingProperty("avatarWin",
                "avatar_win", reader),
            avatarLoose = avatarLoose ?: throw Util.missingProperty("avatarLoose",
                "avatar_loose", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            avatarWinSound = avatarWinSound ?: throw Util.missingProperty("avatarWinSound",
                "avatar_win_sound", reader),
            bestGamePlace = bestGamePlace ?: throw Util.missingProperty("bestGamePlace",
                "best_game_place", reader),
            level = level ?: throw Util.missingProperty("level", "level", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Base?) {
        // Null is rejected rather than written as a JSON null, which matches fromJson, since
        // fromJson never returns null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Fields are written in the same order as the options table, and all ten are always
        // present.
        writer.beginObject()
        writer.name("negative")
        stringAdapter.toJson(writer, value_.negative)
        writer.name("persons")
        stringAdapter.toJson(writer, value_.persons)
        writer.name("positive")
        stringAdapter.toJson(writer, value_.positive)
        writer.name("avatar_base")
        stringAdapter.toJson(writer, value_.avatarBase)
        writer.name("avatar_win")
        stringAdapter.toJson(writer, value_.avatarWin)
        writer.name("avatar_loose")
        stringAdapter.toJson(writer, value_.avatarLoose)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("avatar_win_sound")
        stringAdapter.toJson(writer, value_.avatarWinSound)
        writer.name("best_game_place")
        stringAdapter.toJson(writer, value_.bestGamePlace)
        writer.name("level")
        stringAdapter.toJson(writer, value_.level)
        writer.endObject()
    }

    /**
     * The builder's capacity of 26 equals the output length: 21 for "GeneratedJsonAdapter(", 4 for
     * "Base" and 1 for ")".
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Base").append(')') }
}
