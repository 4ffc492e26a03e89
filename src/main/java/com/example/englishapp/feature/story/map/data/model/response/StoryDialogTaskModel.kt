/*
 * Holds one story dialog task from the response (title, target, exercise type, completion flag,
 * and star and cup counts), with every property nullable and defaulting to null, and lets Android
 * pass it through a Parcel. writeToParcel and CREATOR.createFromParcel must stay in step. Each
 * value after titleNative is written as a 0/1 presence int, followed by the value only when
 * present, and is read back in exactly that order.
 */
package com.example.englishapp.feature.story.map.data.model.response

import android.os.Parcel
import android.os.Parcelable
import app.exercise.ExerciseType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoryDialogTaskModel(
    @Json(name = "title_native")
    val titleNative: String? = null,

    @Json(name = "target")
    val target: Int? = null,

    @Json(name = "type")
    val type: ExerciseType? = null,

    @Json(name = "completed")
    val completed: Boolean? = null,

    @Json(name = "starsNeeded")
    val starsNeeded: Int? = null,

    @Json(name = "starsGot")
    val starsGot: Int? = null,

    @Json(name = "cupsNeeded")
    val cupsNeeded: Int? = null,

    @Json(name = "cupsGot")
    val cupsGot: Int? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(titleNative)
        // The presence flag comes first: a null target writes just 0, while 5 writes 1 and then 5.
        if (target == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(target) }
        // The enum travels as its constant name, and valueOf on the reading side throws if that
        // name is not a constant of ExerciseType.
        if (type == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeString(type.name) }
        if (completed == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(if (completed) 1 else 0) }
        if (starsNeeded == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(starsNeeded) }
        if (starsGot == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(starsGot) }
        if (cupsNeeded == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(cupsNeeded) }
        if (cupsGot == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(cupsGot) }
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<StoryDialogTaskModel> {
            override fun createFromParcel(parcel: Parcel): StoryDialogTaskModel {
                // Named arguments are evaluated left to right as written, so this order is the
                // read order. Reordering them would shift every later read against writeToParcel.
                return StoryDialogTaskModel(
                    titleNative = parcel.readString(),
                    target = if (parcel.readInt() == 0) null else parcel.readInt(),
                    type = if (parcel.readInt() == 0) null else ExerciseType.valueOf(parcel.readString()!!),
                    completed = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    starsNeeded = if (parcel.readInt() == 0) null else parcel.readInt(),
                    starsGot = if (parcel.readInt() == 0) null else parcel.readInt(),
                    cupsNeeded = if (parcel.readInt() == 0) null else parcel.readInt(),
                    cupsGot = if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }
            override fun newArray(size: Int): Array<StoryDialogTaskModel?> = arrayOfNulls(size)
        }
    }
}
