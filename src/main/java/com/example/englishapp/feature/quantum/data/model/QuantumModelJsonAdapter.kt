/*
 * Converts QuantumModel to and from a JSON object with five keys. Reading walks the object once
 * and fills local nullable slots by key index, skipping unknown keys. Only after the loop does it
 * check that character_id, game_id and type were present, and then it builds the model. Writing
 * emits all five keys in a fixed order. The field adapters are looked up from Moshi once, at
 * construction, and reused on every call.
 */
package com.example.englishapp.feature.quantum.data.model

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
class QuantumModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QuantumModel>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches
     * below depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "character_id", "game_id", "type", "payload", "timestamp"
    )

    /**
     * One string adapter serves both character_id and game_id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "characterId")

    private val typeAdapter: JsonAdapter<QuantumModel.QuantumType> =
        moshi.adapter(QuantumModel.QuantumType::class.java, emptySet(), "type")

    private val payloadAdapter: JsonAdapter<QuantumModel.QuantumPayload> =
        moshi.adapter(QuantumModel.QuantumPayload::class.java, emptySet(), "payload")

    private val timestampAdapter: JsonAdapter<Long> = moshi.adapter(java.lang.Long::class.java, emptySet(), "timestamp")

    override fun fromJson(reader: JsonReader): QuantumModel {
        var characterId: String? = null
        var gameId: String? = null
        var type: QuantumModel.QuantumType? = null
        var payload: QuantumModel.QuantumPayload? = null
        var timestamp: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit null for a required key fails at once, while a missing key is caught
            // only after the loop; payload and timestamp accept null.
            when (reader.selectName(options)) {
                0 -> characterId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("characterId", "character_id", reader)
                1 -> gameId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameId", "game_id", reader)
                2 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                3 -> payload = payloadAdapter.fromJson(reader)
                4 -> timestamp = timestampAdapter.fromJson(reader)
                -1 -> run {
                    // Unknown keys are skipped, name and value, so extra fields do not break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return QuantumModel(
            characterId = characterId ?: throw Util.missingProperty("characterId", "character_id", reader),
            gameId = gameId ?: throw Util.missingProperty("gameId", "game_id", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            payload = payload,
            timestamp = timestamp
        )
    }

    /**
     * Every key name is written, payload and timestamp included; how a null value then appears is
     * left to their adapters and to the writer.
     */
    override fun toJson(writer: JsonWriter, value: QuantumModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("character_id")
        stringAdapter.toJson(writer, value.characterId)
        writer.name("game_id")
        stringAdapter.toJson(writer, value.gameId)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("payload")
        payloadAdapter.toJson(writer, value.payload)
        writer.name("timestamp")
        timestampAdapter.toJson(writer, value.timestamp)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("QuantumModel").append(')')
    }
}
