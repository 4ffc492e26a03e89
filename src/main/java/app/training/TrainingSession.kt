/*
 * Carries a word-training session as a Parcelable argument: title, progress, the words to train,
 * the full word list, an optional cup result and an optional finish flag. writeToParcel writes
 * each list as a count plus Word records. It guards each nullable field with a 0/1 presence
 * marker. TrainingSessionCreator reads the same sequence back. fromSavedStateHandle fetches the
 * session from a SavedStateHandle under a fixed key.
 */
package app.training

class TrainingSession(
    val title: kotlin.String,
    val progress: kotlin.Int,
    val trainingList: kotlin.collections.List<com.example.englishapp.model.data.words.Word>,
    val allList: kotlin.collections.List<com.example.englishapp.model.data.words.Word>,
    /** Информация о получении стакана, если есть **/
    val cupResponse: com.example.englishapp.model.data.grammar.CupResponse?,
    val isFinishTraining: kotlin.Boolean?,
) : android.os.Parcelable {
    class TrainingSessionCreator : android.os.Parcelable.Creator<TrainingSession> {
        override fun createFromParcel(parcel: android.os.Parcel): TrainingSession {
            return TrainingSession(
                title = parcel.readString()!!,
                progress = parcel.readInt(),
                trainingList = MutableList(parcel.readInt()) {
                    com.example.englishapp.model.data.words.Word.CREATOR.createFromParcel(parcel)
                },
                allList = MutableList(parcel.readInt()) {
                    com.example.englishapp.model.data.words.Word.CREATOR.createFromParcel(parcel)
                },
                cupResponse = if (parcel.readInt() == 0) {
                    // Marker 0 means writeToParcel wrote no CupResponse record, so nothing more is
                    // read for this field.
                    null
                } else {
                    com.example.englishapp.model.data.grammar.CupResponse.CREATOR.createFromParcel(parcel)
                },
                isFinishTraining = if (parcel.readInt() == 0) {
                    null
                } else {
                    // Two ints give three states: 0 gives null, 1 then 1 gives true, and 1 then 0
                    // gives false.
                    parcel.readInt() != 0
                }
            )
        }

        override fun newArray(size: Int): Array<TrainingSession?> {
            return arrayOfNulls(size)
        }
    }

    /** The names the training's view model reads: the set's id (passed as progress), its words to train, the finish flag. */
    val id: Int get() = progress
    val words: List<com.example.englishapp.model.data.words.Word> get() = trainingList
    val passed: Boolean? get() = isFinishTraining

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeInt(progress)
        dest.writeInt(trainingList.size)
        trainingList.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(allList.size)
        allList.forEach { it.writeToParcel(dest, flags) }
        if (cupResponse == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            cupResponse.writeToParcel(dest, flags)
        }
        if (isFinishTraining == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // This value is written only after marker 1, so a null flag costs one int and a set
            // flag costs two.
            dest.writeInt(if (isFinishTraining) 1 else 0)
        }
    }

    companion object {
        @kotlin.jvm.JvmField val CREATOR: android.os.Parcelable.Creator<TrainingSession> = TrainingSessionCreator()

        /** The argument TrainingWordsScreenFactory hands the training. */
        fun fromSavedStateHandle(handle: androidx.lifecycle.SavedStateHandle): TrainingSession =
            handle.get<TrainingSession>("arg_training_words") ?: error("Required value was null.")
    }
}
