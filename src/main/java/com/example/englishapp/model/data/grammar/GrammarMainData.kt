/*
 * Holds one grammar entry's settings, flags, tags, optional energy and optional CupResponse. Moshi
 * fills it from JSON, with new_user and training_energy mapped to differently named properties,
 * and it is passed between Android components as a Parcelable or by Java serialization.
 * writeToParcel emits the fields in constructor order, booleans as 1 or 0, nullable values behind
 * a presence flag, and cups as a flag followed by CupResponse's own layout; GrammarMainDataCreator
 * reads the same sequence back.
 */
package com.example.englishapp.model.data.grammar

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class GrammarMainData(
    val available: Boolean,
    val code: String,
    val google: Boolean,
    val grammarLink: String,
    val header: String,
    @Json(name = "new_user")
    val newUser: Boolean?,
    val name: String,
    val open_after: Int,
    val stars: Int,
    val tags: List<String>,
    @Json(name = "training_energy")
    val energy: Int?,
    val level: String,
    val cups: CupResponse?
):Parcelable, Serializable{
    companion object{
        @JvmField val CREATOR = GrammarMainDataCreator()
    }
    class GrammarMainDataCreator : Parcelable.Creator<GrammarMainData> {
        override fun createFromParcel(parcel: Parcel): GrammarMainData {
            // Kotlin evaluates these named arguments top to bottom, so their order here is the
            // read order and must match writeToParcel; moving one line would shift every later
            // read.
            return GrammarMainData(
                available = parcel.readInt() != 0,
                code = parcel.readString()!!,
                google = parcel.readInt() != 0,
                grammarLink = parcel.readString()!!,
                header = parcel.readString()!!,
                newUser = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                name = parcel.readString()!!,
                open_after = parcel.readInt(),
                stars = parcel.readInt(),
                tags = parcel.createStringArrayList()!!,
                energy = if (parcel.readInt() == 0) null else parcel.readInt(),
                level = parcel.readString()!!,
                cups = if (parcel.readInt() != 0) CupResponse.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<GrammarMainData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Each nullable value is written as a presence flag followed by the value.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (available) 1 else 0)
        out.writeString(code)
        out.writeInt(if (google) 1 else 0)
        out.writeString(grammarLink)
        out.writeString(header)
        // A nullable Boolean takes a flag and then 1 or 0, so newUser = false is stored as 1, 0,
        // while null is stored as a single 0.
        if (newUser == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (newUser) 1 else 0)
        }
        out.writeString(name)
        out.writeInt(open_after)
        out.writeInt(stars)
        out.writeStringList(tags)
        if (energy == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(energy)
        }
        out.writeString(level)
        // A zero flag means no CupResponse data follows; otherwise the creator hands the parcel to
        // CupResponse.CREATOR, which consumes that object's own fields.
        if (cups == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            cups.writeToParcel(out, flags)
        }
    }

}
