/*
 * Holds a user's profile as Moshi decodes it from JSON, and flattens it into an Android Parcel and
 * rebuilds it so it can be passed between Android components. writeToParcel writes every property
 * in one fixed order, and CREATOR.createFromParcel reads them back in exactly that order, so the
 * two methods must always be changed together. Each nullable property except login and
 * walletPublicKey is preceded by an int presence flag: 0 means null and nothing follows, 1 means
 * the value follows. Nested types write themselves through their own writeToParcel and are rebuilt
 * through their own CREATOR.
 */
package com.example.englishapp.feature.profile.business.model

import android.os.Parcel
import android.os.Parcelable
import com.example.englishapp.feature.profile.data.model.response.LanguageModel
import com.example.englishapp.feature.profile.data.model.response.ReferralModel
import com.example.englishapp.feature.wallet.data.model.response.market.DailyEarningResponseModel
import com.example.englishapp.model.data.profiledetailsresponse.Energy
import com.example.englishapp.model.data.profiledetailsresponse.Invited
import com.example.englishapp.model.data.profiledetailsresponse.Skills
import com.example.englishapp.model.data.profiledetailsresponse.Visa
import com.example.englishapp.model.data.profiledetailsresponse.Xp
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import plan2.PlanType

@JsonClass(generateAdapter = true)
data class ProfileModel(
    @Json(name = "avatar_url") val avatarUrl: String,
    @Json(name = "character_id") val characterId: String,
    @Json(name = "amp_id") val ampId: String,
    @Json(name = "currency_rewards") val currencyRewards: Double,
    val energy: Energy,
    @Json(name = "invited_list") val invitedList: List<Invited>,
    val invites: Int,
    val is_crypto: Boolean,
    @Json(name = "language_level") val languageLevel: String,
    @Json(name = "learning_speed") val learningSpeed: Int,
    val level: Int,
    val name: String,
    val number : Int,
    @Json(name = "origin_language") val originLanguage: String,
    val rarity : Int,
    val skills: Skills,
    @Json(name = "cups") val cups: Int? = null,
    val talent: Int,
    @Json(name = "total_stars")  val totalStars: Double,
    @Json(name = "usdc_total_stars") val usdcTotalStars: Double,
    val visa : Visa,
    val xp :  Xp,
    @Json(name = "rarity_title") val rarityTitle : String,
    @Json(name = "rarity_badge_color") val rarityBadgeColor : String,
    @Json(name = "native_language") val nativeLanguage : LanguageModel,
    @Json(name = "nft_address") val nftAddress : String,
    @Json(name = "scholarship_ready") val scholarshipReady : Boolean?,
    val login : String?,
    @Json(name = "walletPublicKey") val walletPublicKey : String? = null,
    @Json(name = "donator") val donator : Boolean? = null,
    @Json(name = "daily_reward_earnings") val dailyEarning :  DailyEarningResponseModel? = null,
    @Json(name = "is_nft") val isNft: Boolean? = null,
    @Json(name = "visa_expired") val visaExpired: Boolean? = null,
    @Json(name = "visa_days_total") val visaDaysTotal: Int? = null,
    @Json(name = "referral_data") val referral: ReferralModel? = null,
    @Json(name = "character_type") val characterType: PlanType? = null,
) : Parcelable {
    // Android looks up a static CREATOR field on every Parcelable class to rebuild instances, so
    // this companion must keep that exact name and type.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileModel> = object : Parcelable.Creator<ProfileModel> {
            // Every read here must mirror a write in writeToParcel at the same position. One
            // missing or extra read shifts all later values, so they are read as the wrong fields
            // or fail.
            override fun createFromParcel(parcel: Parcel) : ProfileModel {
                // The !! throws if a null string is read. writeToParcel only writes non-null
                // values for these properties, so this holds for parcels written by this class.
                val avatarUrl = parcel.readString()!!
                val characterId = parcel.readString()!!
                val ampId = parcel.readString()!!
                val currencyRewards = parcel.readDouble()
                val energy = Energy.CREATOR.createFromParcel(parcel)
                // The list length is written first, at the write side's size prefix. It sets both
                // the ArrayList capacity and the number of Invited entries to read, and zero
                // yields an empty list.
                val invitedListSize = parcel.readInt()
                val invitedListToList = ArrayList<Invited>(invitedListSize)
                for (invitedIndex in 0 until invitedListSize) {
                    invitedListToList.add(Invited.CREATOR.createFromParcel(parcel))
                }
                val invitedList = invitedListToList
                val invites = parcel.readInt()
                // Booleans are stored as ints: compareTo(false) writes 1 for true and 0 for false,
                // so any nonzero int reads as true.
                val isCrypto = parcel.readInt() != 0
                val languageLevel = parcel.readString()!!
                val learningSpeed =parcel.readInt()
                val level = parcel.readInt()
                val name = parcel.readString()!!
                val number = parcel.readInt()
                val originLanguage = parcel.readString()!!
                val rarity = parcel.readInt()
                val skills = Skills.CREATOR.createFromParcel(parcel)
                // A presence flag comes first. For example, cups = 5 is written as 1 then 5 and
                // read back as 5, while null is a single 0 and consumes no second int.
                val cups = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }
                val talent = parcel.readInt()
                val totalStars = parcel.readDouble()
                val usdcTotalStars = parcel.readDouble()
                val visa = Visa.CREATOR.createFromParcel(parcel)
                val xp = Xp.CREATOR.createFromParcel(parcel)
                val rarityTitle = parcel.readString()!!
                val rarityBadge = parcel.readString()!!
                val nativeLanguage = LanguageModel.CREATOR .createFromParcel(parcel)
                val nftAddress = parcel.readString()!!
                // A nullable Boolean takes two ints when present: true is written as 1, 1; false
                // as 1, 0; and null as a lone 0.
                val scholarshipReady = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                }
                // These two strings carry no presence flag because writeString and readString
                // handle null themselves.
                val login = parcel.readString()
                val walletPublicKey = parcel.readString()
                val donator = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                }
                // After a flag of 1, the nested model reads its own fields through its CREATOR
                // from the current position.
                val dailyReward = if (parcel.readInt() == 0) {
                    null
                } else {
                    DailyEarningResponseModel.CREATOR.createFromParcel(parcel)
                }
                val isNft = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                }
                val visaExpired = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                }
                val visaDaysTotal = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }
                val referral = if (parcel.readInt() == 0) {
                    null
                } else {
                    ReferralModel.CREATOR.createFromParcel(parcel)
                }
                // The enum is stored by its constant name. valueOf throws IllegalArgumentException
                // if the stored name matches no constant in PlanType, for example after a constant
                // is renamed.
                val floatingPlanType = if (parcel.readInt() == 0) {
                    null
                } else {
                    PlanType.valueOf(parcel.readString()!!)
                }
                // Local names differ from property names in three places: rarityBadge fills
                // rarityBadgeColor, dailyReward fills dailyEarning and floatingPlanType fills
                // characterType.
                return ProfileModel(
                    avatarUrl = avatarUrl,
                    characterId = characterId,
                    ampId = ampId,
                    currencyRewards = currencyRewards,
                    energy = energy,
                    invitedList = invitedList,
                    invites = invites,
                    is_crypto = isCrypto,
                    languageLevel = languageLevel,
                    learningSpeed = learningSpeed,
                    level = level,
                    name = name,
                    number = number,
                    originLanguage = originLanguage,
                    rarity = rarity,
                    skills = skills,
                    cups = cups,
                    talent = talent,
                    totalStars = totalStars,
                    usdcTotalStars = usdcTotalStars,
                    visa = visa,
                    xp = xp,
                    rarityTitle = rarityTitle,
                    rarityBadgeColor = rarityBadge,
                    nativeLanguage = nativeLanguage,
                    nftAddress = nftAddress,
                    scholarshipReady = scholarshipReady,
                    login = login,
                    walletPublicKey = walletPublicKey,
                    donator = donator,
                    dailyEarning = dailyReward,
                    isNft = isNft,
                    visaExpired = visaExpired,
                    visaDaysTotal = visaDaysTotal,
                    referral = referral,
                    characterType = floatingPlanType,
                )
            }
            // The framework calls this when it needs an array of this type; the slots start as
            // null.
            override fun newArray(size: Int): Array<ProfileModel?> {
                return arrayOfNulls(size)
            }
        }
    }
    // Returning 0 declares that the parcel carries no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Writes run in the same order createFromParcel reads. New properties must be added at the
    // matching position in both methods.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.avatarUrl)
        parcel.writeString(this.characterId)
        parcel.writeString(this.ampId)
        parcel.writeDouble(this.currencyRewards)
        this.energy.writeToParcel(parcel, flags)
        // A size prefix is written before the entries so the reader knows how many Invited records
        // follow.
        parcel.writeInt(this.invitedList.size)
        for (invited in this.invitedList) {
            invited.writeToParcel(parcel, flags)
        }
        parcel.writeInt(this.invites)

        // compareTo(false) turns true into 1 and false into 0, the int form the reader compares
        // against 0.
        parcel.writeInt(this.is_crypto.compareTo(false))

        parcel.writeString(this.languageLevel)
        parcel.writeInt(this.learningSpeed)
        parcel.writeInt(this.level)
        parcel.writeString(this.name)
        parcel.writeInt(this.number)
        parcel.writeString(this.originLanguage)
        parcel.writeInt(this.rarity)
        this.skills.writeToParcel(parcel, flags)
        // The flag 0 or 1 tells the reader whether a second int follows.
        if (this.cups == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.cups.toInt())
        }
        parcel.writeInt(this.talent)
        parcel.writeDouble(this.totalStars)
        parcel.writeDouble(this.usdcTotalStars)
        this.visa.writeToParcel(parcel, flags)
        this.xp.writeToParcel(parcel, flags)
        parcel.writeString(this.rarityTitle)
        parcel.writeString(this.rarityBadgeColor)
        this.nativeLanguage.writeToParcel(parcel, flags)
        parcel.writeString(this.nftAddress)
        // A present scholarshipReady writes 1 and then its value as 1 or 0.
        if (this.scholarshipReady == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.scholarshipReady.compareTo(false))
        }
        // writeString accepts null here, so login and walletPublicKey need no separate flag.
        parcel.writeString(this.login)
        parcel.writeString(this.walletPublicKey)
        if (this.donator == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.donator.compareTo(false))
        }
        // The flag is written before the nested model so the reader can skip its CREATOR entirely
        // when the value is null.
        if (this.dailyEarning == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.dailyEarning.writeToParcel(parcel, flags)
        }
        if (this.isNft == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.isNft.compareTo(false))
        }
        if (this.visaExpired == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.visaExpired.compareTo(false))
        }
        // The same flag-then-value layout as cups, mirrored by the read of visaDaysTotal.
        if (this.visaDaysTotal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.visaDaysTotal.toInt())
        }
        if (this.referral == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.referral.writeToParcel(parcel, flags)
        }
        // characterType is written last, matching its read as the last step in createFromParcel.
        if (this.characterType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Only the constant's name is stored, and the reader resolves it with
            // PlanType.valueOf.
            parcel.writeString(characterType.name)
        }
    }

}
