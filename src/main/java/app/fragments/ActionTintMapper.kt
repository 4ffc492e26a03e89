/*
 * Gives the actions sheet each action's icon background tint.
 */
package app.fragments

import androidx.compose.ui.graphics.Color

internal val ActionTintMapper: (WalletActionType) -> Color = { it.color }
