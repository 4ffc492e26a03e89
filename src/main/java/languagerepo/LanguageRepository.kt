package languagerepo

import languagedata.LanguageRemoteDataSource

/**
 * The languages the app can be used in, as the server lists them.
 */
class LanguageRepository(val dataSource: LanguageRemoteDataSource)
