package app.profile.analytics

import app.settings.model.SocialNetwork

/**
 * Profile-screen tracking calls that return nothing; only the social-link call takes a parameter.
 */
interface ProfileAnalyticsEvents {
    fun trackInviteFriend()
    fun trackCharacterPageActions()
    fun trackSocialLink(socialType: SocialNetwork)
    fun trackSupport()
    fun trackWiki()
    fun trackImproveClick()
}
