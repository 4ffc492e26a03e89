/*
 * Callbacks a training view uses to report results and ask its host for the next step.
 */
package app.training.view

interface TrainViewCallback {

    fun onSuccess()

    fun onWordSpoken(word: String)

    fun playAnimation(animation: TrainAnimation)

    fun onRepeat()

    fun onFail(image: String?)

    fun loadNextWord()

    fun skipWord()
}
