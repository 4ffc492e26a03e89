package training

import android.os.Parcel
import android.os.Parcelable
import welcome.progress.WelcomeProgressModel

data class TrainingWordArg(
    val welcomeProgress: WelcomeProgressModel
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(destination: Parcel, flags: Int) {
        // Writes no fields of its own, so the parcel holds exactly what WelcomeProgressModel writes and
        // createFromParcel reads it back as is.
        welcomeProgress.writeToParcel(destination, flags)
    }

    companion object CREATOR : Parcelable.Creator<TrainingWordArg> {
        override fun createFromParcel(parcel: Parcel): TrainingWordArg {
            return TrainingWordArg(WelcomeProgressModel.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<TrainingWordArg?> {
            return arrayOfNulls(size)
        }
    }
}
