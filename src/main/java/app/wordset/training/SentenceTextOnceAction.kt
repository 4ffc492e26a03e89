/*
 * Reports the third select button's text to the training host as spoken, at most once per shared
 * flag.
 */
package app.wordset.training

import app.binding.TranslateWordBinding
import app.training.view.TrainingWordFragment
import kotlin.jvm.internal.Ref

internal class SentenceTextOnceAction(
    private val called: Ref.BooleanRef,
    private val presenter: TrainingWordFragment,
    private val binding: TranslateWordBinding,
) : () -> Unit {

    override fun invoke() {
        if (!called.element) {
            presenter.getTrainingHost()?.onWordSpoken(binding.selectButton3.text ?: "")
            // Set even when there is no host, so every later call is a no-op.
            called.element = true
        }
    }
}
