/*
 * Models one account profile for both Moshi and Parcel: the constructor parameters are the JSON
 * fields, and the parceling is written by hand. writeToParcel and createFromParcel must walk the
 * fields in exactly the same order, with matching read and write calls.
 */
package com.example.englishapp.model.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import plan2.PlanType

/**
 * One learner profile (character) of the account, as listed by ProfilesResponse. The fields and
 * their JSON names are those ProfileResponseJsonAdapter reads.
 */
@JsonClass(generateAdapter = true)
data class ProfileResponse(
    val address: String,
    val nickname: String,
    val rarityTitle: String?,
    val rarityBadgeColor: String?,
    val rarity: Int,
    val visa_days_total: Int,
    val visa_days_left: Int,
    val avatar: String,
    val avatar_url: String,
    val auth_token: String,
    val number: Int,
    val talent: String?,
    val energy: Int,
    val level: Int,
    val xcToken: String,
    val isBanned: Boolean,
    val slotType: String?,
    val characterType: PlanType? = null,
) : Parcelable {
    // The names the profile list code reads for the same fields.
    /** The profile id sent as auth_token when a token for this profile is requested. */
    val id: String get() = auth_token
    /**
     * These aliases have no backing field, so they play no part in equals, copy or the parcel.
     */
    val userId: String get() = address
    val title: String get() = nickname
    val contractId: String get() = avatar_url
    val tariff: String? get() = slotType
    val visaDaysLeft: Int get() = visa_days_left
    val energyTotal: Int get() = energy

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        listOf(address, nickname, rarityTitle, rarityBadgeColor).forEach(parcel::writeString)
        listOf(rarity, visa_days_total, visa_days_left).forEach(parcel::writeInt)
        listOf(avatar, avatar_url, auth_token).forEach(parcel::writeString)
        parcel.writeInt(number)
        parcel.writeString(talent)
        parcel.writeInt(energy)
        parcel.writeInt(level)
        parcel.writeString(xcToken)
        // The Boolean goes into the parcel as an Int, 1 for true and 0 for false, and is read back
        // as readInt() == 1.
        parcel.writeInt(if (isBanned) 1 else 0)
        parcel.writeString(slotType)
        // Only the enum constant's name is written, and null when characterType is null; on read,
        // a name missing from PlanType makes valueOf throw.
        parcel.writeString(characterType?.name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ProfileResponse> {
        override fun createFromParcel(parcel: Parcel): ProfileResponse = with(parcel) {
            // The !! reads line up with the non-null parameters, which writeToParcel always writes
            // as non-null strings.
            ProfileResponse(
                readString()!!, readString()!!, readString(), readString(),
                readInt(), readInt(), readInt(),
                readString()!!, readString()!!, readString()!!,
                readInt(), readString(), readInt(), readInt(), readString()!!,
                readInt() == 1, readString(), readString()?.let { PlanType.valueOf(it) },
            )
        }

        override fun newArray(size: Int): Array<ProfileResponse?> = arrayOfNulls(size)
    }
}
