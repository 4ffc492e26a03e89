/*
 * Converts Wordset to and from JSON with Moshi's streaming reader and writer. The constructor
 * resolves adapters for Int, Boolean, String and CupResponse once from the Moshi instance, and
 * each is reused for every field of its type. fromJson gathers each key into a nullable local and
 * then builds the Wordset, reporting any required key that was absent or null. toJson writes all
 * seventeen keys in a fixed order under the same JSON names, so its output can be read back by
 * fromJson.
 */
package com.example.englishapp.model.data.words

import com.example.englishapp.model.data.grammar.CupResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [Wordset].
 */
class WordsetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Wordset>() {
    /**
     * The index of each name in this list is the value selectName returns, and the when branches
     * in fromJson match on these indices, so inserting or reordering a name means renumbering
     * those branches; for example, "title_native" is index 8 and lands in titleNative.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("collection_id",
        "id", "is_active", "last_time_repeated", "link_pic", "order", "percent_completed",
        "stars", "title_native", "topic_native", "words_active_count", "words_count",
        "words_new_count", "words_ready_count", "words_repeated_count", "words_started_count",
        "cups")

    /**
     * A single Int adapter serves all twelve integer properties, even though it is requested under
     * the name collection_id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "collection_id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "is_active")

    /**
     * Shared by link_pic, title_native and topic_native.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "link_pic")

    /**
     * Typed nullable because cups is optional; fromJson assigns its result without a null check.
     */
    private val cupsAdapter: JsonAdapter<CupResponse?> = moshi.adapter(CupResponse::class.java,
        emptySet(), "cups")

