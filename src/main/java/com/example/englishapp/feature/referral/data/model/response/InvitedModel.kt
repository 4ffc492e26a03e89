/*
 * Model of a count and a BigDecimal sum; both are nullable and have no defaults.
 */
package com.example.englishapp.feature.referral.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class InvitedModel(
    @Json(name = "count")
    val count: Int?,
    @Json(name = "sum")
    val sum: BigDecimal?
)
