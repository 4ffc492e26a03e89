/*
 * Models an item in one of two forms, each flattening itself to an Android Parcel and rebuilding
 * from one through its own CREATOR. ActiveItem carries the full set of fields, including an enable
 * flag, while InactiveItem keeps only the rarity, color, counts, requirements and reward. Each
 * private Parcel constructor reads values in exactly the order writeToParcel writes them, so the
 * two must change together.
 */
package app.item

import android.os.Parcel
import android.os.Parcelable

sealed class Item : Parcelable {

    data class ActiveItem(
        val code: Int,
        val rarity: String,
        val color: Int,
        val placeholder: Int,
        val listedCount: Int,
        val starsNeeded: Int,
        val energyNeeded: Int,
        val reward: String,
        val action: Int,
        val isEnable: Boolean
    ) : Item() {
        /**
         * Reads fields in writeToParcel's order; the !! on each string throws if a null string
         * comes back, and any nonzero final int becomes true.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt() != 0
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeInt(code)
            writeString(rarity)
            writeInt(color)
            writeInt(placeholder)
            writeInt(listedCount)
            writeInt(starsNeeded)
            writeInt(energyNeeded)
            writeString(reward)
            writeInt(action)
            // Booleans travel through the parcel as an int, 1 for true and 0 for false.
            writeInt(if (isEnable) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ActiveItem> {
            override fun createFromParcel(parcel: Parcel): ActiveItem {
                return ActiveItem(parcel)
            }

            override fun newArray(size: Int): Array<ActiveItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class InactiveItem(
        val rarity: String,
        val color: Int,
        val listedCount: Int,
        val starsNeeded: Int,
        val energyNeeded: Int,
        val reward: String,
    ) : Item() {
        /**
         * Mirrors the six writes below; swapping two int reads here would silently load values
         * into the wrong properties, since the parcel stores no field names.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeString(rarity)
            writeInt(color)
            writeInt(listedCount)
            writeInt(starsNeeded)
            writeInt(energyNeeded)
            writeString(reward)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<InactiveItem> {
            override fun createFromParcel(parcel: Parcel): InactiveItem {
                return InactiveItem(parcel)
            }

            override fun newArray(size: Int): Array<InactiveItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
