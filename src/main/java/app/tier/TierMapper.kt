/*
 * Maps the values 1 to 3 to a primary tier, a secondary tier and a delay; any other number throws
 * NoWhenBranchMatchedException.
 */
package app.tier

/**
 * Each step skips a level, so 2 gives B1 while toSecondaryTier gives C1.
 */
fun Int.toPrimaryTier(): Tier = when (this) {
    1 -> Tier.A1
    2 -> Tier.B1
    3 -> Tier.C1
    else -> throw NoWhenBranchMatchedException()
}

fun Int.toSecondaryTier(): Tier = when (this) {
    1 -> Tier.B1
    2 -> Tier.C1
    3 -> Tier.C2
    else -> throw NoWhenBranchMatchedException()
}

/**
 * For example, 3 gives 6000 and 1 gives 0, meaning no delay.
 */
fun Int.toDelayMillis(): Int = when (this) {
    1 -> 0
    2 -> 1500
    3 -> 6000
    else -> throw NoWhenBranchMatchedException()
}
