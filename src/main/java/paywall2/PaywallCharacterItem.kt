/*
 * Pairs a character with a selection flag; equality compares both fields.
 */
package paywall2

import character.Character

data class PaywallCharacterItem(val character: Character, val isSelected: Boolean)
