/*
 * Converts between a GrammarTrainingInfo and a JSON object with the keys "base", "questions" and
 * "training_energy", passing each value to an adapter taken from the Moshi instance. fromJson
 * accepts the keys in any order and skips unknown keys. If a key repeats, the last value wins. The
 * object is built only after the closing brace, so a missing or null key fails there with an
 * error. toJson writes all three keys in a fixed order and rejects a null value.
 */
package com.example.englishapp.model.data.grammartraining

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.lang.NullPointerException

internal class GrammarTrainingInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GrammarTrainingInfo>() {

    /**
     * The option indices 0, 1 and 2 match the branches in fromJson, so reordering these strings
     * changes which property each key fills.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("base", "questions", "training_energy")

    private val baseAdapter: JsonAdapter<Base> = moshi.adapter(Base::class.java, emptySet(), "base")
    private val questionsAdapter: JsonAdapter<List<Question>> = moshi
        .adapter(Types.newParameterizedType(List::class.java, Question::class.java), emptySet(),
            "questions")
    /**
     * The JSON key is training_energy while the property is trainingEnergy, so the error calls
     * below pass both names.
     */
    private val trainingEnergyAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "trainingEnergy")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): GrammarTrainingInfo {
        // These nullable locals record which keys were seen; a null after the loop means that key
        // never appeared.
        var base: Base? = null
        var questions: List<Question>? = null
        var trainingEnergy: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching option, or -1 for a name not in
            // options.
            when (reader.selectName(options)) {
                // A JSON null is rejected at once with the reader's path, instead of being
                // reported later as a missing property.
                0 -> base = baseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("base", "base", reader)
                1 -> questions = questionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questions", "questions", reader)
                2 -> trainingEnergy = trainingEnergyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trainingEnergy", "training_energy", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The key and its value are both discarded, so unknown keys do not stop
                    // parsing.
                    reader.skipValue()
                }
            }
        }
        // This consumes the closing brace before the object is built.
        reader.endObject()
        // For example, {"base":{},"questions":[]} gets through the loop, then throws
        // missingProperty here for trainingEnergy/training_energy.
        return GrammarTrainingInfo(
            base = base ?: throw Util.missingProperty("base", "base", reader),
            questions = questions ?: throw Util.missingProperty("questions", "questions", reader),
            trainingEnergy = trainingEnergy ?: throw Util.missingProperty("trainingEnergy", "training_energy", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GrammarTrainingInfo?) {
        if (value == null) {
            // Callers that need to write null must wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("base")
        baseAdapter.toJson(writer, value.base)
        writer.name("questions")
        questionsAdapter.toJson(writer, value.questions)
        writer.name("training_energy")
        trainingEnergyAdapter.toJson(writer, value.trainingEnergy)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GrammarTrainingInfo)"
}
