package app.speaknow

import android.os.Parcel
import android.os.Parcelable
import welcome.progress.WelcomeProgressModel

/**
 * Only the wrapped WelcomeProgressModel goes into the parcel, so createFromParcel must read it back
 * with WelcomeProgressModel.CREATOR and nothing else.
 */
data class SpeakNowArg(val welcomeProgress: WelcomeProgressModel) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(p0: Parcel, p1: Int) {
        welcomeProgress.writeToParcel(p0, p1)
    }

    companion object CREATOR : Parcelable.Creator<SpeakNowArg> {
        override fun createFromParcel(parcel: Parcel): SpeakNowArg {
            val welcomeProgress = WelcomeProgressModel.CREATOR.createFromParcel(parcel)
            return SpeakNowArg(welcomeProgress)
        }

        override fun newArray(size: Int): Array<SpeakNowArg?> {
            return arrayOfNulls(size)
        }
    }

}
