/*
 * Gives the actions sheet each action's title string resource.
 */
package app.fragments

internal val ActionTitleMapper: (WalletActionType) -> Int = { it.titleRes }
