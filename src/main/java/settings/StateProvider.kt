/*
 * Exposes an in-game balance flow, chosen by one boolean argument.
 */
package settings

import app.profile.data.InGameBalanceFlow

interface StateProvider {
    fun observeState(observer: Boolean): InGameBalanceFlow
}
