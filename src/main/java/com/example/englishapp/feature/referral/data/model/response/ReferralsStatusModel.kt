/*
 * Splits referral status into invited, subscribed and paid groups; each parameter is nullable but
 * has no default, so it must always be passed.
 */
package com.example.englishapp.feature.referral.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
@JsonClass(generateAdapter = true)
data class ReferralsStatusModel(
    @Json(name = "invited")
    val invited: InvitedModel?,
    @Json(name = "subscribed")
    val subscribed: SubscribedModel?,
    @Json(name = "paid")
    val paid: PaidModel?
)
