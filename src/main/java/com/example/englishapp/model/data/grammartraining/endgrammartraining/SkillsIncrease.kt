/*
 * Has the same four Int fields as Skills but is a separate Parcelable type; LevelUp nests it under
 * skills_increase.
 */
package com.example.englishapp.model.data.grammartraining.endgrammartraining

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class SkillsIncrease(
    val grammar: Int,
    val listening: Int,
    val pronouncing: Int,
    val vocabulary: Int
) : Parcelable
