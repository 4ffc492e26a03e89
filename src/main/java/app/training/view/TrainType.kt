/*
 * Lists the kinds a training step can have, carried by TrainViewState and ErrorWord.
 */
package app.training.view

enum class TrainType {
    WordTranslate,
    TranslateWord,
    Listen,
    Rebus,
    WordRecognition,
    Success,
    Fail,
    Repeat
}
