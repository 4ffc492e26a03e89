/*
 * Wraps a WelcomeProgressModel so it can be passed as a Parcelable argument. The parcel holds only
 * the model's own data: writeToParcel writes it and PrineRelArgCreator reads it back through the
 * model's CREATOR.
 */
package prinerel.arg

import android.os.Parcel
import android.os.Parcelable
import welcome.progress.WelcomeProgressModel

data class PrineRelArg(val welcomeProgress: WelcomeProgressModel) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Written inline with no marker, so createFromParcel must read it back through
        // WelcomeProgressModel.CREATOR.
        welcomeProgress.writeToParcel (out, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Exposed as a static field named CREATOR, which Android looks up by reflection when
         * unparcelling.
         */
        @JvmField()
        val CREATOR: Parcelable.Creator<PrineRelArg> = PrineRelArgCreator()
    }

    class PrineRelArgCreator : Parcelable.Creator<PrineRelArg> {
        override fun createFromParcel(parcel: Parcel)
                = PrineRelArg(WelcomeProgressModel.CREATOR.createFromParcel(parcel));

        override fun newArray(size: Int) = arrayOfNulls<PrineRelArg>(size)
    }
}
