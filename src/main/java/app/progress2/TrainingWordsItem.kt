/*
 * Carries a word training's outcome (known flag, progress, trained words and endCup) through an
 * Android Parcel. writeToParcel writes the list as a count followed by each Word's own parcel
 * data. TrainingWordsItemCreator reads the fields back in the same order.
 */
package app.progress2

data class TrainingWordsItem(
    val allWordsIsKnown: kotlin.Boolean,
    val progress: kotlin.Int,
    val trainedWords: kotlin.collections.List<com.example.englishapp.model.data.words.Word>,
    val endCup: kotlin.Int,
) : android.os.Parcelable {
    class TrainingWordsItemCreator : android.os.Parcelable.Creator<TrainingWordsItem> {
        override fun createFromParcel(parcel: android.os.Parcel): TrainingWordsItem {
            return TrainingWordsItem(
                allWordsIsKnown = parcel.readInt() != 0,
                progress = parcel.readInt(),
                trainedWords = MutableList(parcel.readInt()) {
                    com.example.englishapp.model.data.words.Word.CREATOR.createFromParcel(parcel)
                },
                endCup = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TrainingWordsItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeInt(if (allWordsIsKnown) 1 else 0)
        dest.writeInt(progress)
        // The count tells the reader how many Word records follow; two words, for example, write
        // 2, then two Word records, then endCup.
        dest.writeInt(trainedWords.size)
        trainedWords.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(endCup)
    }

    companion object {
        @kotlin.jvm.JvmField val CREATOR: android.os.Parcelable.Creator<TrainingWordsItem> = TrainingWordsItemCreator()
    }
}
