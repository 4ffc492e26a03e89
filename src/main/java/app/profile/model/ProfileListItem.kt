/*
 * Models the rows of a profile list as a sealed set of Parcelable items: two kinds wrapping a
 * ProfileResponse with selection flags, a banner with text, icon and timer, and three stateless
 * singletons. Each kind writes its own fields, and its CREATOR reads them back in the same order.
 * No type tag is written, so the reader must already know which kind the parcel holds.
 */
package app.profile.model

import android.os.Parcel
import android.os.Parcelable
import com.example.englishapp.model.data.ProfileResponse

/**
 * Because the class is sealed, every subclass is declared here, so a when over ProfileListItem can
 * be exhaustive.
 */
sealed class ProfileListItem : Parcelable {
    data class ProfileItem(
        val response: ProfileResponse,
        val isSelected: Boolean,
        val hideVisaDays: Boolean
    ) : ProfileListItem() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ProfileItem> {
                // Reads the ProfileResponse first because writeToParcel writes it first; the two
                // flags follow as ints, isSelected then hideVisaDays, and any nonzero value reads
                // as true.
                override fun createFromParcel(parcel: Parcel) =
                    ProfileItem(
                        ProfileResponse.CREATOR.createFromParcel(parcel),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0
                    )

                override fun newArray(size: Int) = arrayOfNulls<ProfileItem?>(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                // The response's fields are written inline, directly before the flags, which
                // matches how CREATOR reads them back.
                response.writeToParcel(this, flags)
                writeInt(if (isSelected) 1 else 0)
                writeInt(if (hideVisaDays) 1 else 0)
            }
        }
    }

    /**
     * Same layout as ProfileItem without hideVisaDays: the response, then one int for isSelected.
     */
    data class ScholarshipItem(
        val response: ProfileResponse,
        val isSelected: Boolean
    ) : ProfileListItem() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ScholarshipItem> {
                override fun createFromParcel(parcel: Parcel) =
                    ScholarshipItem(
                        ProfileResponse.CREATOR.createFromParcel(parcel),
                        parcel.readInt() != 0
                    )

                override fun newArray(size: Int) = arrayOfNulls<ScholarshipItem?>(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                response.writeToParcel(this, flags)
                writeInt(if (isSelected) 1 else 0)
            }
        }
    }

    data class ScolarshipBannerItem(
        val isClickable: Boolean,
        val description: String,
        val icon: Int,
        val timer: Long,
    ) : ProfileListItem() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ScolarshipBannerItem> {
                // Field order must match writeToParcel: flag int, description, icon int, timer
                // long; readString()!! throws if the description slot reads back null.
                override fun createFromParcel(parcel: Parcel) =
                    ScolarshipBannerItem(
                        parcel.readInt() != 0,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readLong(),
                    )

                override fun newArray(size: Int) = arrayOfNulls<ScolarshipBannerItem?>(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeInt(if (isClickable) 1 else 0)
                writeString(description)
                writeInt(icon)
                writeLong(timer)
            }
        }
    }

    /**
     * Singleton row with no state. One marker int keeps what is written and what is read the same
     * length, and createFromParcel returns the existing object, so identity comparisons still hold
     * after unparceling.
     */
    object DividerItem : ProfileListItem() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DividerItem> {
            override fun createFromParcel(parcel: Parcel): DividerItem {
                // Consumes the marker written by writeToParcel; its value is not checked.
                parcel.readInt()
                return DividerItem
            }

            override fun newArray(size: Int) = arrayOfNulls<DividerItem?>(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * Uses the same marker-int scheme as DividerItem.
     */
    object PlaceholderItem : ProfileListItem() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PlaceholderItem> {
            override fun createFromParcel(parcel: Parcel): PlaceholderItem {
                parcel.readInt()
                return PlaceholderItem
            }

            override fun newArray(size: Int) = arrayOfNulls<PlaceholderItem?>(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * Also writes and skips one marker int, returning the single instance.
     */
    object SpacerItem : ProfileListItem() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SpacerItem> {
            override fun createFromParcel(parcel: Parcel): SpacerItem {
                parcel.readInt()
                return SpacerItem
            }

            override fun newArray(size: Int) = arrayOfNulls<SpacerItem?>(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }
}
