/*
 * Holds one answer option of a dialog quiz, a nullable correctness flag and nullable translations,
 * and copies itself through a Parcel in the same flag-then-value layout used by
 * StoryDialogPhraseModel, which embeds these records in its quiz option list.
 */
package com.example.englishapp.feature.story.map.data.model.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoryDialogQuizOptionModel(
    @Json(name = "correct")
    val correct: Boolean? = null,
    @Json(name = "translations")
    val translations: TranslatedObjectModel? = null
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoryDialogQuizOptionModel) return false

        if (correct != other.correct) return false
        if (translations != other.translations) return false

        return true
    }

    override fun hashCode(): Int {
        var result = correct?.hashCode() ?: 0
        result = 31 * result + (translations?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.run {

            // A present correct = false is written as the ints 1, 0 and a null one as the single
            // int 0, so the reader knows whether a value int follows.
            if (correct == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (correct) 1 else 0)
            }

            if (translations == null) {
                writeInt(0)
            } else {
                writeInt(1)
                translations.writeToParcel(
                    dest,
                    flags
                )
            }

        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<StoryDialogQuizOptionModel> = object : Parcelable.Creator<StoryDialogQuizOptionModel> {

            // Reads correct first and translations second, the order writeToParcel used; swapping
            // them would read translation data as flags.
            override fun createFromParcel(src: Parcel): StoryDialogQuizOptionModel = src.run {

                StoryDialogQuizOptionModel(

                    correct = if (readInt() == 0) {

                        null

                    } else {

                        readInt() != 0
                    },

                    translations = if (readInt() == 0) {

                        null
                    } else {

                        TranslatedObjectModel.CREATOR.createFromParcel(this)
                    }
                )
            }

            override fun newArray(size: Int): Array<StoryDialogQuizOptionModel?> = arrayOfNulls(size)

        }
    }
}
