/*
 * Wraps an optional details object parsed from JSON and makes it Parcelable. writeToParcel writes
 * a 0/1 presence flag before the nested details, and ResponseCreator reads that flag to decide
 * whether to call the details CREATOR, so a null details survives the round trip.
 */
package com.example.englishapp.feature.wallet.data.model.response.market

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
@JsonClass(generateAdapter = true)
data class MarketCharacterNFTResponseModel(
    @Json(name = "details")
    val details: MarketCharacterNFTDetailsResponseModel? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarketCharacterNFTResponseModel> = ResponseCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (details == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The nested model writes its strings right after the flag, with no length or type
            // header, so reading back depends on the details CREATOR consuming exactly the same
            // sequence.
            details.writeToParcel(out, flags)
        }
    }

    class ResponseCreator : Parcelable.Creator<MarketCharacterNFTResponseModel> {
        override fun createFromParcel(source: Parcel): MarketCharacterNFTResponseModel =
            MarketCharacterNFTResponseModel(
                if (source.readInt() == 0) null else MarketCharacterNFTDetailsResponseModel.CREATOR.createFromParcel(
                    source
                )
            )

        override fun newArray(size: Int): Array<MarketCharacterNFTResponseModel?> =
            arrayOfNulls(size)
    }
}
