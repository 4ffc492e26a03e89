package welcome.testkit

import com.example.englishapp.feature.profile.business.model.ProfileModel
import com.example.englishapp.feature.profile.data.model.response.LanguageModel
import com.example.englishapp.model.data.profiledetailsresponse.Energy
import com.example.englishapp.model.data.profiledetailsresponse.Skills
import com.example.englishapp.model.data.profiledetailsresponse.Visa
import com.example.englishapp.model.data.profiledetailsresponse.Xp

/** A learner's profile as the app caches it, with plain values: a level-1 learner with English as the native language. */
fun profileModel() = ProfileModel(
    avatarUrl = "", characterId = "c1", ampId = "a1", currencyRewards = 0.0,
    energy = Energy(new_at = 0, now = 0, updated_at = 0, value = 10),
    invitedList = emptyList(), invites = 0, is_crypto = false, languageLevel = "A1",
    learningSpeed = 1, level = 1, name = "Learner", number = 1, originLanguage = "en", rarity = 0,
    skills = Skills(grammar = 0, listening = 0, pronouncing = 0, vocabulary = 0), talent = 0,
    totalStars = 0.0, usdcTotalStars = 0.0,
    visa = Visa(activeSince = 0, expiresAt = 0, now = 0, daysTotal = 0, active = false, daysUsed = 0),
    xp = Xp(current = 0, next = 100, start = 0), rarityTitle = "", rarityBadgeColor = "",
    nativeLanguage = LanguageModel("en", "English", ""), nftAddress = "", scholarshipReady = null,
    login = null,
)
