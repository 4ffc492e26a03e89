/*
 * Carries a market character's numeric stats, activation flag and nested daily earning, parsed
 * from JSON and passed between Android components as a Parcel. Each nullable field is written as
 * an int presence flag followed by its value. PropertiesCreator reads the flag/value pairs in the
 * same field order to rebuild the object through the positional constructor. isInviteAvailable is
 * derived from two of the fields.
 */
package com.example.englishapp.feature.wallet.data.model.response.market

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
@JsonClass(generateAdapter = true)
data class MarketCharacterPropertiesResponseModel(
    @Json(name = "rarity")
    val rarity: Int? = null,
    @Json(name = "activated")
    val activated: Boolean? = null,
    @Json(name = "dailyEarning")
    val dailyEarning: DailyEarningResponseModel? = null,
    @Json(name = "invitesDone")
    val invitesDone: Int? = null,
    @Json(name = "visaLeft")
    val visaLeft: Int? = null,
    @Json(name = "talent")
    val talent: Int? = null,
    @Json(name = "xpLevel")
    val xpLevel: Int? = null,
    @Json(name = "learningSpeed")
    val learningSpeed: Int? = null,
) : Parcelable {

    /**
     * True only when activated is not true (false or null) and invitesDone is exactly 0. For
     * example, activated=null with invitesDone=0 gives true, while invitesDone=null gives false.
     */
    val isInviteAvailable: Boolean
        get() = activated != true && invitesDone == 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarketCharacterPropertiesResponseModel> =
            PropertiesCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (rarity == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(rarity)
        }
        if (activated == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The Boolean is stored as an int, 1 for true and 0 for false, and is read back with
            // != 0.
            out.writeInt(if (activated) 1 else 0)
        }
        if (dailyEarning == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // DailyEarningResponseModel writes itself inline here. Its CREATOR must consume
            // exactly what it writes, or every later field is read from the wrong position.
            dailyEarning.writeToParcel(out, flags)
        }
        if (invitesDone == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(invitesDone)
        }
        if (visaLeft == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(visaLeft)
        }
        if (talent == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(talent)
        }
        if (xpLevel == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(xpLevel)
        }
        if (learningSpeed == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(learningSpeed)
        }
    }

    class PropertiesCreator :
        Parcelable.Creator<MarketCharacterPropertiesResponseModel> {
        /**
         * Argument expressions run left to right, so each flag is read before its value. This
         * argument order must stay aligned with both the constructor parameters and writeToParcel.
         */
        override fun createFromParcel(source: Parcel): MarketCharacterPropertiesResponseModel =
            MarketCharacterPropertiesResponseModel(
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else DailyEarningResponseModel.CREATOR.createFromParcel(
                    source
                ),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt()
            )

        override fun newArray(size: Int): Array<MarketCharacterPropertiesResponseModel?> =
            arrayOfNulls(size)
    }
}
