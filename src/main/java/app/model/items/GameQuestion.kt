/*
 * A Parcelable question record with answers, an optional hearts count, an index, two task strings,
 * a type and an optional goal. writeToParcel and the nested creator must write and read the fields
 * in the same order, and the nullable hearts needs a presence flag ahead of its value.
 */
package app.model.items

import android.os.Parcel
import android.os.Parcelable

class GameQuestion(
    val answers: List<String>,
    val hearts: Int?,
    val index: Int,
    val targetTask: String,
    val nativeTask: String,
    val type: Int,
    val goal: String?
) :
    Parcelable {
    override fun describeContents() = 0
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameQuestion) return false
        if (answers != other.answers) return false
        if (hearts != other.hearts) return false
        if (index != other.index) return false
        if (targetTask != other.targetTask) return false
        if (nativeTask != other.nativeTask) return false
        if (type != other.type) return false
        if (goal != other.goal) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds all seven fields with the multiplier 31, using 0 for a null hearts or goal, so
        // equal objects hash alike.
        var result = answers.hashCode()
        result = 31 * result + (hearts?.hashCode() ?: 0)
        result = 31 * result + index
        result = 31 * result + targetTask.hashCode()
        result = 31 * result + nativeTask.hashCode()
        result = 31 * result + type
        result = 31 * result + (goal?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GameQuestion(answers=$answers, hearts=$hearts, index=$index, targetTask=$targetTask, nativeTask=$nativeTask, type=$type, goal=$goal)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) = out.run{
        writeStringList(answers)
        // When hearts is null only a 0 is written. When hearts is 3, a 1 and then the 3 are
        // written; let runs only for a non-null value.
        hearts.also { writeInt(if (it == null) 0 else 1) }?.let { writeInt(it) }
        writeInt(index)
        writeString(targetTask)
        writeString(nativeTask)
        writeInt(type)
        // goal may be null. Parcel's writeString accepts null, and readString gives it back as
        // null.
        writeString(goal)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameQuestion> = GameQuestionCreator()
    }

    class GameQuestionCreator : Parcelable.Creator<GameQuestion>{
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            // Fields are read in exactly the order they were written. For hearts, the flag is read
            // first, and the value is read only when the flag is nonzero. The !! asserts that
            // answers, targetTask and nativeTask come back non-null.
            GameQuestion(
                answers = createStringArrayList()!!,
                hearts = if (readInt() == 0) null else readInt(),
                index = readInt(),
                targetTask = readString()!!,
                nativeTask = readString()!!,
                type = readInt(),
                goal = readString()
            )
        }

        override fun newArray(size: Int): Array<GameQuestion?> = arrayOfNulls(size)
    }
}
