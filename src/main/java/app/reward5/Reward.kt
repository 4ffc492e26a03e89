package app.reward5

import android.os.Parcel
import android.os.Parcelable
import app.achievement.TaskType
import app.progress2.XpFullItem
import java.math.BigDecimal

/**
 * Reward itself declares no CREATOR, so each subclass supplies its own. Each writeToParcel must
 * write fields in exactly the order its creator reads them, because a Parcel stores no field
 * names.
 */
sealed class Reward : Parcelable {

    /**
     * The parcel order (now, spent, differentTime) differs from this constructor order (now,
     * differentTime, spent).
     */
    data class SecondReward(val now: Int, val differentTime: Long ,val spent :Int) : Reward() {
        /**
         * All-zero instance: SecondReward() equals SecondReward(0, 0, 0).
         */
        constructor() : this(0,0, 0)

        /**
         * Describe the kinds of special objects contained in this Parcelable
         * instance's marshaled representation. For example, if the object will
         * include a file descriptor in the output of [.writeToParcel],
         * the return value of this method must include the
         * [.CONTENTS_FILE_DESCRIPTOR] bit.
         *
         * @return a bitmask indicating the set of special object types marshaled
         * by this Parcelable object instance.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Flatten this object in to a Parcel.
         *
         * @param dest  The Parcel in which the object should be written.
         * @param flags Additional flags about how the object should be written.
         * May be 0 or [.PARCELABLE_WRITE_RETURN_VALUE].
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Written as now, spent, differentTime. SecondRewardCreator reads them back in this
            // same order before putting them in constructor order.
            dest.writeInt(now)
            dest.writeInt(spent)
            dest.writeLong(differentTime)
        }

        // Hashes and prints the fields in the order now, spent, differentTime
        override fun hashCode(): Int {
            // Covers the same three fields as the generated equals, so equal instances still hash
            // alike.
            var result = now.hashCode()
            result = 31 * result + spent.hashCode()
            return 31 * result + differentTime.hashCode()
        }

        override fun toString(): String {
            return "SecondReward(now=$now, spent=$spent, differentTime=$differentTime)"
        }

        class SecondRewardCreator : Parcelable.Creator<SecondReward> {
            /**
             * Create a new instance of the Parcelable class, instantiating it
             * from the given Parcel whose data had previously been written by
             * [ Parcelable.writeToParcel()][Parcelable.writeToParcel].
             *
             * @param parcel The Parcel to read the object's data from.
             * @return Returns a new instance of the Parcelable class.
             */
            override fun createFromParcel(parcel: Parcel): SecondReward {
                val now = parcel.readInt()
                val spent = parcel.readInt()
                val differentTime = parcel.readLong()
                // Arguments go in constructor order, not read order. Passing spent second would
                // not compile, since that slot takes a Long.
                return SecondReward(now, differentTime, spent)
            }

