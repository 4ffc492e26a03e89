/*
 * Enumerates the origins a reward can come from, stored in RewardArg.from.
 */
package app.reward3

enum class RewardSource {
    words,
    gramm,
    dialogs,
    pvp,
    chatbot
}
