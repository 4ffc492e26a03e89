/*
 * Parcelable holder for a grammar item, an auto-start flag and a post-game action, so a game setup
 * can be passed between Android components.
 */
package app.game

import android.os.Parcel
import android.os.Parcelable
import app.game2.PostGameAction
import com.example.englishapp.model.data.grammar.GrammarMainData

data class GameArg(
    val grammar: GrammarMainData,
    val autoStart: Boolean,
    val type: PostGameAction
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<GameArg> {
        override fun createFromParcel(parcel: Parcel): GameArg {
            // Reads in exactly the order writeToParcel writes: grammar first, then the flag as an
            // int, then the action's name.
            return GameArg(
                GrammarMainData.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                PostGameAction.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<GameArg?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        grammar.writeToParcel(dest, flags)
        dest.writeInt(if (autoStart) 1 else 0)
        // The action is stored by enum name, and valueOf throws if the read name matches no
        // PostGameAction constant.
        dest.writeString(type.name)
    }

    override fun describeContents(): Int {
        return 0
    }
}
