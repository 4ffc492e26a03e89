/*
 * Holds an image and a name parsed from JSON through Moshi and lets them travel in an Android
 * Parcel. writeToParcel writes the two strings in order, and DetailsCreator reads them back in
 * that same order.
 */
package com.example.englishapp.feature.wallet.data.model.response.market

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
@JsonClass(generateAdapter = true)
data class MarketCharacterNFTDetailsResponseModel(
    @Json(name = "image")
    val image: String? = null,
    @Json(name = "name")
    val name: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarketCharacterNFTDetailsResponseModel> = DetailsCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The order here must match createFromParcel, image first and then name. Swapping either
        // side silently exchanges the two fields.
        out.writeString(image)
        out.writeString(name)
    }

    class DetailsCreator : Parcelable.Creator<MarketCharacterNFTDetailsResponseModel> {
        override fun createFromParcel(source: Parcel): MarketCharacterNFTDetailsResponseModel =
            MarketCharacterNFTDetailsResponseModel(
                source.readString(),
                source.readString()
            )

        override fun newArray(size: Int): Array<MarketCharacterNFTDetailsResponseModel?> =
            arrayOfNulls(size)
    }
}
