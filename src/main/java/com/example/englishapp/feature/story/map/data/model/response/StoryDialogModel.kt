/*
 * Holds one story dialog read from JSON and lets Android pass it between components as a Parcel.
 * Every property is nullable and defaults to null, so the JSON may omit any key, and @Json maps
 * keys such as training_energy and new_user onto camelCase properties. writeToParcel and
 * ParcelCreator.createFromParcel are a pair that must walk the thirteen properties in the same
 * order with the same layout, because a Parcel carries no field names. The layout is a 0/1
 * presence flag, then the value. Lists are a size followed by each element, and nested models use
 * their own parcel code.
 */
package com.example.englishapp.feature.story.map.data.model.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.example.englishapp.model.data.grammar.CupResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoryDialogModel(
    @Json(name = "dialogId")
    val dialogId: Int? = null,
    @Json(name = "orderNumber")
    val orderNumber: Int? = null,
    @Json(name = "name")
    val name: TranslatedObjectModel? = null,
    @Json(name = "description")
    val description: TranslatedObjectModel? = null,
    @Json(name = "goal")
    val goal: TranslatedObjectModel? = null,
    @Json(name = "location")
    val location: StoryDialogLocationModel? = null,
    @Json(name = "phrases")
    val phrases: List<StoryDialogPhraseModel>? = null,
    @Json(name = "tasks")
    val tasks: List<StoryDialogTaskModel>? = null,
    @Json(name = "training_energy")
    val trainingEnergy: Int? = null,
    @Json(name = "avatars_url")
    val avatarsUrl: List<StoryDialogCharacterModel>? = null,
    @Json(name = "stars")
    val stars: Int? = null,
    @Json(name = "new_user")
    val isNewUser: Boolean? = null,
    @Json(name = "cups")
    val cups: CupResponse? = null
) : Parcelable {
    // Every value is preceded by a 0/1 flag telling whether it is null.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Example: dialogId = 5 writes 1 then 5; a null dialogId writes only 0, which the reader
        // turns into null without reading a value.
        if (dialogId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(dialogId)
        }
        if (orderNumber == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(orderNumber)
        }
        if (name == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Nested models write their fields straight into the same Parcel, so their layout must
            // stay in step with the creator that reads them back below.
            name.writeToParcel(dest, flags)
        }
        if (description == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            description.writeToParcel(dest, flags)
        }
        if (goal == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            goal.writeToParcel(dest, flags)
        }
        if (location == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            location.writeToParcel(dest, flags)
        }
        if (phrases == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count goes first and the elements carry no null flags of their own: a list of
            // two phrases becomes 1, 2, then each phrase's fields in turn.
            dest.writeInt(phrases.size)
            for (element in phrases) {
                element.writeToParcel(dest, flags)
            }
        }
        if (tasks == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tasks.size)
            for (element in tasks) {
                element.writeToParcel(dest, flags)
            }
        }
        if (trainingEnergy == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(trainingEnergy)
        }
        if (avatarsUrl == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(avatarsUrl.size)
            for (element in avatarsUrl) {
                element.writeToParcel(dest, flags)
            }
        }
        if (stars == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(stars)
        }
        if (isNewUser == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The Boolean is written as an int, 1 for true and 0 for false.
            dest.writeInt(if (isNewUser) 1 else 0)
        }
        if (cups == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            cups.writeToParcel(dest, flags)
        }
    }

    /**
     * 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    class ParcelCreator : Parcelable.Creator<StoryDialogModel> {
        /**
         * Reads in exactly the order writeToParcel wrote. Adding, removing or reordering a
         * property on only one side shifts every later read.
         */
        override fun createFromParcel(parcel: Parcel): StoryDialogModel =
            StoryDialogModel(
                dialogId = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                orderNumber = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                name = if (parcel.readInt() == 0) {
                    null
                } else {
                    TranslatedObjectModel.CREATOR.createFromParcel(parcel)
                },
                description = if (parcel.readInt() == 0) {
                    null
                } else {
                    TranslatedObjectModel.CREATOR.createFromParcel(parcel)
                },
                goal = if (parcel.readInt() == 0) {
                    null
                } else {
                    TranslatedObjectModel.CREATOR.createFromParcel(parcel)
                },
                location = if (parcel.readInt() == 0) {
                    null
                } else {
                    // location and the avatar elements get their creator through
                    // kotlinx.parcelize's parcelableCreator, the other nested types through their
                    // CREATOR fields; either way it must match what that type's writeToParcel
                    // emits.
                    parcelableCreator<StoryDialogLocationModel>().createFromParcel(parcel)
                },
                phrases = if (parcel.readInt() == 0) {
                    null
                } else {
                    // The capacity comes straight from the parcel, and the ArrayList constructor
                    // throws if it is negative.
                    val size = parcel.readInt()
                    ArrayList<StoryDialogPhraseModel>(size).apply {
                        repeat(times = size) {
                            add(StoryDialogPhraseModel.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                tasks = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    ArrayList<StoryDialogTaskModel>(size).apply {
                        repeat(times = size) {
                            add(StoryDialogTaskModel.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                trainingEnergy = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                avatarsUrl = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    ArrayList<StoryDialogCharacterModel>(size).apply {
                        repeat(times = size) {
                            add(parcelableCreator<StoryDialogCharacterModel>().createFromParcel(parcel))
                        }
                    }
                },
                stars = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                isNewUser = if (parcel.readInt() == 0) {
                    null
                } else {
                    // Any nonzero int reads as true, which covers the 1 written for true.
                    parcel.readInt() != 0
                },
                cups = if (parcel.readInt() == 0) {
                    null
                } else {
                    CupResponse.CREATOR.createFromParcel(parcel)
                }
            )

        /**
         * Returns an array of the requested size holding only nulls, as Parcelable.Creator
         * requires for typed arrays.
         */
        override fun newArray(size: Int): Array<StoryDialogModel?> = arrayOfNulls(size)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoryDialogModel> = ParcelCreator()
    }
}
