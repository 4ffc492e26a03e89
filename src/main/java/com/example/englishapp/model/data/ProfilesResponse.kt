/*
 * Holds the profiles list and account fields read from JSON keys such as amp_id and max_slots, and
 * can be passed between Android components as a Parcelable.
 */
package com.example.englishapp.model.data

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ProfilesResponse(
    val profiles: List<ProfileResponse>,
    @Json(name = "amp_id")
    val ampId: String,
    @Json(name = "scholarship_ready")
    val isScholarshipReady: Boolean?,
    @Json(name = "scholarship_timer")
    val scholarshipTimer: Long?,
    @Json(name = "max_slots")
    val maxSlots: Int?,
    val token: String?
) : Parcelable
