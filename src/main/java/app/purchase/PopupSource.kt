/*
 * Lists the sources a purchase can be opened from, each pairing its constant with a fixed
 * snake_case key; the parcel stores the constant name, not the key.
 */
package app.purchase

enum class PopupSource(
    val key: String,
) {
    VisaPopup("visa_popup"),
    Profile("profile"),
    NoEnoughEnergyPopup("no_enough_energy_popup"),
    UnlockRewardsPopup("unlock_rewards_popup"),
    Welcome("welcome"),
    Quests("quests"),
    Improve("improve"),
    Dialog("dialog"),
    Words("words"),
    Gramms("gramms"),
    Pvp("pvp"),
    Claim("claim"),
    LstarReward("lstar_reward"),
    BoostPopup("boost_popup"),
    Chatbot("chatbot"),
    ;
}
