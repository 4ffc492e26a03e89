/*
 * Bundles a training's Base, its list of questions and the integer from the "training_energy" key
 * into one Moshi-decoded, parcelable payload.
 */
package com.example.englishapp.model.data.grammartraining

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class GrammarTrainingInfo(
    val base: Base,
    val questions: List<Question>,
    @Json(name = "training_energy")
    val trainingEnergy: Int
) : Parcelable
