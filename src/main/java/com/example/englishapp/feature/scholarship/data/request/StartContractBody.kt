/*
 * Request body holding one integer rarity, sent as JSON through Moshi.
 */
package com.example.englishapp.feature.scholarship.data.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class StartContractBody(
    val rarity: Int
)
