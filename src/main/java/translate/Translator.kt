package translate

/**
 * Translates a text between English and the learner's native language.
 */
interface Translator {
    suspend fun translateToEn(text: String): String
    suspend fun translateFromEn(text: String): String
}
