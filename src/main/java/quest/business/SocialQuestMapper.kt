/*
 * Maps each social network to its subscribe quest type; networks without such a quest map to null.
 */
package quest.business

import app.achievement.TaskType
import app.settings.model.SocialNetwork

fun SocialNetwork.toQuest(): TaskType? = when (this) {
    SocialNetwork.Instagram -> TaskType.SubscribeInstagram
    SocialNetwork.TikTok -> TaskType.SubscribeTiktok
    SocialNetwork.Telegram -> TaskType.SubscribeTelegram
    SocialNetwork.Twitter -> TaskType.SubscribeTwitter
    SocialNetwork.Discord, SocialNetwork.Medium -> null
}
