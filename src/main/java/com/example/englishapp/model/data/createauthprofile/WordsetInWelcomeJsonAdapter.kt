/*
 * Reads and writes WordsetInWelcome objects as JSON objects with eighteen keys, of which only
 * words may be absent or null. fromJson matches each key to a numbered branch through options and
 * stores its value in a local nullable variable. After the object closes, it checks each required
 * variable in turn before building the result by position. toJson writes the same keys in the same
 * order from the object's properties. The four member adapters come from the supplied Moshi
 * instance once, at construction, and nested words follow whatever adapter Moshi supplies for
 * WordInWelcome.
 */
package com.example.englishapp.model.data.createauthprofile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WordsetInWelcomeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WordsetInWelcome>() {

    /**
     * selectName returns a key's index in this list, so the order here must match branches 0 to 17
     * in fromJson; for example "title" is index 9 and lands in the branch that sets title.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "collection_id",
        "game_id",
        "id",
        "is_active",
        "last_time_repeated",
        "link_pic",
        "order",
        "percent_completed",
        "stars",
        "title",
        "topic",
        "words",
        "words_active_count",
        "words_count",
        "words_new_count",
        "words_ready_count",
        "words_repeated_count",
        "words_started_count"
    )

    /**
     * Shared by every Int key, from collection_id through words_started_count, not only the one
     * named in the lookup.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java, emptySet(),
            "collection_id"
        )

    /**
     * Shared by game_id, link_pic, title and topic.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(),
            "game_id"
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java, emptySet(),
            "is_active"
        )

    /**
     * The list type is built with Types.newParameterizedType because a plain class literal loses
     * the element type to erasure; Moshi resolves the WordInWelcome element adapter from the same
     * instance.
     */
    private val nullableListOfWordInWelcomeAdapter: JsonAdapter<List<WordInWelcome>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java, WordInWelcome::class.java
        ), emptySet(), "words"
    )

    /**
     * Returns a fully built WordsetInWelcome or throws; it never returns null even though the
     * signature allows it.
     */
    override fun fromJson(reader: JsonReader): WordsetInWelcome? {
        reader.beginObject()
        var collectionId: Int? = null
        var gameId: String? = null
        var id: Int? = null
        var isActive: Boolean? = null
        var lastTimeRepeated: Int? = null
        var linkPic: String? = null
        var order: Int? = null
        var percentCompleted: Int? = null
        var stars: Int? = null
        var title: String? = null
        var topic: String? = null
        var words: List<WordInWelcome>? = null
        var wordsActiveCount: Int? = null
        var wordsCount: Int? = null
        var wordsNewCount: Int? = null
        var wordsReadyCount: Int? = null
        var wordsRepeatedCount: Int? = null
        var wordsStartedCount: Int? = null
        // Keys may arrive in any order, and a repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it and its value
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so skipName must precede
                    // skipValue; unknown keys therefore never fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for any required key throws unexpectedNull right here, naming that
                // key, before the rest of the object is read.
                0 -> collectionId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "collection_id",
                        "collection_id",
                        reader
                    )

                1 -> gameId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "game_id",
                        "game_id",
                        reader
                    )

                2 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                3 -> isActive = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "is_active",
                        "is_active",
                        reader
                    )

                4 -> lastTimeRepeated = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "last_time_repeated",
                        "last_time_repeated",
                        reader
                    )

                5 -> linkPic = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "link_pic",
                        "link_pic",
                        reader
                    )

                6 -> order = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("order", "order", reader)

                7 -> percentCompleted = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "percent_completed",
                        "percent_completed",
                        reader
                    )

                8 -> stars = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("stars", "stars", reader)

                9 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)

                10 -> topic = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("topic", "topic", reader)

                // words is the only key with no null check here or after endObject, so a JSON null
                // and an absent key both leave words null.
                11 -> words = nullableListOfWordInWelcomeAdapter
                    .fromJson(reader)

                12 -> wordsActiveCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "words_active_count",
                        "words_active_count",
                        reader
                    )

                13 -> wordsCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "words_count",
                        "words_count",
                        reader
                    )

                14 ->
                    wordsNewCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "words_new_count",
                            "words_new_count", reader
                        )

                15 ->
                    wordsReadyCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "words_ready_count",
                            "words_ready_count",
                            reader
                        )

                16 -> wordsRepeatedCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "words_repeated_count",
                        "words_repeated_count",
                        reader
                    )

                17 -> wordsStartedCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "words_started_count",
                        "words_started_count",
                        reader
                    )
            }
        }
        // Example: an object with every key but stars reaches the stars check below and throws
        // missingProperty for stars; the checks run in declaration order, so when several keys are
        // missing only the first in that order is reported.
        reader.endObject()
        // Each missing required key is reported with its property name and JSON name, which are
        // identical throughout this adapter.
        if (collectionId == null) {
            throw Util.missingProperty(
                "collection_id",
                "collection_id",
                reader
            )
        }
        if (gameId == null) {
            throw Util.missingProperty(
                "game_id",
                "game_id",
                reader
            )
        }
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (isActive == null) {
            throw Util.missingProperty(
                "is_active",
                "is_active",
                reader
            )
        }
        if (lastTimeRepeated == null) {
            throw Util.missingProperty(
                "last_time_repeated",
                "last_time_repeated",
                reader
            )
        }
        if (linkPic == null) {
            throw Util.missingProperty(
                "link_pic",
                "link_pic",
                reader
            )
        }
        if (order == null) {
            throw Util.missingProperty("order", "order", reader)
        }
        if (percentCompleted == null) {
            throw Util.missingProperty(
                "percent_completed",
                "percent_completed",
                reader
            )
        }
        if (stars == null) {
            throw Util.missingProperty("stars", "stars", reader)
        }
        if (title == null) {
            throw Util.missingProperty("title", "title", reader)
        }
        if (topic == null) {
            throw Util.missingProperty("topic", "topic", reader)
        }
        // words is skipped between topic and words_active_count because a missing list is allowed.
        if (wordsActiveCount == null) {
            throw Util.missingProperty(
                "words_active_count",
                "words_active_count",
                reader
            )
        }
        if (wordsCount == null) {
            throw Util.missingProperty(
                "words_count",
                "words_count",
                reader
            )
        }
        if (wordsNewCount == null) {
            throw Util.missingProperty(
                "words_new_count",
                "words_new_count", reader
            )
        }
        if (wordsReadyCount == null) {
            throw Util.missingProperty(
                "words_ready_count",
                "words_ready_count",
                reader
            )
        }
        if (wordsRepeatedCount == null) {
            throw Util.missingProperty(
                "words_repeated_count",
                "words_repeated_count",
                reader
            )
        }
        if (wordsStartedCount == null) {
            throw Util.missingProperty(
                "words_started_count",
                "words_started_count",
                reader
            )
        }

        // Arguments are positional, so this order must stay aligned with the data class's
        // parameter order; after the checks above Kotlin smart-casts each required variable to
        // non-null.
        return WordsetInWelcome(
            collectionId, gameId,
            id, isActive,
            lastTimeRepeated, linkPic,
            order,
            percentCompleted, stars, title, topic, words,
            wordsActiveCount,
            wordsCount, wordsNewCount,
            wordsReadyCount, wordsRepeatedCount,
            wordsStartedCount
        )
    }

    /**
     * Writes all eighteen keys in the options order; words goes through the list adapter as it is,
     * so a null list is handed over as null rather than dropped here.
     */
    override fun toJson(writer: JsonWriter, value_: WordsetInWelcome?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // beginObject and endObject bracket the keys, and every write between them is a name
        // followed by exactly one value, as JsonWriter requires.
        writer.beginObject()
        writer.name("collection_id")
        intAdapter.toJson(writer, value_.collection_id)
        writer.name("game_id")
        stringAdapter.toJson(writer, value_.game_id)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("is_active")
        booleanAdapter.toJson(writer, value_.is_active)
        writer.name("last_time_repeated")
        intAdapter.toJson(writer, value_.last_time_repeated)
        writer.name("link_pic")
        stringAdapter.toJson(writer, value_.link_pic)
        writer.name("order")
        intAdapter.toJson(writer, value_.order)
        writer.name("percent_completed")
        intAdapter.toJson(writer, value_.percent_completed)
        writer.name("stars")
        intAdapter.toJson(writer, value_.stars)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("topic")
        stringAdapter.toJson(writer, value_.topic)
        writer.name("words")
        nullableListOfWordInWelcomeAdapter.toJson(writer, value_.words)
        writer.name("words_active_count")
        intAdapter.toJson(writer, value_.words_active_count)
        writer.name("words_count")
        intAdapter.toJson(writer, value_.words_count)
        writer.name("words_new_count")
        intAdapter.toJson(writer, value_.words_new_count)
        writer.name("words_ready_count")
        intAdapter.toJson(writer, value_.words_ready_count)
        writer.name("words_repeated_count")
        intAdapter.toJson(writer, value_.words_repeated_count)
        writer.name("words_started_count")
        intAdapter.toJson(writer, value_.words_started_count)
        writer.endObject()
    }

    override fun toString(): String {
        // 38 is the exact length of the label, so the builder never grows.
        return buildString(38) { append("GeneratedJsonAdapter(WordsetInWelcome)") }
    }
}
