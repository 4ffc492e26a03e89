package app.wordset.training

import app.binding.TranslateWordBinding
import app.training.view.TrainingWordFragment
import kotlin.jvm.internal.Ref

class ThirdTextInputAction(
    private val finishTraining: Ref.BooleanRef,
    private val trainFragment: TrainingWordFragment,
    private val binding: TranslateWordBinding
) : () -> Unit {
    override fun invoke() {
        // The flag is set after the first report, so repeat calls never report a second word.
        if (finishTraining.element.not()) {
            // A button with null text reports an empty string.
            trainFragment.trainingHost?.onWordSpoken(binding.selectButton3.text ?: "")
            finishTraining.element = true
        }
    }
}
