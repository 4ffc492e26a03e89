/*
 * Gives the actions sheet each action's drawable icon resource.
 */
package app.fragments

internal val ActionIconMapper: (WalletActionType) -> Int = { it.iconRes }
