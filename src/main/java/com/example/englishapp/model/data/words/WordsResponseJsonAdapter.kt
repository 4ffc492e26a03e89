/*
 * Converts WordsResponse to and from JSON with Moshi: the constructor asks Moshi for one delegate
 * adapter per field type, fromJson walks the object key by key against a fixed name table, and
 * toJson writes every field back under its snake_case name. Reading and writing share the same
 * delegates, so changing a field's type means updating the adapter field and both methods. Only
 * title_native and topic_native are required; every other key may be absent or null.
 */
package com.example.englishapp.model.data.words

import com.example.englishapp.model.data.grammar.CupResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class WordsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WordsResponse>() {
    /**
     * selectName returns a name's position in this list, so the order here must match the branch
     * numbers in fromJson, for example "stars" is 7 and "cups" is 17; inserting a name without
     * renumbering would route values into the wrong variables.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "collection_id", "id", "is_active", "last_time_repeated", "link_pic", "order",
        "percent_completed", "stars", "title_native", "topic_native", "words", "words_active_count", "words_count",
        "words_new_count", "words_ready_count", "words_repeated_count", "words_started_count", "cups", "new_user"
    )

    /**
     * Each delegate serves every field of its type, so this one handles all twelve integer fields
     * and booleanAdapter covers both is_active and new_user.
     */
    private val intAdapter: JsonAdapter<Int?>
    private val booleanAdapter: JsonAdapter<Boolean?>
    private val nullableStringAdapter: JsonAdapter<String?>
    private val stringAdapter: JsonAdapter<String>
    private val nullableList: JsonAdapter<List<Word>?>
    private val wordAdapter: JsonAdapter<CupResponse?>

    init {
        // Int and Boolean are requested through their boxed Java classes so the delegates can
        // carry null; the last argument is the name Moshi uses in its error messages.
        intAdapter = moshi.adapter(Int::class.javaObjectType, emptySet(), "collection_id")
        booleanAdapter = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "is_active")
        nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "link_pic")
        stringAdapter = moshi.adapter(String::class.java, emptySet(), "titleNative")
        // Built from a parameterized List<Word> type, so each element is decoded by whatever
        // adapter Moshi has for Word.
        nullableList = moshi.adapter(Types.newParameterizedType(List::class.java, Word::class.java), emptySet(), "words")
        wordAdapter = moshi.adapter(CupResponse::class.java, emptySet(), "cups")
    }

    override fun fromJson(reader: JsonReader): WordsResponse {
        reader.beginObject()
        // Every field starts as null and is filled when its key appears, so a repeated key keeps
        // its last value and a key that never appears stays null.
        var collectionId: Int? = null
        var id: Int? = null
        var isActive: Boolean? = null
        var lastTimeRepeated: Int? = null
        var linkPic: String? = null
        var order: Int? = null
        var percentCompleted: Int? = null
        var stars: Int? = null
        var titleNative: String? = null
        var topicNative: String? = null
        var words: List<Word>? = null
        var wordsActiveCount: Int? = null
        var wordsCount: Int? = null
        var wordsNewCount: Int? = null
        var wordsReadyCount: Int? = null
        var wordsRepeatedCount: Int? = null
        var wordsStartedCount: Int? = null
        var cups: CupResponse? = null
        var newUser: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> collectionId = intAdapter.fromJson(reader)
                1 -> id = intAdapter.fromJson(reader)
                2 -> isActive = booleanAdapter.fromJson(reader)
                3 -> lastTimeRepeated = intAdapter.fromJson(reader)
                4 -> linkPic = nullableStringAdapter.fromJson(reader)
                5 -> order = intAdapter.fromJson(reader)
                6 -> percentCompleted = intAdapter.fromJson(reader)
                7 -> stars = intAdapter.fromJson(reader)
                // An explicit null fails at once with unexpectedNull, while an absent key is
                // caught later by missingProperty when the object is built.
                8 -> titleNative = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("titleNative", "title_native", reader)
                9 -> topicNative = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topicNative", "topic_native", reader)
                10 -> words = nullableList.fromJson(reader)
                11 -> wordsActiveCount = intAdapter.fromJson(reader)
                12 -> wordsCount = intAdapter.fromJson(reader)
                13 -> wordsNewCount = intAdapter.fromJson(reader)
                14 -> wordsReadyCount = intAdapter.fromJson(reader)
                15 -> wordsRepeatedCount = intAdapter.fromJson(reader)
                16 -> wordsStartedCount = intAdapter.fromJson(reader)
                17 -> cups = wordAdapter.fromJson(reader)
                18 -> newUser = booleanAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value has to be skipped as well, or the next selectName would meet a
                    // value where it expects a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Arguments are positional and must follow the WordsResponse constructor order; an object
        // lacking title_native throws here even if every other key was read.
        return WordsResponse(
            collectionId,
            id,
            isActive,
            lastTimeRepeated,
            linkPic,
            order,
            percentCompleted,
            stars,
            titleNative ?: throw Util.missingProperty("titleNative", "title_native", reader),
            topicNative ?: throw Util.missingProperty("topicNative", "topic_native", reader),
            words,
            wordsActiveCount,
            wordsCount,
            wordsNewCount,
            wordsReadyCount,
            wordsRepeatedCount,
            wordsStartedCount,
            cups,
            newUser
        )
    }

    override fun toJson(writer: JsonWriter, value_: WordsResponse?) {
        if (value_ == null) {
            // Null input throws instead of writing JSON null, so callers that may pass null need a
            // nullSafe() wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All nineteen keys are written in the same order as the options table, and nullable
        // fields are passed to their delegate even when null.
        writer.beginObject()
        writer.name("collection_id")
        intAdapter.toJson(writer, value_.collection_id)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("is_active")
        booleanAdapter.toJson(writer, value_.is_active)
        writer.name("last_time_repeated")
        intAdapter.toJson(writer, value_.last_time_repeated)
        writer.name("link_pic")
        nullableStringAdapter.toJson(writer, value_.link_pic)
        writer.name("order")
        intAdapter.toJson(writer, value_.order)
        writer.name("percent_completed")
        intAdapter.toJson(writer, value_.percent_completed)
        writer.name("stars")
        intAdapter.toJson(writer, value_.stars)
        writer.name("title_native")
        stringAdapter.toJson(writer, value_.titleNative)
        writer.name("topic_native")
        stringAdapter.toJson(writer, value_.topicNative)
        writer.name("words")
        nullableList.toJson(writer, value_.words)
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
        writer.name("cups")
        wordAdapter.toJson(writer, value_.cups)
        writer.name("new_user")
        booleanAdapter.toJson(writer, value_.newUser)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 35 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 13
        // for "WordsResponse" and 1 for the closing parenthesis.
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("WordsResponse").append(")")
        }
    }
}
