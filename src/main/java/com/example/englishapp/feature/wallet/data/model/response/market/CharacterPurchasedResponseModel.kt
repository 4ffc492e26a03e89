/*
 * Holds the optional string from the slot_insert_result key, which defaults to null when the key
 * is missing.
 */
package com.example.englishapp.feature.wallet.data.model.response.market

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CharacterPurchasedResponseModel(
  @Json(name = "slot_insert_result")
  public val slotInsertResult: String? = null,
)
