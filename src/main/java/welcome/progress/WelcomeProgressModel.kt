/*
 * Immutable progress pair for the welcome flow, made Parcelable by hand so it can be written to
 * and read back from a Parcel.
 */
package welcome.progress

import android.os.Parcel
import android.os.Parcelable

data class WelcomeProgressModel(
    val maxProgress: Int = 10,
    val currentProgress: Int = 1
) : Parcelable {
    /**
     * Keeps maxProgress, e.g. (10, 1) with 4 gives (10, 4).
     */
    fun withCurrentProgress(progress: Int) = copy(
        maxProgress = maxProgress,
        currentProgress = progress
    )

    private class WelcomeProgressCreator : Parcelable.Creator<WelcomeProgressModel> {
        override fun createFromParcel(parcel: Parcel): WelcomeProgressModel {
            // Fields are read in the same order writeToParcel writes them; swapping either side
            // mixes up the two values.
            val maxProgress = parcel.readInt()
            val currentProgress = parcel.readInt()
            return WelcomeProgressModel(maxProgress = maxProgress, currentProgress = currentProgress)
        }

        override fun newArray(size: Int): Array<WelcomeProgressModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt(maxProgress)
        writeInt(currentProgress)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<WelcomeProgressModel> = WelcomeProgressCreator()
    }
}
