/*
 * Holds one snapshot of a user's energy, token, XP, level, welcome, wallet and quest data and
 * carries it across Android component or process boundaries as a Parcelable. writeToParcel writes
 * the fields in declaration order. Before each nullable nested object it writes an int presence
 * flag, and before each list it writes the list's size. CREATOR.createFromParcel reads the values
 * back in exactly that order, so the two methods must change together.
 */
package app.prilevik

import android.os.Parcel
import android.os.Parcelable
import app.progress2.CompletedQuestItem
import app.progress2.WalletBalanceItem
import app.progress2.XpFullItem
import app.welcome.WelcomeStatus
import com.example.englishapp.model.data.grammartraining.endgrammartraining.LevelUp
import kotlinx.parcelize.parcelableCreator

data class PrileVikModel(
    val energyNow: Int,
    val energySpent: Int,
    val trainingEnergyNow: Int,
    val skillTokens: Float,
    val levelUp: LevelUp?,
    val tokens: Float,
    val xpIncrease: Int,
    val xpNext: Int,
    val xpCurrent: Int,
    val xpStart: Int,
    val welcomeStatus: List<WelcomeStatus>,
    val tokensUsdc: Float,
    val walletBalance: WalletBalanceItem?,
    val level: Int,
    val newAtTime: Long,
    val energyNowTime: Long,
    val xpFull: XpFullItem?,
    val xpFullHistory: XpFullItem?,
    val completedQuests: List<CompletedQuestItem>
) : Parcelable
{
    // No-argument form fills every field with zero, null or an empty list.
    constructor() : this(0, 0, 0, 0F, null, 0F, 0, 0, 0, 0, emptyList(), 0F, null, 0, 0L, 0L, null, null, emptyList())

    override fun writeToParcel(dest: Parcel, flags: Int)
    {
        dest.writeInt(energyNow)
        dest.writeInt(energySpent)
        dest.writeInt(trainingEnergyNow)
        dest.writeFloat(skillTokens)
        // A 1 or 0 flag tells createFromParcel whether LevelUp data follows or the field is null.
        if (levelUp == null) dest.writeInt(0)
        else
        {
            dest.writeInt(1)
            levelUp.writeToParcel(dest, flags)
        }
        dest.writeFloat(tokens)
        dest.writeInt(xpIncrease)
        dest.writeInt(xpNext)
        dest.writeInt(xpCurrent)
        dest.writeInt(xpStart)
        // Size first, then each constant by name; the reader rebuilds them with valueOf, which
        // throws on a name with no matching WelcomeStatus constant.
        dest.writeInt(welcomeStatus.size)
        for (status in welcomeStatus) dest.writeString(status.name)
        dest.writeFloat(tokensUsdc)
        if (walletBalance == null) dest.writeInt(0)
        else
        {
            dest.writeInt(1)
            walletBalance.writeToParcel(dest, flags)
        }
        dest.writeInt(level)
        dest.writeLong(newAtTime)
        dest.writeLong(energyNowTime)
        if (xpFull == null) dest.writeInt(0)
        else
        {
            dest.writeInt(1)
            xpFull.writeToParcel(dest, flags)
        }
        if (xpFullHistory == null) dest.writeInt(0)
        else
        {
            dest.writeInt(1)
            xpFullHistory.writeToParcel(dest, flags)
        }
        dest.writeInt(completedQuests.size)
        // Each quest writes itself inline with no null flag, and the size written just above tells
        // the reader how many to read.
        for (quest in completedQuests) quest.writeToParcel(dest, flags)
    }

    // 0 declares no special contents such as file descriptors.
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PrileVikModel>
    {

        /**
         * Arguments are evaluated left to right, so each read lines up with the matching write,
         * e.g. the first readInt fills energyNow; reordering either side corrupts every later
         * field.
         */
        override fun createFromParcel(source: Parcel) = PrileVikModel(
            source.readInt(), source.readInt(), source.readInt(), source.readFloat(),
            if (source.readInt() == 0) null else parcelableCreator<LevelUp>().createFromParcel(source),
            source.readFloat(), source.readInt(), source.readInt(), source.readInt(), source.readInt(),
            source.readInt().let { size -> ArrayList<WelcomeStatus>(size).apply { repeat(size) { add(WelcomeStatus.valueOf(source.readString()!!)) } } },
            source.readFloat(),
            if (source.readInt() == 0) null else WalletBalanceItem.CREATOR.createFromParcel(source),
            source.readInt(), source.readLong(), source.readLong(),
            if (source.readInt() == 0) null else XpFullItem.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else XpFullItem.CREATOR.createFromParcel(source),
            source.readInt().let { size -> ArrayList<CompletedQuestItem>(size).apply { repeat(size) { add(CompletedQuestItem.CREATOR.createFromParcel(source)) } } }
        )

        override fun newArray(size: Int) = arrayOfNulls<PrileVikModel>(size)
    }

}
