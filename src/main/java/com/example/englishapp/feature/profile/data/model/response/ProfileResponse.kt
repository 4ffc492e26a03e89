/*
 * Holds a player's profile, decoded from JSON by a Moshi-generated adapter and passed between
 * Android components as a Parcelable. Each @Json annotation maps a snake_case key to a camelCase
 * property. Properties without one, such as is_crypto, energy and level, use their own names as
 * keys. Parcelize writes and reads every constructor property, so each nested type must itself be
 * parcelable.
 */
package com.example.englishapp.feature.profile.data.model.response

import android.os.Parcelable

import com.example.englishapp.feature.wallet.data.model.response.market.DailyEarningResponseModel
import com.example.englishapp.model.data.profiledetailsresponse.Energy
import com.example.englishapp.model.data.profiledetailsresponse.Invited
import com.example.englishapp.model.data.profiledetailsresponse.Skills
import com.example.englishapp.model.data.profiledetailsresponse.Visa
import com.example.englishapp.model.data.profiledetailsresponse.Xp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

import plan2.PlanType

/**
 * Non-null properties without defaults must be present and non-null in the JSON, or the generated
 * adapter fails to decode the whole profile. The trailing properties that default to null may be
 * left out entirely. totalStars and usdcTotalStars are Double while stars is Int, so star values
 * are not interchangeable without conversion.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class ProfileResponse(
    @Json(name = "avatar_url")
    val avatarUrl: String,
    @Json(name = "character_id")
    val characterId: String,
    @Json(name = "amp_id")
    val ampId: String,
    @Json(name = "currency_rewards")
    val currencyRewards: Double,
    val energy: Energy,
    @Json(name = "invited_list")
    val invitedList: List<Invited>,
    val invites: Int,
    val is_crypto: Boolean,
    @Json(name = "language_level")
    val languageLevel: String,
    @Json(name = "learning_speed")
    val learningSpeed: Int,
    val level: Int,
    val name: String,
    val number: Int,
    @Json(name = "origin_language")
    val originLanguage: String,
    val rarity: Int,
    val skills: Skills,
    val stars: Int,
    val cups: Int,
    val talent: Int,
    @Json(name = "total_stars")
    val totalStars: Double,
    @Json(name = "usdc_total_stars")
    val usdcTotalStars: Double,
    val visa: Visa,
    val xp: Xp,
    @Json(name = "rarity_title")
    val rarityTitle: String,
    @Json(name = "rarity_badge_color")
    val rarityBadgeColor: String,
    @Json(name = "native_language")
    val nativeLanguage: LanguageModel,
    @Json(name = "nft_address")
    val nftAddress: String,
    @Json(name = "scholarship_ready")
    val scholarshipReady: Boolean?,
    val login: String?,
    @Json(name = "daily_reward_earnings")
    val dailyEarning: DailyEarningResponseModel? = null,
    @Json(name = "is_nft")
    val isNft: Boolean? = null,
    @Json(name = "visa_expired")
    val visaExpired: Boolean? = null,
    @Json(name = "visa_days_total")
    val visaDaysTotal : Int? = null,
    @Json(name = "character_type")
    val characterType: PlanType? = null
) : Parcelable
