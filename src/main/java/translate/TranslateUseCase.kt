/*
 * Translates text between English and the user's native language. Each call reads the language
 * code from the first profile the profile flow emits.
 */
package translate

import profile.ProfileInteractor
import profile.ProfileInteractorImpl
import kotlinx.coroutines.flow.first
import translation.TranslateRepository
import translation.TranslateRepositoryImpl

class TranslateUseCase(
    translateRepository: TranslateRepositoryImpl,
    cacheProfileUseCase: ProfileInteractorImpl
) : Translator {
    val translateRepository: TranslateRepository = translateRepository
    val cacheProfileUseCase: ProfileInteractor = cacheProfileUseCase

    override suspend fun translateToEn(text: String): String {
        // A null profile or language gives an empty code. The first translation is returned, and
        // an empty translation list throws.
        val native = cacheProfileUseCase.observeProfile().first()?.nativeLanguage?.code.orEmpty()
        return translateRepository.translate(text, "en", native).data.translations.first().translatedText
    }
    /**
     * Same lookup, with the two language arguments swapped.
     */
    override suspend fun translateFromEn(text: String): String {
        val native = cacheProfileUseCase.observeProfile().first()?.nativeLanguage?.code.orEmpty()
        return translateRepository.translate(text, native, "en").data.translations.first().translatedText
    }

}
