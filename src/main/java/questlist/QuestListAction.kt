package questlist

/**
 * Side effects of the quest list; it navigates through its router, so it posts none.
 */
sealed interface QuestListAction
