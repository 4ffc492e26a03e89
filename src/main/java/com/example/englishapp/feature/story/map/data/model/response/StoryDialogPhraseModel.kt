/*
 * Holds one phrase of a story dialog as decoded from JSON, with every property nullable and
 * defaulting to null, and copies it through an Android Parcel by hand. writeToParcel puts the
 * properties into the parcel in declaration order, and CREATOR.createFromParcel reads them back in
 * exactly that order, so the two must change together. Most values are preceded by an int flag, 0
 * for null and 1 for present, while strings rely on writeString and readString carrying null
 * themselves. Nested models write into the same parcel and are read back by their own creators.
 */
package com.example.englishapp.feature.story.map.data.model.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.exercise.QuestionMode
import app.exercise.Role

@JsonClass(generateAdapter = true)
data class StoryDialogPhraseModel(
    @Json(name = "orderNumber")
    val orderNumber: Int? = null,
    @Json(name = "choiceType")
    val choiceType: QuestionMode? = null,
    @Json(name = "phraseType")
    val phraseType: Role? = null,
    @Json(name = "character")
    val character: StoryDialogCharacterModel? = null,
    @Json(name = "translations")
    val translations: TranslatedObjectModel? = null,
    @Json(name = "soundLink")
    val soundLink: String? = null,
    @Json(name = "options_v2")
    val quizOptions: List<StoryDialogQuizOptionModel>? = null,
    @Json(name = "textLabel")
    val textLabel: String? = null,
    @Json(name = "notReask")
    val notReask: Boolean? = null,
    @Json(name = "dorbenoIncluded")
    val dorbenoIncluded: Boolean? = null,
    @Json(name = "otherOptions1")
    val otherResultSentences: List<StoryDialogMakeTextOptionModel>? = null,
    @Json(name = "excessWords")
    val excessWords: String? = null,
    @Json(name = "more_words")
    val moreWords: List<String>? = null,
) : Parcelable {

    /**
     * Compares all 13 properties by value, lists element by element, so distinct instances with
     * equal contents are equal; a property added to the constructor must be added here and in
     * hashCode to keep the two consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoryDialogPhraseModel) return false

        if (orderNumber != other.orderNumber) return false
        if (choiceType != other.choiceType) return false
        if (phraseType != other.phraseType) return false
        if (character != other.character) return false
        if (translations != other.translations) return false
        if (soundLink != other.soundLink) return false
        if (quizOptions != other.quizOptions) return false
        if (textLabel != other.textLabel) return false
        if (notReask != other.notReask) return false
        if (dorbenoIncluded != other.dorbenoIncluded) return false
        if (otherResultSentences != other.otherResultSentences) return false
        if (excessWords != other.excessWords) return false
        if (moreWords != other.moreWords) return false

        return true
    }

    /**
     * Folds the properties in declaration order with the multiply-by-31 scheme, null counting as 0
     * and Int arithmetic wrapping on overflow; orderNumber seeds the result with its own value, so
     * a phrase whose only non-null property is orderNumber = 3 hashes to 3 * 31^12 wrapped to an
     * Int.
     */
    override fun hashCode(): Int {
        var result = orderNumber ?: 0
        result = 31 * result + (choiceType?.hashCode() ?: 0)
        result = 31 * result + (phraseType?.hashCode() ?: 0)
        result = 31 * result + (character?.hashCode() ?: 0)
        result = 31 * result + (translations?.hashCode() ?: 0)
        result = 31 * result + (soundLink?.hashCode() ?: 0)
        result = 31 * result + (quizOptions?.hashCode() ?: 0)
        result = 31 * result + (textLabel?.hashCode() ?: 0)
        result = 31 * result + (notReask?.hashCode() ?: 0)
        result = 31 * result + (dorbenoIncluded?.hashCode() ?: 0)
        result = 31 * result + (otherResultSentences?.hashCode() ?: 0)
        result = 31 * result + (excessWords?.hashCode() ?: 0)
        result = 31 * result + (moreWords?.hashCode() ?: 0)
        return result
    }

    /**
     * Returns 0 because nothing written below is a file descriptor.
     */
    override fun describeContents(): Int  = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // A present orderNumber = 5 becomes the ints 1, 5 and a null one the single int 0; enums,
        // booleans, nested models and the two model lists follow the same flag-then-value pattern.
        dest.run {
            if (orderNumber == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(orderNumber)
            }
            if (choiceType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Enums go in by constant name and come back through valueOf, which throws on a
                // name the reading side does not know.
                writeString(choiceType.name)
            }
            if (phraseType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(phraseType.name)
            }
            if (character == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The nested model writes its fields straight into this parcel with no class name,
                // so the reader must call the matching concrete creator at this exact point.
                character.writeToParcel(
                    dest,
                    flags
                )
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
            // writeString accepts null, so soundLink, textLabel and excessWords need no presence
            // flag.
            writeString(soundLink)
            if (quizOptions == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The count precedes the elements so the reader can size its list and know when to
                // stop; two options become 1, 2, then both option records.
                writeInt(quizOptions.size)
                quizOptions.forEach { quizOption ->
                    quizOption.writeToParcel(
                        dest,
                        flags
                    )
                }
            }
            writeString(textLabel)
            if (notReask == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (notReask) 1 else 0)
            }
            if (dorbenoIncluded == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (dorbenoIncluded) 1 else 0)
            }
            if (otherResultSentences == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(otherResultSentences.size)
                otherResultSentences.forEach { option ->
                    option.writeToParcel(
                        dest,
                        flags
                    )
                }
            }
            writeString(excessWords)
            // writeStringList records null and the element count itself, which
            // createStringArrayList decodes on the reading side.
            writeStringList(moreWords)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<StoryDialogPhraseModel> = object : Parcelable.Creator<StoryDialogPhraseModel> {

            // Kotlin evaluates named arguments in the order written at the call site, so the
            // argument order below is the read order and must match writeToParcel step for step;
            // each readInt() == 0 consumes the presence flag before any value is read.
            override fun createFromParcel(src: Parcel): StoryDialogPhraseModel = src.run {
                StoryDialogPhraseModel(
                    orderNumber = if (readInt() == 0) {
                        null
                    } else {
                        readInt()
                    },
                    choiceType = if (readInt() == 0) {
                        null
                    } else {
                        // The !! holds because writeToParcel writes a name only after flag 1.
                        QuestionMode.valueOf(readString()!!)
                    },
                    phraseType = if (readInt() == 0) {
                        null
                    } else {
                        Role.valueOf(readString()!!)
                    },
                    character = if (readInt() == 0) {
                        null
                    } else {
                        parcelableCreator<StoryDialogCharacterModel>().createFromParcel(this)
                    },
                    translations = if (readInt() == 0) {
                        null
                    } else {
                        TranslatedObjectModel.CREATOR.createFromParcel(this)
                    },
                    soundLink = readString(),
                    quizOptions = if (readInt() == 0) {
                        null
                    } else {
                        val count = readInt()
                        buildList(
                            capacity = count,
                            builderAction = {
                                repeat(times = count) {
                                    // Inside buildList the receiver this is the list being built,
                                    // so this@run is needed to pass the Parcel.
                                    add(element = StoryDialogQuizOptionModel.CREATOR.createFromParcel(this@run))
                                }
                            }
                        )
                    },
                    textLabel = readString(),
                    notReask = if (readInt() == 0) {
                        null
                    } else {
                        // Any non-zero int reads as true, so the 1 or 0 written earlier
                        // round-trips.
                        readInt() != 0
                    },
                    dorbenoIncluded = if (readInt() == 0) {
                        null
                    } else {
                        readInt() != 0
                    },
                    otherResultSentences = if (readInt() == 0) {
                        null
                    } else {
                        val count = readInt()
                        buildList(
                            capacity = count,
                            builderAction = {
                                repeat(times = count) {
                                    add(element = parcelableCreator<StoryDialogMakeTextOptionModel>().createFromParcel(this@run))
                                }
                            }
                        )
                    },
                    excessWords = readString(),
                    moreWords = createStringArrayList(),
                )
            }

            override fun newArray(size: Int): Array<StoryDialogPhraseModel?> = arrayOfNulls(size)

        }
    }
}
