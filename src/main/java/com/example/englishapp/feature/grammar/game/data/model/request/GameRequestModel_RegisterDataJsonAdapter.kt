/*
 * Converts GameRequestModel.RegisterData, an object with an integer type and a nested RegisterBody
 * payload, to and from JSON through Moshi. The payload goes through whichever RegisterBody adapter
 * Moshi returns, so its keys follow that adapter. The type property has a Kotlin default, which is
 * tracked by bit 0 of a mask. When the type key is missing, fromJson calls a default-applying
 * constructor that it finds once by reflection and keeps in constructorRef.
 */
package com.example.englishapp.feature.grammar.game.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class GameRequestModel_RegisterDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GameRequestModel.RegisterData>() {
    /**
     * Index 0 is type and index 1 is payload; the when branches in fromJson rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "payload")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
            "type")

    /**
     * Fetched from Moshi rather than built directly, so any adapter registered for RegisterBody
     * handles the payload.
     */
    private val registerBodyAdapter: JsonAdapter<GameRequestModel.RegisterBody> =
            moshi.adapter(GameRequestModel.RegisterBody::class.java, emptySet(), "payload")

    @Volatile
    private var constructorRef: Constructor<GameRequestModel.RegisterData>? = null

    public override fun toString(): String = buildString(51) {
            append("GeneratedJsonAdapter(").append("GameRequestModel.RegisterData")
            append(')')
        }

    public override fun fromJson(reader: JsonReader): GameRequestModel.RegisterData {
        // Starts at 0 so the constructor gets a non-null value; when the key is absent, the mask
        // makes the constructor use the declared default instead.
        var type: Int? = 0
        var payload: GameRequestModel.RegisterBody? = null
        // Each bit cleared marks a property with a default value that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                            reader)
                    // Clears bit 0, the position of the first constructor parameter, to record
                    // that type was present.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> payload = registerBodyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload",
                        "payload", reader)
            }
        }
        reader.endObject()
        // Example: with type present, mask0 becomes -1 and ~1 = 0xFFFFFFFE, which equals
        // 0x1.inv(), so the direct constructor runs. With type absent, mask0 stays -1 and the else
        // branch runs.
        if (mask0 == 0x1.inv()) {
            return GameRequestModel.RegisterData(
                type = type as Int,
                payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
            )
        } else {
            // A defaulted property was absent, so the synthetic constructor fills in its default
            val localConstructor: Constructor<GameRequestModel.RegisterData> = this.constructorRef
                    ?: GameRequestModel.RegisterData::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType,
                        GameRequestModel.RegisterBody::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // The payload is required in both branches; a missing payload throws before the
            // constructor is invoked.
            return localConstructor.newInstance(
                type,
                payload ?: throw Util.missingProperty("payload", "payload", reader),
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, `value`: GameRequestModel.RegisterData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Always writes type first and then the nested payload object.
        writer.beginObject()
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.name("payload")
        registerBodyAdapter.toJson(writer, value.payload)
        writer.endObject()
    }
}
