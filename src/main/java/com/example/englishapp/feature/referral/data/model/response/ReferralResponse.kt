/*
 * Holds the referral response read from JSON: a status breakdown, two decimal amounts and a code,
 * each nullable and defaulting to null when its key is absent.
 */
package com.example.englishapp.feature.referral.data.model.response

import java.math.BigDecimal
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
@JsonClass(generateAdapter = true)
data class ReferralResponse(
    @Json(name = "referrals_status")
    val referralsStatus: ReferralsStatusModel? = null,
    @Json(name = "reward")
    val reward: BigDecimal? = null,
    @Json(name = "referral_reward")
    val referralReward: BigDecimal? = null,
    @Json(name = "referral_code")
    val referralCode: String? = null
)
