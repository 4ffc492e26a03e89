package com.example.englishapp.feature.quantum.data.model

import v40.b0_2
import v40.f0_2
import v40.u_2
import v40.x_2
import x40.b_2

class QuantumModelJsonAdapter(
    moshi: f0_2
) : u_2<QuantumModel>() {
    /**
     * Option order fixes the indices 0..4 matched in the when below; change both together.
     */
    private val options: x_2.a_2 = x_2.a_2.a(
        "character_id", "game_id", "type", "payload", "timestamp"
    )

    /**
     * Shared by characterId and gameId.
     */
    private val stringAdapter: u_2<String> = moshi.c(String::class.java, emptySet(), "characterId")

    private val typeAdapter: u_2<QuantumModel.QuantumType> =
        moshi.c(QuantumModel.QuantumType::class.java, emptySet(), "type")

    private val payloadAdapter: u_2<QuantumModel.QuantumPayload> =
        moshi.c(QuantumModel.QuantumPayload::class.java, emptySet(), "payload")

    private val timestampAdapter: u_2<Long> = moshi.c(java.lang.Long::class.java, emptySet(), "timestamp")

    /**
     * characterId, gameId and type are required: a null value throws while reading, and a missing
     * key throws after the object closes.
     */
    override fun b(reader: x_2): QuantumModel {
        var characterId: String? = null
        var gameId: String? = null
        var type: QuantumModel.QuantumType? = null
        var payload: QuantumModel.QuantumPayload? = null
        var timestamp: Long? = null

        reader.b()
        while (reader.h()) {
            when (reader.O(options)) {
                // A repeated key overwrites the earlier value, so the last one wins.
                0 -> characterId = stringAdapter.b(reader)
                    ?: throw b_2.n("characterId", "character_id", reader)
                1 -> gameId = stringAdapter.b(reader) ?: throw b_2.n("gameId", "game_id", reader)
                2 -> type = typeAdapter.b(reader) ?: throw b_2.n("type", "type", reader)
                // payload and timestamp stay null when the key is absent or the value is null.
                3 -> payload = payloadAdapter.b(reader)
                4 -> timestamp = timestampAdapter.b(reader)
                -1 -> run {
                    reader.R()
                    reader.V()
                }
            }
        }
        reader.e()

        // No property has a default, so the primary constructor is called directly.
        return QuantumModel(
            characterId = characterId ?: throw b_2.h("characterId", "character_id", reader),
            gameId = gameId ?: throw b_2.h("gameId", "game_id", reader),
            type = type ?: throw b_2.h("type", "type", reader),
            payload = payload,
            timestamp = timestamp
        )
    }

    override fun f(writer: b0_2, value: QuantumModel?) {
        // A null value throws rather than being written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five keys are always written, including a null payload or timestamp.
        writer.b()
        writer.v("character_id")
        stringAdapter.f(writer, value.characterId)
        writer.v("game_id")
        stringAdapter.f(writer, value.gameId)
        writer.v("type")
        typeAdapter.f(writer, value.type)
        writer.v("payload")
        payloadAdapter.f(writer, value.payload)
        writer.v("timestamp")
        timestampAdapter.f(writer, value.timestamp)
        writer.f()
    }

    /**
     * Capacity 34 is 21 for "GeneratedJsonAdapter(" plus 12 for "QuantumModel" plus 1 for ')'.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("QuantumModel").append(')')
    }
}
