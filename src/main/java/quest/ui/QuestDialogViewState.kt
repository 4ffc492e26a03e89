/*
 * Holds an optional reward, an optional awaited social network and a progress flag, all defaulting
 * to empty or idle.
 */
package quest.ui

import app.reward2.Reward
import app.settings.model.SocialNetwork

data class QuestDialogViewState(
        val quest: Reward? = null,
        val awaitedSocialType: SocialNetwork? = null,
        val isProgress: Boolean = false
)
