/*
 * Reads the quest argument from saved state under a fixed key and throws if it is absent.
 */
package quest.ui

import androidx.lifecycle.SavedStateHandle
import quest.QuestArg

internal class QuestDialogArgsProvider(
    private val args: SavedStateHandle
) : () -> QuestArg {

    override fun invoke(): QuestArg {
        return requireNotNull(args.get<QuestArg>("arg_quest_dialog"))
    }
}
