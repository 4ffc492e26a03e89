/*
 * Turns one-off DialogueEvent effects into UI actions on the fragment: a permission dialog, a
 * restore-hearts dialog or a word-set reward dialog. Every other event falls to the empty else
 * branch and does nothing.
 */
package dialogue

import androidx.core.os.bundleOf
import restore.RestoreHeartsDialog
import app.util.showPermissionDialog
import app.restore.RestoreArg
import reward.WordSetRewardDialog
import content.parcel.ContentRef

class DialogueEffectCoroutine(
    private val fragment: DialogueFragment
) {
    suspend operator fun invoke(effect: DialogueEvent) {
        when (effect) {
            is DialogueEvent.NoOp -> {
                // NoOp is the event that triggers the permission dialog.
                fragment.showPermissionDialog()
            }

            is DialogueEvent.ShowRestoreHeartsDialog -> {
                RestoreHeartsDialog.newInstance(
                    RestoreArg(effect.cost, effect.type)
                )
                    .show(fragment.childFragmentManager, "restore_dialog")
            }

            is DialogueEvent.ShowRewardDialog -> {
                val reward = WordSetRewardDialog()
                
                // The reward data goes into the dialog's argument bundle under
                // "arg_word_set_reward", wrapped in a ContentRef built from the event's result and
                // contentId.
                reward.arguments = bundleOf(
                    "arg_word_set_reward" to ContentRef(effect.result, 2, effect.contentId)
                )
                
                reward.show(fragment.childFragmentManager, "you_have_reward")
            }

            else -> {}
        }
    }
}
