package training

import android.os.Parcel
import android.os.Parcelable
import welcome.progress.WelcomeProgress

data class TrainingWordArg(
    val welcomeProgress: WelcomeProgress
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(destination: Parcel, flags: Int) {
        // Writes no fields of its own, so the parcel holds exactly what WelcomeProgress writes and
        // createFromParcel reads it back as is.
        welcomeProgress.writeToParcel(destination, flags)
    }

    companion object CREATOR : Parcelable.Creator<TrainingWordArg> {
        override fun createFromParcel(parcel: Parcel): TrainingWordArg {
            return TrainingWordArg(WelcomeProgress.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<TrainingWordArg?> {
            return arrayOfNulls(size)
        }
    }
}