            /**
             * Create a new array of the Parcelable class.
             *
             * @param size Size of the array.
             * @return Returns an array of the Parcelable class, with every entry
             * initialized to null.
             */
            override fun newArray(size: Int): Array<SecondReward?> {
                return arrayOfNulls(size)
            }

        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SecondReward> = SecondRewardCreator()
        }
    }

    data class FirstReward(
        val lstar: String,
        val usdc: String,
        val usdcValue: BigDecimal,
        val startLstar: Int,
        val endLstar: Int
    ) : Reward() {
        /**
         * Empty strings, a zero amount and a zero range.
         */
        constructor() : this("", "", BigDecimal.ZERO, 0, 0)

        /**
         * Describe the kinds of special objects contained in this Parcelable
         * instance's marshaled representation. For example, if the object will
         * include a file descriptor in the output of [.writeToParcel],
         * the return value of this method must include the
         * [.CONTENTS_FILE_DESCRIPTOR] bit.
         *
         * @return a bitmask indicating the set of special object types marshaled
         * by this Parcelable object instance.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Flatten this object in to a Parcel.
         *
         * @param dest  The Parcel in which the object should be written.
         * @param flags Additional flags about how the object should be written.
         * May be 0 or [.PARCELABLE_WRITE_RETURN_VALUE].
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(lstar)
            dest.writeString(usdc)
            // The BigDecimal goes through Java serialization, which keeps its exact unscaled value
            // and scale. The creator casts it back to BigDecimal.
            dest.writeSerializable(usdcValue)
            dest.writeInt(startLstar)
            dest.writeInt(endLstar)
        }

        class FirstRewardCreator : Parcelable.Creator<FirstReward> {
            /**
             * Create a new instance of the Parcelable class, instantiating it
             * from the given Parcel whose data had previously been written by
             * [ Parcelable.writeToParcel()][Parcelable.writeToParcel].
             *
             * @param parcel The Parcel to read the object's data from.
             * @return Returns a new instance of the Parcelable class.
             */
            override fun createFromParcel(parcel: Parcel): FirstReward {
                // The properties are non-null, so the !! can only meet null when the parcel was
                // not written by the writeToParcel above.
                return FirstReward(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readSerializable() as BigDecimal,
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            /**
             * Create a new array of the Parcelable class.
             *
             * @param size Size of the array.
             * @return Returns an array of the Parcelable class, with every entry
             * initialized to null.
             */
            override fun newArray(size: Int): Array<FirstReward?> {
                return arrayOfNulls(size)
            }

        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FirstReward> = FirstRewardCreator()
        }
    }

    data class NextReward(
        val lstar: String,
        val usdc: String,
        val usdcValue: BigDecimal,
        val xp: Int,
        val energy: Int,
        val diffXp: Int,
        val xpFull: XpFullItem?,
        val xpFullHistory: XpFullItem?,
        val diffEnergy: Int,
        val startLstar: Int,
        val endLstar: Int,
        val isLevelUp: Boolean
    ) : Reward() {
        constructor() : this("", "", BigDecimal.ZERO, 0, 0, 0, null, null, 0, 0, 0,false)

        /**
         * Describe the kinds of special objects contained in this Parcelable
         * instance's marshaled representation. For example, if the object will
         * include a file descriptor in the output of [.writeToParcel],
         * the return value of this method must include the
         * [.CONTENTS_FILE_DESCRIPTOR] bit.
         *
         * @return a bitmask indicating the set of special object types marshaled
         * by this Parcelable object instance.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Flatten this object in to a Parcel.
         *
         * @param dest  The Parcel in which the object should be written.
         * @param flags Additional flags about how the object should be written.
         * May be 0 or [.PARCELABLE_WRITE_RETURN_VALUE].
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(lstar)
            dest.writeString(usdc)
            dest.writeSerializable(usdcValue)
            dest.writeInt(xp)
            dest.writeInt(energy)
            dest.writeInt(diffXp)
            // Each nullable XpFullItem is preceded by a 1/0 presence flag. With 0, nothing else is
            // written for that item, so the next value is the following flag or diffEnergy.
            if (xpFull != null) {
                dest.writeInt(1)
                xpFull.writeToParcel(dest, flags)
            } else {
                dest.writeInt(0)
            }

            if (xpFullHistory != null) {
                dest.writeInt(1)
                xpFullHistory.writeToParcel(dest, flags)
            } else {
                dest.writeInt(0)
            }
            dest.writeInt(diffEnergy)
            dest.writeInt(startLstar)
            dest.writeInt(endLstar)
            // The Boolean is stored as 1/0, and the creator treats any nonzero value as true.
            dest.writeInt(if (isLevelUp) 1 else 0)
        }

        class NextRewardCreator : Parcelable.Creator<NextReward> {
            /**
             * Create a new instance of the Parcelable class, instantiating it
             * from the given Parcel whose data had previously been written by
             * [ Parcelable.writeToParcel()][Parcelable.writeToParcel].
             *
             * @param parcel The Parcel to read the object's data from.
             * @return Returns a new instance of the Parcelable class.
             */
            override fun createFromParcel(parcel: Parcel): NextReward {
                return NextReward(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readSerializable() as BigDecimal,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // XpFullItem.CREATOR must consume exactly what XpFullItem.writeToParcel
                        // wrote. Otherwise every later field is read from the wrong position.
                        XpFullItem.CREATOR.createFromParcel(parcel)
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        XpFullItem.CREATOR.createFromParcel(parcel)
                    },
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0
                )
            }

            /**
             * Create a new array of the Parcelable class.
             *
             * @param size Size of the array.
             * @return Returns an array of the Parcelable class, with every entry
             * initialized to null.
             */
            override fun newArray(size: Int): Array<NextReward?> {
                return arrayOfNulls(size)
            }

        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NextReward> = NextRewardCreator()
        }
    }

    data class QuestCompleteReward(
        val type: TaskType,
        val lstar: String,
        val isLSTARTipVisible: Boolean,
        val originalReward: BigDecimal,
        val usdc: String,
        val usdcValue: BigDecimal,
        val startLstar: Int,
        val endLstar: Int
    ) : Reward() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The enum travels by name. If a TaskType constant is renamed, valueOf throws
            // IllegalArgumentException for parcels written under the old name.
            dest.writeString(type.name)
            dest.writeString(lstar)
            dest.writeInt(if (isLSTARTipVisible) 1 else 0)
            dest.writeSerializable(originalReward)
            dest.writeString(usdc)
            dest.writeSerializable(usdcValue)
            dest.writeInt(startLstar)
            dest.writeInt(endLstar)
        }

        class QuestCompleteRewardCreator : Parcelable.Creator<QuestCompleteReward> {
            override fun createFromParcel(parcel: Parcel): QuestCompleteReward {
                return QuestCompleteReward(
                    TaskType.valueOf(
                        parcel.readString()!!
                    ),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readSerializable() as BigDecimal,
                    parcel.readString()!!,
                    parcel.readSerializable() as BigDecimal,
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<QuestCompleteReward?> {
                return arrayOfNulls(size)
            }

        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<QuestCompleteReward> = QuestCompleteRewardCreator()
        }
    }

    data class LevelUpReward(
        val level: Int,
        val skills: List<SkillsItem>
    ) : Reward() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(level)
            // The count prefix tells the creator how many SkillsItem entries follow. An empty list
            // writes only 0.
            dest.writeInt(skills.size)
            for (skill in skills) {
                skill.writeToParcel(dest, flags)
            }
        }

        class LevelUpRewardCreator : Parcelable.Creator<LevelUpReward> {
            override fun createFromParcel(parcel: Parcel): LevelUpReward {
                val level = parcel.readInt()

                val size = parcel.readInt()
                // The capacity is the count that was read, so a count of 0 yields an empty list.
                // Each element is read with SkillsItem.CREATOR in write order.
                val skills = ArrayList<SkillsItem>(size)
                repeat(size) {
                    skills.add(SkillsItem.CREATOR.createFromParcel(parcel))
                }
                return LevelUpReward(level, skills)
            }

            override fun newArray(size: Int): Array<LevelUpReward?> {
                return arrayOfNulls(size)
            }

        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LevelUpReward> = LevelUpRewardCreator()
        }
    }

    data class OutOfEnergyReward(
        val newEnergyTime: Long,
        val fullEnergyTime: Long
    ) : Reward() {
        /**
         * Both times are zero.
         */
        constructor() : this(0, 0)

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Written as newEnergyTime, then fullEnergyTime. OutOfEnergyRewardCreator reads them
            // back in this same order.
            dest.writeLong(newEnergyTime)
            dest.writeLong(fullEnergyTime)
        }

        class OutOfEnergyRewardCreator : Parcelable.Creator<OutOfEnergyReward> {
            override fun createFromParcel(parcel: Parcel): OutOfEnergyReward {
                val newEnergyTime = parcel.readLong()
                val fullEnergyTime = parcel.readLong()
                return OutOfEnergyReward(newEnergyTime, fullEnergyTime)
            }

            override fun newArray(size: Int): Array<OutOfEnergyReward?> {
                return arrayOfNulls(size)
            }

        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OutOfEnergyReward> = OutOfEnergyRewardCreator()
        }
    }

    data class CreateWalletReward(
        val lstar: String,
        val usdc: String,
        val usdcValue: BigDecimal
    ) : Reward() {
        constructor() : this("", "", BigDecimal.ZERO)

        /**
         * Describe the kinds of special objects contained in this Parcelable
         * instance's marshaled representation. For example, if the object will
         * include a file descriptor in the output of [.writeToParcel],
         * the return value of this method must include the
         * [.CONTENTS_FILE_DESCRIPTOR] bit.
         *
         * @return a bitmask indicating the set of special object types marshaled
         * by this Parcelable object instance.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Flatten this object in to a Parcel.
         *
         * @param dest  The Parcel in which the object should be written.
         * @param flags Additional flags about how the object should be written.
         * May be 0 or [.PARCELABLE_WRITE_RETURN_VALUE].
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(lstar)
            dest.writeString(usdc)
            dest.writeSerializable(usdcValue)
        }

        class CreateWalletRewardCreator : Parcelable.Creator<CreateWalletReward> {
            /**
             * Create a new instance of the Parcelable class, instantiating it
             * from the given Parcel whose data had previously been written by
             * [ Parcelable.writeToParcel()][Parcelable.writeToParcel].
             *
             * @param parcel The Parcel to read the object's data from.
             * @return Returns a new instance of the Parcelable class.
             */
            override fun createFromParcel(parcel: Parcel): CreateWalletReward {
                return CreateWalletReward(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readSerializable() as BigDecimal,
                )
            }

            /**
             * Create a new array of the Parcelable class.
             *
             * @param size Size of the array.
             * @return Returns an array of the Parcelable class, with every entry
             * initialized to null.
             */
            override fun newArray(size: Int): Array<CreateWalletReward?> {
                return arrayOfNulls(size)
            }

        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CreateWalletReward> = CreateWalletRewardCreator()
        }
    }

    object EmptyReward : Reward() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Placeholder int. EmptyRewardCreator reads it and discards it, so both sides must
            // change together.
            dest.writeInt(1)
        }

        class EmptyRewardCreator : Parcelable.Creator<EmptyReward> {
            override fun createFromParcel(parcel: Parcel): EmptyReward {
                parcel.readInt()
                // Returns the singleton, so identity checks such as === EmptyReward still hold
                // after unmarshalling.
                return EmptyReward
            }

            override fun newArray(size: Int): Array<EmptyReward?> {
                return arrayOfNulls(size)
            }

        }

        @JvmField
        val CREATOR: Parcelable.Creator<EmptyReward> = EmptyRewardCreator()
    }
}
