package profile.analytics

/**
 * Names the place the profile list was opened from, for analytics: 2 is the profile tab's
 * "change character", anything else the sign-in flow.
 */
object FromFormatter {
    fun format(from: Int): String = if (from == 2) "profile" else "welcome"
}
