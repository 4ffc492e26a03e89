/*
 * Converts a receiver JSON object with ten snake_case string keys into
 * GameResponseModel.ReceiverModel, whose properties use camelCase names, and back through Moshi.
 * All ten keys are required: a JSON null fails inside the read loop with unexpectedNull, an absent
 * key fails after it with missingProperty, and unknown keys are skipped. One string adapter
 * handles every value, so adding or renaming a key means changing options, the matching when
 * branch, the constructor argument and the name written in toJson together.
 */
package com.example.englishapp.feature.grammar.game.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GameResponseModel_ReceiverModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<Any>() {
    /**
     * Each key's position is its branch number in fromJson, e.g. "best_game_place" at index 5
     * fills bestGamePlace, so the list must stay aligned with those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "avatar_base",
        "avatar_lose",
        "avatar_win",
        "avatar_win_sound",
        "best_game_place",
        "name",
        "negative",
        "persons",
        "positive"
    )

    /**
     * The same adapter, labelled id, reads and writes all ten values; each read in fromJson is
     * still followed by a null check.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "id"
    )

    /**
     * Locals start null and a JSON null is rejected inside the loop, so a null left after the loop
     * always means that key was absent.
     */
    override fun fromJson(reader: JsonReader): Any {
        reader.beginObject()
        var id: String? = null
        var avatarBase: String? = null
        var avatarLose: String? = null
        var avatarWin: String? = null
        var avatarWinSound: String? = null
        var bestGamePlace: String? = null
        var name: String? = null
        var negative: String? = null
        var persons: String? = null
        var positive: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example {"id": null} throws here, naming id in both its property and key
                // form.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> avatarBase = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("avatarBase", "avatar_base", reader)
                2 -> avatarLose = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("avatarLose", "avatar_lose", reader)
                3 -> avatarWin = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("avatarWin", "avatar_win", reader)
                4 -> avatarWinSound = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("avatarWinSound", "avatar_win_sound", reader)
                5 -> bestGamePlace = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bestGamePlace", "best_game_place", reader)
                6 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                7 -> negative = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("negative", "negative", reader)
                8 -> persons = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("persons", "persons", reader)
                9 -> positive = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("positive", "positive", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue drops the unmatched key's whole value, nested structures included,
                    // so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are checked in argument order, so the first absent key is reported: {"id":"7"}
        // fails on avatarBase, and only a value for every one of the ten keys builds a model.
        return GameResponseModel.ReceiverModel(
            id = id
                ?: throw Util.missingProperty("id", "id", reader),
            avatarBase = avatarBase
                ?: throw Util.missingProperty("avatarBase", "avatar_base", reader),
            avatarLose = avatarLose
                ?: throw Util.missingProperty("avatarLose", "avatar_lose", reader),
            avatarWin = avatarWin
                ?: throw Util.missingProperty("avatarWin", "avatar_win", reader),
            avatarWinSound = avatarWinSound
                ?: throw Util.missingProperty("avatarWinSound", "avatar_win_sound", reader),
            bestGamePlace = bestGamePlace
                ?: throw Util.missingProperty("bestGamePlace", "best_game_place", reader),
            name = name
                ?: throw Util.missingProperty("name", "name", reader),
            negative = negative
                ?: throw Util.missingProperty("negative", "negative", reader),
            persons = persons
                ?: throw Util.missingProperty("persons", "persons", reader),
            positive = positive
                ?: throw Util.missingProperty("positive", "positive", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: Any?) {
        // A null input passes the nullable cast and reaches this throw; a value of another type
        // fails the cast.
        val value = value_ as GameResponseModel.ReceiverModel? ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        // Writes the ten keys in options order, each under the name it was read from.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("avatar_base")
        stringAdapter.toJson(writer, value.avatarBase)
        writer.name("avatar_lose")
        stringAdapter.toJson(writer, value.avatarLose)
        writer.name("avatar_win")
        stringAdapter.toJson(writer, value.avatarWin)
        writer.name("avatar_win_sound")
        stringAdapter.toJson(writer, value.avatarWinSound)
        writer.name("best_game_place")
        stringAdapter.toJson(writer, value.bestGamePlace)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("negative")
        stringAdapter.toJson(writer, value.negative)
        writer.name("persons")
        stringAdapter.toJson(writer, value.persons)
        writer.name("positive")
        stringAdapter.toJson(writer, value.positive)
        writer.endObject()
    }

    override fun toString(): String {
        // 53 is the exact result length: 21 for the prefix, 31 for the class name and 1 for the
        // parenthesis.
        return StringBuilder(53)
            .append("GeneratedJsonAdapter(")
            .append("GameResponseModel.ReceiverModel")
            .append(')')
            .toString()
    }
}
