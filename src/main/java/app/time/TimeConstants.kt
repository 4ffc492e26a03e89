package app.time

import kotlin.time.Duration.Companion.minutes

object TimeConstants {
    /** How long a fetched balance stays fresh in memory. */
    val repeatInterval = 1.minutes
}
