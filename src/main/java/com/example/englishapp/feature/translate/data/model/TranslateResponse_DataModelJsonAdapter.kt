/*
 * Parses and writes the data object of a translation reply, whose only known key is translations.
 * The array is handed to a Moshi list adapter built from the parameterized type
 * List<TranslationModel>, which reads each element with the TranslationModel adapter.
 */
package com.example.englishapp.feature.translate.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TranslateResponse_DataModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TranslateResponse.DataModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("translations")

    /**
     * The list type is built with Types.newParameterizedType because a Kotlin class literal cannot
     * carry the element type.
     */
    private val listAdapter: JsonAdapter<List<TranslateResponse.DataModel.TranslationModel>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            TranslateResponse.DataModel.TranslationModel::class.java), emptySet(),
            "translations")

    override fun toString(): String = "GeneratedJsonAdapter(TranslateResponse.DataModel)"

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): TranslateResponse.DataModel {
        var translations: List<TranslateResponse.DataModel.TranslationModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array is accepted and yields an empty list, whereas a JSON null throws.
                0 -> translations = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("translations",
                        "translations", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A data object without the translations key, such as {"other":1}, gets through the loop
        // because "other" is skipped, then fails here.
        return TranslateResponse.DataModel(
            translations = translations ?: throw Util.missingProperty("translations", "translations",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TranslateResponse.DataModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("translations")
        // The list is written through the same adapter, so each element becomes an object with a
        // translatedText key.
        listAdapter.toJson(writer, value_.translations)
        writer.endObject()
    }
}
