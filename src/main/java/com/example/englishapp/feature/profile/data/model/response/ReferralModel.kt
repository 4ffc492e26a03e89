/*
 * Holds referral data that Moshi reads from JSON and that Android carries between components as a
 * Parcel. The nullable flag, the BigDecimal reward and the code are written and read back in one
 * fixed order.
 */
package com.example.englishapp.feature.profile.data.model.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
class ReferralModel (
    @Json(name = "can_referral")
    val canReferral: Boolean?,

    @Json(name = "reward")
    val reward: BigDecimal?,

    @Json(name = "code")
    val code: String?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReferralModel> = ParcelCreator()
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading 0 marks a null flag; otherwise 1 is followed by the flag value
        if (canReferral == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (canReferral) 1 else 0)
        }
        // createFromParcel reads the three values back in this same order, so reordering the
        // writes here breaks reading.
        out.writeSerializable(reward)
        out.writeString(code)
    }

    class ParcelCreator : Parcelable.Creator<ReferralModel> {
        override fun createFromParcel(parcel: Parcel) = ReferralModel(
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readSerializable() as BigDecimal?,
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<ReferralModel?>(size)
    }
}
