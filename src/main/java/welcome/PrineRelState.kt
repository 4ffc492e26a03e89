package welcome

import android.os.Parcel
import android.os.Parcelable
import welcome.progress.WelcomeProgressModel

data class PrineRelState(
	val welcomeProgress: WelcomeProgressModel = WelcomeProgressModel()
) : Parcelable {

	override fun describeContents(): Int = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		// Nothing of its own is written, so the layout is exactly WelcomeProgressModel's. The creator
		// reads it back through WelcomeProgressModel.CREATOR the same way.
		welcomeProgress.writeToParcel(out, flags)
	}

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<PrineRelState> = PrineRelStateCreator()
	}

	class PrineRelStateCreator : Parcelable.Creator<PrineRelState> {

		override fun createFromParcel(
			parcel: Parcel
		): PrineRelState = PrineRelState(
			welcomeProgress = WelcomeProgressModel.CREATOR.createFromParcel(parcel)
		)

		override fun newArray(
			size: Int
		): Array<PrineRelState?> = arrayOfNulls(size)
	}

}
