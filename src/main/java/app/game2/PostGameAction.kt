/*
 * Four enum constants: main and three again_ variants (win, fail, menu).
 */
package app.game2

enum class PostGameAction {
  main,
  again_win,
  again_fail,
  again_menu
}
