/*
 * Carries a quest type, two reward amounts and a first-completion flag across an Android Parcel.
 * writeToParcel and CompletedQuestItemCreator.createFromParcel must handle the same four fields in
 * the same order, because the parcel holds no field names.
 */
package app.progress2

data class CompletedQuestItem(
    val questType: app.achievement.TaskType,
    val lstarReward: java.math.BigDecimal,
    val usdcReward: java.math.BigDecimal,
    val isFirstCompletedQuest: Boolean,
) : android.os.Parcelable {
    class CompletedQuestItemCreator : android.os.Parcelable.Creator<CompletedQuestItem> {
        override fun createFromParcel(parcel: android.os.Parcel): CompletedQuestItem {
            // Throws if the string read back is null or does not name a TaskType constant.
            return CompletedQuestItem(
                questType = app.achievement.TaskType.valueOf(parcel.readString()!!),
                lstarReward = parcel.readSerializable() as java.math.BigDecimal,
                usdcReward = parcel.readSerializable() as java.math.BigDecimal,
                isFirstCompletedQuest = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CompletedQuestItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        // The constant is stored by name, so a renamed constant can no longer be read back.
        dest.writeString(questType.name)
        dest.writeSerializable(lstarReward)
        dest.writeSerializable(usdcReward)
        dest.writeInt(if (isFirstCompletedQuest) 1 else 0)
    }

    companion object {
        @kotlin.jvm.JvmField val CREATOR: android.os.Parcelable.Creator<CompletedQuestItem> = CompletedQuestItemCreator()
    }
}
