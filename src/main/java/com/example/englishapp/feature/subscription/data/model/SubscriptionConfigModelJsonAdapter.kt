/*
 * Maps SubscriptionConfigModel to and from a JSON object with a single required key,
 * "header_image". Because the property is non-null and has no default, this adapter needs no mask
 * and no reflective constructor. Instead, it fails with a distinct error for a null value and for
 * a missing key.
 */
package com.example.englishapp.feature.subscription.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscriptionConfigModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SubscriptionConfigModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("header_image")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "headerImage")

    override fun fromJson(reader: JsonReader): SubscriptionConfigModel {
        var headerImage: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once with unexpectedNull and names both the
                // Kotlin and the JSON name.
                0 ->
                    headerImage = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("headerImage", "header_image", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // headerImage stays null only if the key never appeared, and that case is reported as
        // missingProperty rather than as a null value.
        return SubscriptionConfigModel(
            headerImage = headerImage
                ?: throw Util.missingProperty("headerImage", "header_image", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SubscriptionConfigModel?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("header_image")
        stringAdapter.toJson(writer, value_.headerImage)

        writer.endObject()
    }

    /**
     * 45 equals 21 for "GeneratedJsonAdapter(" plus 23 for "SubscriptionConfigModel" plus 1 for
     * ")".
     */
    override fun toString(): String = buildString(capacity = 45) {
        append("GeneratedJsonAdapter(").append("SubscriptionConfigModel")
            .append(')')
    }
}
