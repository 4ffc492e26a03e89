/*
 * A Parcelable holder of four non-null Int skill values; LevelUp nests it under "skills".
 */
package com.example.englishapp.model.data.grammartraining.endgrammartraining

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Skills(
    val grammar: Int,
    val listening: Int,
    val pronouncing: Int,
    val vocabulary: Int
) : Parcelable
