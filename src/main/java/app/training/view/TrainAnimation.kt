/*
 * Names the animation a training step asks its host to play.
 */
package app.training.view

enum class TrainAnimation {
    WithoutAnimation, Check, Fireworks
}
