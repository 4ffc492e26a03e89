/*
 * Holds a task type, a balance and an optional reward as a hand-written Parcelable, so
 * writeToParcel and createFromParcel must keep the same field order.
 */
package app.quest.completed

import android.os.Parcel
import android.os.Parcelable
import app.achievement.TaskType
import java.math.BigDecimal

data class QuestCompletedArg(
    val type: TaskType,
    val lstarBalance: Float,
    val reward: BigDecimal?
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The enum is stored by name, so valueOf throws on reading if no constant has that name.
        out.writeString(type.name)
        out.writeFloat(lstarBalance)
        // A null reward is written as a null Serializable and read back as null.
        out.writeSerializable(reward)
    }

    companion object CREATOR : Parcelable.Creator<QuestCompletedArg> {
        override fun createFromParcel(input: Parcel): QuestCompletedArg = with(input) {
            QuestCompletedArg(
                type = TaskType.valueOf(readString()!!),
                lstarBalance = readFloat(),
                reward = readSerializable() as BigDecimal?
            )
        }

        override fun newArray(size: Int): Array<QuestCompletedArg?> = Array(size) { null }
    }
}
