/*
 * Sets up each answer-variant button. A click sends the holder's current string to the answer
 * handler, and every bind copies that string onto the button.
 */
package app.listeners

import app.binding.ButtonPanelBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class AdapterDelegateBinder(
    private val onAnswer: AnswerTextChangeHandler
) : (AdapterDelegateViewBindingViewHolder<String, ButtonPanelBinding>) -> Unit {
    override fun invoke(value: AdapterDelegateViewBindingViewHolder<String, ButtonPanelBinding>) {
        val binding = value.binding
        val handler = ClickHandler(onAnswer, value)
        binding.button.setOnClickListener(handler)
        value.bind(BindTextAction(value))
    }
}
