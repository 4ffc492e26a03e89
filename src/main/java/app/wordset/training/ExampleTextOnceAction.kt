/*
 * Reports the second select button's text to the training host as spoken, at most once per shared
 * flag.
 */
package app.wordset.training

import app.binding.TranslateWordBinding
import app.training.view.TrainingWordFragment
import kotlin.jvm.internal.Ref

internal class ExampleTextOnceAction(
    private val called: Ref.BooleanRef,
    private val presenter: TrainingWordFragment,
    private val binding: TranslateWordBinding,
) : () -> Unit {

    override fun invoke() {
        if (!called.element) {
            presenter.getTrainingHost()?.onWordSpoken( binding.selectButton2.text ?: "")
            // Set even when there is no host, so later calls do nothing.
            called.element = true
        }
    }
}
