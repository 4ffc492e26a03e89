/*
 * Holds four optional decimal amounts, each defaulting to null, so any of them may be missing from
 * the JSON.
 */
package com.example.englishapp.feature.profile.data.model.response

import java.math.BigDecimal
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetLstarsResponse(
    val lstars: BigDecimal? = null,
    val learning: BigDecimal? = null,
    val scholarship: BigDecimal? = null,
    val bonus: BigDecimal? = null
)
