/*
 * Names the phases a game can be in, from waiting to finish.
 */
package game.model

enum class GamePhase {
  Waiting, Rule, Coin, Countdown, Training, CorrectAnswer, IncorrectAnswer, Finish
}
