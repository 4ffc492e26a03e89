package app.wordset.training

import app.binding.TranslateWordBinding
import app.training.view.TrainingWordFragment
import kotlin.jvm.internal.Ref

class SecondTextInputAction(
    private val finishTraining: Ref.BooleanRef,
    private val trainFragment: TrainingWordFragment,
    private val binding: TranslateWordBinding
) : () -> Unit {
    override fun invoke() {
        if (finishTraining.element.not()) {
            // A button with null text reports an empty string.
            trainFragment.trainingHost?.onWordSpoken(binding.selectButton2.text ?: "")
            finishTraining.element = true
        }
    }
}
