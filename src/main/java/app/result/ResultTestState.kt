/*
 * Holds the ResultItem entries of a test result and moves them through an Android Parcel as a
 * count followed by each item's own parcel data; an empty state writes only 0.
 */
package app.result

import items.ResultItem

data class ResultTestState(
    val items: kotlin.collections.List<items.ResultItem> = emptyList(),
) : android.os.Parcelable {
    class ResultTestStateCreator : android.os.Parcelable.Creator<ResultTestState> {
        override fun createFromParcel(parcel: android.os.Parcel): ResultTestState {
            return ResultTestState(
                items = MutableList(parcel.readInt()) {
                    // Runs once per counted index, and each call reads the next ResultItem record.
                    ResultItem.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<ResultTestState?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeInt(items.size)
        items.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @kotlin.jvm.JvmField val CREATOR: android.os.Parcelable.Creator<ResultTestState> = ResultTestStateCreator()
    }
}
