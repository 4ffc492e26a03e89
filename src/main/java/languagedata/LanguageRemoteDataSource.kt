package languagedata

import app.language.api.LanguageApi

/**
 * Reaches the language list route of the backend.
 */
class LanguageRemoteDataSource(val api: LanguageApi)
