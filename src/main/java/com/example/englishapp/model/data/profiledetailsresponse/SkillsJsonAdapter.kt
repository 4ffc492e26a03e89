/*
 * Reads and writes Skills as a JSON object of four integer keys through Moshi. fromJson keeps one
 * nullable local per key, fills it as keys arrive in any order, and checks that all four were seen
 * once the object ends. toJson writes them back in a fixed order. One Int adapter from the
 * constructor's Moshi instance serves every field.
 */
package com.example.englishapp.model.data.profiledetailsresponse

import com.squareup.moshi.Moshi

class SkillsJsonAdapter(moshi: Moshi) : com.squareup.moshi.JsonAdapter<Skills>() {
    /**
     * Capacity 28 is the exact length: 20 + 1 + 6 + 1 characters.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter")
        append('(')
        append("Skills")
        append(')')
    }

    /**
     * selectName returns the position in this list, so the when branches 0 to 3 must keep this
     * order.
     */
    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options.of("grammar", "listening", "pronouncing", "vocabulary")

    private val intAdapter: com.squareup.moshi.JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, kotlin.collections.emptySet(), "grammar")

    override fun fromJson(reader: com.squareup.moshi.JsonReader): Skills {
        var grammar: Int? = null
        var listening: Int? = null
        var pronouncing: Int? = null
        var vocabulary: Int? = null
        reader.beginObject()
        // Keys may arrive in any order, and a repeated key keeps its last value; in
        // {"listening":4,"grammar":3,"x":0,"pronouncing":5,"vocabulary":6} the x key is skipped
        // and the result is Skills(3, 4, 5, 6).
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> grammar = this.intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("grammar", "grammar",
                        reader)

                1 -> listening = this.intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("listening", "listening",
                        reader)

                2 -> pronouncing = this.intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("pronouncing", "pronouncing",
                        reader)

                3 -> vocabulary = this.intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("vocabulary", "vocabulary",
                        reader)
            }
        }
        reader.endObject()
        // A key absent from the object throws, checked in the order grammar, listening,
        // pronouncing, vocabulary, so the first missing one is the one named.
        return Skills(
            grammar = grammar ?: throw com.squareup.moshi.internal.Util.missingProperty("grammar", "grammar", reader),
            listening = listening ?: throw com.squareup.moshi.internal.Util.missingProperty("listening", "listening", reader),
            pronouncing = pronouncing ?: throw com.squareup.moshi.internal.Util.missingProperty("pronouncing", "pronouncing", reader),
            vocabulary = vocabulary ?: throw com.squareup.moshi.internal.Util.missingProperty("vocabulary", "vocabulary", reader)
        )
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: Skills?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("grammar")
        this.intAdapter.toJson(writer, value.grammar)
        writer.name("listening")
        this.intAdapter.toJson(writer, value.listening)
        writer.name("pronouncing")
        this.intAdapter.toJson(writer, value.pronouncing)
        writer.name("vocabulary")
        this.intAdapter.toJson(writer, value.vocabulary)
        writer.endObject()
    }
}
