package app.grammar.explain

/**
 * Waits for the answer explanation of the game socket ([SolroVelWaiter]).
 */
interface AnswerWaiter
