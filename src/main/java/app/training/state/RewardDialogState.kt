/*
 * Describes whether a reward dialog is unset or shown with a content id and model.
 */
package app.training.state

import app.prilevik.PrileVikModel

sealed class RewardDialogState {
    object Unset : RewardDialogState()

    data class ShowRewardDialog(
        val contentId: String,
        val result: PrileVikModel
    ) : RewardDialogState()
}
