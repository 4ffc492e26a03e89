package util

import org.letmespeak.R

/** The label of a rarity code (1 common to 5 legendary). */
fun Int.rarityLabelRes(): Int = when (this) {
    2 -> R.string.rarity_uncommon
    3 -> R.string.rarity_rare
    4 -> R.string.rarity_epic
    5 -> R.string.rarity_legendary
    else -> R.string.rarity_common
}
