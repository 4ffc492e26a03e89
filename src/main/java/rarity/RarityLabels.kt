package rarity

import org.letmespeak.R

/** The name of a character's rarity (1 common to 5 legendary); any other value reads as common. */
fun rarityLabelRes(rarity: Int): Int = when (rarity) {
    2 -> R.string.rarity_uncommon
    3 -> R.string.rarity_rare
    4 -> R.string.rarity_epic
    5 -> R.string.rarity_legendary
    else -> R.string.rarity_common
}
