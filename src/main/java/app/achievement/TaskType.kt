/*
 * Lists the achievement task kinds and maps each one to the string used for it in JSON, so the
 * wire names can differ from the Kotlin constant names.
 */
package app.achievement

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * No adapter is generated here; Moshi's built-in enum handling reads the Json names on each
 * constant.
 */
@JsonClass(generateAdapter = false)
enum class TaskType {
    @Json(name = "wallet_connected") CreateWallet,
    @Json(name = "instagram") SubscribeInstagram,
    @Json(name = "twitter") SubscribeTwitter,
    @Json(name = "telegram") SubscribeTelegram,
    @Json(name = "tiktok") SubscribeTiktok,
    @Json(name = "first_grammar") CompleteGrammar,
    @Json(name = "spend_100_energy") SpendEnergy,
    @Json(name = "first_wordset") LearnWords,
    @Json(name = "level_5") ReachLevel5,
    @Json(name = "character_bought") PurchaseCharacter,
    @Json(name = "pvp_win") WinCompetition,
    @Json(name = "first_dialog") CompleteDialogue,
    @Json(name = "learn_20_words") Learn20Words
}
