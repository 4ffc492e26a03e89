/*
 * Defines a sealed set of Parcelable list entries: two data-carrying items and two stateless
 * marker items. Parcel stores values by position, so each writeToParcel and its creator's
 * createFromParcel must use the same field order and types. The marker types write one placeholder
 * int so that their creators have something to consume. Their creators always return a shared
 * companion instance rather than a new object.
 */
package app.progress.model

import android.os.Parcel
import android.os.Parcelable

sealed interface LessonItem : Parcelable {

    data class BlockItem(
        val trainingEnergy: Int,
        val name: String,
        val level: String,
        val timeToTen: Long,
    ) : LessonItem {
        /**
         * Reads fields in writeToParcel's order (name, trainingEnergy, level, timeToTen), not in
         * constructor order. The !! relies on both strings having been written non-null.
         */
        companion object CREATOR : Parcelable.Creator<BlockItem> {
            override fun createFromParcel(parcel: Parcel): BlockItem =
                BlockItem(
                    name = parcel.readString()!!,
                    trainingEnergy = parcel.readInt(),
                    level = parcel.readString()!!,
                    timeToTen = parcel.readLong(),
                )

            override fun newArray(size: Int): Array<BlockItem?> = arrayOfNulls(size)
        }

        // Fields are hashed and printed with the name first, independent of the constructor order
        override fun hashCode(): Int {
            // Hash is ((h(name)*31 + trainingEnergy)*31 + h(level))*31 + h(timeToTen). The
            // generated equals still compares all four fields, so equal items get equal hashes.
            var result = name.hashCode()
            result = result * 31 + trainingEnergy.hashCode()
            result = result * 31 + level.hashCode()
            result = result * 31 + timeToTen.hashCode()
            return result
        }

        override fun toString(): String =
            "BlockItem(name=$name, trainingEnergy=$trainingEnergy, level=$level, timeToTen=$timeToTen)"

        override fun describeContents(): Int = 0

        /**
         * Must stay in step with createFromParcel above; flags are not used.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
            out.writeInt(trainingEnergy)
            out.writeString(level)
            out.writeLong(timeToTen)
        }
    }

    data class GrammarItem(
        val code: Long,
        val name: String,
        val level: String,
        val trainingEnergy: Int,
    ) : LessonItem {
        /**
         * GrammarItem's parcel order matches its constructor: code, name, level, trainingEnergy.
         */
        companion object CREATOR : Parcelable.Creator<GrammarItem> {
            override fun createFromParcel(parcel: Parcel): GrammarItem =
                GrammarItem(
                    code = parcel.readLong(),
                    name = parcel.readString()!!,
                    level = parcel.readString()!!,
                    trainingEnergy = parcel.readInt(),
                )

            override fun newArray(size: Int): Array<GrammarItem?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeLong(code)
            out.writeString(name)
            out.writeString(level)
            out.writeInt(trainingEnergy)
        }
    }

    class EmptyItem : LessonItem {

        companion object {
            /**
             * EmptyItem does not override equals, so equality is identity. Every unparcelled
             * EmptyItem is this instance and compares equal to it, but a separately constructed
             * EmptyItem() does not.
             */
            @JvmField
            val EMPTY = EmptyItem()

            @JvmField
            val CREATOR = EmptyItemCreator()
        }

        class EmptyItemCreator : Parcelable.Creator<EmptyItem> {
            override fun createFromParcel(parcel: Parcel): EmptyItem {
                parcel.readInt() // consume dummy bytes
                return EMPTY
            }

            override fun newArray(size: Int): Array<EmptyItem?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Placeholder value that the creator reads and discards; changing only one side would
            // shift every value read after it in the same parcel.
            out.writeInt(1)
        }
    }

    /**
     * Follows the same pattern as EmptyItem: it writes one placeholder int and unparcels to the
     * shared DIVIDER instance.
     */
    class DividerItem : LessonItem {

        companion object {
            @JvmField
            val DIVIDER = DividerItem()

            @JvmField
            val CREATOR = DividerItemCreator()
        }

        class DividerItemCreator : Parcelable.Creator<DividerItem> {
            override fun createFromParcel(parcel: Parcel): DividerItem {
                parcel.readInt() // consume dummy bytes
                return DIVIDER
            }

            override fun newArray(size: Int): Array<DividerItem?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }
}
