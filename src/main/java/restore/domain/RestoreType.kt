package restore.domain

/**
 * What lost hearts are restored for.
 */
enum class RestoreType {
    GRAMMAR,
    DIALOGUE,
    WORDSET,
}
