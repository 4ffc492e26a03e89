/*
 * Sends profile and character-page actions to the analytics client under fixed names. Five of the
 * six actions are logged as screen views. Only a social-link tap is logged as the "profile_social"
 * event, carrying the network as a lowercase "social_type" parameter.
 */
package app.profile.analytics

import app.analytics.Analytics
import app.settings.model.SocialNetwork

internal class ProfileAnalytics(
    private val analytics: Analytics
) : ProfileAnalyticsEvents {
    override fun trackInviteFriend() {
        analytics.logScreen("profile_invite_friend")
    }

    override fun trackCharacterPageActions() {
        analytics.logScreen("character_page_actions")
    }

    override fun trackSocialLink(socialType: SocialNetwork) {
        // The when has no else branch, so adding a SocialNetwork constant stops compilation here
        // until it is given a string.
        val socialTypeValue = when (socialType) {
            SocialNetwork.Instagram -> "instagram"
            SocialNetwork.Twitter -> "twitter"
            SocialNetwork.Telegram -> "telegram"
            SocialNetwork.Discord -> "discord"
            SocialNetwork.TikTok -> "tiktok"
            SocialNetwork.Medium -> "medium"
        }
        analytics.logEvent(
            "profile_social",
            mapOf("social_type" to socialTypeValue),
        )
    }

    override fun trackSupport() {
        analytics.logScreen("profile_support")
    }

    override fun trackWiki() {
        analytics.logScreen("profile_wiki")
    }

    override fun trackImproveClick() {
        analytics.logScreen("character_page_improve")
    }
}
