/*
 * Wraps a WelcomeProgressModel so it can be passed as a Parcelable; the wrapper writes nothing of
 * its own and defers entirely to the model's writeToParcel and CREATOR.
 */
package app.motivation

import android.os.Parcel
import android.os.Parcelable
import welcome.progress.WelcomeProgressModel

data class MotivationArg(
    val welcomeProgress: WelcomeProgressModel
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        welcomeProgress.writeToParcel(out, flags)
    }

    class MotivationArgCreator : Parcelable.Creator<MotivationArg> {

        override fun createFromParcel(parcel: Parcel): MotivationArg {
            // Reads the model from the current parcel position, so this pairs only with the
            // delegated write in writeToParcel.
            val welcomeProgress = WelcomeProgressModel.CREATOR.createFromParcel(parcel)
            return MotivationArg(welcomeProgress)
        }

        override fun newArray(size: Int): Array<MotivationArg?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MotivationArg> = MotivationArgCreator()
    }
}
