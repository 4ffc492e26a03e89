package com.example.englishapp.feature.profile.data.model.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Статус авторизации
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class AuthProfileResponse(
    @Json(name = "amplitudeId")
    val amplitudeId: String? = null,
    @Json(name = "cheat_attempts")
    val cheat_attempts: Int? = null,
    @Json(name = "confirmed")
    val confirmed: Boolean? = null,
    @Json(name = "login")
    val login: String? = null,
    @Json(name = "scholarship_popup")
    val scholarshipPopup: Boolean? = null,
    @Json(name = "scholarship_ready")
    val scholarshipReady: Boolean? = null,
    @Json(name = "social_login")
    val socialLogin: Boolean? = null,
    @Json(name = "status")
    val status: String? = null,
    @Json(name = "walletPublicKey")
    val walletPublicKey: String? = null,
    @Json(name = "donator")
    val donator: Boolean? = null,
    @Json(name = "referral_data")
    val referral: ReferralModel? = null,
) : Parcelable
