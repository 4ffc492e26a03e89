/*
 * Holds three optional integers (count, progress, total) that Moshi decodes from JSON and that can
 * travel between Android components either as a Parcelable, through a hand-written creator, or by
 * Java serialization. writeToParcel and CupResponseCreator must agree on one fixed layout: a
 * presence flag, then an optional value, for each field in declaration order.
 */
package com.example.englishapp.model.data.grammar

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CupResponse(
    val count: Int?,
    val progress: Int?,
    val total: Int?
) :Parcelable, Serializable{
    companion object{
        /**
         * Android looks up this static CREATOR field by name when unparceling, so it has to stay a
         * JvmField.
         */
        @JvmField val CREATOR = CupResponseCreator()
    }
    class CupResponseCreator : Parcelable.Creator<CupResponse> {
        override fun createFromParcel(parcel: Parcel): CupResponse {
            // The flag is read first, and a value is read only after a nonzero flag, so count = 5,
            // progress = null, total = 10 arrives as 1, 5, 0, 1, 10.
            val count = if (parcel.readInt() == 0) null else parcel.readInt()
            val progress = if (parcel.readInt() == 0) null else parcel.readInt()
            val total = if (parcel.readInt() == 0) null else parcel.readInt()
            return CupResponse(count, progress, total)
        }

        override fun newArray(size: Int): Array<CupResponse?> {
            return  arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Each nullable value is written as a presence flag followed by the value.
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (count == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(count)
        }
        if (progress == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(progress)
        }
        if (total == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(total)
        }
    }
}
