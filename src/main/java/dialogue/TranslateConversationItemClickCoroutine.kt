/*
 * Toggles one dialogue phrase between target-language and native text. When the new type is native
 * text, it also logs an analytics event. The phrase is looked up by id in the current state before
 * anything is logged or reduced.
 */
package dialogue

import app.exercise.Role
import com.example.englishapp.feature.dialogue.start.view.DialogueViewModel
import dialogue2.DialoguePhrase
import dialogue2.TextType
import orbit.syntax.StoreScope
import orbit.syntax.reduce

/**
 * Переключает тип текста фразы диалога; при переключении на NativeText отправляет событие в аналитику
 */
internal suspend fun StoreScope<DialogueViewState, DialogueEvent>.translateConversationItemClick(viewModel: DialogueViewModel, phraseItem: DialoguePhrase) {
    val currentState = state

    // If the phrase is no longer in state, the click does nothing.
    val currentPhrase = currentState.phraseItems
        .find { it.id == phraseItem.id } ?: return

    // For example, TargetText becomes NativeText and the reverse. Any other type ends the click
    // with no analytics and no state change.
    val newTextType = when (currentPhrase.textType) {
        TextType.TargetText -> TextType.NativeText
        TextType.NativeText -> TextType.TargetText
        else -> return
    }

    // Записываем событие перевода в аналитику
    if (newTextType == TextType.NativeText) {
        // Every role other than User is reported as partner.
        val role = if (currentPhrase.original.phraseType == Role.User) "user" else "partner"
        // Missing dialog or phrase numbers are sent as -1, and missing target text is sent as an
        // empty string.
        viewModel.dialogueAnalytics.onAnswerChecked(
            currentState.dialog?.orderNumber ?: -1,
            currentState.dialog?.dialogId ?: -1,
            currentPhrase.original.orderNumber ?: -1,
            currentPhrase.listenCount,
            currentState.dialog?.location?.code,
            currentPhrase.translations?.targetText ?: "",
            role
        )
    }

    // State is read again inside reduce, and the phrase is matched by the last index with its id.
    // If the phrase is gone, the copied list is stored unchanged.
    reduce {
        val newList = state.phraseItems.toMutableList().also { list ->
            val index = list.indexOfLast { phrase -> phrase.id == phraseItem.id }
            if (index == -1 || index < 0 || index >= list.size) return@also
            val phrase = list[index]
            val newPhrase = phrase.copy(textType = newTextType)
            list[index] = newPhrase
        }
        state.copy(
            phraseItems = newList,
        )
    }
}
