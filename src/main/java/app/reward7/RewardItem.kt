/*
 * Parcelable snapshot of experience, level, star, energy and skill-token values plus a
 * PrileVikModel, so a reward result can be passed between Android components.
 */
package app.reward7

import android.os.Parcel
import android.os.Parcelable
import app.prilevik.PrileVikModel

data class RewardItem(
    val xpNext: Int,
    val xpCurrent: Int,
    val xpStart: Int,
    val xpIncrease: Int,
    val isNewLevel: Boolean,
    val progressValue: Int,
    val stars: Float,
    val energyNow: Int,
    val skillTokens: Float,
    val model: PrileVikModel
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<RewardItem> {
        override fun createFromParcel(parcel: Parcel): RewardItem {
            // The arguments are positional and must follow writeToParcel's order exactly: four
            // ints, the level flag as an int, progress int, stars float, energy int, tokens float,
            // then the model. Swapping two ints would read wrong values without any error.
            return RewardItem(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readInt(),
                parcel.readFloat(),
                PrileVikModel.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<RewardItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(xpNext)
        dest.writeInt(xpCurrent)
        dest.writeInt(xpStart)
        dest.writeInt(xpIncrease)
        // The boolean goes in as 1 or 0 and is read back as true for any nonzero int.
        dest.writeInt(if (isNewLevel) 1 else 0)
        dest.writeInt(progressValue)
        dest.writeFloat(stars)
        dest.writeInt(energyNow)
        dest.writeFloat(skillTokens)
        // The model is written last and read last through its own CREATOR, so its write and read
        // must agree with each other.
        model.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
