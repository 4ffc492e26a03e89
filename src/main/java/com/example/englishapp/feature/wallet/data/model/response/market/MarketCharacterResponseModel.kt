/*
 * Describes one market listing as read from JSON: its identifiers, price, seller accounts, and
 * nested NFT and properties objects. Every property defaults to null, so any key may be missing.
 * The price is held as BigDecimal rather than a binary floating type.
 */
package com.example.englishapp.feature.wallet.data.model.response.market

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class MarketCharacterResponseModel(
    @Json(name = "id") val id: String? = null,
    @Json(name = "mint") val mint: String? = null,
    @Json(name = "price") val price: BigDecimal? = null,
    @Json(name = "seller") val seller: String? = null,
    @Json(name = "nftVault") val nftVault: String? = null,
    @Json(name = "sellerReceiveAccount") val sellerReceiveAccount: String? = null,
    @Json(name = "nft") val nft: MarketCharacterNFTResponseModel? = null,
    @Json(name = "properties") val properties: MarketCharacterPropertiesResponseModel? = null,
)
