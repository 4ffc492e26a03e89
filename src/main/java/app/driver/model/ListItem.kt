/*
 * Defines the list item types that can be passed through Android Parcels: a DriverItem carrying
 * one driver's profile, flags, progress, reward and combo data, and an EmptyItem placeholder.
 * DriverItem writes its fields in a fixed order and its CREATOR reads them back in exactly that
 * order. EmptyItem is a singleton that writes one marker int and reads it back, so unparceling
 * always yields the same object.
 */
package app.driver.model

import android.os.Parcel
import android.os.Parcelable
import game.model.ComboModel
import game.model.RuleModel

sealed class ListItem : Parcelable {

    data class DriverItem(
            val userId: String = "",
            val flag: String = "",
            val nick: String = "",
            val point: Int = 0,
            val avatar: String = "",
            val vocabulary: Int = 0,
            val grammar: Int = 0,
            val rule: RuleModel? = null,
            val isPlayer: Boolean = false,
            val isSelected: Boolean = false,
            val isBlink: Boolean = false,
            val isMax: Boolean = false,
            val isRun: Boolean = false,
            val isWin: Boolean = false,
            val progress: Int = 0,
            val overallProgress: Float = 0f,
            val position: Int = 0,
            val reward: Int = 0,
            val combo: ComboModel = ComboModel(),
    ) : ListItem(), Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order here is the format: createFromParcel reads positionally, so adding,
         * removing or reordering a field must be mirrored there, or every later value is read from
         * the wrong offset.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(userId)
            parcel.writeString(flag)
            parcel.writeString(nick)
            parcel.writeInt(point)
            parcel.writeString(avatar)
            parcel.writeInt(vocabulary)
            parcel.writeInt(grammar)
            // The nullable rule is preceded by a presence int: with rule = null only 0 is written
            // and isPlayer follows at once; otherwise 1 is written and then the RuleModel's own
            // fields inline.
            if (rule == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                rule.writeToParcel(parcel, flags)
            }
            // Booleans go out as ints 1 or 0, and the reader treats any nonzero value as true.
            parcel.writeInt(if (isPlayer) 1 else 0)
            parcel.writeInt(if (isSelected) 1 else 0)
            parcel.writeInt(if (isBlink) 1 else 0)
            parcel.writeInt(if (isMax) 1 else 0)
            parcel.writeInt(if (isRun) 1 else 0)
            parcel.writeInt(if (isWin) 1 else 0)
            parcel.writeInt(progress)
            parcel.writeFloat(overallProgress)
            parcel.writeInt(position)
            parcel.writeInt(reward)
            // combo is non-null, so it is written last with no presence flag; the reader calls
            // ComboModel.CREATOR directly after reading reward.
            combo.writeToParcel(parcel, flags)
        }

        /**
         * A companion object named CREATOR serves as the static CREATOR field that Android looks
         * up when rebuilding a DriverItem.
         */
        companion object CREATOR : Parcelable.Creator<DriverItem> {
            override fun createFromParcel(parcel: Parcel): DriverItem {
                // The non-null assertions on readString match writeToParcel, which writes the
                // non-null String fields, so a parcel written by this class yields no nulls there.
                return DriverItem(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt(),
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            RuleModel.CREATOR.createFromParcel(parcel)
                        },
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt(),
                        parcel.readFloat(),
                        parcel.readInt(),
                        parcel.readInt(),
                        ComboModel.CREATOR.createFromParcel(parcel)
                )
            }

            /**
             * Returns an array of nulls of the requested size for the framework to fill.
             */
            override fun newArray(size: Int): Array<DriverItem?> {
                return arrayOfNulls(size)
            }
        }

    }

    object EmptyItem : ListItem() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes one marker int that createFromParcel consumes, so the read and write
            // positions stay in step.
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<EmptyItem> = object : Parcelable.Creator<EmptyItem> {
            override fun createFromParcel(parcel: Parcel): EmptyItem {
                parcel.readInt()
                // The singleton is returned rather than a new instance, so identity checks against
                // EmptyItem still hold after unparceling.
                return EmptyItem
            }

            override fun newArray(size: Int): Array<EmptyItem?> = arrayOfNulls(size)
        }
    }
}
