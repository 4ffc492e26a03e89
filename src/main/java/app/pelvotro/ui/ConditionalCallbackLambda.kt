/*
 * Calls onSelect with a fresh AnswerModel(id, text) only while enabled is false; otherwise
 * invoking does nothing.
 */
package app.pelvotro.ui

import game.model.AnswerModel

class ConditionalCallbackLambda(private val enabled: Boolean, private val onSelect: (AnswerModel) -> Unit, private val id: Int, private val text: String) : () -> Unit {

    override fun invoke() {
        if (!enabled) {
            onSelect(AnswerModel(id, text))
        }
    }
}
