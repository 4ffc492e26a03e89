/*
 * Reads and writes WordInWelcome objects as JSON objects with ten keys. fromJson maps each key to
 * one branch by its position in options, and toJson writes the same keys in a fixed order.
 * fromJson collects each value into a local nullable variable. After the object closes, it rejects
 * the object if id, level, repeat_timeout, repeated_count or started never appeared, then builds
 * the result by position. Every member adapter is obtained once from the supplied Moshi instance
 * at construction and reused on every call.
 */
package com.example.englishapp.model.data.createauthprofile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WordInWelcomeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WordInWelcome>() {

    /**
     * selectName returns the index of a matched name in this list, so the order here must match
     * the numbered branches in fromJson; renaming or reordering a key means updating both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "alterWords",
        "audio",
        "id",
        "level",
        "pictures",
        "repeat_timeout",
        "repeated_count",
        "started",
        "target_word",
        "native_word"
    )

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ), emptySet(), "alterWords"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "audio"
    )

    /**
     * This one adapter is shared by id, level, repeat_timeout and repeated_count, not only by the
     * id named in the lookup.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "id"
    )

    private val nullableListOfPictureAdapter: JsonAdapter<List<Picture>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Picture::class.java
        ), emptySet(), "pictures"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "started"
    )

    override fun fromJson(reader: JsonReader): WordInWelcome? {
        reader.beginObject()
        var alterWords: List<String>? = null
        var audio: String? = null
        var id: Int? = null
        var level: Int? = null
        var pictures: List<Picture>? = null
        var repeatTimeout: Int? = null
        var repeatedCount: Int? = null
        var started: Boolean? = null
        var targetWord: String? = null
        var nativeWord: String? = null
        // If a key appears twice, the later value overwrites the earlier one in its local
        // variable.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it and its value
                -1 -> {
                    // On -1 selectName has not consumed the name, so skipName must run before
                    // skipValue to leave the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> alterWords = nullableListOfStringAdapter.fromJson(reader)
                1 -> audio = stringAdapter.fromJson(reader)
                // Required keys fail in two ways: an explicit JSON null throws unexpectedNull
                // here, while an absent key is caught after endObject by missingProperty.
                2 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                3 -> level = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("level", "level", reader)

                4 -> pictures = nullableListOfPictureAdapter.fromJson(reader)
                5 -> repeatTimeout = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "repeat_timeout",
                        "repeat_timeout",
                        reader
                    )

                6 -> repeatedCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "repeated_count",
                        "repeated_count",
                        reader
                    )

                7 -> started = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("started", "started", reader)

                8 -> targetWord = stringAdapter.fromJson(reader)
                9 -> nativeWord = stringAdapter.fromJson(reader)
            }
        }
        // Example: {"id":5,"level":2,"repeat_timeout":0,"repeated_count":1,"started":true} passes
        // every check below and yields a word whose five list and string fields are all null,
        // since none of those has a required check.
        reader.endObject()
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (level == null) {
            throw Util.missingProperty("level", "level", reader)
        }
        if (repeatTimeout == null) {
            throw Util.missingProperty("repeat_timeout", "repeat_timeout", reader)
        }
        if (repeatedCount == null) {
            throw Util.missingProperty("repeated_count", "repeated_count", reader)
        }
        if (started == null) {
            throw Util.missingProperty("started", "started", reader)
        }

        // Arguments are passed by position, so their order must stay aligned with WordInWelcome's
        // constructor parameters.
        return WordInWelcome(
            alterWords, audio,
            id, level,
            pictures, repeatTimeout,
            repeatedCount, started,
            targetWord, nativeWord
        )
    }

    /**
     * A null value is rejected rather than written; otherwise all ten keys are emitted in the
     * options order, with nullable fields handed to their adapters as they are.
     */
    override fun toJson(writer: JsonWriter, value_: WordInWelcome?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("alterWords")
        nullableListOfStringAdapter.toJson(writer, value_.alterWords)
        writer.name("audio")
        stringAdapter.toJson(writer, value_.audio)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("level")
        intAdapter.toJson(writer, value_.level)
        writer.name("pictures")
        nullableListOfPictureAdapter.toJson(writer, value_.pictures)
        writer.name("repeat_timeout")
        intAdapter.toJson(writer, value_.repeat_timeout)
        writer.name("repeated_count")
        intAdapter.toJson(writer, value_.repeated_count)
        writer.name("started")
        booleanAdapter.toJson(writer, value_.started)
        writer.name("target_word")
        stringAdapter.toJson(writer, value_.targetWord)
        writer.name("native_word")
        stringAdapter.toJson(writer, value_.nativeWord)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 35 is the exact length of the label, so the builder never grows.
        return buildString(35) { append("GeneratedJsonAdapter(WordInWelcome)") }
    }
}
