/*
 * Parcelable argument holding an optional Uri; writeToParcel writes only that Uri and CREATOR
 * reads it back with this class's loader, so both must stay in step.
 */
package app.main.args

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class MainHostArg(

        val uri: Uri? = null

) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeParcelable(uri, flags)

    companion object {
        // @JvmField exposes CREATOR as a static field, which Parcelable unmarshalling looks up.
        @JvmField
        val CREATOR: Parcelable.Creator<MainHostArg> = object : Parcelable.Creator<MainHostArg> {
            override fun createFromParcel(parcel: Parcel): MainHostArg =
                    MainHostArg(parcel.readParcelable<Uri>(MainHostArg::class.java.classLoader))

            override fun newArray(size: Int): Array<MainHostArg?> = arrayOfNulls(size)
        }
    }
}
