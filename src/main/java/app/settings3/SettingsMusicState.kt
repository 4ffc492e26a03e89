/*
 * Holds five music and sound switches, all on by default, and makes them Parcelable by hand so
 * they can be passed in an Intent or Bundle.
 */
package app.settings3

import android.os.Parcel
import android.os.Parcelable

data class SettingsMusicState(
    val hasMusicInStory: Boolean = true,
    val hasMusicInGrammar: Boolean = true,
    val hasSoundsInStory: Boolean = true,
    val hasSoundsInGrammar: Boolean = true,
    val hasSoundsInApp: Boolean = true
) : Parcelable {

    /**
     * createFromParcel must read the ints in the same order that writeToParcel writes them, or two
     * settings would be silently swapped.
     */
    private class SettingsMusicStateCreator : Parcelable.Creator<SettingsMusicState> {
        override fun createFromParcel(parcel: Parcel): SettingsMusicState {
            return SettingsMusicState(
                hasMusicInStory = parcel.readInt() != 0,
                hasMusicInGrammar = parcel.readInt() != 0,
                hasSoundsInStory = parcel.readInt() != 0,
                hasSoundsInGrammar = parcel.readInt() != 0,
                hasSoundsInApp = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SettingsMusicState?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each Boolean is written as 1 or 0, and any nonzero int reads back as true.
        out.writeInt(if(hasMusicInStory) 1 else 0)
        out.writeInt(if(hasMusicInGrammar) 1 else 0)
        out.writeInt(if(hasSoundsInStory) 1 else 0)
        out.writeInt(if(hasSoundsInGrammar) 1 else 0)
        out.writeInt(if(hasSoundsInApp) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SettingsMusicState> = SettingsMusicStateCreator()
    }
}
