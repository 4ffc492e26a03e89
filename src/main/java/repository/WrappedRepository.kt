/*
 * Implements ContractRepository by holding the given prefs repository and exposing it as the
 * public delegate.
 */
package repository

import app.prefs.PrefsRepository
import app.prefs.PrefsRepository as PrefsRepositoryImpl

class WrappedRepository(
    delegate: PrefsRepositoryImpl,
) : ContractRepository {

    val delegate: PrefsRepository = delegate
}
