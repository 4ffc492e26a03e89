/*
 * Converts GameRequestModel.RegisterBody to and from a JSON object with the keys a, d, c, g, type,
 * id and isCups, using Moshi. Each key is handed to an adapter fetched from the Moshi instance
 * when the adapter is built. fromJson matches keys against a fixed JsonReader.Options table, so
 * each key lands in one when branch. Unknown keys are skipped, and a missing or null required
 * value raises a JsonDataException through Util. When isCups is absent, the object is built
 * through a reflectively found constructor that applies the Kotlin default, and that constructor
 * is cached in constructorRef.
 */
package com.example.englishapp.feature.grammar.game.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class GameRequestModel_RegisterBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GameRequestModel.RegisterBody>() {
    /**
     * Key order here fixes the indices that selectName returns, from a=0 to isCups=6, so
     * reordering these strings means renumbering the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("a", "d", "c", "g", "type", "id",
            "isCups")

    /**
     * One adapter serves all three required string keys a, d and c.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "a")

    /**
     * Same String type as stringAdapter but typed nullable, so a JSON null for g is accepted
     * instead of rejected.
     */
    private val optionalStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "g")

    private val typeAdapter: JsonAdapter<GameRequestModel.ExerciseType> =
            moshi.adapter(GameRequestModel.ExerciseType::class.java, emptySet(), "type")

    /**
     * Looked up with the primitive int class; fromJson turns a null result for id into an error.
     */
    private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
            "id")

    private val isCupsAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
            emptySet(), "isCups")

    @Volatile
    private var constructorRef: Constructor<GameRequestModel.RegisterBody>? = null

    public override fun toString(): String = buildString(51) {
            append("GeneratedJsonAdapter(").append("GameRequestModel.RegisterBody")
            append(')')
        }

    public override fun fromJson(reader: JsonReader): GameRequestModel.RegisterBody {
        var a: String? = null
        var d: String? = null
        var c: String? = null
        var g: String? = null
        var type: GameRequestModel.ExerciseType? = null
        var id: Int? = null
        // Starts at false so a non-null primitive can be passed to the constructor even when the
        // key is absent; the mask bit then tells the constructor to use the declared default
        // instead.
        var isCups: Boolean? = false
        // Each bit cleared marks a property with a default value that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed name and value together, which keeps the reader
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> a = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("a", "a", reader)
                1 -> d = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("d", "d", reader)
                2 -> c = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("c", "c", reader)
                // No null check: g stays null whether the JSON value is null or the key is
                // missing.
                3 -> g = optionalStringAdapter.fromJson(reader)
                4 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                        reader)
                5 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                6 -> {
                    isCups = isCupsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCups",
                            "isCups", reader)
                    // Clears bit 6 (0x40), which matches isCups's position as the seventh
                    // constructor parameter, to record that the key was present.
                    mask0 = mask0 and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // Only the isCups bit can ever be cleared. For example, after reading isCups, -1 and
        // 0x40.inv() gives 0xFFFFFFBF, which equals this test value, so the plain constructor
        // runs; if isCups is absent, mask0 stays -1 and the else branch runs.
        if (mask0 == 0x40.inv()) {
            return GameRequestModel.RegisterBody(
                a = a ?: throw Util.missingProperty("a", "a", reader),
                d = d ?: throw Util.missingProperty("d", "d", reader),
                c = c ?: throw Util.missingProperty("c", "c", reader),
                g = g,
                type = type ?: throw Util.missingProperty("type", "type", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                isCups = isCups as Boolean
            )
        } else {
            // A defaulted property was absent, so the synthetic constructor fills in its default
            val localConstructor: Constructor<GameRequestModel.RegisterBody> = this.constructorRef
                    ?: GameRequestModel.RegisterBody::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        GameRequestModel.ExerciseType::class.java,
                        Int::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // Arguments follow the looked-up signature: the seven property values, the mask (still
            // -1 here, so isCups takes its default) and a null marker.
            return localConstructor.newInstance(
                a ?: throw Util.missingProperty("a", "a", reader),
                d ?: throw Util.missingProperty("d", "d", reader),
                c ?: throw Util.missingProperty("c", "c", reader),
                g,
                type ?: throw Util.missingProperty("type", "type", reader),
                id ?: throw Util.missingProperty("id", "id", reader),
                isCups,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Writes all seven keys in a fixed order, g included; a null g is written as JSON null, which
     * the writer may drop unless serializeNulls is on.
     */
    public override fun toJson(writer: JsonWriter, `value`: GameRequestModel.RegisterBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("a")
        stringAdapter.toJson(writer, value.a)
        writer.name("d")
        stringAdapter.toJson(writer, value.d)
        writer.name("c")
        stringAdapter.toJson(writer, value.c)
        writer.name("g")
        optionalStringAdapter.toJson(writer, value.g)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("isCups")
        isCupsAdapter.toJson(writer, value.isCups)
        writer.endObject()
    }
}
