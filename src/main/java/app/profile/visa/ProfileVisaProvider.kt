/*
 * Holds the string resources and the subscription check that the caller passes in, as the
 * ProfileVisa implementation.
 */
package app.profile.visa

import app.platform.StringResources
import profile2.ProfileSubscriptionCheck

internal class ProfileVisaProvider(
    override val resourceService: StringResources,
    override val hideProfileVisa: ProfileSubscriptionCheck
) : ProfileVisa
