/*
 * Implements StateProvider by passing the boolean straight to ProfileRepositoryImpl's
 * getInGameBalance.
 */
package settings

import app.profile.data.InGameBalanceFlow
import app.profile.data.ProfileRepository
import app.profile.data.ProfileRepositoryImpl

internal class StateProviderImpl(delegate: ProfileRepositoryImpl) : StateProvider {
    private val delegate: ProfileRepository = delegate

    /**
     * The cast succeeds because delegate is assigned from the ProfileRepositoryImpl constructor
     * parameter.
     */
    override fun observeState(observer: Boolean): InGameBalanceFlow =
        (delegate as ProfileRepositoryImpl).getInGameBalance(observer)
}
