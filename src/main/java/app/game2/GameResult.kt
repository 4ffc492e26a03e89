/*
 * Two game outcomes, with lowercase constant names win and lose.
 */
package app.game2

enum class GameResult {
  win,
  lose
}
