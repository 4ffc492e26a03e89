package restore.domain

/** What lost the hearts to restore: each has its own key at the backend. */
enum class RestoreType { GRAMMAR, DIALOGUE, WORDSET }
