/*
 * Holds two singleton actions, sealed so that a when over them is exhaustive.
 */
package app.grammar.coroutines

sealed interface GameAction {

    object FirstAction : GameAction

    object SecondAction : GameAction
}
