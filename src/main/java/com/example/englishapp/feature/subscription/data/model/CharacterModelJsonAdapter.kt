/*
 * Converts CharacterModel to and from a JSON object whose only known key is metadata, and hands
 * that value to Moshi's MetadataModel adapter. Other keys are skipped. When metadata is absent,
 * fromJson builds the object through the reflected default-arguments constructor, which is cached
 * after first use. toJson always writes the key.
 */
package com.example.englishapp.feature.subscription.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CharacterModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CharacterModel>() {

    @Volatile
    private var constructorRef: Constructor<CharacterModel>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("metadata")

    /**
     * Typed nullable, so a JSON null for metadata is accepted and stored as null.
     */
    private val metadataAdapter: JsonAdapter<MetadataModel?> =
        moshi.adapter(MetadataModel::class.java, emptySet(), "metadata")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("CharacterModel").append(')')
    }

    override fun fromJson(reader: JsonReader): CharacterModel {
        reader.beginObject()
        var metadata: MetadataModel? = null
        // Bit cleared for each property present in the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    metadata = metadataAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0 cleared, so the key was present, even if its value was null.
        if (mask0 == -2) {
            return CharacterModel(
                metadata = metadata,
            )
        } else {
            val localConstructor: Constructor<CharacterModel> = this.constructorRef
                ?: CharacterModel::class.java.getDeclaredConstructor(
                    MetadataModel::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Here the mask is still -1, so bit 0 stays set and metadata takes its declared
            // default.
            return localConstructor.newInstance(
                metadata,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CharacterModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("metadata")
        metadataAdapter.toJson(writer, value.metadata)
        writer.endObject()
    }
}
