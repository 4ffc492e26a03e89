/*
 * A Parcelable level-up result that holds a nullable level plus required Skills, SkillsIncrease
 * and Xp values.
 */
package com.example.englishapp.model.data.grammartraining.endgrammartraining

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class LevelUp(
    val level: Int?,
    val skills: Skills,
    val skills_increase: SkillsIncrease,
    val xp: Xp
) : Parcelable
