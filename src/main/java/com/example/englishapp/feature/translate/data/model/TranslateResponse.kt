/*
 * Moshi model of a JSON reply shaped as {"data":{"translations":[{"translatedText":"..."}]}}, with
 * one nested class per object level.
 */
package com.example.englishapp.feature.translate.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TranslateResponse(
    val data: DataModel
) {
    @JsonClass(generateAdapter = true)
    class DataModel(
        val translations: List<TranslationModel>
    ) {
        @JsonClass(generateAdapter = true)
        class TranslationModel(
            val translatedText: String
        )
    }
}