    /**
     * A capacity of 29 equals the length of the resulting text, GeneratedJsonAdapter(Wordset), so
     * the builder never has to grow.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Wordset").append(')')
    }

    override fun fromJson(reader: JsonReader): Wordset {
        // Each local stays null until its key is read, so after the loop a null means the key
        // never appeared; this is how missing required properties are detected.
        var collection_id: Int? = null
        var id: Int? = null
        var is_active: Boolean? = null
        var last_time_repeated: Int? = null
        var link_pic: String? = null
        var order: Int? = null
        var percent_completed: Int? = null
        var stars: Int? = null
        var titleNative: String? = null
        var topicNative: String? = null
        var words_active_count: Int? = null
        var words_count: Int? = null
        var words_new_count: Int? = null
        var words_ready_count: Int? = null
        var words_repeated_count: Int? = null
        var words_started_count: Int? = null
        var cups: CupResponse? = null
        reader.beginObject()
        // Keys may arrive in any order, and a repeated key overwrites the earlier value: "stars":2
        // followed by "stars":3 yields stars = 3.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a JSON null is rejected here with unexpectedNull, which is
                // separate from the missingProperty error raised later for an absent key; the
                // first argument is the Kotlin property name and the second is the JSON key.
                0 -> collection_id =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("collection_id",
                        "collection_id", reader)
                1 -> id =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                2 -> is_active =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_active",
                        "is_active", reader)
                3 -> last_time_repeated =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("last_time_repeated",
                        "last_time_repeated", reader)
                4 -> link_pic =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link_pic",
                        "link_pic", reader)
                5 -> order =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order",
                        "order", reader)
                6 -> percent_completed =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("percent_completed",
                        "percent_completed", reader)
                7 -> stars =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stars",
                        "stars", reader)
                // Here the two names differ: the error reports property titleNative for JSON key
                // title_native.
                8 -> titleNative =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("titleNative",
                        "title_native", reader)
                9 -> topicNative =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topicNative",
                        "topic_native", reader)
                10 -> words_active_count =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("words_active_count",
                        "words_active_count", reader)
                11 -> words_count =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("words_count",
                        "words_count", reader)
                12 -> words_new_count =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("words_new_count",
                        "words_new_count", reader)
                13 -> words_ready_count =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("words_ready_count",
                        "words_ready_count", reader)
                14 -> words_repeated_count =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("words_repeated_count",
                        "words_repeated_count", reader)
                15 -> words_started_count =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("words_started_count",
                        "words_started_count", reader)
                // cups is the only property that may be absent or null; in either case it stays
                // null.
                16 -> cups = cupsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value after an unmatched name is discarded as well, so keys not in
                    // options are ignored instead of failing the parse; skipName must run first
                    // because selectName leaves an unmatched name unconsumed.
                    reader.skipValue()
                }
            }
        }
        // Validation runs only after the closing brace is consumed, so a missing key is reported
        // once the whole object has been read.
        reader.endObject()
        // Required properties are checked in parameter order, so when several keys are missing the
        // exception names the first one in this list, for example collection_id before id.
        return Wordset(
            collection_id =
                collection_id ?: throw Util.missingProperty("collection_id", "collection_id", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            is_active = is_active ?: throw Util.missingProperty("is_active", "is_active", reader),
            last_time_repeated = last_time_repeated ?: throw Util.missingProperty("last_time_repeated",
                "last_time_repeated", reader),
            link_pic = link_pic ?: throw Util.missingProperty("link_pic", "link_pic", reader),
            order = order ?: throw Util.missingProperty("order", "order", reader),
            percent_completed =  percent_completed ?: throw Util.missingProperty("percent_completed",
                "percent_completed", reader),
            stars = stars ?: throw Util.missingProperty("stars", "stars", reader),
            titleNative = titleNative ?: throw Util.missingProperty("titleNative",
                "title_native", reader),
            topicNative = topicNative ?: throw Util.missingProperty("topicNative",
                "topic_native", reader),
            words_active_count = words_active_count ?: throw Util.missingProperty("words_active_count",
                "words_active_count", reader),
            words_count = words_count ?: throw Util.missingProperty("words_count", "words_count",
                reader),
            words_new_count = words_new_count ?: throw Util.missingProperty("words_new_count",
                "words_new_count", reader),
            words_ready_count = words_ready_count ?: throw Util.missingProperty("words_ready_count",
                "words_ready_count", reader),
            words_repeated_count = words_repeated_count ?: throw Util.missingProperty("words_repeated_count",
                "words_repeated_count", reader),
            words_started_count = words_started_count ?: throw Util.missingProperty("words_started_count",
                "words_started_count", reader),
            cups = cups
        )
    }

    /**
     * Accepts only a non-null Wordset; to write a nullable one, this adapter has to be wrapped
     * with nullSafe, as the message says.
     */
    override fun toJson(writer: JsonWriter, value: Wordset?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options list and with their JSON spellings, so
        // title_native and topic_native appear instead of the Kotlin property names.
        writer.beginObject()
        writer.name("collection_id")
        intAdapter.toJson(writer, value.collection_id)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("is_active")
        booleanAdapter.toJson(writer, value.is_active)
        writer.name("last_time_repeated")
        intAdapter.toJson(writer, value.last_time_repeated)
        writer.name("link_pic")
        stringAdapter.toJson(writer, value.link_pic)
        writer.name("order")
        intAdapter.toJson(writer, value.order)
        writer.name("percent_completed")
        intAdapter.toJson(writer, value.percent_completed)
        writer.name("stars")
        intAdapter.toJson(writer, value.stars)
        writer.name("title_native")
        stringAdapter.toJson(writer, value.titleNative)
        writer.name("topic_native")
        stringAdapter.toJson(writer, value.topicNative)
        writer.name("words_active_count")
        intAdapter.toJson(writer, value.words_active_count)
        writer.name("words_count")
        intAdapter.toJson(writer, value.words_count)
        writer.name("words_new_count")
        intAdapter.toJson(writer, value.words_new_count)
        writer.name("words_ready_count")
        intAdapter.toJson(writer, value.words_ready_count)
        writer.name("words_repeated_count")
        intAdapter.toJson(writer, value.words_repeated_count)
        writer.name("words_started_count")
        intAdapter.toJson(writer, value.words_started_count)
        writer.name("cups")
        // cups is passed on as it is, possibly null; how a null gets written is left to
        // cupsAdapter.
        cupsAdapter.toJson(writer, value.cups)
        writer.endObject()
    }
}
