/*
 * Holds the transaction progress screen state with hand-written Parcelable support. writeToParcel
 * writes the title, then a 0/1 presence flag followed by the event, then both booleans as ints.
 * ViewStateCreator reads the fields back in that same order, so the two must change together.
 * CREATOR exposes the creator to Android.
 */
package app.fragments2

import android.os.Parcel
import android.os.Parcelable
import app.wallet.eventbus.TransactionEventModel
import kotlinx.parcelize.parcelableCreator

data class TransactionProgressViewState(
    val title: String = "",
    val event: TransactionEventModel? = null,
    val showErrorDialog: Boolean = true,
    val isCymeLinDueTrial: Boolean = false,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        when (val d = event) {
            // A flag of 0 means no event bytes follow. The reader checks this flag before calling
            // the event creator.
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                d.writeToParcel(out, flags)
            }
        }
        out.writeInt(if (showErrorDialog) 1 else 0)
        out.writeInt(if (isCymeLinDueTrial) 1 else 0)
    }

    class ViewStateCreator : Parcelable.Creator<TransactionProgressViewState> {
        override fun createFromParcel(parcel: Parcel): TransactionProgressViewState = TransactionProgressViewState(
            title = parcel.readString()!!,
            event = when (parcel.readInt()) {
                0 -> null
                else -> parcelableCreator<TransactionEventModel>().createFromParcel(parcel)
            },
            showErrorDialog = parcel.readInt() != 0,
            isCymeLinDueTrial = parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<TransactionProgressViewState?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionProgressViewState> = ViewStateCreator()
    }
}
