/*
 * Reports the first select button's text to the training host as spoken, at most once per shared
 * flag.
 */
package app.wordset.training

import app.binding.TranslateWordBinding
import app.training.view.TrainingWordFragment
import kotlin.jvm.internal.Ref

internal class TranslateTextOnceAction(
    private val called: Ref.BooleanRef,
    private val presenter: TrainingWordFragment,
    private val binding: TranslateWordBinding,
) : () -> Unit {

    override fun invoke() {
        if (!called.element) {
            presenter.getTrainingHost()?.onWordSpoken(binding.selectButton1.text ?: "")
            // Set even when there is no host, so any later call is skipped.
            called.element = true
        }
    }
}
