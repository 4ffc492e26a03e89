/*
 * Side effects of the grammar test screen. The objects signal answer feedback and dialog closing,
 * and the two data classes carry the question list a dialog shows.
 */
package com.example.englishapp.feature.grammar.test.view

import com.example.englishapp.model.data.grammar_test.QuestionItem

sealed class WsGrammarTestEvent {
    object CorrectAnswerEvent : WsGrammarTestEvent()
    object IncorrectAnswerEvent : WsGrammarTestEvent()
    object CloseDialogEvent : WsGrammarTestEvent()

    data class ShowCorrectAnswerListDialog(
        val list: List<QuestionItem.Question>,
    ) : WsGrammarTestEvent()

    data class ShowIncorrectAnswerListDialog(
        val list: List<QuestionItem.Question>,
    ) : WsGrammarTestEvent()
}
