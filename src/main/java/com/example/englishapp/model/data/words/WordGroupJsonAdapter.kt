/*
 * Reads and writes WordGroup as a JSON object. Each key is matched against options by index, its
 * value is decoded by one of three delegate adapters taken from the shared Moshi instance, and the
 * value is kept in a local until the object ends. Only then is WordGroup built. id, order and
 * title_native are required and non-null, while wordsets may be absent or null.
 */
package com.example.englishapp.model.data.words

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
class WordGroupJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WordGroup>() {
    /**
     * The position of each name here is the index that selectName returns, so reordering the list
     * means renumbering the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "order", "title_native",
            "wordsets")

    /**
     * id and order share this adapter; the last argument names the property in error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "titleNative")

    private val wordsetsAdapter: JsonAdapter<List<Wordset>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Wordset::class.java),
            emptySet(), "wordsets")

    override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(").append("WordGroup").append(')') }

    override fun fromJson(reader: JsonReader): WordGroup {
        var id: Int? = null
        var order: Int? = null
        var titleNative: String? = null
        var wordsets: List<Wordset>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails at once, before the
                // missing-property check runs.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> order = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("order", "order", reader)
                2 -> titleNative = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("titleNative", "title_native", reader)
                // There is no null check here, so a null or absent wordsets stays null.
                3 -> wordsets = wordsetsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra keys are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared is still null here and throws missingProperty; a key
        // that appears twice keeps its last value.
        var result: WordGroup = WordGroup(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            order = order ?: throw Util.missingProperty("order", "order", reader),
            titleNative = titleNative ?: throw Util.missingProperty("titleNative", "title_native", reader),
            wordsets = wordsets
		)
        return result
    }

    override fun toJson(writer: JsonWriter, value_: WordGroup?) {
        if (value_ == null) {
            // A null WordGroup is refused; as the message says, nullable values must be wrapped
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in a fixed order under their JSON names, so fromJson can read the
        // output back.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("order")
        intAdapter.toJson(writer, value_.order)
        writer.name("title_native")
        stringAdapter.toJson(writer, value_.titleNative)
        writer.name("wordsets")
        wordsetsAdapter.toJson(writer, value_.wordsets)
        writer.endObject()
    }
}
