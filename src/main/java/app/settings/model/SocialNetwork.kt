/*
 * Enumerates the six social networks known to the settings model.
 */
package app.settings.model

enum class SocialNetwork {
    Instagram,
    Twitter,
    Telegram,
    Discord,
    TikTok,
    Medium,
}
