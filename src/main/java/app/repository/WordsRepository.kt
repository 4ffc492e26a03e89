package app.repository

/**
 * The words repository as the welcome content screen receives it (WordsRepositoryImpl).
 */
interface WordsRepository
