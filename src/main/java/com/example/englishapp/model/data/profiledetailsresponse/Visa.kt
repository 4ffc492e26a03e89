/*
 * Holds visa counters and an active flag, read from JSON by Moshi and passed between Android
 * components as a Parcelable. The parcel puts active first while the constructor takes it fifth,
 * so createFromParcel reads into named locals before calling the constructor.
 */
package com.example.englishapp.model.data.profiledetailsresponse

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Visa(
    val activeSince: Int,
    val expiresAt: Int,
    val now: Int,
    val daysTotal: Int,
    val active: Boolean,
    val daysUsed: Int
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag goes first as 1 or 0, and any nonzero int reads back as true.
        parcel.writeInt(if (active) 1 else 0)
        parcel.writeInt(activeSince)
        parcel.writeInt(expiresAt)
        parcel.writeInt(now)
        parcel.writeInt(daysTotal)
        parcel.writeInt(daysUsed)
    }

    override fun describeContents(): Int {
        return 0
    }

    // The flag hashes as 1 or 0 and comes first, before the counters.
    override fun hashCode(): Int {
        var result = if (active) 1 else 0
        // Int arithmetic wraps on overflow: with active true and all counters 0 the result is 31^5
        // = 28629151, and with active false it is 0.
        result = result * 31 + activeSince
        result = result * 31 + expiresAt
        result = result * 31 + now
        result = result * 31 + daysTotal
        result = result * 31 + daysUsed
        return result
    }

    // Labels follow the JSON field names.
    override fun toString(): String =
        "Visa(active=$active, active_since=$activeSince, expires_at=$expiresAt, now=$now, days_total=$daysTotal, days_used=$daysUsed)"

    companion object CREATOR : Parcelable.Creator<Visa> {
        override fun createFromParcel(parcel: Parcel): Visa {
            // Read in the order writeToParcel wrote: the flag first.
            val active = parcel.readInt() != 0
            val activeSince = parcel.readInt()
            val expiresAt = parcel.readInt()
            val now = parcel.readInt()
            val daysTotal = parcel.readInt()
            val daysUsed = parcel.readInt()
            // Arguments are positional in constructor order, not parcel order.
            return Visa(activeSince, expiresAt, now, daysTotal, active, daysUsed)
        }

        override fun newArray(size: Int): Array<Visa?> {
            return arrayOfNulls(size)
        }
    }
}
