/*
 * Converts MetadataModel to and from a JSON object with the keys "image" and "attributes", handing
 * each value to an adapter supplied by the Moshi instance. fromJson accepts the keys in any order
 * and skips unknown keys. It records in a bitmask which properties it saw. When both are present
 * it calls the primary constructor. Otherwise it uses the Kotlin default-arguments constructor,
 * which is looked up by reflection once and cached in constructorRef. toJson always writes both
 * keys, even when a value is null.
 */
package com.example.englishapp.feature.subscription.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MetadataModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MetadataModel>() {
    /**
     * The order here fixes what selectName returns: 0 for "image", 1 for "attributes", and -1 for
     * any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("image", "attributes")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "image")

    private val attributesAdapter: JsonAdapter<List<AttributeModel>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AttributeModel::class.java), emptySet(), "attributes")

    /**
     * Volatile so that a constructor cached by one thread is seen by the others; if two threads
     * race, the lookup is just done twice.
     */
    @Volatile
    private var constructorRef: Constructor<MetadataModel>? = null

    override fun fromJson(reader: JsonReader): MetadataModel {
        // Each cleared bit marks a property read from JSON; the others take their defaults.
        var _bitCursor = -1

        var image: String? = null
        var attributes: List<AttributeModel>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null still counts as present here, so it replaces any default value
                    // with null.
                    image = stringAdapter.fromJson(reader)
                    _bitCursor = _bitCursor and 1.inv()
                }

                1 -> {
                    attributes = attributesAdapter.fromJson(reader)
                    _bitCursor = _bitCursor and 2.inv()
                }

                -1 -> {
                    // Drops both the unknown key and its whole value, nested content included, so
                    // extra fields never fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The mask starts at -1 (all bits set). Reading both keys clears bits 0 and 1, which
        // leaves -4. Reading only "image" leaves -3, so bit 1 tells the constructor to use the
        // default for attributes.
        return if (_bitCursor == -4) {
            MetadataModel(
                image = image,
                attributes = attributes,
            )
        } else {
            val ctor = constructorRef ?: MetadataModel::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            // The trailing null fills the marker parameter; the mask tells the constructor which
            // arguments to ignore.
            ctor.newInstance(
                image,
                attributes,
                _bitCursor,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: MetadataModel?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)

        writer.name("attributes")
        attributesAdapter.toJson(writer, value_.attributes)

        writer.endObject()
    }

    /**
     * 35 is the exact length of "GeneratedJsonAdapter(MetadataModel)", so the builder never has to
     * grow.
     */
    override fun toString(): String = buildString(capacity = 35) {
        append("GeneratedJsonAdapter(").append("MetadataModel").append(')')
    }
}
