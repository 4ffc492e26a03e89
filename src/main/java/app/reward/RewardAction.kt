/*
 * Closed set of singleton reward actions, so a when over them needs no else branch.
 */
package app.reward

sealed interface RewardAction {
    object Claim : RewardAction
    object Dismiss : RewardAction
}
