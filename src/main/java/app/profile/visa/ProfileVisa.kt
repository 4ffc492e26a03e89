package app.profile.visa

import app.platform.StringResources
import profile2.ProfileSubscriptionCheck

/**
 * What the profile list needs to present profiles: texts, and whether a profile's visa days are
 * hidden (a paid profile has no visa to count down).
 */
interface ProfileVisa {
    val resourceService: StringResources
    val hideProfileVisa: ProfileSubscriptionCheck
}
