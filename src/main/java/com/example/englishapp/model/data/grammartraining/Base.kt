/*
 * Holds ten required strings for a grammar training. Each is read from its snake_case JSON key
 * through a generated Moshi adapter, and the class is Parcelable so it can move between Android
 * components.
 */
package com.example.englishapp.model.data.grammartraining

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Base(
    val negative: String,
    val persons: String,
    val positive: String,
    @Json(name = "avatar_base")
    val avatarBase: String,
    @Json(name = "avatar_win")
    val avatarWin: String,
    @Json(name = "avatar_loose")
    val avatarLoose: String,
    val name: String,
    @Json(name = "avatar_win_sound")
    val avatarWinSound: String,
    @Json(name = "best_game_place")
    val bestGamePlace: String,
    val level: String
) : Parcelable
