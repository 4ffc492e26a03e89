/*
 * Holds a PvP match snapshot (lobby and game ids, timing, bet, players, question, answers, combo
 * and flags) as an immutable, parcelable value. writeToParcel emits every field in declaration
 * order, and PvpGameStateCreator reads them back positionally in that same order. The two must
 * stay aligned, since one extra or missing read shifts every later field.
 */
package app.pvp.state

import android.os.Parcel
import android.os.Parcelable
import app.animation2.AnimationAction
import app.driver.model.ListItem
import app.driver.model.ListItem.EmptyItem
import game.model.AnswerModel
import game.model.ComboModel
import game.model.GamePhase
import game.model.PvpQuestionModel
import game.model.RuleModel

data class PvpGameState(
    val lobbyId: String? = null,
    val lobbyTimestamp: Long? = null,
    val connectGameId: String? = null,
    val gameId: String? = null,
    val gameTimestamp: Long? = null,
    val countdown: Int = 0,
    val time: Long = 0 - 1,
    val length: Long = 0,
    val bet: Int = 0,
    val lose: Int = 0,
    val rule: RuleModel? = null,
    val gameState: GamePhase = GamePhase.Waiting,
    val animationState: AnimationAction = AnimationAction.Reset,
    val players: List<ListItem> = listOf(EmptyItem, EmptyItem, EmptyItem, EmptyItem),
    val error: Exception? = null,
    val question: PvpQuestionModel? = null,
    val correctAnswer: String? = null,
    val userAnswer: String? = null,
    val points: Long = 0,
    val userInput: List<AnswerModel> = emptyList(),
    val sections: Int = 20,
    val combo: ComboModel? = null,
    val myId: String? = null,
    val frames: Int = 0,
    val isNight: Boolean = false,
    val isRunTimer: Boolean = false,
    val isReady: Boolean = false
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
    writeString(lobbyId)
    // Nullable Longs get a 0/1 marker before the value, while Strings need no marker because
    // writeString and readString handle null themselves.
    if (lobbyTimestamp == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeLong(lobbyTimestamp)
    }
    writeString(connectGameId)
    writeString(gameId)
    if (gameTimestamp == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeLong(gameTimestamp)
    }
    writeInt(countdown)
    writeLong(time)
    writeLong(length)
    writeInt(bet)
    writeInt(lose)
    if (rule == null) {
      writeInt(0)
    } else {
      writeInt(1)
      rule.writeToParcel(out, flags)
    }
    // Enums are stored by name and restored with valueOf, so renaming a constant makes restoring
    // an older parcel throw.
    writeString(gameState.name)
    writeString(animationState.name)
    // The count comes first, so the reader knows how many items to rebuild. writeParcelable also
    // records each item's class, letting the reader recreate any ListItem subtype through the
    // class loader.
    writeInt(players.size)
    for (player in players) {
      writeParcelable(player, flags)
    }
    // The exception goes through Java serialization and may be null, and the reader casts the
    // result back to Exception?.
    writeSerializable(error)
    if (question == null) {
      writeInt(0)
    } else {
      writeInt(1)
      question.writeToParcel(out, flags)
    }
    writeString(correctAnswer)
    writeString(userAnswer)
    writeLong(points)
    // Answers are written by count and then raw, with no per-item marker or class name, so the
    // reader rebuilds each one with AnswerModel.CREATOR.
    writeInt(userInput.size)
    for (input in userInput) {
      input.writeToParcel(out, flags)
    }
    writeInt(sections)
    if (combo == null) {
      writeInt(0)
    } else {
      writeInt(1)
      combo.writeToParcel(out, flags)
    }
    writeString(myId)
    writeInt(frames)
    // Each boolean is stored as 1 or 0 and read back as true whenever the int is nonzero.
    writeInt(isNight.compareTo(false))
    writeInt(isRunTimer.compareTo(false))
    writeInt(isReady.compareTo(false))
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PvpGameState> = PvpGameStateCreator()
  }

  class PvpGameStateCreator : Parcelable.Creator<PvpGameState> {
    override fun createFromParcel(parcel: Parcel): PvpGameState {
      // Arguments are positional and must follow the write order exactly. A new field needs a
      // matching read inserted at the same position here and a write in writeToParcel.
      return PvpGameState(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else RuleModel.CREATOR.createFromParcel(parcel),
        GamePhase.valueOf(parcel.readString()!!),
        AnimationAction.valueOf(parcel.readString()!!),
        List(parcel.readInt()) { parcel.readParcelable<ListItem>(PvpGameState::class.java.classLoader) } as List<ListItem>,
        parcel.readSerializable() as Exception?,
        if (parcel.readInt() == 0) {
          null
        } else {
          PvpQuestionModel.CREATOR.createFromParcel(parcel)
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        List(parcel.readInt()) { AnswerModel.CREATOR.createFromParcel(parcel) },
        parcel.readInt(),
        if (parcel.readInt() == 0) null else ComboModel.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
      )
    }

    /**
     * Returns an array of the requested size filled with nulls, as Parcelable.Creator requires for
     * typed arrays.
     */
    override fun newArray(size: Int): Array<PvpGameState?> {
      return arrayOfNulls(size)
    }
  }
}
