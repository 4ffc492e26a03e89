package model

/**
 * One row of a grammar rule's table: the parts of its text and of its translation (each a string
 * or a part map, see grammar.view.toGrammarPart).
 */
class GrammarContent(
    val text: List<Any?>?,
    val translation: List<Any?>?,
)
