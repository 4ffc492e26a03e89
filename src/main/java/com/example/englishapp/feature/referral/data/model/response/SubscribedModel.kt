/*
 * Holds a count and a decimal sum for the subscribed group of ReferralsStatusModel; both are
 * nullable and have no defaults.
 */
package com.example.englishapp.feature.referral.data.model.response

import java.math.BigDecimal
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
@JsonClass(generateAdapter = true)
data class SubscribedModel(
    @Json(name = "count")
    val count: Int?,
    @Json(name = "sum")
    val sum: BigDecimal?
)
