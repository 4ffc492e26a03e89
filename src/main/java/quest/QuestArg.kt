/*
 * Parcelable argument wrapping one Reward. writeToParcel stores the Reward as a nested parcelable,
 * and CREATOR reads it back with this class's loader; equality and hashing follow the wrapped
 * Reward.
 */
package quest

import android.os.Parcel
import android.os.Parcelable
import app.reward2.Reward

class QuestArg(val quest: Reward) : Parcelable {
    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuestArg) return false

        if (this.quest != other.quest) return false

        return true
    }

    override fun hashCode(): Int = quest.hashCode()

    override fun toString(): String = "QuestArg(quest=${this.quest})"

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(this.quest, flags)
    }

    companion object CREATOR : Parcelable.Creator<QuestArg> {
        /**
         * The non-null assertion throws if the parcel holds a null Reward.
         */
        override fun createFromParcel(parcel: Parcel) = QuestArg(parcel.readParcelable<Reward>(QuestArg::class.java.classLoader)!!)

        override fun newArray(size: Int): Array<QuestArg?> = arrayOfNulls(size)
    }
}
