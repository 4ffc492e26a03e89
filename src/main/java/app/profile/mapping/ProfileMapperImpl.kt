/*
 * Builds a ProfileModel by copying fields one to one. Most come from the profile response, brought
 * into scope with with, while walletPublicKey, donator and referral come from the auth profile
 * response. The mapping is a single expression with no checks, so a null or default in either
 * response reaches the model as it is.
 */
package app.profile.mapping

import com.example.englishapp.feature.profile.business.model.ProfileModel
import com.example.englishapp.feature.profile.data.model.response.AuthProfileResponse
import com.example.englishapp.feature.profile.data.model.response.ProfileResponse

class ProfileMapperImpl : ProfileMapper {
    /**
     * The return type is inferred from the with block, which yields the constructed ProfileModel,
     * and it has to match the ProfileModel the interface declares.
     */
    override fun toProfileModel(
        profileResponse: ProfileResponse,
        authProfileResponse: AuthProfileResponse
    ) = with(profileResponse) {
        // Arguments are named, so their order does not matter. The values pass through unchanged,
        // and none is renamed.
        ProfileModel(
            avatarUrl = avatarUrl,
            characterId = characterId,
            ampId = ampId,
            currencyRewards = currencyRewards,
            energy = energy,
            invitedList = invitedList,
            invites = invites,
            is_crypto = is_crypto,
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
            rarityBadgeColor = rarityBadgeColor,
            nativeLanguage = nativeLanguage,
            nftAddress = nftAddress,
            scholarshipReady = scholarshipReady,
            login = login,
            walletPublicKey = authProfileResponse.walletPublicKey,
            donator = authProfileResponse.donator,
            dailyEarning = dailyEarning,
            isNft = isNft,
            visaExpired = visaExpired,
            visaDaysTotal = visaDaysTotal,
            referral = authProfileResponse.referral,
            characterType = characterType
        )
    }
}
