package level

import app.tier.Tier
import app.welcome.MotivationTextPresenter
import welcome.TextPresenter
import app.tier.toDelayMillis as stepDelayMillis
import app.tier.toPrimaryTier as stepPrimaryTier
import app.tier.toSecondaryTier as stepSecondaryTier

/**
 * The user's level band on the plan screen; its step (1, 2, 3) is the one app.welcome.progressStep gives.
 */
enum class Level { BEGINNER_LEVEL, INTERMEDIATE_LEVEL, ADVANCED_LEVEL }

private val Level.step get() = ordinal + 1

fun Level.toPrimaryTier(): Tier = step.stepPrimaryTier()

fun Level.toSecondaryTier(): Tier = step.stepSecondaryTier()

fun Level.toDelayMillis(): Int = step.stepDelayMillis()

/** The stored welcome level as a Level (the store must be the welcome state). */
fun TextPresenter.progressStep(): Level = Level.entries[app.welcome.progressStep(this as MotivationTextPresenter) - 1]
