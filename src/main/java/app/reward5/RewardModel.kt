/*
 * Holds reward and progress figures (xp, energy, token balances, timers, level-up and completed
 * quests) and moves them across a Parcel by hand. Every property has a zero, null or empty
 * default, so RewardModel() is a neutral value. writeToParcel and the private Parcel constructor
 * walk the fields in the same order. Each nullable nested object is preceded by a 0/1 presence int
 * and each list by its size, and the constructor uses those markers to know what follows.
 */
package app.reward5

import android.os.Parcel
import android.os.Parcelable
import app.progress2.CompletedQuestItem
import app.progress2.WalletBalanceItem
import app.progress2.XpFullItem
import app.welcome.WelcomeStatus
import com.example.englishapp.model.data.grammartraining.endgrammartraining.LevelUp
import kotlinx.parcelize.parcelableCreator

data class RewardModel(
    val xp: Int = 0,
    val energyNow: Int = 0,
    val energySpent: Int = 0,
    val tokens: Float = 0f,
    val welcomeStatus: List<WelcomeStatus> = emptyList(),
    val tokensUsdc: Float = 0f,
    val walletBalance: WalletBalanceItem? = null,
    val newEnergyAt: Long = 0,
    val fullEnergyAt: Long = 0,
    val xpFull: XpFullItem? = null,
    val xpFullHistory: XpFullItem? = null,
    val errors: Int = 0,
    val levelUp: LevelUp? = null,
    val skillTokens: Float = 0f,
    val questsCompleted: List<CompletedQuestItem> = emptyList()
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readFloat(),
        mutableListOf<WelcomeStatus>().apply {
            // The count written by writeToParcel decides how many names follow; for example, a
            // list of two statuses is stored as 2 then two strings, and this loop runs twice.
            val size = parcel.readInt()
            repeat(size) {
                // valueOf throws if a stored name no longer matches a WelcomeStatus constant.
                add(WelcomeStatus.valueOf(parcel.readString()!!))
            }
        },
        parcel.readFloat(),
        if (parcel.readInt() != 0)
            WalletBalanceItem.CREATOR.createFromParcel(parcel)
        else null,
        parcel.readLong(),
        parcel.readLong(),
        if (parcel.readInt() != 0)
            XpFullItem.CREATOR.createFromParcel(parcel)
        else null,
        if (parcel.readInt() != 0)
            XpFullItem.CREATOR.createFromParcel(parcel)
        else null,
        parcel.readInt(),
        if (parcel.readInt() != 0)
            parcelableCreator<LevelUp>().createFromParcel(parcel)
        else null,
        parcel.readFloat(),
        mutableListOf<CompletedQuestItem>().apply {
            val size = parcel.readInt()
            repeat(size) {
                add(CompletedQuestItem.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(xp)
        writeInt(energyNow)
        writeInt(energySpent)
        writeFloat(tokens)
        writeInt(welcomeStatus.size)
        welcomeStatus.forEach {
            writeString(it.name)
        }
        writeFloat(tokensUsdc)
        // A 0 marker alone stands for null, while 1 is followed by the object's own fields, which
        // the constructor reads only after seeing a nonzero marker.
        if (walletBalance == null)
            writeInt(0)
        else {
            writeInt(1)
            walletBalance.writeToParcel(this, flags)
        }
        writeLong(newEnergyAt)
        writeLong(fullEnergyAt)
        if (xpFull == null)
            writeInt(0)
        else {
            writeInt(1)
            xpFull.writeToParcel(this, flags)
        }
        if (xpFullHistory == null)
            writeInt(0)
        else {
            writeInt(1)
            xpFullHistory.writeToParcel(this, flags)
        }
        writeInt(errors)
        if (levelUp == null)
            writeInt(0)
        else {
            writeInt(1)
            levelUp.writeToParcel(this, flags)
        }
        writeFloat(skillTokens)
        // Quests are written back to back after their count, with no per-element marker, so the
        // constructor reads exactly this many through CompletedQuestItem.CREATOR.
        writeInt(questsCompleted.size)
        questsCompleted.forEach {
            it.writeToParcel(this, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RewardModel> {
        override fun createFromParcel(parcel: Parcel): RewardModel {
            return RewardModel(parcel)
        }

        override fun newArray(size: Int): Array<RewardModel?> {
            return arrayOfNulls(size)
        }
    }
}
